/*
 * Draws the whitetip reef shark with its baked model and one fixed texture, scaling the model each
 * frame by the entity's age scale; the MobRenderer base handles posing, lighting and the hurt
 * tint.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelWhitetipReefShark;
import net.dalvotro.abyssoulswildlife.entity.WhitetipReefSharkEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WhitetipReefSharkRenderer extends MobRenderer<WhitetipReefSharkEntity, ModelWhitetipReefShark<WhitetipReefSharkEntity>> {
	public WhitetipReefSharkRenderer(EntityRendererProvider.Context context) {
		// The shadow radius is 0.6 blocks.
		super(context, new ModelWhitetipReefShark<>(context.bakeLayer(ModelWhitetipReefShark.LAYER_LOCATION)), 0.6f);
	}

	/**
	 * The same factor on every axis keeps proportions, so an entity that reports 0.5 is drawn at
	 * half size.
	 */
	@Override
	protected void scale(WhitetipReefSharkEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(WhitetipReefSharkEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/whitetip_reef_shark.png");
	}
}
