/*
 * Draws the tiger shark from its model and base texture, adding a second skin over the same posed
 * model when TigerSharkSkin1Procedure passes. The size is TigerSharkScaleProcedure's factor
 * multiplied by the age scale. The overlay shares the scaled pose stack, so it always lines up
 * with the body.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelTigerShark;
import net.dalvotro.abyssoulswildlife.entity.TigerSharkEntity;
import net.dalvotro.abyssoulswildlife.procedures.TigerSharkScaleProcedure;
import net.dalvotro.abyssoulswildlife.procedures.TigerSharkSkin1Procedure;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class TigerSharkRenderer extends MobRenderer<TigerSharkEntity, ModelTigerShark<TigerSharkEntity>> {
	public TigerSharkRenderer(EntityRendererProvider.Context context) {
		// 1.0 is the ground shadow radius in blocks.
		super(context, new ModelTigerShark<>(context.bakeLayer(ModelTigerShark.LAYER_LOCATION)), 1.0f);
		// The base renderer runs this layer after the body on every frame, with the same pose.
		this.addLayer(new RenderLayer<TigerSharkEntity, ModelTigerShark<TigerSharkEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/tiger_shark1.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, TigerSharkEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// Checked on every frame, so the skin changes as soon as the entity's state does.
				if (TigerSharkSkin1Procedure.execute(entity)) {
					// Cutout discards fully transparent texels, so the base skin shows wherever
					// this texture is blank; back faces are drawn too.
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					// Sharing the body's overlay coordinates keeps the red hurt flash on the skin
					// as well.
					this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	@Override
	protected void scale(TigerSharkEntity entity, PoseStack poseStack, float f) {
		// The two factors multiply: a procedure value of 1.5 on an adult at 1.0 gives 1.5, and on
		// a 0.5 baby it gives 0.75, on every axis.
		float scale = (float) TigerSharkScaleProcedure.execute(entity) * entity.getAgeScale();
		poseStack.scale(scale, scale, scale);
	}

	@Override
	public ResourceLocation getTextureLocation(TigerSharkEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/tiger_shark.png");
	}
}
