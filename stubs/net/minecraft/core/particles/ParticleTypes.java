// Stand-in for Minecraft's ParticleTypes: only the vanilla particles this mod uses.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
	public static final SimpleParticleType ANGRY_VILLAGER = register("angry_villager", false);
	public static final SimpleParticleType BUBBLE = register("bubble", false);
	public static final SimpleParticleType BUBBLE_COLUMN_UP = register("bubble_column_up", false);
	public static final SimpleParticleType BUBBLE_POP = register("bubble_pop", false);
	public static final SimpleParticleType DRIPPING_WATER = register("dripping_water", false);
	public static final SimpleParticleType ELECTRIC_SPARK = register("electric_spark", true);
	public static final SimpleParticleType HAPPY_VILLAGER = register("happy_villager", false);
	public static final SimpleParticleType HEART = register("heart", false);
	public static final SimpleParticleType SMOKE = register("smoke", false);
	public static final SimpleParticleType SPLASH = register("splash", false);
	public static final SimpleParticleType END_ROD = register("end_rod", false);
	public static final SimpleParticleType EXPLOSION = register("explosion", true);
	public static final SimpleParticleType EXPLOSION_EMITTER = register("explosion_emitter", true);
	public static final SimpleParticleType LARGE_SMOKE = register("large_smoke", false);
	public static final SimpleParticleType SONIC_BOOM = register("sonic_boom", true);
	/**
	 * This block particle type has no codec or stream codec, unlike Minecraft's, which builds both
	 * from the block state, so block particle options cannot be encoded or parsed here.
	 */
	public static final ParticleType<BlockParticleOption> BLOCK = register("block", new ParticleType<BlockParticleOption>(false) {
	});

	private static SimpleParticleType register(String name, boolean overrideLimiter) {
		SimpleParticleType type = new SimpleParticleType(overrideLimiter);
		BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
		return type;
	}

	private static <T extends ParticleType<?>> T register(String name, T type) {
		BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
		return type;
	}
}
