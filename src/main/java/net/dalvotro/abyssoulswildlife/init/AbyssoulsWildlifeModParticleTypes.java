/*
 * Declares the mod's particle types through a deferred register keyed under "abyssouls_wildlife".
 * Each is a parameterless SimpleParticleType whose holder other code uses to spawn it.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AbyssoulsWildlifeModParticleTypes {
	/**
	 * Nothing exists until this register is attached to the mod bus and registration runs, so
	 * these holders can't be resolved before then.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "abyssouls_wildlife");
	/**
	 * The true flag overrides the client limiter. The particle is created even when the particle
	 * setting is lowered, and even beyond the 32-block camera distance that normally drops a
	 * spawn.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SHARK_RADAR_BLOCK_TRACKER = REGISTRY.register("shark_radar_block_tracker",() -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SHARK_RADAR_BLOCK_TRACKER_TRACE = REGISTRY.register("shark_radar_block_tracker_trace",() -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> MISS = REGISTRY.register("miss",() -> new SimpleParticleType(true));
	/**
	 * Only blood passes false, so it obeys the limiter. With the setting lowered, some spawns are
	 * skipped, and one requested 40 blocks from the camera (1600 squared against the 1024 cutoff)
	 * is not created at all.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD = REGISTRY.register("blood", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PARRY = REGISTRY.register("parry",() -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ROAR = REGISTRY.register("roar", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SPERMWHALE_SONIC_BOMB = REGISTRY.register("spermwhale_sonic_bomb", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> END_FLAME = REGISTRY.register("end_flame", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> CROW_PARTICLE = REGISTRY.register("crow_particle", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SUCKWAVE = REGISTRY.register("suckwave", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ELECTRIC = REGISTRY.register("electric", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ELECTRICSTREAM = REGISTRY.register("electricstream", () -> new SimpleParticleType(true));
}
