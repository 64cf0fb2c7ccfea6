/*
 * Declares every entity type of the abyssouls_wildlife namespace and wires each living one into
 * two loading events. Each static field calls register, which files a deferred builder with
 * REGISTRY; the EntityType itself is built only when the registry event runs, and the field's
 * holder then resolves to it. Later, init passes the spawn-placement event to each mob class, and
 * registerAttributes pairs each mob type with the attribute set its class builds. A new mob needs
 * an entry in all three places, while the MISC-category types appear only as fields.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.dalvotro.abyssoulswildlife.entity.AfricanBuffaloEntity;
import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.dalvotro.abyssoulswildlife.entity.AligatorGarEntity;
import net.dalvotro.abyssoulswildlife.entity.AncientLeshenEntity;
import net.dalvotro.abyssoulswildlife.entity.AnglerFishEntity;
import net.dalvotro.abyssoulswildlife.entity.AntarcticSleeperSharkEntity;
import net.dalvotro.abyssoulswildlife.entity.ArapaimaEntity;
import net.dalvotro.abyssoulswildlife.entity.AsiaticBlackBearEntity;
import net.dalvotro.abyssoulswildlife.entity.BaldEagleEntity;
import net.dalvotro.abyssoulswildlife.entity.BelugaWhaleEntity;
import net.dalvotro.abyssoulswildlife.entity.BlackMambaEntity;
import net.dalvotro.abyssoulswildlife.entity.BrownBearEntity;
import net.dalvotro.abyssoulswildlife.entity.ColossalPolarBearEntity;
import net.dalvotro.abyssoulswildlife.entity.ColossalSquidEntity;
import net.dalvotro.abyssoulswildlife.entity.CondorEntity;
import net.dalvotro.abyssoulswildlife.entity.CrowEntity;
import net.dalvotro.abyssoulswildlife.entity.DumboOctopusEntity;
import net.dalvotro.abyssoulswildlife.entity.ElephantEntity;
import net.dalvotro.abyssoulswildlife.entity.ElephantSealEntity;
import net.dalvotro.abyssoulswildlife.entity.EndscourgeFlameEntity;
import net.dalvotro.abyssoulswildlife.entity.EndscourgeLaserSkullEntity;
import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.dalvotro.abyssoulswildlife.entity.EndscourgeSkullEntity;
import net.dalvotro.abyssoulswildlife.entity.FinlessPorpoiseEntity;
import net.dalvotro.abyssoulswildlife.entity.GiantGrouperEntity;
import net.dalvotro.abyssoulswildlife.entity.GoldenEagleEntity;
import net.dalvotro.abyssoulswildlife.entity.GoldenTakinEntity;
import net.dalvotro.abyssoulswildlife.entity.GreatVortexEntity;
import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.dalvotro.abyssoulswildlife.entity.HerculodonEntity;
import net.dalvotro.abyssoulswildlife.entity.HoneyBadgerEntity;
import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.dalvotro.abyssoulswildlife.entity.IcefishEntity;
import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.dalvotro.abyssoulswildlife.entity.MultiSlashEntity;
import net.dalvotro.abyssoulswildlife.entity.OrcaEntity;
import net.dalvotro.abyssoulswildlife.entity.ReindeerEntity;
import net.dalvotro.abyssoulswildlife.entity.RhinoEntity;
import net.dalvotro.abyssoulswildlife.entity.SailfishEntity;
import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.dalvotro.abyssoulswildlife.entity.SeablueGuardianEntity;
import net.dalvotro.abyssoulswildlife.entity.SiberianTigerEntity;
import net.dalvotro.abyssoulswildlife.entity.SpermWhaleEntity;
import net.dalvotro.abyssoulswildlife.entity.SpermWhaleSonicBoomEntity;
import net.dalvotro.abyssoulswildlife.entity.SummonedThornEntity;
import net.dalvotro.abyssoulswildlife.entity.TigerSharkEntity;
import net.dalvotro.abyssoulswildlife.entity.VortexBulletEntity;
import net.dalvotro.abyssoulswildlife.entity.WhitetipReefSharkEntity;
import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.dalvotro.abyssoulswildlife.entity.YellowfinTunaEntity;
import net.dalvotro.abyssoulswildlife.entity.ZebraEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Subscribed on the mod bus, so both handlers run once during loading, not per world or per tick.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AbyssoulsWildlifeModEntities {
	/**
	 * Collects the entity types under the abyssouls_wildlife namespace; no holder below resolves,
	 * and get() on one throws, until this register has been attached to the mod event bus and its
	 * registry event has run.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "abyssouls_wildlife");
	/**
	 * The holder is typed by the concrete entity class, so GREAT_WHITE.get() yields
	 * EntityType<GreatWhiteEntity> without a cast. sized takes width then height in blocks: width
	 * 2.4 spans both horizontal axes, so the box reaches 1.2 blocks out from the entity's position
	 * on x and z, and 1.4 up from its feet.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GreatWhiteEntity>> GREAT_WHITE = register("great_white",
			EntityType.Builder.<GreatWhiteEntity>of(GreatWhiteEntity::new, MobCategory.WATER_CREATURE).sized(2.4f, 1.4f));
	/**
	 * WATER_CREATURE types count against the water-creature spawn cap, kept apart from land
	 * CREATURE mobs such as JAGUAR below.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<OrcaEntity>> ORCA = register("orca",
			EntityType.Builder.<OrcaEntity>of(OrcaEntity::new, MobCategory.WATER_CREATURE).sized(2.6f, 1.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<TigerSharkEntity>> TIGER_SHARK = register("tiger_shark",
			EntityType.Builder.<TigerSharkEntity>of(TigerSharkEntity::new, MobCategory.WATER_CREATURE).sized(2f, 1.2f));
	/**
	 * JAGUAR and WILDBOAR share the same 1 by 0.9 box, so either fits through a gap one block
	 * high.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<JaguarEntity>> JAGUAR = register("jaguar",
			EntityType.Builder.<JaguarEntity>of(JaguarEntity::new, MobCategory.CREATURE).sized(1f, 0.9f));
	public static final DeferredHolder<EntityType<?>, EntityType<SailfishEntity>> SAILFISH = register("sailfish",
			EntityType.Builder.<SailfishEntity>of(SailfishEntity::new, MobCategory.WATER_CREATURE).sized(1.4f, 0.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<WhitetipReefSharkEntity>> WHITETIP_REEF_SHARK = register("whitetip_reef_shark",
			EntityType.Builder.<WhitetipReefSharkEntity>of(WhitetipReefSharkEntity::new, MobCategory.WATER_CREATURE).sized(1.2f, 0.7f));
	public static final DeferredHolder<EntityType<?>, EntityType<WildboarEntity>> WILDBOAR = register("wildboar",
			EntityType.Builder.<WildboarEntity>of(WildboarEntity::new, MobCategory.CREATURE).sized(1f, 0.9f));
	public static final DeferredHolder<EntityType<?>, EntityType<SiberianTigerEntity>> SIBERIAN_TIGER = register("siberian_tiger",
			EntityType.Builder.<SiberianTigerEntity>of(SiberianTigerEntity::new, MobCategory.CREATURE).sized(1.2f, 1.1f));
	/**
	 * At 2.6 wide and 3 high this box needs an opening three blocks tall and, since 2.6 exceeds
	 * two, three blocks wide.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ColossalPolarBearEntity>> COLOSSAL_POLAR_BEAR = register("colossal_polar_bear",
			EntityType.Builder.<ColossalPolarBearEntity>of(ColossalPolarBearEntity::new, MobCategory.CREATURE).sized(2.6f, 3f));
	public static final DeferredHolder<EntityType<?>, EntityType<ElephantSealEntity>> ELEPHANT_SEAL = register("elephant_seal",
			EntityType.Builder.<ElephantSealEntity>of(ElephantSealEntity::new, MobCategory.CREATURE).sized(1.6f, 1f));
	/**
	 * Filed as WATER_CREATURE, unlike DUMBO_OCTOPUS, which is WATER_AMBIENT and so draws on a
	 * different spawn cap.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ColossalSquidEntity>> COLOSSAL_SQUID = register("colossal_squid",
			EntityType.Builder.<ColossalSquidEntity>of(ColossalSquidEntity::new, MobCategory.WATER_CREATURE).sized(2.4f, 2f));
	/**
	 * At 0.4 high the flattest mob box, low enough to pass beneath a half-block gap.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<BlackMambaEntity>> BLACK_MAMBA = register("black_mamba",
			EntityType.Builder.<BlackMambaEntity>of(BlackMambaEntity::new, MobCategory.CREATURE).sized(0.8f, 0.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<HoneyBadgerEntity>> HONEY_BADGER = register("honey_badger",
			EntityType.Builder.<HoneyBadgerEntity>of(HoneyBadgerEntity::new, MobCategory.CREATURE).sized(0.7f, 0.6f));
	/**
	 * SPERM_WHALE and HUMPBACK_WHALE share the 4 by 3 box; 4 wide means 2 blocks either side of
	 * centre, so each needs open water at least four blocks across.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SpermWhaleEntity>> SPERM_WHALE = register("sperm_whale",
			EntityType.Builder.<SpermWhaleEntity>of(SpermWhaleEntity::new, MobCategory.WATER_CREATURE).sized(4f, 3f));
	public static final DeferredHolder<EntityType<?>, EntityType<HumpbackWhaleEntity>> HUMPBACK_WHALE = register("humpback_whale",
			EntityType.Builder.<HumpbackWhaleEntity>of(HumpbackWhaleEntity::new, MobCategory.WATER_CREATURE).sized(4f, 3f));
	public static final DeferredHolder<EntityType<?>, EntityType<YellowfinTunaEntity>> YELLOWFIN_TUNA = register("yellowfin_tuna",
			EntityType.Builder.<YellowfinTunaEntity>of(YellowfinTunaEntity::new, MobCategory.WATER_CREATURE).sized(1f, 0.7f));
	public static final DeferredHolder<EntityType<?>, EntityType<AsiaticBlackBearEntity>> ASIATIC_BLACK_BEAR = register("asiatic_black_bear",
			EntityType.Builder.<AsiaticBlackBearEntity>of(AsiaticBlackBearEntity::new, MobCategory.CREATURE).sized(1.3f, 1.3f));
	/**
	 * MISC category: this type is never placed by natural spawning and has no entry in init or
	 * registerAttributes below, unlike the mob types around it.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SpermWhaleSonicBoomEntity>> SPERM_WHALE_SONIC_BOOM = register("sperm_whale_sonic_boom",
			EntityType.Builder.<SpermWhaleSonicBoomEntity>of(SpermWhaleSonicBoomEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<GoldenTakinEntity>> GOLDEN_TAKIN = register("golden_takin",
			EntityType.Builder.<GoldenTakinEntity>of(GoldenTakinEntity::new, MobCategory.CREATURE).sized(1.2f, 1.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<AfricanLionEntity>> AFRICAN_LION = register("african_lion",
			EntityType.Builder.<AfricanLionEntity>of(AfricanLionEntity::new, MobCategory.CREATURE).sized(1.2f, 1.2f));
	public static final DeferredHolder<EntityType<?>, EntityType<ZebraEntity>> ZEBRA = register("zebra",
			EntityType.Builder.<ZebraEntity>of(ZebraEntity::new, MobCategory.CREATURE).sized(1.3f, 1.6f));
	/**
	 * 1.8 wide but only 0.8 high: it passes under a one-block overhang yet needs a path two blocks
	 * wide.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SaltwaterCrocodileEntity>> SALTWATER_CROCODILE = register("saltwater_crocodile",
			EntityType.Builder.<SaltwaterCrocodileEntity>of(SaltwaterCrocodileEntity::new, MobCategory.CREATURE).sized(1.8f, 0.8f));
	/**
	 * At 3.6 high the tallest CREATURE box, so this type needs four blocks of clearance; 3 wide
	 * fills a 3 by 3 column.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ElephantEntity>> ELEPHANT = register("elephant",
			EntityType.Builder.<ElephantEntity>of(ElephantEntity::new, MobCategory.CREATURE).sized(3f, 3.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<AfricanBuffaloEntity>> AFRICAN_BUFFALO = register("african_buffalo",
			EntityType.Builder.<AfricanBuffaloEntity>of(AfricanBuffaloEntity::new, MobCategory.CREATURE).sized(1.5f, 1.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<RhinoEntity>> RHINO = register("rhino",
			EntityType.Builder.<RhinoEntity>of(RhinoEntity::new, MobCategory.CREATURE).sized(2f, 2f));
	public static final DeferredHolder<EntityType<?>, EntityType<AligatorGarEntity>> ALIGATOR_GAR = register("aligator_gar",
			EntityType.Builder.<AligatorGarEntity>of(AligatorGarEntity::new, MobCategory.WATER_CREATURE).sized(1.2f, 0.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<FinlessPorpoiseEntity>> FINLESS_PORPOISE = register("finless_porpoise",
			EntityType.Builder.<FinlessPorpoiseEntity>of(FinlessPorpoiseEntity::new, MobCategory.WATER_CREATURE).sized(1f, 0.7f));
	public static final DeferredHolder<EntityType<?>, EntityType<ArapaimaEntity>> ARAPAIMA = register("arapaima",
			EntityType.Builder.<ArapaimaEntity>of(ArapaimaEntity::new, MobCategory.WATER_CREATURE).sized(1.2f, 0.7f));
	/**
	 * WATER_AMBIENT, shared with DUMBO_OCTOPUS and ICEFISH, is a spawn category separate from
	 * WATER_CREATURE, so these three do not compete with the sharks and whales for spawn slots.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<AnglerFishEntity>> ANGLERFISH = register("anglerfish",
			EntityType.Builder.<AnglerFishEntity>of(AnglerFishEntity::new, MobCategory.WATER_AMBIENT).sized(0.6f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<DumboOctopusEntity>> DUMBO_OCTOPUS = register("dumbo_octopus",
			EntityType.Builder.<DumboOctopusEntity>of(DumboOctopusEntity::new, MobCategory.WATER_AMBIENT).sized(0.6f, 0.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<IcefishEntity>> ICEFISH = register("icefish",
			EntityType.Builder.<IcefishEntity>of(IcefishEntity::new, MobCategory.WATER_AMBIENT).sized(0.5f, 0.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<AntarcticSleeperSharkEntity>> ANTARCTIC_SLEEPER_SHARK = register("antarctic_sleeper_shark",
			EntityType.Builder.<AntarcticSleeperSharkEntity>of(AntarcticSleeperSharkEntity::new, MobCategory.WATER_CREATURE).sized(2f, 1.2f));
	public static final DeferredHolder<EntityType<?>, EntityType<BelugaWhaleEntity>> BELUGA_WHALE = register("beluga_whale",
			EntityType.Builder.<BelugaWhaleEntity>of(BelugaWhaleEntity::new, MobCategory.WATER_CREATURE).sized(2f, 1.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<GiantGrouperEntity>> GIANT_GROUPER = register("giant_grouper",
			EntityType.Builder.<GiantGrouperEntity>of(GiantGrouperEntity::new, MobCategory.WATER_CREATURE).sized(1.4f, 1.2f));
	public static final DeferredHolder<EntityType<?>, EntityType<ReindeerEntity>> REINDEER = register("reindeer",
			EntityType.Builder.<ReindeerEntity>of(ReindeerEntity::new, MobCategory.CREATURE).sized(1.2f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<BrownBearEntity>> BROWN_BEAR = register("brown_bear",
			EntityType.Builder.<BrownBearEntity>of(BrownBearEntity::new, MobCategory.CREATURE).sized(1.6f, 1.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<CondorEntity>> CONDOR = register("condor",
			EntityType.Builder.<CondorEntity>of(CondorEntity::new, MobCategory.CREATURE).sized(1f, 1f));
	public static final DeferredHolder<EntityType<?>, EntityType<GoldenEagleEntity>> GOLDEN_EAGLE = register("golden_eagle",
			EntityType.Builder.<GoldenEagleEntity>of(GoldenEagleEntity::new, MobCategory.CREATURE).sized(0.8f, 0.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<BaldEagleEntity>> BALD_EAGLE = register("bald_eagle",
			EntityType.Builder.<BaldEagleEntity>of(BaldEagleEntity::new, MobCategory.CREATURE).sized(0.8f, 0.8f));
	/**
	 * MONSTER types count toward the hostile-mob cap; this box's width of 4 matches the whales'.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<EndscourgePliosaurusEntity>> ENDSCOURGE_PLIOSAURUS = register("endscourge_pliosaurus",
			EntityType.Builder.<EndscourgePliosaurusEntity>of(EndscourgePliosaurusEntity::new, MobCategory.MONSTER).sized(4f, 2.5f));
	/**
	 * The Endscourge skull, laser skull and flame types share one 0.5 by 0.5 box and the MISC
	 * category, as all MISC types here do.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<EndscourgeSkullEntity>> ENDSCOURGE_SKULL = register("endscourge_skull",
			EntityType.Builder.<EndscourgeSkullEntity>of(EndscourgeSkullEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<EndscourgeLaserSkullEntity>> ENDSCOURGE_LASER_SKULL = register("endscourge_laser_skull",
			EntityType.Builder.<EndscourgeLaserSkullEntity>of(EndscourgeLaserSkullEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<EndscourgeFlameEntity>> ENDSCOURGE_FLAME = register("endscourge_flame",
			EntityType.Builder.<EndscourgeFlameEntity>of(EndscourgeFlameEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	/**
	 * At 6 the tallest box in the class; with width 3 this type needs a 3 by 3 column six blocks
	 * tall to move.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<AncientLeshenEntity>> ANCIENT_LESHEN = register("ancient_leshen",
			EntityType.Builder.<AncientLeshenEntity>of(AncientLeshenEntity::new, MobCategory.MONSTER).sized(3f, 6f));
	/**
	 * CROW is filed as MONSTER, so it counts against the hostile cap with the Endscourge, Leshen
	 * and Herculodon mobs rather than with the other birds, which are CREATURE.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CrowEntity>> CROW = register("crow",
			EntityType.Builder.<CrowEntity>of(CrowEntity::new, MobCategory.MONSTER).sized(0.6f, 0.6f));
	/**
	 * Though filed as MONSTER, SUMMONED_THORN still appears in both init and registerAttributes,
	 * as every non-MISC type here does.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SummonedThornEntity>> SUMMONED_THORN = register("summoned_thorn",
			EntityType.Builder.<SummonedThornEntity>of(SummonedThornEntity::new, MobCategory.MONSTER).sized(1.5f, 3f));
	public static final DeferredHolder<EntityType<?>, EntityType<HerculodonEntity>> HERCULODON = register("herculodon",
			EntityType.Builder.<HerculodonEntity>of(HerculodonEntity::new, MobCategory.MONSTER).sized(4f, 3f));
	/**
	 * GREAT_VORTEX, MULTI_SLASH and VORTEX_BULLET are MISC with the common 0.5 box, and none of
	 * them is given an attribute set below.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GreatVortexEntity>> GREAT_VORTEX = register("great_vortex",
			EntityType.Builder.<GreatVortexEntity>of(GreatVortexEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<MultiSlashEntity>> MULTI_SLASH = register("multi_slash",
			EntityType.Builder.<MultiSlashEntity>of(MultiSlashEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<VortexBulletEntity>> VORTEX_BULLET = register("vortex_bullet",
			EntityType.Builder.<VortexBulletEntity>of(VortexBulletEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	/**
	 * Last field; a type added after it must be mirrored in init and registerAttributes unless it
	 * is MISC.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SeablueGuardianEntity>> SEABLUE_GUARDIAN = register("seablue_guardian",
			EntityType.Builder.<SeablueGuardianEntity>of(SeablueGuardianEntity::new, MobCategory.MONSTER).sized(1f, 1f));

	/**
	 * Wraps the builder in a supplier so the EntityType is created only when REGISTRY handles the
	 * registry event, after which the returned holder resolves. The name serves twice: as the
	 * registry path under abyssouls_wildlife and as the argument to build. A DeferredRegister
	 * rejects the same name registered twice, so each field needs a distinct string.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	/**
	 * Passes the spawn-placement event to each living mob class in turn; every non-MISC field
	 * above appears here once, and the MISC types, which never spawn naturally, are left out.
	 */
	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		// Each call receives the same event object; the placement a class registers is decided
		// inside its own init.
		GreatWhiteEntity.init(event);
		OrcaEntity.init(event);
		TigerSharkEntity.init(event);
		JaguarEntity.init(event);
		SailfishEntity.init(event);
		WhitetipReefSharkEntity.init(event);
		WildboarEntity.init(event);
		SiberianTigerEntity.init(event);
		ColossalPolarBearEntity.init(event);
		ElephantSealEntity.init(event);
		ColossalSquidEntity.init(event);
		BlackMambaEntity.init(event);
		HoneyBadgerEntity.init(event);
		SpermWhaleEntity.init(event);
		HumpbackWhaleEntity.init(event);
		YellowfinTunaEntity.init(event);
		AsiaticBlackBearEntity.init(event);
		GoldenTakinEntity.init(event);
		AfricanLionEntity.init(event);
		ZebraEntity.init(event);
		SaltwaterCrocodileEntity.init(event);
		ElephantEntity.init(event);
		AfricanBuffaloEntity.init(event);
		RhinoEntity.init(event);
		AligatorGarEntity.init(event);
		FinlessPorpoiseEntity.init(event);
		ArapaimaEntity.init(event);
		// The WATER_AMBIENT fish and octopus go through the same call as every other mob; their
		// category was already fixed at registration.
		AnglerFishEntity.init(event);
		DumboOctopusEntity.init(event);
		IcefishEntity.init(event);
		AntarcticSleeperSharkEntity.init(event);
		BelugaWhaleEntity.init(event);
		GiantGrouperEntity.init(event);
		ReindeerEntity.init(event);
		BrownBearEntity.init(event);
		CondorEntity.init(event);
		GoldenEagleEntity.init(event);
		BaldEagleEntity.init(event);
		// The MONSTER-category mobs follow; the MISC types declared among them in the fields are
		// skipped.
		EndscourgePliosaurusEntity.init(event);
		AncientLeshenEntity.init(event);
		CrowEntity.init(event);
		SummonedThornEntity.init(event);
		HerculodonEntity.init(event);
		SeablueGuardianEntity.init(event);
	}

	/**
	 * Supplies the attribute set each living mob type needs; a living entity type spawned with no
	 * entry here has no default attributes and fails when created. get() resolves here because
	 * this event fires after the entity type registry is filled.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// createAttributes returns a builder, and build() turns it into the supplier the event
		// stores for GREAT_WHITE's type. Pairing a holder with another class's attributes still
		// compiles, because put takes any living entity type, so each line must match holder and
		// class by hand.
		event.put(GREAT_WHITE.get(), GreatWhiteEntity.createAttributes().build());
		event.put(ORCA.get(), OrcaEntity.createAttributes().build());
		event.put(TIGER_SHARK.get(), TigerSharkEntity.createAttributes().build());
		event.put(JAGUAR.get(), JaguarEntity.createAttributes().build());
		event.put(SAILFISH.get(), SailfishEntity.createAttributes().build());
		event.put(WHITETIP_REEF_SHARK.get(), WhitetipReefSharkEntity.createAttributes().build());
		event.put(WILDBOAR.get(), WildboarEntity.createAttributes().build());
		event.put(SIBERIAN_TIGER.get(), SiberianTigerEntity.createAttributes().build());
		event.put(COLOSSAL_POLAR_BEAR.get(), ColossalPolarBearEntity.createAttributes().build());
		event.put(ELEPHANT_SEAL.get(), ElephantSealEntity.createAttributes().build());
		event.put(COLOSSAL_SQUID.get(), ColossalSquidEntity.createAttributes().build());
		event.put(BLACK_MAMBA.get(), BlackMambaEntity.createAttributes().build());
		event.put(HONEY_BADGER.get(), HoneyBadgerEntity.createAttributes().build());
		event.put(SPERM_WHALE.get(), SpermWhaleEntity.createAttributes().build());
		event.put(HUMPBACK_WHALE.get(), HumpbackWhaleEntity.createAttributes().build());
		event.put(YELLOWFIN_TUNA.get(), YellowfinTunaEntity.createAttributes().build());
		event.put(ASIATIC_BLACK_BEAR.get(), AsiaticBlackBearEntity.createAttributes().build());
		event.put(GOLDEN_TAKIN.get(), GoldenTakinEntity.createAttributes().build());
		event.put(AFRICAN_LION.get(), AfricanLionEntity.createAttributes().build());
		event.put(ZEBRA.get(), ZebraEntity.createAttributes().build());
		event.put(SALTWATER_CROCODILE.get(), SaltwaterCrocodileEntity.createAttributes().build());
		// Each put keys on its own type, so the order of these lines has no effect on the result.
		event.put(ELEPHANT.get(), ElephantEntity.createAttributes().build());
		event.put(AFRICAN_BUFFALO.get(), AfricanBuffaloEntity.createAttributes().build());
		event.put(RHINO.get(), RhinoEntity.createAttributes().build());
		event.put(ALIGATOR_GAR.get(), AligatorGarEntity.createAttributes().build());
		event.put(FINLESS_PORPOISE.get(), FinlessPorpoiseEntity.createAttributes().build());
		event.put(ARAPAIMA.get(), ArapaimaEntity.createAttributes().build());
		event.put(ANGLERFISH.get(), AnglerFishEntity.createAttributes().build());
		event.put(DUMBO_OCTOPUS.get(), DumboOctopusEntity.createAttributes().build());
		event.put(ICEFISH.get(), IcefishEntity.createAttributes().build());
		event.put(ANTARCTIC_SLEEPER_SHARK.get(), AntarcticSleeperSharkEntity.createAttributes().build());
		event.put(BELUGA_WHALE.get(), BelugaWhaleEntity.createAttributes().build());
		event.put(GIANT_GROUPER.get(), GiantGrouperEntity.createAttributes().build());
		event.put(REINDEER.get(), ReindeerEntity.createAttributes().build());
		event.put(BROWN_BEAR.get(), BrownBearEntity.createAttributes().build());
		event.put(CONDOR.get(), CondorEntity.createAttributes().build());
		event.put(GOLDEN_EAGLE.get(), GoldenEagleEntity.createAttributes().build());
		event.put(BALD_EAGLE.get(), BaldEagleEntity.createAttributes().build());
		// ENDSCOURGE_PLIOSAURUS is the first MONSTER entry; like those after it, it gets its own
		// attribute set, while the skull, laser skull and flame types declared beside it get none.
		event.put(ENDSCOURGE_PLIOSAURUS.get(), EndscourgePliosaurusEntity.createAttributes().build());
		event.put(ANCIENT_LESHEN.get(), AncientLeshenEntity.createAttributes().build());
		event.put(CROW.get(), CrowEntity.createAttributes().build());
		event.put(SUMMONED_THORN.get(), SummonedThornEntity.createAttributes().build());
		event.put(HERCULODON.get(), HerculodonEntity.createAttributes().build());
		// Final entry; this list holds forty-four puts, the same count as init's calls, one per
		// non-MISC field among the fifty-one declared.
		event.put(SEABLUE_GUARDIAN.get(), SeablueGuardianEntity.createAttributes().build());
	}
}
