/*
 * Declares the mod's brewable potion types, each wrapping a single status effect with a fixed
 * duration and amplifier. Entries are created lazily through a deferred register, so the suppliers
 * run only when the potion registry is populated. Most effects come in a base, a stronger and a
 * longer form, following a consistent tick and amplifier scheme.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AbyssoulsWildlifeModPotions {
	/**
	 * Nothing below exists in the game until this register is attached to the mod event bus. The
	 * registry names become the persistent ids that item stacks use to store potion contents, so
	 * renaming an entry breaks existing potions.
	 */
	public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(Registries.POTION, "abyssouls_wildlife");

	/**
	 * The arguments are the effect, the duration in ticks, the amplifier, the ambient flag and the
	 * flag for visible particles. At 20 ticks per second, 3600 ticks lasts 180 seconds, or 3
	 * minutes. Amplifier 0 means level I.
	 */
	public static final DeferredHolder<Potion, Potion> LONG_REACH_POTION = REGISTRY.register("long_reach_potion", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.LONG_REACH, 3600, 0, false, true)));
	/**
	 * The stronger form halves the duration to 1800 ticks (90 seconds) and raises the amplifier to
	 * 1, which is level II.
	 */
	public static final DeferredHolder<Potion, Potion> LONG_REACH_POTION_II = REGISTRY.register("long_reach_potion_ii", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.LONG_REACH, 1800, 1, false, true)));
	public static final DeferredHolder<Potion, Potion> LONG_REACH_POTION_LONGER = REGISTRY.register("long_reach_potion_longer", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.LONG_REACH, 9600, 0, false, true)));

	/**
	 * The same scheme applied to a vanilla effect. These entries reuse built-in effects instead of
	 * this mod's effects.
	 */
	public static final DeferredHolder<Potion, Potion> RESISTANCE_POTION = REGISTRY.register("resistance_potion", () -> new Potion(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 3600, 0, false, true)));
	public static final DeferredHolder<Potion, Potion> RESISTANCE_POTION_II = REGISTRY.register("resistance_potion_ii", () -> new Potion(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 1800, 1, false, true)));
	public static final DeferredHolder<Potion, Potion> RESISTANCE_POTION_LONG = REGISTRY.register("resistance_potion_long", () -> new Potion(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 9600, 0, false, true)));
	/**
	 * Absorption starts higher, at amplifier 2 (level III), giving 12 absorption health points at
	 * 4 per level.
	 */
	public static final DeferredHolder<Potion, Potion> ABSORPTION_POTION = REGISTRY.register("absorption_potion", () -> new Potion(new MobEffectInstance(MobEffects.ABSORPTION, 3600, 2, false, true)));
	/**
	 * Amplifier 4 is level V, so this form gives 20 absorption health points for 90 seconds.
	 */
	public static final DeferredHolder<Potion, Potion> ABSORPTION_POTION_II = REGISTRY.register("absorption_potion_ii", () -> new Potion(new MobEffectInstance(MobEffects.ABSORPTION, 1800, 4, false, true)));
	public static final DeferredHolder<Potion, Potion> ABSORPTION_POTION_LONGER = REGISTRY.register("absorption_potion_longer", () -> new Potion(new MobEffectInstance(MobEffects.ABSORPTION, 9600, 2, false, true)));
	/**
	 * DIG_SPEED is the vanilla Haste effect, which speeds up mining.
	 */
	public static final DeferredHolder<Potion, Potion> HASTE_POTION = REGISTRY.register("haste_potion", () -> new Potion(new MobEffectInstance(MobEffects.DIG_SPEED, 3600, 0, false, true)));
	public static final DeferredHolder<Potion, Potion> HASTE_POTION_II = REGISTRY.register("haste_potion_ii", () -> new Potion(new MobEffectInstance(MobEffects.DIG_SPEED, 1800, 1, false, true)));
	public static final DeferredHolder<Potion, Potion> HASTE_POTION_LONGER = REGISTRY.register("haste_potion_longer", () -> new Potion(new MobEffectInstance(MobEffects.DIG_SPEED, 9600, 0, false, true)));
	public static final DeferredHolder<Potion, Potion> AMBUSHER_POTION = REGISTRY.register("ambusher_potion", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.AMBUSHER, 3600, 0, false, true)));
	public static final DeferredHolder<Potion, Potion> AMBUSHER_POTION_II = REGISTRY.register("ambusher_potion_ii", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.AMBUSHER, 1800, 1, false, true)));
	public static final DeferredHolder<Potion, Potion> AMBUSHER_POTION_LONGER = REGISTRY.register("ambusher_potion_longer", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.AMBUSHER, 9600, 0, false, true)));
	/**
	 * Gourmet has only a base and a long form, with no amplified variant.
	 */
	public static final DeferredHolder<Potion, Potion> GOURMET_POTION = REGISTRY.register("gourmet_potion", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.GOURMET, 3600, 0, false, true)));
	public static final DeferredHolder<Potion, Potion> GOURMET_POTION_LONGER = REGISTRY.register("gourmet_potion_longer", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.GOURMET, 9600, 0, false, true)));
	public static final DeferredHolder<Potion, Potion> SKY_HUNTER_POTION = REGISTRY.register("sky_hunter_potion", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.SKY_HUNTER, 3600, 0, false, true)));
	public static final DeferredHolder<Potion, Potion> SKY_HUNTER_POTION_II = REGISTRY.register("sky_hunter_potion_ii", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.SKY_HUNTER, 1800, 1, false, true)));
	public static final DeferredHolder<Potion, Potion> SKY_HUNTER_POTION_LONGER = REGISTRY.register("sky_hunter_potion_longer", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.SKY_HUNTER, 9600, 0, false, true)));
	/**
	 * Here the long form is declared before the II form. Declaration order does not matter,
	 * because the potions are identified by their names.
	 */
	public static final DeferredHolder<Potion, Potion> GOLDEN_TAKIN_POTION = REGISTRY.register("golden_takin_potion", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.GOLDEN_TAKIN_DEFENCE, 3600, 0, false, true)));
	public static final DeferredHolder<Potion, Potion> GOLDEN_TAKIN_POTION_LONGER = REGISTRY.register("golden_takin_potion_longer", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.GOLDEN_TAKIN_DEFENCE, 9600, 0, false, true)));
	public static final DeferredHolder<Potion, Potion> GOLDEN_TAKIN_POTION_II = REGISTRY.register("golden_takin_potion_ii", () -> new Potion(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.GOLDEN_TAKIN_DEFENCE, 1800, 1, false, true)));
}
