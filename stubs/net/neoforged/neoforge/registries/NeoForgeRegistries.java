// Stand-in for NeoForge's NeoForgeRegistries: only the registries this mod uses.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.world.BiomeModifier;

public class NeoForgeRegistries {
	public static final Registry<MapCodec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = new MappedRegistry<>(Keys.BIOME_MODIFIER_SERIALIZERS);

	static {
		// Joins the root registry on class load here; NeoForge adds it during its registry setup
		// instead.
		BuiltInRegistries.REGISTRY.register(Keys.BIOME_MODIFIER_SERIALIZERS.location(), BIOME_MODIFIER_SERIALIZERS);
	}

	public static final class Keys {
		public static final ResourceKey<Registry<MapCodec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "biome_modifier_serializers"));
	}
}
