/*
 * Draws the great white shark from its model and base texture, then in the same frame lays a
 * second skin over it when GreatWhiteSkin1Procedure passes. The size comes from
 * GreatWhiteScaleProcedure multiplied by the age scale. Both passes share the posed model and the
 * already scaled pose stack, so the overlay always lines up with the body.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelGreatWhite;
import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteScaleProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteSkin1Procedure;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class GreatWhiteRenderer extends MobRenderer<GreatWhiteEntity, ModelGreatWhite<GreatWhiteEntity>> {
	public GreatWhiteRenderer(EntityRendererProvider.Context context) {
		// 1.0 is the ground shadow radius in blocks.
		super(context, new ModelGreatWhite<>(context.bakeLayer(ModelGreatWhite.LAYER_LOCATION)), 1.0f);
		// The MobRenderer base runs this layer after the base model every frame, with the same
		// pose and scale.
		this.addLayer(new RenderLayer<GreatWhiteEntity, ModelGreatWhite<GreatWhiteEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/great_white1.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, GreatWhiteEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// The condition is checked every frame, so a change in the entity's state shows at
				// once.
				if (GreatWhiteSkin1Procedure.execute(entity)) {
					// The cutout type drops fully transparent texels, so the base skin shows
					// through any gaps, and back faces are still drawn.
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					// The same overlay coordinates as the body make the skin flash red with it
					// when the shark is hurt.
					this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	@Override
	protected void scale(GreatWhiteEntity entity, PoseStack poseStack, float f) {
		// The procedure's factor and the age scale multiply: 1.2 from the procedure on a 0.5 baby
		// gives 0.6 on every axis.
		float scale = (float) GreatWhiteScaleProcedure.execute(entity) * entity.getAgeScale();
		poseStack.scale(scale, scale, scale);
	}

	@Override
	public ResourceLocation getTextureLocation(GreatWhiteEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/great_white.png");
	}
}
