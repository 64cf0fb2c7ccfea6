/*
 * Registers the mod's sound events with NeoForge through one deferred register and exposes each
 * one as a public static holder. No field builds a SoundEvent while the class loads; each hands
 * REGISTRY a supplier. The suppliers run once REGISTRY has been attached to the mod event bus and
 * the sound event registry is being filled. From then on each holder resolves to its registered
 * SoundEvent, which callers read with get(). Reading a holder before that registration pass fails,
 * so sounds can only be fetched once registries are populated.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Has no instance state. Every member is a static final, set once in declaration order when the
 * class is first loaded, so touching any field creates the register and queues every registration
 * below together.
 */
public class AbyssoulsWildlifeModSounds {
	/**
	 * Bound to the sound event registry with the mod id as namespace, so every holder below is
	 * keyed "abyssouls_wildlife:<name>". It must stay declared above the holders because static
	 * fields initialise top to bottom. A holder set up before it would call register on a null
	 * field, and class loading would fail with a NullPointerException. The namespace literal is
	 * repeated in every ResourceLocation below, so changing the mod id means editing it here and
	 * on every entry to keep registry keys and sound locations equal.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "abyssouls_wildlife");
	/**
	 * Every entry follows this pattern. register records the name and supplier and returns a
	 * holder at once; the supplier later builds a SoundEvent whose location repeats the same
	 * namespace and path as the registry key. createVariableRangeEvent ties hearing distance to
	 * playback volume: 16 blocks at volume 1.0 or lower, and 16 times the volume above that.
	 * Playing this at volume 4.0 therefore reaches 64 blocks. Registering the same name twice on
	 * one register throws, so each path in this class must be unique.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SHARK_RADAR = REGISTRY.register("shark_radar", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "shark_radar")));
	/**
	 * The client finds audio files through this location, so the path must match an event key in
	 * the mod's sounds.json resources. A path registered here but missing there still registers,
	 * but it plays no audio. Paths use only lowercase letters and underscores, which
	 * ResourceLocation accepts; an uppercase letter would make fromNamespaceAndPath throw when the
	 * supplier runs.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ORCA_AMBIENT = REGISTRY.register("orca_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "orca_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ORCA_HURT = REGISTRY.register("orca_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "orca_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ORCA_DEATH = REGISTRY.register("orca_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "orca_death")));
	/**
	 * Each holder is typed DeferredHolder<SoundEvent, SoundEvent>, so get() returns the SoundEvent
	 * directly with no cast. After registration, every call to get() hands back the same
	 * registered object.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ORCA_BREATHE = REGISTRY.register("orca_breathe", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "orca_breathe")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JAGUAR_AMBIENT = REGISTRY.register("jaguar_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "jaguar_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JAGUAR_HURT = REGISTRY.register("jaguar_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "jaguar_hurt")));
	/**
	 * Commands such as /playsound and data files refer to the registry id, not to the field name.
	 * Renaming the string therefore breaks those outside references, while renaming only the Java
	 * field affects just the code that reads it.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> JAGUAR_HOSTILE = REGISTRY.register("jaguar_hostile", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "jaguar_hostile")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JAGUAR_DEATH = REGISTRY.register("jaguar_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "jaguar_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JAGUAR_HISS = REGISTRY.register("jaguar_hiss", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "jaguar_hiss")));
	/**
	 * Entries without an animal prefix share the same namespace and follow the same rules. Only
	 * the path keeps them apart from prefixed entries, so registering another sound named
	 * "bonebreak" for a different mob would collide with this key and throw.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> BONEBREAK = REGISTRY.register("bonebreak", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "bonebreak")));
	public static final DeferredHolder<SoundEvent, SoundEvent> WILDBOAR_AMBIENT = REGISTRY.register("wildboar_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "wildboar_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> WILDBOAR_HURT = REGISTRY.register("wildboar_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "wildboar_hurt")));
	/**
	 * Each animal group is a run of independent entries. Removing one, such as this ambient sound,
	 * leaves its siblings untouched, but any code still calling get() on the removed field stops
	 * compiling. That makes dropped sounds easy to trace.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TIGER_AMBIENT = REGISTRY.register("tiger_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "tiger_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TIGER_HURT = REGISTRY.register("tiger_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "tiger_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TIGER_DEATH = REGISTRY.register("tiger_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "tiger_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TIGER_HOSTILE = REGISTRY.register("tiger_hostile", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "tiger_hostile")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TIGER_HISS = REGISTRY.register("tiger_hiss", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "tiger_hiss")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TIGER_ROAR = REGISTRY.register("tiger_roar", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "tiger_roar")));
	/**
	 * This path joins its words with no separator, while some later paths use underscores. Each
	 * path is used verbatim as the id, so "elephantseal_ambient" and "elephant_seal_ambient" would
	 * be two unrelated sounds with separate resource entries.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ELEPHANTSEAL_AMBIENT = REGISTRY.register("elephantseal_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "elephantseal_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ELEPHANTSEAL_HURT = REGISTRY.register("elephantseal_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "elephantseal_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ELEPHANTSEAL_DEATH = REGISTRY.register("elephantseal_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "elephantseal_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLACKMAMBA_ATTACK = REGISTRY.register("blackmamba_attack", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "blackmamba_attack")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLACKMAMBA_HURT = REGISTRY.register("blackmamba_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "blackmamba_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HONEYBADGER_AMBIENT = REGISTRY.register("honeybadger_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "honeybadger_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HONEYBADGER_HURT = REGISTRY.register("honeybadger_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "honeybadger_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HONEYBADGER_DEATH = REGISTRY.register("honeybadger_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "honeybadger_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SPERMWHALE_AMBIENT = REGISTRY.register("spermwhale_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "spermwhale_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SPERMWHALE_HURT = REGISTRY.register("spermwhale_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "spermwhale_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SPERMWHALE_DEATH = REGISTRY.register("spermwhale_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "spermwhale_death")));
	/**
	 * Range scaling matters most for loud sounds. At volume 1.0 only listeners within 16 blocks
	 * hear it, while volume 8.0 extends that to 128 blocks. The range is computed from the volume
	 * of each play call rather than fixed when the event is built.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SPERMWHALE_HOWL = REGISTRY.register("spermwhale_howl", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "spermwhale_howl")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HUMPBACKWHALE_AMBIENT = REGISTRY.register("humpbackwhale_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "humpbackwhale_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HUMPBACKWHALE_HURT = REGISTRY.register("humpbackwhale_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "humpbackwhale_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HUMPBACKWHALE_DEATH = REGISTRY.register("humpbackwhale_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "humpbackwhale_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ASIATICBLACKBEAR_AMBIENT = REGISTRY.register("asiaticblackbear_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "asiaticblackbear_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ASIATICBLACKBEAR_DEATH = REGISTRY.register("asiaticblackbear_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "asiaticblackbear_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ASIATICBLACKBEAR_HOSTILE = REGISTRY.register("asiaticblackbear_hostile", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "asiaticblackbear_hostile")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ASIATICBLACKBEAR_HURT = REGISTRY.register("asiaticblackbear_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "asiaticblackbear_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GOLDENTAKIN_AMBIENT = REGISTRY.register("goldentakin_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "goldentakin_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GOLDENTAKIN_HURT = REGISTRY.register("goldentakin_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "goldentakin_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GOLDENTAKIN_DEATH = REGISTRY.register("goldentakin_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "goldentakin_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LION_AMBIENT = REGISTRY.register("lion_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "lion_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LION_ATTACK = REGISTRY.register("lion_attack", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "lion_attack")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LION_ROAR = REGISTRY.register("lion_roar", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "lion_roar")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LION_HURT = REGISTRY.register("lion_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "lion_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LION_DEATH = REGISTRY.register("lion_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "lion_death")));
	/**
	 * The SoundEvent is built inside the lambda rather than stored directly in a field. The only
	 * object callers ever obtain is therefore the one the registry created and owns, reached
	 * through the holder.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ZEBRA_AMBIENT = REGISTRY.register("zebra_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "zebra_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ZEBRA_HURT = REGISTRY.register("zebra_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "zebra_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ZEBRA_DEATH = REGISTRY.register("zebra_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "zebra_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CROCODILE_AMBIENT = REGISTRY.register("crocodile_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "crocodile_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CROCODILE_ATTACK = REGISTRY.register("crocodile_attack", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "crocodile_attack")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CROCODILE_HURT = REGISTRY.register("crocodile_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "crocodile_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CROCODILE_DEATH = REGISTRY.register("crocodile_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "crocodile_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CROCODILE_BABY = REGISTRY.register("crocodile_baby", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "crocodile_baby")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ELEPHANT_AMBIENT = REGISTRY.register("elephant_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "elephant_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ELEPHANT_HURT = REGISTRY.register("elephant_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "elephant_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ELEPHANT_DEATH = REGISTRY.register("elephant_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "elephant_death")));
	/**
	 * Effect names like this one hold no link to any mob. Which entity plays the sound, and at
	 * what volume and pitch, is decided entirely by the caller that passes this holder's value.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> STOMP = REGISTRY.register("stomp", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "stomp")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BUFFALO_AMBIENT = REGISTRY.register("buffalo_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "buffalo_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BUFFALO_HURT = REGISTRY.register("buffalo_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "buffalo_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RHINO_AMBIENT = REGISTRY.register("rhino_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "rhino_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RHINO_HURT = REGISTRY.register("rhino_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "rhino_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RHINO_DEATH = REGISTRY.register("rhino_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "rhino_death")));
	/**
	 * Underscores inside a path are just characters of the id. "rhino_indian_ambient" is a
	 * separate key from "rhino_ambient" above, with no relation between them that the registry
	 * knows of.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> RHINO_INDIAN_AMBIENT = REGISTRY.register("rhino_indian_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "rhino_indian_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RHINO_INDIAN_HURT = REGISTRY.register("rhino_indian_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "rhino_indian_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RHINO_INDIAN_DEATH = REGISTRY.register("rhino_indian_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "rhino_indian_death")));
	/**
	 * Multi-word paths map to upper-case field names with the same underscores. Keeping the two in
	 * step means a text search for either form finds the other when a sound is renamed or removed.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> FINLESS_PORPOISE_AMBIENT = REGISTRY.register("finless_porpoise_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "finless_porpoise_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FINLESS_PORPOISE_HURT = REGISTRY.register("finless_porpoise_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "finless_porpoise_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FINLESS_PORPOISE_DEATH = REGISTRY.register("finless_porpoise_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "finless_porpoise_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BELUGAWHALE_AMBIENT = REGISTRY.register("belugawhale_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "belugawhale_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BELUGAWHALE_HURT = REGISTRY.register("belugawhale_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "belugawhale_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BELUGAWHALE_DEATH = REGISTRY.register("belugawhale_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "belugawhale_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> REINDEER_AMBIENT = REGISTRY.register("reindeer_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "reindeer_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> REINDEER_HURT = REGISTRY.register("reindeer_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "reindeer_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> REINDEER_DEATH = REGISTRY.register("reindeer_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "reindeer_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BROWN_BEAR_AMBIENT = REGISTRY.register("brown_bear_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "brown_bear_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BROWN_BEAR_ATTACK = REGISTRY.register("brown_bear_attack", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "brown_bear_attack")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BROWN_BEAR_DEATH = REGISTRY.register("brown_bear_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "brown_bear_death")));
	/**
	 * The registry invokes each supplier once, during the registration pass. Any work placed
	 * inside the lambda beyond building the SoundEvent would also run only then, not on each
	 * get().
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> GOLDENEAGLE_AMBIENT = REGISTRY.register("goldeneagle_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "goldeneagle_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GOLDENEAGLE_HURT = REGISTRY.register("goldeneagle_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "goldeneagle_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GOLDENEAGLE_DEATH = REGISTRY.register("goldeneagle_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "goldeneagle_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BALDEAGLE_AMBIENT = REGISTRY.register("baldeagle_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "baldeagle_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BALDEAGLE_HURT = REGISTRY.register("baldeagle_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "baldeagle_hurt")));
	/**
	 * The same rules apply regardless of path length. The id here is
	 * "abyssouls_wildlife:endscourgepliosaurus_ambient", and the sibling howl and death entries
	 * differ only in their suffix.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ENDSCOURGEPLIOSAURUS_AMBIENT = REGISTRY.register("endscourgepliosaurus_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "endscourgepliosaurus_ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ENDSCOURGEPLIOSAURUS_HOWL = REGISTRY.register("endscourgepliosaurus_howl", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "endscourgepliosaurus_howl")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ENDSCOURGEPLIOSAURUS_DEATH = REGISTRY.register("endscourgepliosaurus_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "endscourgepliosaurus_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ANCIENT_LESHEN_HURT = REGISTRY.register("ancient_leshen_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "ancient_leshen_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ANCIENT_LESHEN_DEATH = REGISTRY.register("ancient_leshen_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "ancient_leshen_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ANCIENT_LESHEN_ROAR = REGISTRY.register("ancient_leshen_roar", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "ancient_leshen_roar")));
	/**
	 * Building the holder does not check sounds.json. A mistyped path here compiles and registers
	 * without error and only shows up at runtime as a silent sound, so compare each path against
	 * the resource file when editing.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ANCIENT_LESHEN_TELEPORT = REGISTRY.register("ancient_leshen_teleport", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "ancient_leshen_teleport")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SUMMON_THORN = REGISTRY.register("summon_thorn", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "summon_thorn")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CROWS = REGISTRY.register("crows", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "crows")));
	/**
	 * Registered like the short effects. A variable-range SoundEvent carries no duration,
	 * streaming or looping setting; those come from the sound resource and from the code that
	 * plays it.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ANCIENT_LESHEN_BOSSMUSIC = REGISTRY.register("ancient_leshen_bossmusic", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "ancient_leshen_bossmusic")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MULTISLASH = REGISTRY.register("multislash", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "multislash")));
	/**
	 * Names like this one describe an action rather than a creature. As with the others, only the
	 * literal path matters to the registry, and the field name is just the Java handle for it.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> MEGABITE = REGISTRY.register("megabite", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "megabite")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TAILSWIP = REGISTRY.register("tailswip", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "tailswip")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SUCK = REGISTRY.register("suck", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "suck")));
	/**
	 * Its audible range also follows play volume. A caller that wants it heard beyond 16 blocks
	 * must pass a volume above 1.0; volume 3.0, for example, gives 48 blocks.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> HERCULODON_BOSSMUSIC = REGISTRY.register("herculodon_bossmusic", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "herculodon_bossmusic")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BITE = REGISTRY.register("bite", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "bite")));
	/**
	 * To add a sound, append a line of this form below REGISTRY with a fresh lowercase path and a
	 * matching sounds.json entry. The new holder resolves on the next registration pass with no
	 * further wiring in this class.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SIZZLE = REGISTRY.register("sizzle", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "sizzle")));
}
