/*
 * Draws the sailfish with its baked model and a single texture, resized each frame by the entity's
 * age scale; the MobRenderer base does the rest.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelSailfish;
import net.dalvotro.abyssoulswildlife.entity.SailfishEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SailfishRenderer extends MobRenderer<SailfishEntity, ModelSailfish<SailfishEntity>> {
	public SailfishRenderer(EntityRendererProvider.Context context) {
		// The shadow radius is 0.6 blocks.
		super(context, new ModelSailfish<>(context.bakeLayer(ModelSailfish.LAYER_LOCATION)), 0.6f);
	}

	/**
	 * One factor on every axis, so a sailfish that reports an age scale of 0.5 is drawn at half
	 * size.
	 */
	@Override
	protected void scale(SailfishEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(SailfishEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/sailfish.png");
	}
}
