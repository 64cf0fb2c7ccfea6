/*
 * Renders the finless porpoise with a 0.6 shadow radius, a base texture and an age-scaled model.
 * Two extra layers are added in order. Each one draws the model again with its own texture, but
 * only when its own procedure returns true. The two checks are independent, so a porpoise may show
 * the base texture alone, one extra skin, or both.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelFinlessPorpoise;
import net.dalvotro.abyssoulswildlife.entity.FinlessPorpoiseEntity;
import net.dalvotro.abyssoulswildlife.procedures.FinlessPorpoiseskin1Procedure;
import net.dalvotro.abyssoulswildlife.procedures.FinlessPorpoiseskin2Procedure;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class FinlessPorpoiseRenderer extends MobRenderer<FinlessPorpoiseEntity, ModelFinlessPorpoise<FinlessPorpoiseEntity>> {
	public FinlessPorpoiseRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelFinlessPorpoise<>(context.bakeLayer(ModelFinlessPorpoise.LAYER_LOCATION)), 0.6f);
		// First skin layer. It re-renders the parent model with finless_porpoise1 when
		// FinlessPorpoiseskin1Procedure returns true.
		this.addLayer(new RenderLayer<FinlessPorpoiseEntity, ModelFinlessPorpoise<FinlessPorpoiseEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/finless_porpoise1.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, FinlessPorpoiseEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (FinlessPorpoiseskin1Procedure.execute(entity)) {
					// Cutout-no-cull keeps only the opaque pixels of the skin texture, so the base
					// texture shows through wherever the skin is transparent.
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					// The overlay from getOverlayCoords with 0 matches the base pass, so the skin
					// takes the same hurt and death tint.
					this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
		// Second skin layer, added after the first. Its check does not exclude the first layer, so
		// when both procedures return true both textures are drawn over the same model.
		this.addLayer(new RenderLayer<FinlessPorpoiseEntity, ModelFinlessPorpoise<FinlessPorpoiseEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/finless_porpoise2.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, FinlessPorpoiseEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (FinlessPorpoiseskin2Procedure.execute(entity)) {
					// Drawn in the same way as the first layer, using finless_porpoise2 with the
					// cutout, no-cull render type.
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					// Uses the same pose stack, light and overlay as the base pass, so the skin
					// follows the body's animation, scale and damage tint.
					this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	@Override
	protected void scale(FinlessPorpoiseEntity entity, PoseStack poseStack, float f) {
		// One age scale factor on every axis; the skin layers are drawn under this same transform.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(FinlessPorpoiseEntity entity) {
		// The base texture is drawn on every porpoise, whatever the skin procedures return.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/finless_porpoise.png");
	}
}
