/*
 * Draws the reindeer from its model and fixed texture, deciding on every frame whether the antler
 * part is shown, from ReindeerNoAntlerProcedure, before the base renderer draws the model. Size
 * follows the entity's age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelReindeer;
import net.dalvotro.abyssoulswildlife.entity.ReindeerEntity;
import net.dalvotro.abyssoulswildlife.procedures.ReindeerNoAntlerProcedure;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ReindeerRenderer extends MobRenderer<ReindeerEntity, ModelReindeer<ReindeerEntity>> {
	public ReindeerRenderer(EntityRendererProvider.Context context) {
		// 0.8 is the shadow radius in blocks.
		super(context, new ModelReindeer<>(context.bakeLayer(ModelReindeer.LAYER_LOCATION)), 0.8f);
	}

	/**
	 * Called for each reindeer on every frame. One model instance serves every reindeer this
	 * renderer draws, so the flag is set both ways each time; without that, one reindeer's antler
	 * state would carry over to the next.
	 */
	@Override
	public void render(ReindeerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// A young reindeer, or one that has shed its antlers, is drawn without them.
		this.model.antlers.visible = !ReindeerNoAntlerProcedure.execute(entity);
		// Drawing happens only after the visibility flag is set, so the model uses this reindeer's
		// value.
		super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	/**
	 * The age scale goes equally to all three axes, so a reindeer that reports 0.5 is drawn at
	 * half size.
	 */
	@Override
	protected void scale(ReindeerEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(ReindeerEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/reindeer.png");
	}
}
