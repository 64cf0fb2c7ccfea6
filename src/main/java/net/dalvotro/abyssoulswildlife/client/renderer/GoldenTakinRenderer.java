/*
 * Draws the golden takin from its baked model and a fixed texture, resizing the model each frame
 * by the entity's age scale; the MobRenderer base does the rest.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelGoldenTakin;
import net.dalvotro.abyssoulswildlife.entity.GoldenTakinEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GoldenTakinRenderer extends MobRenderer<GoldenTakinEntity, ModelGoldenTakin<GoldenTakinEntity>> {
	public GoldenTakinRenderer(EntityRendererProvider.Context context) {
		// 0.8 is the shadow radius in blocks.
		super(context, new ModelGoldenTakin<>(context.bakeLayer(ModelGoldenTakin.LAYER_LOCATION)), 0.8f);
	}

	/**
	 * Using the same factor on every axis keeps proportions, so an age scale of 0.5 gives a
	 * half-size takin.
	 */
	@Override
	protected void scale(GoldenTakinEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(GoldenTakinEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/golden_takin.png");
	}
}
