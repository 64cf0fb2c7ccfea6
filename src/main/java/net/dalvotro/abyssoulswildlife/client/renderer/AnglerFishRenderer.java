/*
 * Renders the angler fish with its baked model, a 0.4 shadow radius and a single texture. The size
 * follows the entity's age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelAnglerFish;
import net.dalvotro.abyssoulswildlife.entity.AnglerFishEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AnglerFishRenderer extends MobRenderer<AnglerFishEntity, ModelAnglerFish<AnglerFishEntity>> {
	public AnglerFishRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelAnglerFish<>(context.bakeLayer(ModelAnglerFish.LAYER_LOCATION)), 0.4f);
	}

	@Override
	protected void scale(AnglerFishEntity entity, PoseStack poseStack, float f) {
		// The age scale is applied equally on all three axes, so the shape is unchanged at any
		// size.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(AnglerFishEntity entity) {
		// The texture file name is written without an underscore, unlike the class name.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/anglerfish.png");
	}
}
