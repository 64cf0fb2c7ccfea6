/*
 * Defines the mod's single creative inventory tab and fills it with the mod's spawn eggs, items
 * and block items. A NeoForge deferred register for creative tabs holds one entry. Its builder
 * supplies a translated title, an icon built lazily from the shark radar item, and a display
 * callback that pushes each entry into the tab in a fixed order. All content comes through the
 * item and block holder classes, so those registries must have run before the tab's icon or
 * contents are built. The register itself only takes effect once it is attached to the mod event
 * bus.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static registration state and has no instance members, so the class is used through
 * its two static fields.
 */
public class AbyssoulsWildlifeModTabs {
	/**
	 * Namespace "abyssouls_wildlife" becomes the namespace of every tab registered here, so the
	 * tab below gets the id abyssouls_wildlife:abyssouls_wildlife.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB,
			"abyssouls_wildlife");
	/**
	 * The holder is a lazy reference. The supplier creates the tab object only when the register's
	 * registration event fires, so calling get() before then fails. The title is a translation key
	 * that the client resolves from the language files; if the key is missing, the raw key string
	 * is shown as the title. The icon has its own supplier so the shark radar holder is read only
	 * when the icon is first needed, after items exist.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ABYSSOULS_WILDLIFE = REGISTRY.register("abyssouls_wildlife",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.abyssouls_wildlife.abyssouls_wildlife")).icon(() -> new ItemStack(AbyssoulsWildlifeModItems.SHARK_RADAR.get())).displayItems((parameters, tabData) -> {
				// Accepted first so the guide book occupies the tab's first slot.
				tabData.accept(AbyssoulsWildlifeModItems.GUIDE_BOOK_ITEM.get());
				// Spawn eggs form one contiguous run ending at the herculodon egg, and a new
				// creature's egg belongs in this run to keep the eggs together.
				tabData.accept(AbyssoulsWildlifeModItems.GREAT_WHITE_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.ORCA_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.TIGER_SHARK_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.JAGUAR_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.SAILFISH_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.WHITETIP_REEF_SHARK_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.WILDBOAR_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.SIBERIAN_TIGER_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.COLOSSAL_POLAR_BEAR_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.ELEPHANT_SEAL_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.COLOSSAL_SQUID_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.BLACK_MAMBA_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.HONEY_BADGER_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.SPERM_WHALE_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.HUMPBACK_WHALE_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.YELLOWFIN_TUNA_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.ASIATIC_BLACK_BEAR_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.GOLDEN_TAKIN_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.AFRICAN_LION_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.ZEBRA_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.SALTWATER_CROCODILE_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.ELEPHANT_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.AFRICAN_BUFFALO_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.RHINO_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.ALIGATOR_GAR_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.FINLESS_PORPOISE_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.ARAPAIMA_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.ANGLERFISH_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.DUMBO_OCTOPUS_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.ICEFISH_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.ANTARCTIC_SLEEPER_SHARK_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.BELUGA_WHALE_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.GIANT_GROUPER_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.REINDEER_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.BROWN_BEAR_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.CONDOR_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.GOLDEN_EAGLE_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.BALD_EAGLE_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.ENDSCOURGE_PLIOSAURUS_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.ANCIENT_LESHEN_SPAWN_EGG.get());
				tabData.accept(AbyssoulsWildlifeModItems.HERCULODON_SPAWN_EGG.get());
				// Blocks are not items themselves, so asItem() looks up the block item registered
				// for that block. Without a registered block item it yields air instead of the
				// intended entry.
				tabData.accept(AbyssoulsWildlifeModBlocks.FISH_TRAP.get().asItem());
				tabData.accept(AbyssoulsWildlifeModItems.RAW_SARDINE.get());
				tabData.accept(AbyssoulsWildlifeModItems.GUARDIAN_MEAT.get());
				// This is the same item as the tab icon, but being the icon does not add it to the
				// tab, so it needs this explicit entry as well.
				tabData.accept(AbyssoulsWildlifeModItems.SHARK_RADAR.get());
				tabData.accept(AbyssoulsWildlifeModItems.RAW_SAILFISH.get());
				tabData.accept(AbyssoulsWildlifeModItems.SAILFISH_FIN.get());
				tabData.accept(AbyssoulsWildlifeModItems.COOKED_SAILFISH.get());
				tabData.accept(AbyssoulsWildlifeModItems.WHITETIP_REEF_SHARK_TOOTH.get());
				tabData.accept(AbyssoulsWildlifeModItems.NIGHT_HUNTER.get());
				tabData.accept(AbyssoulsWildlifeModItems.LARGE_BEAST_BONE.get());
				tabData.accept(AbyssoulsWildlifeModItems.GIANT_PINNIPED_MEAT.get());
				tabData.accept(AbyssoulsWildlifeModItems.COLOSSAL_SQUID_TENTACLE.get());
				tabData.accept(AbyssoulsWildlifeModItems.BLACK_MAMBA_WHIP.get());
				tabData.accept(AbyssoulsWildlifeModItems.HONEY_BADGER_HIDE.get());
				// Each accept call adds one stack of count one. The vanilla display builder throws
				// if an equal stack is accepted twice, so a duplicated line here breaks tab
				// building rather than showing two copies.
				tabData.accept(AbyssoulsWildlifeModItems.HONEY_BADGER_CHESTPLATE_CHESTPLATE.get());
				tabData.accept(AbyssoulsWildlifeModItems.HIDE_SHIELD.get());
				tabData.accept(AbyssoulsWildlifeModItems.AMBERGRIS.get());
				tabData.accept(AbyssoulsWildlifeModItems.SPERM_WHALE_SONIC_CANNON.get());
				tabData.accept(AbyssoulsWildlifeModItems.BARNACLE.get());
				tabData.accept(AbyssoulsWildlifeModItems.BARNACLE_AXE.get());
				tabData.accept(AbyssoulsWildlifeModItems.TUNA_SASHIMI.get());
				tabData.accept(AbyssoulsWildlifeModItems.TUNA_RICE_BOWL.get());
				tabData.accept(AbyssoulsWildlifeModItems.GOLDEN_TAKIN_FUR.get());
				tabData.accept(AbyssoulsWildlifeModBlocks.SALTWATER_CROCODILE_EGG.get().asItem());
				tabData.accept(AbyssoulsWildlifeModItems.BUFFALO_HORN_HELMET.get());
				tabData.accept(AbyssoulsWildlifeModItems.HORNED_NETHERITE_HELM_HELMET.get());
				tabData.accept(AbyssoulsWildlifeModItems.RHINO_HORN_FRAGMENT.get());
				tabData.accept(AbyssoulsWildlifeModItems.KERATIN_SWORD.get());
				tabData.accept(AbyssoulsWildlifeModItems.ALIGATOR_GAR_SCALE.get());
				tabData.accept(AbyssoulsWildlifeModItems.ARAPAIMA_SCALE.get());
				tabData.accept(AbyssoulsWildlifeModItems.RAW_ANGLERFISH.get());
				tabData.accept(AbyssoulsWildlifeModItems.COOKED_ANGLERFISH.get());
				tabData.accept(AbyssoulsWildlifeModItems.ANGLERFISH_BUCKET.get());
				tabData.accept(AbyssoulsWildlifeModItems.ANGLERFISH_LIGHT.get());
				tabData.accept(AbyssoulsWildlifeModItems.CHARONS_FUNERAL_LANTERN.get());
				tabData.accept(AbyssoulsWildlifeModItems.RAW_DUMBO_OCTOPUS.get());
				tabData.accept(AbyssoulsWildlifeModItems.COOKED_DUMBO_OCTOPUS.get());
				tabData.accept(AbyssoulsWildlifeModItems.DUMBO_OCTOPUS_BUCKET.get());
				tabData.accept(AbyssoulsWildlifeModItems.RAW_ICEFISH.get());
				tabData.accept(AbyssoulsWildlifeModItems.COOKED_ICEFISH.get());
				tabData.accept(AbyssoulsWildlifeModItems.ICEFISH_BUCKET.get());
				tabData.accept(AbyssoulsWildlifeModItems.SLEEPER_SHARK_SERRATION.get());
				tabData.accept(AbyssoulsWildlifeModItems.ORNATE_SPINY_LOBSTER.get());
				tabData.accept(AbyssoulsWildlifeModItems.COOKED_ORNATE_SPINY_LOBSTER.get());
				tabData.accept(AbyssoulsWildlifeModItems.GOLDEN_KING_CRAB.get());
				tabData.accept(AbyssoulsWildlifeModItems.COOKED_GOLDEN_KING_CRAB.get());
				tabData.accept(AbyssoulsWildlifeModItems.PREMIUM_EXOSKELETON.get());
				tabData.accept(AbyssoulsWildlifeModItems.NAIL.get());
				tabData.accept(AbyssoulsWildlifeModItems.GIANT_GROUPER_BAR.get());
				tabData.accept(AbyssoulsWildlifeModItems.COOKED_GIANT_GROUPER_BAR.get());
				tabData.accept(AbyssoulsWildlifeModItems.GIANT_GROUPER_BUCKET.get());
				tabData.accept(AbyssoulsWildlifeModItems.DEER_MEAT.get());
				tabData.accept(AbyssoulsWildlifeModItems.COOKED_DEER_MEAT.get());
				tabData.accept(AbyssoulsWildlifeModItems.REINDEER_ANTLER.get());
				tabData.accept(AbyssoulsWildlifeModItems.VELVET_ANTLER_WINE.get());
				tabData.accept(AbyssoulsWildlifeModItems.BROWN_BEAR_FUR.get());
				tabData.accept(AbyssoulsWildlifeModItems.BROWN_BEAR_BUNDLE.get());
				tabData.accept(AbyssoulsWildlifeModItems.CONDORS_CLAWSEAL.get());
				tabData.accept(AbyssoulsWildlifeModItems.GOLDEN_EAGLE_FEATHER.get());
				tabData.accept(AbyssoulsWildlifeModItems.VOID_TOOTH.get());
				tabData.accept(AbyssoulsWildlifeModItems.ENDSCOURGE_ESSENCE.get());
				tabData.accept(AbyssoulsWildlifeModItems.FACE_OF_ENDSCOURGE.get());
				tabData.accept(AbyssoulsWildlifeModItems.ENDSCOURGES_SAVAGE.get());
				tabData.accept(AbyssoulsWildlifeModItems.ENDSCOURGE_HORNED_HELM_HELMET.get());
				tabData.accept(AbyssoulsWildlifeModItems.ENDSCOURGE_HORNED_HELM_CHESTPLATE.get());
				tabData.accept(AbyssoulsWildlifeModItems.ENDSCOURGE_RUNE.get());
				// Placed among the endscourge items, so this block sits next to the items of the
				// same creature rather than with the other blocks.
				tabData.accept(AbyssoulsWildlifeModBlocks.ENDSCOURGE_MAW.get().asItem());
				tabData.accept(AbyssoulsWildlifeModItems.LESHEN_HEAD_HELMET.get());
				tabData.accept(AbyssoulsWildlifeModItems.HAND_OF_LESHEN.get());
				tabData.accept(AbyssoulsWildlifeModItems.FOREST_GREATSHIELD.get());
				tabData.accept(AbyssoulsWildlifeModItems.LESHENS_RESIN.get());
				tabData.accept(AbyssoulsWildlifeModBlocks.LESHEN_ALTAR.get().asItem());
				tabData.accept(AbyssoulsWildlifeModItems.HERCULODON_TOOTH.get());
				tabData.accept(AbyssoulsWildlifeModItems.BIGTOOTH_SYMMETRICAL_SPEAR.get());
				tabData.accept(AbyssoulsWildlifeModItems.SEABLUE_GREATSWORD.get());
				tabData.accept(AbyssoulsWildlifeModItems.SEABLUE_ARMOR_HELMET.get());
				tabData.accept(AbyssoulsWildlifeModItems.SEABLUE_ARMOR_CHESTPLATE.get());
				tabData.accept(AbyssoulsWildlifeModItems.SEABLUE_ARMOR_LEGGINGS.get());
				tabData.accept(AbyssoulsWildlifeModItems.SEABLUE_ARMOR_BOOTS.get());
				// This is the last entry, so it occupies the final slot, and anything added after
				// it appears at the end of the tab.
				tabData.accept(AbyssoulsWildlifeModBlocks.SEABLUE_SEAL_BLOCK.get().asItem());
			}).build());
}
