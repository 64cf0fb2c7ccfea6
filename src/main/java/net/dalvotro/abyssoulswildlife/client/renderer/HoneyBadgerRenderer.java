/*
 * Draws the honey badger with its baked model and one texture, scaled each frame by the entity's
 * age scale; the MobRenderer base does the rest.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelHoneyBadger;
import net.dalvotro.abyssoulswildlife.entity.HoneyBadgerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HoneyBadgerRenderer extends MobRenderer<HoneyBadgerEntity, ModelHoneyBadger<HoneyBadgerEntity>> {
	public HoneyBadgerRenderer(EntityRendererProvider.Context context) {
		// The shadow radius is 0.4 blocks.
		super(context, new ModelHoneyBadger<>(context.bakeLayer(ModelHoneyBadger.LAYER_LOCATION)), 0.4f);
	}

	/**
	 * The factor is the same on all three axes, so an entity that reports 0.5 is drawn at half
	 * size without distortion.
	 */
	@Override
	protected void scale(HoneyBadgerEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(HoneyBadgerEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/honey_badger.png");
	}
}
