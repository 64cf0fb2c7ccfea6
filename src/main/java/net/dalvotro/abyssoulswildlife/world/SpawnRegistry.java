/*
 * Hooks the mod's creatures into world spawning in two separate steps: one adds weighted spawn
 * entries to a biome's spawn lists, the other sets where each entity type may stand when it
 * spawns. addBiomeSpawns receives one biome and that biome's builder. For each creature, it
 * appends a SpawnerData only when the biome is in that creature's abyssouls_wildlife tag and the
 * configured weight rounds above zero. registerSpawnPlacements receives the placement event and
 * gives each type either vanilla's ground rule or a two-water-block rule, replacing earlier rules.
 * The steps meet only through entity types: a type chosen from a spawn list is still refused at
 * any position its placement rule rejects.
 */
package net.dalvotro.abyssoulswildlife.world;

import net.dalvotro.abyssoulswildlife.configuration.AbyssoulsWildlifeConfigConfiguration;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

@EventBusSubscriber(modid = "abyssouls_wildlife", bus = EventBusSubscriber.Bus.MOD)
public class SpawnRegistry {

	/**
	 * Adds the mod's spawns to every biome in the matching abyssouls_wildlife biome tag.
	 * The spawn weight comes from the config; a weight that rounds to 0 disables that spawn.
	 */
	public static void addBiomeSpawns(Holder<Biome> biome, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
		{
			// Every block follows the same steps: build the tag key, test tag membership and the
			// rounded weight, then append to one category list with a fixed minimum and maximum
			// group size. The config value is read and rounded twice, once for the test and once
			// for the entry. Rounding examples: 0.4 gives 0 and the block is skipped; 0.5 gives 1;
			// 7.6 gives 8; -0.5 gives 0 and any lower value goes negative, so neither passes.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:great_white_spawns"));
			// Math.round on a double returns a long, and the int cast keeps only its low 32 bits.
			// A weight of 3,000,000,000 therefore becomes -1,294,967,296 and fails the
			// greater-than-zero test, so it is skipped like a zero.
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.GREATWHITE_SPAWN_WEIGHT.get())) > 0) {
				// Entries in WATER_CREATURE are weighed only against other WATER_CREATURE entries
				// of this biome. The last two arguments let the game try groups of 1 or 2 great
				// whites at a time. add appends, so running this method twice on the same builder
				// would list the creature twice and double its share.
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.GREATWHITE_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// A biome can sit in several of these tags at once. Each matching block adds its own
			// entry, so one biome can carry orca, great white and tiger shark entries side by
			// side.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:orca_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.ORCA_SPAWN_WEIGHT.get())) > 0) {
				// Relative odds example: if orca weight 10 and tiger shark weight 30 were the only
				// WATER_CREATURE entries, an orca would be picked about one time in four.
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.ORCA.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.ORCA_SPAWN_WEIGHT.get()), 1, 3));
			}
		}
		{
			// A tag that lists no biomes, or that no data pack defines, has no members. biome.is
			// then returns false and this block adds nothing instead of failing.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:tiger_shark_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.TIGERSHARK_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.TIGER_SHARK.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.TIGERSHARK_SPAWN_WEIGHT.get()), 1, 3));
			}
		}
		{
			// Land animals go to CREATURE, a list with its own mob cap, separate from the water
			// categories. A jaguar entry never competes with the sharks above.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:jaguar_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.JAGUAR_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.JAGUAR.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.JAGUAR_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// Groups of 1 to 3 sailfish, weighed within WATER_CREATURE like the sharks.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:sailfish_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.SAILFISH_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.SAILFISH.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.SAILFISH_SPAWN_WEIGHT.get()), 1, 3));
			}
		}
		{
			// The minimum group size here is 2, so a successful pick attempts 2 to 4 whitetip reef
			// sharks rather than a single one.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:whitetip_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.WHITETIP_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.WHITETIP_REEF_SHARK.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.WHITETIP_SPAWN_WEIGHT.get()), 2, 4));
			}
		}
		{
			// Groups of 3 to 6 wild boars, in CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:wildboar_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.WILDBOAR_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.WILDBOAR.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.WILDBOAR_SPAWN_WEIGHT.get()), 3, 6));
			}
		}
		{
			// Minimum and maximum are both 1, so every pick attempts exactly one Siberian tiger.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:siberian_tiger_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.SIBERIANTIGER_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.SIBERIAN_TIGER.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.SIBERIANTIGER_SPAWN_WEIGHT.get()), 1, 1));
			}
		}
		{
			// The elephant seal goes to CREATURE, not a water category, and
			// registerSpawnPlacements gives it the ground rule. It is therefore placed on solid
			// ground even in biomes whose tags are coastal.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:elephant_seal_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.ELEPHANT_SEAL_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.ELEPHANT_SEAL_SPAWN_WEIGHT.get()), 3, 6));
			}
		}
		{
			// A colossal squid always comes alone: group size 1 to 1.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:colossal_squid_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.COLOSSAL_SQUID_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.COLOSSAL_SQUID.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.COLOSSAL_SQUID_SPAWN_WEIGHT.get()), 1, 1));
			}
		}
		{
			// Black mambas in groups of 1 or 2, in CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:black_mamba_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.BLACK_MAMBA_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.BLACK_MAMBA.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.BLACK_MAMBA_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// Honey badgers in groups of 1 or 2, in CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:honey_badger_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.HONEY_BADGER_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.HONEY_BADGER.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.HONEY_BADGER_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// Sperm whales share WATER_CREATURE with the sharks and fish above, so raising one of
			// their weights lowers the others' chances in biomes where both are tagged.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:sperm_whale_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.SPERM_WHALE_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.SPERM_WHALE.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.SPERM_WHALE_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// Humpback whales in groups of 1 or 2, in WATER_CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:humpback_whale_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.HUMPBACK_WHALE_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.HUMPBACK_WHALE.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.HUMPBACK_WHALE_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// With groups of 4 to 7, yellowfin tuna have the largest group size of any water entry
			// in this method.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:yellowfin_tuna_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.YELLOWFIN_TUNA_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.YELLOWFIN_TUNA.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.YELLOWFIN_TUNA_SPAWN_WEIGHT.get()), 4, 7));
			}
		}
		{
			// The tag path is spelled asiatic_blackbear_spawns, unlike the config name. The string
			// must match the tag file exactly, or the tag matches nothing and bears never spawn.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:asiatic_blackbear_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.ASIATIC_BLACK_BEAR_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.ASIATIC_BLACK_BEAR.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.ASIATIC_BLACK_BEAR_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// Golden takin in groups of 3 to 6, in CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:golden_takin_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.GOLDEN_TAKIN_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.GOLDEN_TAKIN.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.GOLDEN_TAKIN_SPAWN_WEIGHT.get()), 3, 6));
			}
		}
		{
			// African lions in groups of 3 to 6, in CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:african_lion_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.AFRICAN_LION_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.AFRICAN_LION.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.AFRICAN_LION_SPAWN_WEIGHT.get()), 3, 6));
			}
		}
		{
			// Zebras in groups of 3 to 6, in CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:zebra_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.ZEBRA_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.ZEBRA.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.ZEBRA_SPAWN_WEIGHT.get()), 3, 6));
			}
		}
		{
			// The saltwater crocodile is listed as a land creature in CREATURE, with groups of 1
			// or 2, and gets the ground rule at placement.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:saltwater_crocodile_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.SALTWATER_CROCODILE_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.SALTWATER_CROCODILE.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.SALTWATER_CROCODILE_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// Elephants in groups of 3 to 5, in CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:elephant_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.ELEPHANT_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.ELEPHANT.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.ELEPHANT_SPAWN_WEIGHT.get()), 3, 5));
			}
		}
		{
			// African buffalo in groups of 3 to 7, the widest land range after reindeer.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:african_buffalo_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.AFRICAN_BUFFALO_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.AFRICAN_BUFFALO.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.AFRICAN_BUFFALO_SPAWN_WEIGHT.get()), 3, 7));
			}
		}
		{
			// Rhinos in groups of 2 to 4, in CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:rhino_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.RHINO_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.RHINO.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.RHINO_SPAWN_WEIGHT.get()), 2, 4));
			}
		}
		{
			// The tag path uses aligator_gar as written. A tag file under any other spelling would
			// leave this block inert.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:aligator_gar_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.ALIGATOR_GAR_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.ALIGATOR_GAR.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.ALIGATOR_GAR_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// Finless porpoises in groups of 3 to 5, in WATER_CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:finless_porpoise_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.FINLESS_PORPOISE_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.FINLESS_PORPOISE.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.FINLESS_PORPOISE_SPAWN_WEIGHT.get()), 3, 5));
			}
		}
		{
			// Arapaima in groups of 1 or 2, in WATER_CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:arapaima_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.ARAPAIMA_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.ARAPAIMA.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.ARAPAIMA_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// The anglerfish goes to WATER_AMBIENT, which has its own list and mob cap. Its weight
			// is compared only with other WATER_AMBIENT entries, such as vanilla's small fish, not
			// with the whales and sharks.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:anglerfish_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.ANGLERFISH_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_AMBIENT).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.ANGLERFISH.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.ANGLERFISH_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// The dumbo octopus also goes to WATER_AMBIENT, in groups of 1 or 2.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:dumbo_octopus_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.DUMBO_OCTOPUS_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_AMBIENT).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.DUMBO_OCTOPUS.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.DUMBO_OCTOPUS_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// Icefish in groups of 3 to 6, the largest WATER_AMBIENT group here.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:icefish_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.ICEFISH_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_AMBIENT).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.ICEFISH.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.ICEFISH_SPAWN_WEIGHT.get()), 3, 6));
			}
		}
		{
			// The tag path is antarctic_sleepershark_spawns, while the config key says
			// SLEEPER_SHARK. Only the string shown here decides the lookup. Sharks spawn one at a
			// time.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:antarctic_sleepershark_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.ANTARCTIC_SLEEPER_SHARK_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.ANTARCTIC_SLEEPER_SHARK.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.ANTARCTIC_SLEEPER_SHARK_SPAWN_WEIGHT.get()), 1, 1));
			}
		}
		{
			// Beluga whales in groups of 3 to 6, in WATER_CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:beluga_whale_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.BELUGA_WHALE_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.BELUGA_WHALE_SPAWN_WEIGHT.get()), 3, 6));
			}
		}
		{
			// Giant groupers in groups of 1 or 2, in WATER_CREATURE.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:giant_grouper_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.GIANT_GROUPER_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.GIANT_GROUPER.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.GIANT_GROUPER_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// Reindeer and brown bear are the only entries that also check an exclusion tag, and
			// it is a vanilla one.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:reindeer_spawns"));
			TagKey<Biome> exclusion = TagKey.create(Registries.BIOME, ResourceLocation.parse("minecraft:polar_bears_spawn_on_alternate_blocks"));
			// A biome in both the mod tag and the vanilla polar bear tag is skipped. For example,
			// a biome added to reindeer_spawns that vanilla also lists there gets no reindeer
			// whatever the weight. The checks run left to right, so the config is read only after
			// both tag tests pass.
			if (biome.is(tag) && !biome.is(exclusion) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.REINDEER_SPAWN_WEIGHT.get())) > 0) {
				// Groups of 4 to 8, the largest group size in this method.
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.REINDEER.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.REINDEER_SPAWN_WEIGHT.get()), 4, 8));
			}
		}
		{
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:brown_bear_spawns"));
			TagKey<Biome> exclusion = TagKey.create(Registries.BIOME, ResourceLocation.parse("minecraft:polar_bears_spawn_on_alternate_blocks"));
			// The same vanilla exclusion applies here, so brown bears and reindeer are kept out of
			// exactly the same biomes, however their mod tags overlap.
			if (biome.is(tag) && !biome.is(exclusion) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.BROWN_BEAR_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.BROWN_BEAR.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.BROWN_BEAR_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			// The condor is added to CREATURE like the land animals, in groups of 3 to 7, and is
			// later placed with the ground rule.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:condor_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.CONDOR_SPAWN_WEIGHT.get())) > 0) {
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.CONDOR.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.CONDOR_SPAWN_WEIGHT.get()), 3, 7));
			}
		}
		{
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:golden_eagle_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.GOLDEN_EAGLE_SPAWN_WEIGHT.get())) > 0) {
				// Golden eagles in groups of 1 or 2, in CREATURE.
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.GOLDEN_EAGLE.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.GOLDEN_EAGLE_SPAWN_WEIGHT.get()), 1, 2));
			}
		}
		{
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse("abyssouls_wildlife:bald_eagle_spawns"));
			if (biome.is(tag) && ((int) Math.round(AbyssoulsWildlifeConfigConfiguration.BALD_EAGLE_SPAWN_WEIGHT.get())) > 0) {
				// Bald eagles in groups of 1 to 3. This is the last entry; blocks are independent,
				// so their order does not change any weights.
				builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(AbyssoulsWildlifeModEntities.BALD_EAGLE.get(), (int) Math.round(AbyssoulsWildlifeConfigConfiguration.BALD_EAGLE_SPAWN_WEIGHT.get()), 1, 3));
			}
		}
	}

	/**
	 * Receives the placement event on the mod bus and registers one rule per entity type. A type
	 * missing from this list keeps whatever placement it had, even if addBiomeSpawns lists it.
	 */
	@SubscribeEvent()
	public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
		// The water rule accepts a position only if the block there and the block above are both
		// the water block. It ignores entityType, reason and random, so the same two-block test
		// applies whatever triggered the check. A waterlogged block is not Blocks.WATER and fails.
		// REPLACE discards any earlier predicate for the type instead of combining it with AND or
		// OR.
		event.register(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.ORCA.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.TIGER_SHARK.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		// Ground types use vanilla Mob::checkMobSpawnRules, which passes spawner spawns and
		// otherwise needs a valid spawn surface in the block below.
		event.register(AbyssoulsWildlifeModEntities.JAGUAR.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.SAILFISH.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.WHITETIP_REEF_SHARK.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.WILDBOAR.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.SIBERIAN_TIGER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		// The colossal squid gets the same two-water-block rule, so it needs water at least two
		// blocks deep wherever it spawns.
		event.register(AbyssoulsWildlifeModEntities.COLOSSAL_SQUID.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.BLACK_MAMBA.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.HONEY_BADGER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.SPERM_WHALE.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.HUMPBACK_WHALE.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.YELLOWFIN_TUNA.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.ASIATIC_BLACK_BEAR.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.GOLDEN_TAKIN.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.AFRICAN_LION.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.ZEBRA.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		// The saltwater crocodile uses the ground rule, so it cannot be placed inside water, even
		// in biomes tagged for it near rivers or coasts.
		event.register(AbyssoulsWildlifeModEntities.SALTWATER_CROCODILE.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.ELEPHANT.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.AFRICAN_BUFFALO.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.RHINO.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.ALIGATOR_GAR.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.FINLESS_PORPOISE.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.ARAPAIMA.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		// Both WATER_AMBIENT types and the WATER_CREATURE types use the identical water rule. Only
		// the spawn list category tells them apart.
		event.register(AbyssoulsWildlifeModEntities.ANGLERFISH.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.DUMBO_OCTOPUS.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.ICEFISH.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.ANTARCTIC_SLEEPER_SHARK.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.GIANT_GROUPER.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getBlockState(pos).is(Blocks.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
		// Reindeer and brown bear get the plain ground rule. Their polar bear biome exclusion
		// lives only in addBiomeSpawns.
		event.register(AbyssoulsWildlifeModEntities.REINDEER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.BROWN_BEAR.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		// The condor and both eagles are registered as ON_GROUND with the ground rule, like the
		// land mammals, so they spawn standing on a valid surface.
		event.register(AbyssoulsWildlifeModEntities.CONDOR.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(AbyssoulsWildlifeModEntities.GOLDEN_EAGLE.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
		// The last registration. Each type listed in addBiomeSpawns also appears in this method
		// once.
		event.register(AbyssoulsWildlifeModEntities.BALD_EAGLE.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}
}
