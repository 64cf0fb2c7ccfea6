/*
 * Draws the herculodon from its model and base texture, with a glow texture added on top in a
 * second pass whenever HerculodonGlowingConditionProcedure passes. The glow pass reuses the posed
 * parent model and the scaled pose stack, so it matches the body exactly. The size follows only
 * the entity's age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelHerculodon;
import net.dalvotro.abyssoulswildlife.entity.HerculodonEntity;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonGlowingConditionProcedure;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class HerculodonRenderer extends MobRenderer<HerculodonEntity, ModelHerculodon<HerculodonEntity>> {
	public HerculodonRenderer(EntityRendererProvider.Context context) {
		// 2.0 is the shadow radius in blocks.
		super(context, new ModelHerculodon<>(context.bakeLayer(ModelHerculodon.LAYER_LOCATION)), 2.0f);
		// The base renderer calls this layer each frame after drawing the body.
		this.addLayer(new RenderLayer<HerculodonEntity, ModelHerculodon<HerculodonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/herculodon_glow.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, HerculodonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// The condition is checked on every frame, so the glow switches on and off with
				// the entity's state.
				if (HerculodonGlowingConditionProcedure.execute(entity)) {
					// The eyes render type draws at full brightness and ignores packedLight, so
					// the glow stays visible in the dark while the body beneath is lit normally.
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					// Passing the body's overlay coordinates keeps the glow in step with the
					// body's hurt tint.
					this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	/**
	 * Because the same factor is used on all axes, an age scale of 0.5 gives a half-size
	 * herculodon.
	 */
	@Override
	protected void scale(HerculodonEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(HerculodonEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/herculodon.png");
	}
}
