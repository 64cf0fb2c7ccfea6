/*
 * Declares the mod's configuration as a NeoForge config spec: default spawn weights for each
 * animal, behaviour toggles and a boss music switch. A single static initializer drives one shared
 * builder. It opens a named section, defines each key with a description and a default, closes the
 * section, and finally builds the spec. Every value field and SPEC are filled in that one pass
 * while the class loads, so the order of the builder calls fixes the key paths and what the
 * finished spec contains.
 */
package net.dalvotro.abyssoulswildlife.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

// config class intended to control config values for mod
public class AbyssoulsWildlifeConfigConfiguration {
    /**
     * Shared builder whose current position changes with each push and pop; every push below is
     * matched by a pop before build, and each comment(...) text attaches only to the define call
     * chained directly after it.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * Assigned only at the end of the static block, once every key is defined, so it covers all
     * the ConfigValue fields declared here.
     */
    public static final ModConfigSpec SPEC;

    // Spawn Weights
    public static final ModConfigSpec.ConfigValue<Double> GREATWHITE_SPAWN_WEIGHT;
    /**
     * Like every field above and below, this is static final with no initializer, so Java requires
     * the static block to assign it exactly once; declaring a new field without a matching define
     * line there fails to compile.
     */
    public static final ModConfigSpec.ConfigValue<Double> ORCA_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> TIGERSHARK_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> JAGUAR_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> SAILFISH_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> WHITETIP_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> WILDBOAR_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> SIBERIANTIGER_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> ELEPHANT_SEAL_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> COLOSSAL_SQUID_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> BLACK_MAMBA_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> HONEY_BADGER_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> SPERM_WHALE_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> HUMPBACK_WHALE_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> YELLOWFIN_TUNA_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> ASIATIC_BLACK_BEAR_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> GOLDEN_TAKIN_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> AFRICAN_LION_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> ZEBRA_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> SALTWATER_CROCODILE_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> ELEPHANT_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> AFRICAN_BUFFALO_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> RHINO_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> ALIGATOR_GAR_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> FINLESS_PORPOISE_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> ARAPAIMA_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> ANGLERFISH_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> DUMBO_OCTOPUS_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> ICEFISH_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> ANTARCTIC_SLEEPER_SHARK_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> BELUGA_WHALE_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> GIANT_GROUPER_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> REINDEER_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> BROWN_BEAR_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> CONDOR_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> GOLDEN_EAGLE_SPAWN_WEIGHT;
    public static final ModConfigSpec.ConfigValue<Double> BALD_EAGLE_SPAWN_WEIGHT;
    

    // Misc
    public static final ModConfigSpec.ConfigValue<Boolean> DISABLE_FRIENDLY_FIRE;
    public static final ModConfigSpec.ConfigValue<Boolean> ENABLE_SCREENSHAKE;
    /**
     * The only Double outside the spawn weights; every other setting in the Misc and Boss Settings
     * groups is a Boolean toggle.
     */
    public static final ModConfigSpec.ConfigValue<Double> SCREENSHAKE_INTENSITY;
    public static final ModConfigSpec.ConfigValue<Boolean> POLARBEAR_ATTACK_BELUGA;
    public static final ModConfigSpec.ConfigValue<Boolean> CREEPER_AVOID_FELINES;
    public static final ModConfigSpec.ConfigValue<Boolean> ZOMBIES_SKELETONS_AVOID_JAGUAR;
    public static final ModConfigSpec.ConfigValue<Boolean> POLARBEAR_ATTACK_REINDEER;
    public static final ModConfigSpec.ConfigValue<Boolean> WOLF_ATTACK_REINDEER;
    public static final ModConfigSpec.ConfigValue<Boolean> WOLF_FOX_AVOID_GOLDEN_EAGLE;
    public static final ModConfigSpec.ConfigValue<Boolean> ENDERMAN_AVOID_ENDSCOURGE_PLIOSAURUS;

    // Boss Settings
    public static final ModConfigSpec.ConfigValue<Boolean> PLAY_BOSSMUSIC;

