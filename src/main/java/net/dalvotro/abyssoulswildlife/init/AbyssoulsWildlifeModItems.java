/*
 * Declares every item of the abyssouls_wildlife namespace through one DeferredRegister. It also
 * attaches an item-handler capability to the guide book and, on the client, gives three items the
 * vanilla shield's blocking property. Each static field registers a name and a supplier, and the
 * supplier only runs when the game fires item registration, so item constructors and the entity
 * and block holders they read are resolved late. Block items go through the private block helpers,
 * which reuse the block's own path as the item name. The capability and client handlers read the
 * registered items with get(), which only works once registration has run, and both are reached
 * through mod-bus event subscription.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.dalvotro.abyssoulswildlife.item.AligatorGarScaleItem;
import net.dalvotro.abyssoulswildlife.item.AmbergrisItem;
import net.dalvotro.abyssoulswildlife.item.AnglerfishBucketItem;
import net.dalvotro.abyssoulswildlife.item.AnglerfishLightItem;
import net.dalvotro.abyssoulswildlife.item.ArapaimaScaleItem;
import net.dalvotro.abyssoulswildlife.item.BarnacleAxeItem;
import net.dalvotro.abyssoulswildlife.item.BarnacleItem;
import net.dalvotro.abyssoulswildlife.item.BigtoothSymmetricalSpearItem;
import net.dalvotro.abyssoulswildlife.item.BlackMambaWhipItem;
import net.dalvotro.abyssoulswildlife.item.BrownBearBundleItem;
import net.dalvotro.abyssoulswildlife.item.BrownBearFurItem;
import net.dalvotro.abyssoulswildlife.item.BuffaloHornItem;
import net.dalvotro.abyssoulswildlife.item.CharonsFuneralLanternItem;
import net.dalvotro.abyssoulswildlife.item.ColossalSquidTentacleItem;
import net.dalvotro.abyssoulswildlife.item.CondorsClawsealItem;
import net.dalvotro.abyssoulswildlife.item.CookedAnglerfishItem;
import net.dalvotro.abyssoulswildlife.item.CookedDeerMeatItem;
import net.dalvotro.abyssoulswildlife.item.CookedDumboOctopusItem;
import net.dalvotro.abyssoulswildlife.item.CookedGiantGrouperBarItem;
import net.dalvotro.abyssoulswildlife.item.CookedGoldenKingCrabItem;
import net.dalvotro.abyssoulswildlife.item.CookedIcefishItem;
import net.dalvotro.abyssoulswildlife.item.CookedOrnateSpinyLobsterItem;
import net.dalvotro.abyssoulswildlife.item.CookedSailfishItem;
import net.dalvotro.abyssoulswildlife.item.DeerMeatItem;
import net.dalvotro.abyssoulswildlife.item.DumboOctopusBucketItem;
import net.dalvotro.abyssoulswildlife.item.EndscourgeEssenceItem;
import net.dalvotro.abyssoulswildlife.item.EndscourgeHornedHelmItem;
import net.dalvotro.abyssoulswildlife.item.EndscourgeRuneItem;
import net.dalvotro.abyssoulswildlife.item.EndscourgesSavageItem;
import net.dalvotro.abyssoulswildlife.item.FaceOfEndscourgeItem;
import net.dalvotro.abyssoulswildlife.item.ForestGreatshieldItem;
import net.dalvotro.abyssoulswildlife.item.GiantGrouperBarItem;
import net.dalvotro.abyssoulswildlife.item.GiantGrouperBucketItem;
import net.dalvotro.abyssoulswildlife.item.GiantPinnipedMeatItem;
import net.dalvotro.abyssoulswildlife.item.GoldenEagleFeatherItem;
import net.dalvotro.abyssoulswildlife.item.GoldenKingCrabItem;
import net.dalvotro.abyssoulswildlife.item.GoldenTakinFurItem;
import net.dalvotro.abyssoulswildlife.item.GuardianMeatItem;
import net.dalvotro.abyssoulswildlife.item.GuideBookItemItem;
import net.dalvotro.abyssoulswildlife.item.HandOfLeshenItem;
import net.dalvotro.abyssoulswildlife.item.HerculodonToothItem;
import net.dalvotro.abyssoulswildlife.item.HideShieldItem;
import net.dalvotro.abyssoulswildlife.item.HoneyBadgerChestplateItem;
import net.dalvotro.abyssoulswildlife.item.HoneyBadgerHideItem;
import net.dalvotro.abyssoulswildlife.item.HornedNetheriteHelmItem;
import net.dalvotro.abyssoulswildlife.item.IcefishBucketItem;
import net.dalvotro.abyssoulswildlife.item.KeratinSwordItem;
import net.dalvotro.abyssoulswildlife.item.LargeBeastBoneItem;
import net.dalvotro.abyssoulswildlife.item.LeshenHeadItem;
import net.dalvotro.abyssoulswildlife.item.LeshensResinItem;
import net.dalvotro.abyssoulswildlife.item.NailItem;
import net.dalvotro.abyssoulswildlife.item.NightHunterItem;
import net.dalvotro.abyssoulswildlife.item.OrnateSpinyLobsterItem;
import net.dalvotro.abyssoulswildlife.item.PremiumExoskeletonItem;
import net.dalvotro.abyssoulswildlife.item.RawAnglerfishItem;
import net.dalvotro.abyssoulswildlife.item.RawDumboOctopusItem;
import net.dalvotro.abyssoulswildlife.item.RawIcefishItem;
import net.dalvotro.abyssoulswildlife.item.RawSailfishItem;
import net.dalvotro.abyssoulswildlife.item.RawSardineItem;
import net.dalvotro.abyssoulswildlife.item.ReindeerAntlerItem;
import net.dalvotro.abyssoulswildlife.item.RhinoHornFragmentItem;
import net.dalvotro.abyssoulswildlife.item.SailfishFinItem;
import net.dalvotro.abyssoulswildlife.item.SeablueArmorItem;
import net.dalvotro.abyssoulswildlife.item.SeablueGreatswordItem;
import net.dalvotro.abyssoulswildlife.item.SharkRadarItem;
import net.dalvotro.abyssoulswildlife.item.SleeperSharkSerrationItem;
import net.dalvotro.abyssoulswildlife.item.SpermWhaleSonicCannonItem;
import net.dalvotro.abyssoulswildlife.item.TunaRiceBowlItem;
import net.dalvotro.abyssoulswildlife.item.TunaSashimiItem;
import net.dalvotro.abyssoulswildlife.item.VelvetAntlerWineItem;
import net.dalvotro.abyssoulswildlife.item.VoidToothItem;
import net.dalvotro.abyssoulswildlife.item.WhitetipReefSharkToothItem;
import net.dalvotro.abyssoulswildlife.item.inventory.GuideBookItemInventoryCapability;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AbyssoulsWildlifeModItems {
	/**
	 * Namespace-bound register that collects every entry below; no item is created until it is
	 * attached to the mod event bus and the item registry event fires. It must stay the first
	 * field, because static initializers run top to bottom and any field or block helper call
	 * placed above it would use a null reference and fail class initialization.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("abyssouls_wildlife");
	/**
	 * Spawn eggs are built inside a lambda so the entity holder is only read at registration time,
	 * after entity types exist. The two ints are the egg's base and spot colors as packed RGB
	 * values handed to DeferredSpawnEggItem, and a fresh Item.Properties gives default stack
	 * settings.
	 */
	public static final DeferredItem<Item> GREAT_WHITE_SPAWN_EGG = REGISTRY.register("great_white_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.GREAT_WHITE, -3355444, -1, new Item.Properties()));
	/**
	 * Plain items register with a constructor reference as the supplier, so each item class needs
	 * an accessible no-argument constructor. The returned DeferredItem is a lazy handle whose
	 * get() only succeeds after registration has run.
	 */
	public static final DeferredItem<Item> GUARDIAN_MEAT = REGISTRY.register("guardian_meat", GuardianMeatItem::new);
	/**
	 * The guide book is the only item given an item-handler capability in registerCapabilities,
	 * which looks it up through this holder.
	 */
	public static final DeferredItem<Item> GUIDE_BOOK_ITEM = REGISTRY.register("guide_book_item", GuideBookItemItem::new);
	/**
	 * Names must be unique within this register; registering the same name twice makes
	 * DeferredRegister throw during class initialization, so check for collisions when adding new
	 * eggs or items.
	 */
	public static final DeferredItem<Item> ORCA_SPAWN_EGG = REGISTRY.register("orca_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.ORCA, -16764109, -3342337, new Item.Properties()));

	public static final DeferredItem<Item> TIGER_SHARK_SPAWN_EGG = REGISTRY.register("tiger_shark_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.TIGER_SHARK, -16751002, -16764109,
					new Item.Properties()));
	public static final DeferredItem<Item> SHARK_RADAR = REGISTRY.register("shark_radar", SharkRadarItem::new);
	public static final DeferredItem<Item> RAW_SARDINE = REGISTRY.register("raw_sardine", RawSardineItem::new);
	public static final DeferredItem<Item> JAGUAR_SPAWN_EGG = REGISTRY.register("jaguar_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.JAGUAR, -26368, -13421824, new Item.Properties()));
	public static final DeferredItem<Item> SAILFISH_SPAWN_EGG = REGISTRY.register("sailfish_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.SAILFISH, -3936001, -16645955,
					new Item.Properties()));

	/**
	 * The string is the path of the item's registry id under abyssouls_wildlife. Models, recipes,
	 * loot tables and saved item stacks all find the item by that id, so renaming it leaves them
	 * pointing at an id that no longer exists.
	 */
	public static final DeferredItem<Item> COOKED_SAILFISH = REGISTRY.register("cooked_sailfish", CookedSailfishItem::new);
	public static final DeferredItem<Item> RAW_SAILFISH = REGISTRY.register("raw_sailfish", RawSailfishItem::new);
	public static final DeferredItem<Item> SAILFISH_FIN = REGISTRY.register("sailfish_fin", SailfishFinItem::new);
	public static final DeferredItem<Item> WHITETIP_REEF_SHARK_SPAWN_EGG = REGISTRY.register("whitetip_reef_shark_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.WHITETIP_REEF_SHARK, -4536891, -1579033,
					new Item.Properties()));

	/**
	 * Block-backed item registered through the one-argument helper. Its name comes from the block
	 * holder rather than a literal here, so for a block with id abyssouls_wildlife:fish_trap the
	 * item id would also be abyssouls_wildlife:fish_trap, with default properties.
	 */
	public static final DeferredItem<Item> FISH_TRAP = block(AbyssoulsWildlifeModBlocks.FISH_TRAP);
	public static final DeferredItem<Item> WHITETIP_REEF_SHARK_TOOTH = REGISTRY.register("whitetip_reef_shark_tooth",
			WhitetipReefSharkToothItem::new);
	public static final DeferredItem<Item> NIGHT_HUNTER = REGISTRY.register("night_hunter", NightHunterItem::new);
	public static final DeferredItem<Item> WILDBOAR_SPAWN_EGG = REGISTRY.register("wildboar_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.WILDBOAR, -13421824, -10994944,
					new Item.Properties()));
	public static final DeferredItem<Item> SIBERIAN_TIGER_SPAWN_EGG = REGISTRY.register("siberian_tiger_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.SIBERIAN_TIGER, -39424, -15659249,
					new Item.Properties()));
	public static final DeferredItem<Item> LARGE_BEAST_BONE = REGISTRY.register("large_beast_bone",
			LargeBeastBoneItem::new);
	public static final DeferredItem<Item> COLOSSAL_POLAR_BEAR_SPAWN_EGG = REGISTRY.register("colossal_polar_bear_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.COLOSSAL_POLAR_BEAR, -1, -3355444,
					new Item.Properties()));
	public static final DeferredItem<Item> ELEPHANT_SEAL_SPAWN_EGG = REGISTRY.register("elephant_seal_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL, -5865117, -10071491,
					new Item.Properties()));
	public static final DeferredItem<Item> GIANT_PINNIPED_MEAT = REGISTRY.register("giant_pinniped_meat",
			GiantPinnipedMeatItem::new);
	public static final DeferredItem<Item> COLOSSAL_SQUID_SPAWN_EGG = REGISTRY.register("colossal_squid_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.COLOSSAL_SQUID, -33411, -1492428,
					new Item.Properties()));
	public static final DeferredItem<Item> BLACK_MAMBA_SPAWN_EGG = REGISTRY.register("black_mamba_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.BLACK_MAMBA, -5723241, -13750741,
					new Item.Properties()));
	public static final DeferredItem<Item> BLACK_MAMBA_WHIP = REGISTRY.register("black_mamba_whip",
			BlackMambaWhipItem::new);

	public static final DeferredItem<Item> HONEY_BADGER_SPAWN_EGG = REGISTRY.register("honey_badger_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.HONEY_BADGER, -12434878, -1973791,
					new Item.Properties()));
	/**
	 * The armor class exposes a nested Chestplate subclass, and its constructor reference is the
	 * supplier. As with every field, the literal string is the stored registry id, so it has to
	 * match the asset and recipe files exactly.
	 */
	public static final DeferredItem<Item> HONEY_BADGER_CHESTPLATE_CHESTPLATE = REGISTRY.register("honey_badger_chestplate_chestplate",
			HoneyBadgerChestplateItem.Chestplate::new);

	public static final DeferredItem<Item> HONEY_BADGER_HIDE = REGISTRY.register("honey_badger_hide",
			HoneyBadgerHideItem::new);
	public static final DeferredItem<Item> SPERM_WHALE_SPAWN_EGG = REGISTRY.register("sperm_whale_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.SPERM_WHALE, -13353915, -11708837,
					new Item.Properties()));
	public static final DeferredItem<Item> HUMPBACK_WHALE_SPAWN_EGG = REGISTRY.register("humpback_whale_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.HUMPBACK_WHALE, -13421773, -3355444,
					new Item.Properties()));
	public static final DeferredItem<Item> BARNACLE = REGISTRY.register("barnacle", BarnacleItem::new);

	public static final DeferredItem<Item> BARNACLE_AXE = REGISTRY.register("barnacle_axe", BarnacleAxeItem::new);
	/**
	 * One of three items whose client-side blocking property is copied from the vanilla shield in
	 * ItemsClientSideHandler, which reaches the item through this holder.
	 */
	public static final DeferredItem<Item> HIDE_SHIELD = REGISTRY.register("hide_shield", HideShieldItem::new);
	public static final DeferredItem<Item> YELLOWFIN_TUNA_SPAWN_EGG = REGISTRY.register("yellowfin_tuna_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.YELLOWFIN_TUNA, -3936001, -205,
					new Item.Properties()));
	public static final DeferredItem<Item> TUNA_SASHIMI = REGISTRY.register("tuna_sashimi", TunaSashimiItem::new);
	public static final DeferredItem<Item> ASIATIC_BLACK_BEAR_SPAWN_EGG = REGISTRY.register("asiatic_black_bear_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.ASIATIC_BLACK_BEAR, -16514044, -13948117,
					new Item.Properties()));
	public static final DeferredItem<Item> TUNA_RICE_BOWL = REGISTRY.register("tuna_rice_bowl", TunaRiceBowlItem::new);

	public static final DeferredItem<Item> COLOSSAL_SQUID_TENTACLE = REGISTRY.register("colossal_squid_tentacle",
			ColossalSquidTentacleItem::new);
	public static final DeferredItem<Item> SPERM_WHALE_SONIC_CANNON = REGISTRY.register("sperm_whale_sonic_cannon",
			SpermWhaleSonicCannonItem::new);

	public static final DeferredItem<Item> GOLDEN_TAKIN_SPAWN_EGG = REGISTRY.register("golden_takin_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.GOLDEN_TAKIN, -13312, -5582,
					new Item.Properties()));
	public static final DeferredItem<Item> AMBERGRIS = REGISTRY.register("ambergris", AmbergrisItem::new);
	public static final DeferredItem<Item> AFRICAN_LION_SPAWN_EGG = REGISTRY.register("african_lion_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.AFRICAN_LION, -2577296, -6471,
					new Item.Properties()));
	public static final DeferredItem<Item> ZEBRA_SPAWN_EGG = REGISTRY.register("zebra_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.ZEBRA, -1973791, -15395563,
					new Item.Properties()));
	public static final DeferredItem<Item> SALTWATER_CROCODILE_SPAWN_EGG = REGISTRY.register("saltwater_crocodile_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.SALTWATER_CROCODILE, -12630475, -13614532,
					new Item.Properties()));
	/**
	 * Uses the one-argument helper, so the item gets fresh default properties. block.get() inside
	 * the helper's supplier only works because the game registers blocks before items, so the egg
	 * block is bound by then.
	 */
	public static final DeferredItem<Item> SALTWATER_CROCODILE_EGG = block(
			AbyssoulsWildlifeModBlocks.SALTWATER_CROCODILE_EGG);
	public static final DeferredItem<Item> ELEPHANT_SPAWN_EGG = REGISTRY.register("elephant_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.ELEPHANT, -9014420, -5592676,
					new Item.Properties()));
	public static final DeferredItem<Item> AFRICAN_BUFFALO_SPAWN_EGG = REGISTRY.register("african_buffalo_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.AFRICAN_BUFFALO, -13159632, -1913427,
					new Item.Properties()));

	/**
	 * BuffaloHornItem.Helmet is a nested class, and only that helmet piece is registered from this
	 * armor type.
	 */
	public static final DeferredItem<Item> BUFFALO_HORN_HELMET = REGISTRY.register("buffalo_horn_helmet",
			BuffaloHornItem.Helmet::new);
	public static final DeferredItem<Item> RHINO_SPAWN_EGG = REGISTRY.register("rhino_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.RHINO, -5922149, -2171439, new Item.Properties()));
	public static final DeferredItem<Item> ALIGATOR_GAR_SPAWN_EGG = REGISTRY.register("aligator_gar_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.ALIGATOR_GAR, -11377152, -4163835,
					new Item.Properties()));
	public static final DeferredItem<Item> RHINO_HORN_FRAGMENT = REGISTRY.register("rhino_horn_fragment",
			RhinoHornFragmentItem::new);
	public static final DeferredItem<Item> KERATIN_SWORD = REGISTRY.register("keratin_sword", KeratinSwordItem::new);
	public static final DeferredItem<Item> ALIGATOR_GAR_SCALE = REGISTRY.register("aligator_gar_scale",
			AligatorGarScaleItem::new);
	public static final DeferredItem<Item> FINLESS_PORPOISE_SPAWN_EGG = REGISTRY.register("finless_porpoise_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.FINLESS_PORPOISE, -4408078, -1126997,
					new Item.Properties()));
	public static final DeferredItem<Item> ARAPAIMA_SPAWN_EGG = REGISTRY.register("arapaima_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.ARAPAIMA, -10591674, -4182523,
					new Item.Properties()));
	public static final DeferredItem<Item> ARAPAIMA_SCALE = REGISTRY.register("arapaima_scale", ArapaimaScaleItem::new);
	public static final DeferredItem<Item> ANGLERFISH_SPAWN_EGG = REGISTRY.register("anglerfish_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.ANGLERFISH, -12238539, -15146299,
					new Item.Properties()));
	public static final DeferredItem<Item> RAW_ANGLERFISH = REGISTRY.register("raw_anglerfish", RawAnglerfishItem::new);
	public static final DeferredItem<Item> COOKED_ANGLERFISH = REGISTRY.register("cooked_anglerfish", CookedAnglerfishItem::new);
	public static final DeferredItem<Item> ANGLERFISH_BUCKET = REGISTRY.register("anglerfish_bucket", AnglerfishBucketItem::new);
	public static final DeferredItem<Item> ANGLERFISH_LIGHT = REGISTRY.register("anglerfish_light", AnglerfishLightItem::new);
	public static final DeferredItem<Item> CHARONS_FUNERAL_LANTERN = REGISTRY.register("charons_funeral_lantern",
			CharonsFuneralLanternItem::new);
	public static final DeferredItem<Item> DUMBO_OCTOPUS_SPAWN_EGG = REGISTRY.register("dumbo_octopus_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.DUMBO_OCTOPUS, -412235, -737125,
					new Item.Properties()));
	public static final DeferredItem<Item> RAW_DUMBO_OCTOPUS = REGISTRY.register("raw_dumbo_octopus",
			RawDumboOctopusItem::new);
	public static final DeferredItem<Item> COOKED_DUMBO_OCTOPUS = REGISTRY.register("cooked_dumbo_octopus",
			CookedDumboOctopusItem::new);
	public static final DeferredItem<Item> DUMBO_OCTOPUS_BUCKET = REGISTRY.register("dumbo_octopus_bucket",
			DumboOctopusBucketItem::new);
	public static final DeferredItem<Item> ICEFISH_SPAWN_EGG = REGISTRY.register("icefish_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.ICEFISH, -15814723, -2885638,
					new Item.Properties()));
	public static final DeferredItem<Item> RAW_ICEFISH = REGISTRY.register("raw_icefish", RawIcefishItem::new);
	public static final DeferredItem<Item> COOKED_ICEFISH = REGISTRY.register("cooked_icefish", CookedIcefishItem::new);
	public static final DeferredItem<Item> ICEFISH_BUCKET = REGISTRY.register("icefish_bucket", IcefishBucketItem::new);
	public static final DeferredItem<Item> ANTARCTIC_SLEEPER_SHARK_SPAWN_EGG = REGISTRY
			.register("antarctic_sleeper_shark_spawn_egg",
					() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.ANTARCTIC_SLEEPER_SHARK, -9479615, -8822727,
							new Item.Properties()));
	public static final DeferredItem<Item> BELUGA_WHALE_SPAWN_EGG = REGISTRY.register("beluga_whale_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.BELUGA_WHALE, -2626322, -1,
					new Item.Properties()));
	public static final DeferredItem<Item> GIANT_GROUPER_SPAWN_EGG = REGISTRY.register("giant_grouper_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.GIANT_GROUPER, -9669822, -1911219,
					new Item.Properties()));

	public static final DeferredItem<Item> ORNATE_SPINY_LOBSTER = REGISTRY.register("ornate_spiny_lobster",
			OrnateSpinyLobsterItem::new);
	public static final DeferredItem<Item> COOKED_ORNATE_SPINY_LOBSTER = REGISTRY.register("cooked_ornate_spiny_lobster",
			CookedOrnateSpinyLobsterItem::new);
	public static final DeferredItem<Item> GOLDEN_KING_CRAB = REGISTRY.register("golden_king_crab",
			GoldenKingCrabItem::new);
	public static final DeferredItem<Item> COOKED_GOLDEN_KING_CRAB = REGISTRY.register("cooked_golden_king_crab",
			CookedGoldenKingCrabItem::new);
	public static final DeferredItem<Item> PREMIUM_EXOSKELETON = REGISTRY.register("premium_exoskeleton",
			PremiumExoskeletonItem::new);
	public static final DeferredItem<Item> NAIL = REGISTRY.register("nail", NailItem::new);
	public static final DeferredItem<Item> SLEEPER_SHARK_SERRATION = REGISTRY.register("sleeper_shark_serration",
			SleeperSharkSerrationItem::new);

	public static final DeferredItem<Item> GIANT_GROUPER_BAR = REGISTRY.register("giant_grouper_bar", GiantGrouperBarItem::new);
	public static final DeferredItem<Item> COOKED_GIANT_GROUPER_BAR = REGISTRY.register("cooked_giant_grouper_bar",
			CookedGiantGrouperBarItem::new);
	public static final DeferredItem<Item> GIANT_GROUPER_BUCKET = REGISTRY.register("giant_grouper_bucket",
			GiantGrouperBucketItem::new);
	public static final DeferredItem<Item> REINDEER_SPAWN_EGG = REGISTRY.register("reindeer_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.REINDEER, -9020603, -3292243,
					new Item.Properties()));
	public static final DeferredItem<Item> DEER_MEAT = REGISTRY.register("deer_meat", DeerMeatItem::new);
	public static final DeferredItem<Item> COOKED_DEER_MEAT = REGISTRY.register("cooked_deer_meat", CookedDeerMeatItem::new);
	public static final DeferredItem<Item> REINDEER_ANTLER = REGISTRY.register("reindeer_antler", ReindeerAntlerItem::new);
	public static final DeferredItem<Item> VELVET_ANTLER_WINE = REGISTRY.register("velvet_antler_wine",
			VelvetAntlerWineItem::new);
	public static final DeferredItem<Item> BROWN_BEAR_SPAWN_EGG = REGISTRY.register("brown_bear_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.BROWN_BEAR, -8102081, -9417931,
					new Item.Properties()));
	public static final DeferredItem<Item> BROWN_BEAR_FUR = REGISTRY.register("brown_bear_fur", BrownBearFurItem::new);
	public static final DeferredItem<Item> BROWN_BEAR_BUNDLE = REGISTRY.register("brown_bear_bundle",
			BrownBearBundleItem::new);
	public static final DeferredItem<Item> CONDOR_SPAWN_EGG = REGISTRY.register("condor_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.CONDOR, -13294311, -8040111,
					new Item.Properties()));
	public static final DeferredItem<Item> CONDORS_CLAWSEAL = REGISTRY.register("condors_clawseal",
			CondorsClawsealItem::new);
	public static final DeferredItem<Item> GOLDEN_EAGLE_SPAWN_EGG = REGISTRY.register("golden_eagle_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.GOLDEN_EAGLE, -12571103, -3834339,
					new Item.Properties()));
	public static final DeferredItem<Item> GOLDEN_EAGLE_FEATHER = REGISTRY.register("golden_eagle_feather",
			GoldenEagleFeatherItem::new);
	public static final DeferredItem<Item> BALD_EAGLE_SPAWN_EGG = REGISTRY.register("bald_eagle_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.BALD_EAGLE, -14280174, -1381654,
					new Item.Properties()));
	public static final DeferredItem<Item> ENDSCOURGE_PLIOSAURUS_SPAWN_EGG = REGISTRY
			.register("endscourge_pliosaurus_spawn_egg",
					() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.ENDSCOURGE_PLIOSAURUS, -13754814, -1510222,
							new Item.Properties()));
	public static final DeferredItem<Item> VOID_TOOTH = REGISTRY.register("void_tooth", VoidToothItem::new);
	public static final DeferredItem<Item> ENDSCOURGE_ESSENCE = REGISTRY.register("endscourge_essence",
			EndscourgeEssenceItem::new);
	/**
	 * Also receives the shield's blocking property on the client, so its item model can switch
	 * while it is held up in use.
	 */
	public static final DeferredItem<Item> FACE_OF_ENDSCOURGE = REGISTRY.register("face_of_endscourge",
			FaceOfEndscourgeItem::new);
	public static final DeferredItem<Item> ENDSCOURGES_SAVAGE = REGISTRY.register("endscourges_savage",
			EndscourgesSavageItem::new);

	/**
	 * Each nested class below is registered under its own id, so one armor type can contribute
	 * several separate items, as EndscourgeHornedHelmItem does with a Helmet and a Chestplate.
	 */
	public static final DeferredItem<Item> HORNED_NETHERITE_HELM_HELMET = REGISTRY.register("horned_netherite_helm_helmet",
			HornedNetheriteHelmItem.Helmet::new);
	public static final DeferredItem<Item> ENDSCOURGE_HORNED_HELM_HELMET = REGISTRY.register("endscourge_horned_helm_helmet",
			EndscourgeHornedHelmItem.Helmet::new);
	public static final DeferredItem<Item> ENDSCOURGE_HORNED_HELM_CHESTPLATE = REGISTRY.register("endscourge_horned_helm_chestplate",
			EndscourgeHornedHelmItem.Chestplate::new);

	public static final DeferredItem<Item> ENDSCOURGE_RUNE = REGISTRY.register("endscourge_rune", EndscourgeRuneItem::new);
	/**
	 * The two-argument helper passes fireResistant properties, so the dropped block item survives
	 * fire and lava. The Properties object is built once during class initialization and captured
	 * by the helper's supplier.
	 */
	public static final DeferredItem<Item> ENDSCOURGE_MAW = block(AbyssoulsWildlifeModBlocks.ENDSCOURGE_MAW,
			new Item.Properties().fireResistant());

	public static final DeferredItem<Item> ANCIENT_LESHEN_SPAWN_EGG = REGISTRY.register("ancient_leshen_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN, -9941472, -12693723,
					new Item.Properties()));
	public static final DeferredItem<Item> LESHEN_HEAD_HELMET = REGISTRY.register("leshen_head_helmet",
			LeshenHeadItem.Helmet::new);
	public static final DeferredItem<Item> HAND_OF_LESHEN = REGISTRY.register("hand_of_leshen", HandOfLeshenItem::new);
	/**
	 * Third item that gets the shield's blocking property in clientLoad.
	 */
	public static final DeferredItem<Item> FOREST_GREATSHIELD = REGISTRY.register("forest_greatshield",
			ForestGreatshieldItem::new);
	public static final DeferredItem<Item> LESHENS_RESIN = REGISTRY.register("leshens_resin", LeshensResinItem::new);
	/**
	 * Fire-resistant block item through the same two-argument helper; its id matches the altar
	 * block's path.
	 */
	public static final DeferredItem<Item> LESHEN_ALTAR = block(AbyssoulsWildlifeModBlocks.LESHEN_ALTAR,
			new Item.Properties().fireResistant());
	public static final DeferredItem<Item> HERCULODON_SPAWN_EGG = REGISTRY.register("herculodon_spawn_egg",
			() -> new DeferredSpawnEggItem(AbyssoulsWildlifeModEntities.HERCULODON, -16153982, -3611675,
					new Item.Properties()));

	public static final DeferredItem<Item> BIGTOOTH_SYMMETRICAL_SPEAR = REGISTRY.register("bigtooth_symmetrical_spear",
			BigtoothSymmetricalSpearItem::new);
	public static final DeferredItem<Item> SEABLUE_GREATSWORD = REGISTRY.register("seablue_greatsword",
			SeablueGreatswordItem::new);
	/**
	 * The four Seablue pieces register one nested class each (Helmet, Chestplate, Leggings,
	 * Boots), and each piece has its own registry id.
	 */
	public static final DeferredItem<Item> SEABLUE_ARMOR_HELMET = REGISTRY.register("seablue_armor_helmet",
			SeablueArmorItem.Helmet::new);
	public static final DeferredItem<Item> SEABLUE_ARMOR_CHESTPLATE = REGISTRY.register("seablue_armor_chestplate",
			SeablueArmorItem.Chestplate::new);
	public static final DeferredItem<Item> SEABLUE_ARMOR_LEGGINGS = REGISTRY.register("seablue_armor_leggings",
			SeablueArmorItem.Leggings::new);
	public static final DeferredItem<Item> SEABLUE_ARMOR_BOOTS = REGISTRY.register("seablue_armor_boots",
			SeablueArmorItem.Boots::new);
	public static final DeferredItem<Item> GOLDEN_TAKIN_FUR = REGISTRY.register("golden_takin_fur", GoldenTakinFurItem::new);
	public static final DeferredItem<Item> HERCULODON_TOOTH = REGISTRY.register("herculodon_tooth", HerculodonToothItem::new);
	/**
	 * Fire-resistant block item, named after the block's path like the other block-backed entries.
	 */
	public static final DeferredItem<Item> SEABLUE_SEAL_BLOCK = block(AbyssoulsWildlifeModBlocks.SEABLUE_SEAL_BLOCK,
			new Item.Properties().fireResistant());

	/**
	 * Called on the mod bus when capabilities are collected, which happens after registries are
	 * filled, so GUIDE_BOOK_ITEM.get() is bound at this point.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The provider builds a new GuideBookItemInventoryCapability around the queried stack on
		// every lookup and ignores the context argument. Nothing is cached here, so two lookups on
		// the same stack return different wrapper objects. Only the guide book item is passed, so
		// no other item gets an item handler from this call.
		event.registerItem(Capabilities.ItemHandler.ITEM, (stack, context) -> new GuideBookItemInventoryCapability(stack),
				AbyssoulsWildlifeModItems.GUIDE_BOOK_ITEM.get());
	}

	/**
	 * Overload for block items needing no special settings; it delegates with default
	 * Item.Properties. FISH_TRAP and SALTWATER_CROCODILE_EGG use it.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * Registers a BlockItem named after the block's id path, so a block and its item share a name.
	 * The block holder is only dereferenced inside the supplier, because calling get() during
	 * class initialization would fail before the block registry has bound it.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// getPath drops the block's namespace, so the item is always registered under this
		// register's abyssouls_wildlife namespace, whatever namespace the block holder carries.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}

	/**
	 * Nested subscriber limited to the physical client, so ItemProperties, a client rendering
	 * class, is never loaded on a dedicated server.
	 */
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ItemsClientSideHandler {
		/**
		 * Client setup runs in parallel across mods, so this method only queues its work instead
		 * of registering properties directly.
		 */
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public static void clientLoad(FMLClientSetupEvent event) {
			// enqueueWork runs the body on the main thread after parallel setup, so writes to the
			// shared item-property map cannot race other mods doing the same.
			event.enqueueWork(() -> {
				// Reads the function vanilla registered for the shield under minecraft:blocking
				// and registers that same function for this item. getProperty only finds it
				// because vanilla registration has already run. The function returns 1 when the
				// holder is using this very stack and 0 otherwise, so model overrides keyed on
				// minecraft:blocking can switch while the item is raised.
				ItemProperties.register(HIDE_SHIELD.get(), ResourceLocation.parse("minecraft:blocking"),
						ItemProperties.getProperty(new ItemStack(Items.SHIELD), ResourceLocation.parse("minecraft:blocking")));
				// Same copy for this item; the shield's function checks the holder's use state and
				// stack identity, not which item it is, so it works unchanged here.
				ItemProperties.register(FACE_OF_ENDSCOURGE.get(), ResourceLocation.parse("minecraft:blocking"),
						ItemProperties.getProperty(new ItemStack(Items.SHIELD), ResourceLocation.parse("minecraft:blocking")));
				// Last of the three copies; any new shield-like item needs its own line like these
				// for its blocking model to switch.
				ItemProperties.register(FOREST_GREATSHIELD.get(), ResourceLocation.parse("minecraft:blocking"),
						ItemProperties.getProperty(new ItemStack(Items.SHIELD), ResourceLocation.parse("minecraft:blocking")));
			});
		}
	}
}
