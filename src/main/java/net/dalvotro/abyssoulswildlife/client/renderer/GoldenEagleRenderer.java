/*
 * Draws the golden eagle with its baked model and a single texture, scaling the model by the
 * entity's age scale; everything else comes from the MobRenderer base.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelGoldeneagle;
import net.dalvotro.abyssoulswildlife.entity.GoldenEagleEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GoldenEagleRenderer extends MobRenderer<GoldenEagleEntity, ModelGoldeneagle<GoldenEagleEntity>> {
	public GoldenEagleRenderer(EntityRendererProvider.Context context) {
		// The last argument, 0.5, is the ground shadow radius in blocks.
		super(context, new ModelGoldeneagle<>(context.bakeLayer(ModelGoldeneagle.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Each frame the age scale goes to all three axes, so an entity that reports 0.5 is drawn at
	 * half size with its shape intact.
	 */
	@Override
	protected void scale(GoldenEagleEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(GoldenEagleEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/golden_eagle.png");
	}
}
