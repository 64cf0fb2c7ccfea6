/*
 * Renders the pliosaurus with a 3.0 shadow radius and a model scaled by its age scale. The
 * renderer adds one extra layer. After the base pass, that layer draws the phase 2 texture over
 * the same model, but only when EndscourgePliosaurusPhase2Procedure returns true.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelEndscourgePliosaurus;
import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusPhase2Procedure;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class EndscourgePliosaurusRenderer extends MobRenderer<EndscourgePliosaurusEntity, ModelEndscourgePliosaurus<EndscourgePliosaurusEntity>> {
	public EndscourgePliosaurusRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelEndscourgePliosaurus<>(context.bakeLayer(ModelEndscourgePliosaurus.LAYER_LOCATION)), 3.0f);
		// Layer that re-renders the parent model with a second texture. It holds no state except
		// its texture location.
		this.addLayer(new RenderLayer<EndscourgePliosaurusEntity, ModelEndscourgePliosaurus<EndscourgePliosaurusEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/endscourge_pliosaurus_phase2.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, EndscourgePliosaurusEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (EndscourgePliosaurusPhase2Procedure.execute(entity)) {
					// The eyes render type draws the texture as emissive, so it stays bright
					// whatever the packedLight value.
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					// getOverlayCoords with 0 gives the same hurt and death tint as the base pass,
					// so the overlay flashes together with the body.
					this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	@Override
	protected void scale(EndscourgePliosaurusEntity entity, PoseStack poseStack, float f) {
		// The age scale is applied evenly to all axes; the layer is drawn under the same pose, so
		// it scales with the body.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(EndscourgePliosaurusEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/endscourge_pliosaurus.png");
	}
}
