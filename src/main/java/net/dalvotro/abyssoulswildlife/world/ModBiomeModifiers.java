/*
 * Registers a biome modifier serializer whose modifier hands each biome's builder to
 * SpawnRegistry.addBiomeSpawns during the ADD phase. The codec is a unit codec, so the modifier
 * carries no data and the same single instance is decoded every time.
 */
package net.dalvotro.abyssoulswildlife.world;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModBiomeModifiers {
	public static final DeferredRegister<MapCodec<? extends BiomeModifier>> REG = DeferredRegister.create(NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "abyssouls_wildlife");
	/**
	 * Activated by data/abyssouls_wildlife/neoforge/biome_modifier/spawns.json. The weights are read
	 * from the config inside modify, so they apply when a world loads.
	 */
	public static final DeferredHolder<MapCodec<? extends BiomeModifier>, MapCodec<SpawnsBiomeModifier>> SPAWNS = REG.register("spawns", () -> MapCodec.unit(new SpawnsBiomeModifier()));

	public static class SpawnsBiomeModifier implements BiomeModifier {
		@Override
		public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
			// Every other phase passes through unchanged, so spawns are added once per biome
			// rather than once per phase.
			if (phase == Phase.ADD)
				SpawnRegistry.addBiomeSpawns(biome, builder);
		}

		@Override
		public MapCodec<? extends BiomeModifier> codec() {
			// Returns the registered codec, so SPAWNS must already be registered when this is
			// called.
			return SPAWNS.get();
		}
	}
}