    static {
        // Opens the SpawnControls section, so each key defined until the next pop is stored under
        // it, for example SpawnControls.greatwhite_spawn_weight; renaming a section or key changes
        // that path, and a value saved under the old name is no longer read into the field.
        BUILDER.push("SpawnControls");
        // define(name, default) takes its value type from the default, so 2.0D gives a Double that
        // fits ConfigValue<Double>; the definition sets no range, so any double the file holds is
        // accepted, including zero or a negative number.
        GREATWHITE_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Great White.").define("greatwhite_spawn_weight", 2.0D);
        ORCA_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Orca.").define("orca_spawn_weight", 2.0D);
        TIGERSHARK_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Tigershark.").define("tigershark_spawn_weight", 5.0D);
        JAGUAR_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Jaguar.").define("jaguar_spawn_weight", 7.0D);
        SAILFISH_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Sailfish.").define("sailfish_spawn_weight", 9.0D);
        WHITETIP_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Whitetip Reef Shark.").define("whitetip_spawn_weight", 12.0D);
        WILDBOAR_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Wildboar.").define("wildboar_spawn_weight", 12.0D);
        SIBERIANTIGER_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Siberian Tiger.").define("siberiantiger_spawn_weight", 3.0D);
        // 15.0 ties with saltwater_crocodile_spawn_weight and icefish_spawn_weight for the largest
        // default in this section.
        ELEPHANT_SEAL_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Elephant Seal.").define("elephant_seal_spawn_weight", 15.0D);
        COLOSSAL_SQUID_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Colossal Squid.").define("colossal_squid_spawn_weight", 4.0D);
        BLACK_MAMBA_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Black Mamba.").define("black_mamba_spawn_weight", 4.0D);
        HONEY_BADGER_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Honey Badger.").define("honey_badger_spawn_weight", 4.0D);
        SPERM_WHALE_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Sperm Whale.").define("sperm_whale_spawn_weight", 2.0D);
        HUMPBACK_WHALE_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Humpback Whale.").define("humpback_whale_spawn_weight", 3.0D);
        YELLOWFIN_TUNA_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Yellowfin Tuna.").define("yellowfin_tuna_spawn_weight", 12.0D);
        ASIATIC_BLACK_BEAR_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Asiatic Black Bear.").define("asiatic_black_bear_spawn_weight", 4.0D);
        GOLDEN_TAKIN_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Golden Takin.").define("golden_takin_spawn_weight", 3.0D);
        AFRICAN_LION_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of African Lion.").define("african_lion_spawn_weight", 3.0D);
        ZEBRA_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Zebra.").define("zebra_spawn_weight", 10.0D);
        SALTWATER_CROCODILE_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Saltwater Crocodile.").define("saltwater_crocodile_spawn_weight", 15.0D);
        ELEPHANT_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Elephant.").define("elephant_spawn_weight", 2.0D);
        AFRICAN_BUFFALO_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of African Buffalo.").define("african_buffalo_spawn_weight", 10.0D);
        RHINO_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Rhino.").define("rhino_spawn_weight", 2.0D);
        ALIGATOR_GAR_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Aligator Gar.").define("aligator_gar_spawn_weight", 5.0D);
        // 1.0 is the smallest default spawn weight in the section; the others run from 2.0 up to
        // 15.0.
        FINLESS_PORPOISE_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Finless Porpoise.").define("finless_porpoise_spawn_weight", 1.0D);
        ARAPAIMA_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Arapaima.").define("arapaima_spawn_weight", 2.0D);
        ANGLERFISH_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Anglerfish.").define("anglerfish_spawn_weight", 10.0D);
        DUMBO_OCTOPUS_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Dumbo Octopus.").define("dumbo_octopus_spawn_weight", 8.0D);
        ICEFISH_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Icefish.").define("icefish_spawn_weight", 15.0D);
        ANTARCTIC_SLEEPER_SHARK_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Antarctic Sleeper Shark.").define("antarctic_sleeper_shark_spawn_weight", 3.0D);
        BELUGA_WHALE_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Beluga Whale.").define("beluga_whale_spawn_weight", 9.0D);
        GIANT_GROUPER_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Giant Grouper.").define("giant_grouper_spawn_weight", 7.0D);
        REINDEER_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Reindeer.").define("reindeer_spawn_weight", 10.0D);
        BROWN_BEAR_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Brown Bear.").define("brown_bear_spawn_weight", 3.0D);
        CONDOR_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Condor.").define("condor_spawn_weight", 3.0D);
        GOLDEN_EAGLE_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Golden Eagle.").define("golden_eagle_spawn_weight", 3.0D);
        BALD_EAGLE_SPAWN_WEIGHT = BUILDER.comment("This controls spawn weight of Bald Eagle.").define("bald_eagle_spawn_weight", 6.0D);
        // Closes SpawnControls; without this pop the Misc section would nest inside it, and its
        // keys would become paths such as SpawnControls.Misc.disable_friendly_fire.
        BUILDER.pop();

        // Opens the Misc section, a sibling of SpawnControls, because the previous section was
        // popped.
        BUILDER.push("Misc");
        // Boolean defaults are set with plain true, so the value type is Boolean; every toggle in
        // this section defaults to true.
        DISABLE_FRIENDLY_FIRE = BUILDER.comment("Disable friendly fire between owners and tamed animals.").define("disable_friendly_fire", true);
        ENABLE_SCREENSHAKE = BUILDER.comment("Enable screenshake effect.").define("enable_screenshake", true);
        // The default is written as 50d because a bare 50 would make the value an Integer, which
        // cannot be assigned to ConfigValue<Double>; the description calls it a percent, so the
        // default 50 reads as half strength, and no bounds are set, so values such as 150 or -10
        // are also accepted.
        SCREENSHAKE_INTENSITY = BUILDER.comment("Intensity(%) of screenshake effect.").define("screenshake_intensity", 50d);
        POLARBEAR_ATTACK_BELUGA = BUILDER.comment("Should Polar Bears attack Belugas.").define("polarbear_attack_beluga", true);
        // The description names tigers as one example of a feline, so which animals count as
        // felines is decided wherever this value is read.
        CREEPER_AVOID_FELINES = BUILDER.comment("Should Creepers avoid felines(for example, tigers).").define("creeper_avoid_felines", true);
        ZOMBIES_SKELETONS_AVOID_JAGUAR = BUILDER.comment("Should Zombies & Skeletons avoid Jaguars.").define("zombies_skeletons_avoid_jaguar", true);
        POLARBEAR_ATTACK_REINDEER = BUILDER.comment("Should Polar Bears attack Reindeers.").define("polarbear_attack_reindeer", true);
        WOLF_ATTACK_REINDEER = BUILDER.comment("Should Untamed Wolves attack Reindeers.").define("wolf_attack_reindeer", true);
        WOLF_FOX_AVOID_GOLDEN_EAGLE = BUILDER.comment("Should Untamed Wolves and Foxex avoid Golden Eagles.").define("wolf_fox_avoid_golden_eagle", true);
        // Last key in Misc; a new toggle for this group must be defined before the pop below, or
        // it lands in whatever section is open at that point.
        ENDERMAN_AVOID_ENDSCOURGE_PLIOSAURUS = BUILDER.comment("Should Enderman avoid Endscourge Pliosaurus.").define("enderman_avoid_endscourge_pliosaurus", true);
        BUILDER.pop();

        // The section name contains a space, unlike the other two, and it becomes the table name
        // for play_bossmusic in the config file.
        BUILDER.push("Boss Settings");
        // The only entry in this section, defaulting to true.
        PLAY_BOSSMUSIC = BUILDER.comment("Should play Boss Music.").define("play_bossmusic", true);
        // Closes the last open section, leaving the builder at the top level again before build.
        BUILDER.pop();


        // Builds the spec from everything defined above; this stays the final builder call,
        // because a key defined after build would not be part of SPEC.
        SPEC = BUILDER.build();
    }

}
