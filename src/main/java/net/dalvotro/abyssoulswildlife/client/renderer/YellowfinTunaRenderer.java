/*
 * Draws the yellowfin tuna with its baked model and one texture, resized each frame by the
 * entity's age scale; everything else comes from MobRenderer.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelYellowfinTuna;
import net.dalvotro.abyssoulswildlife.entity.YellowfinTunaEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class YellowfinTunaRenderer extends MobRenderer<YellowfinTunaEntity, ModelYellowfinTuna<YellowfinTunaEntity>> {
	public YellowfinTunaRenderer(EntityRendererProvider.Context context) {
		// 0.5 is the ground shadow radius in blocks.
		super(context, new ModelYellowfinTuna<>(context.bakeLayer(ModelYellowfinTuna.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * One factor on all three axes, so a tuna that reports 0.5 is drawn at half size with its
	 * proportions kept.
	 */
	@Override
	protected void scale(YellowfinTunaEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(YellowfinTunaEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/yellowfin_tuna.png");
	}
}
