// Stand-in for Minecraft's ArmorMaterial: defence per piece, enchantability, sound, repair ingredient, texture layers, toughness and knockback resistance.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense, int enchantmentValue, Holder<SoundEvent> equipSound, Supplier<Ingredient> repairIngredient, List<Layer> layers, float toughness, float knockbackResistance) {
	/**
	 * The game's layer also has a dyeable flag and a suffix that goes into the texture path.
	 */
	public record Layer(ResourceLocation assetName) {
		/** The texture of this layer on the inner model (leggings) or the outer one. */
		public ResourceLocation texture(boolean innerModel) {
			return ResourceLocation.fromNamespaceAndPath(assetName.getNamespace(), "textures/models/armor/" + assetName.getPath() + "_layer_" + (innerModel ? 2 : 1) + ".png");
		}
	}
}
