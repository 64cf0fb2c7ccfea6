/*
 * Draws the humpback whale from its base texture and adds up to two extra skins over the same
 * posed model: a migaloo skin when HumpbackWhaleMigalooSkinProcedure passes, and barnacles when
 * HumpbackWhaleHaveBarnacleProcedure passes. Layers are drawn in the order they are added, so with
 * both checks true the barnacle texture is drawn after the migaloo skin and sits on top of it.
 * Size follows only the age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelHumpbackWhale;
import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.dalvotro.abyssoulswildlife.procedures.HumpbackWhaleHaveBarnacleProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HumpbackWhaleMigalooSkinProcedure;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class HumpbackWhaleRenderer extends MobRenderer<HumpbackWhaleEntity, ModelHumpbackWhale<HumpbackWhaleEntity>> {
	public HumpbackWhaleRenderer(EntityRendererProvider.Context context) {
		// 2.5 is the ground shadow radius in blocks.
		super(context, new ModelHumpbackWhale<>(context.bakeLayer(ModelHumpbackWhale.LAYER_LOCATION)), 2.5f);
		// The migaloo layer is added first, so it draws straight over the base skin.
		this.addLayer(new RenderLayer<HumpbackWhaleEntity, ModelHumpbackWhale<HumpbackWhaleEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/humpback_whale_migaloo.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, HumpbackWhaleEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// Checked every frame, independently of the barnacle check, so either skin, both
				// or neither can show.
				if (HumpbackWhaleMigalooSkinProcedure.execute(entity)) {
					// Cutout drops fully transparent texels, so any part of the base skin that
					// this texture leaves blank stays visible; faces are not culled.
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					// The overlay coordinates match the body, so this skin flashes red with it
					// when hurt.
					this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
		// Because it is added second, this layer draws after the migaloo skin, and where both are
		// opaque the barnacles win.
		this.addLayer(new RenderLayer<HumpbackWhaleEntity, ModelHumpbackWhale<HumpbackWhaleEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/humpback_whale_barnacle.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, HumpbackWhaleEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// An independent per-frame check, so barnacles can appear on either the normal or
				// the migaloo skin.
				if (HumpbackWhaleHaveBarnacleProcedure.execute(entity)) {
					// Sharing the parent model and the body's overlay keeps the barnacles aligned
					// with the body and tinted with it.
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	/**
	 * A whale that reports 0.5 is drawn at half size on every axis.
	 */
	@Override
	protected void scale(HumpbackWhaleEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(HumpbackWhaleEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/humpback_whale.png");
	}
}
