/*
 * Draws the wild boar from its model and base texture, adding a second skin over the same posed
 * model when WildboarSkin1Procedure passes. The size follows only the age scale, and because the
 * skin layer reuses the scaled pose stack, it fits babies and adults alike.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelWildboar;
import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.dalvotro.abyssoulswildlife.procedures.WildboarSkin1Procedure;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class WildboarRenderer extends MobRenderer<WildboarEntity, ModelWildboar<WildboarEntity>> {
	public WildboarRenderer(EntityRendererProvider.Context context) {
		// The ground shadow radius is 0.6 blocks.
		super(context, new ModelWildboar<>(context.bakeLayer(ModelWildboar.LAYER_LOCATION)), 0.6f);
		// The base renderer calls this layer after drawing the body on every frame.
		this.addLayer(new RenderLayer<WildboarEntity, ModelWildboar<WildboarEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/wildboar1.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, WildboarEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// Checked on every frame, so a boar whose state changes swaps its skin at once.
				if (WildboarSkin1Procedure.execute(entity)) {
					// Cutout drops fully transparent texels, so the base skin stays visible
					// wherever the overlay is blank; faces are not culled.
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					// Using the body's overlay coordinates makes the skin flash red with the body
					// when the boar is hurt.
					this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	/**
	 * A boar that reports an age scale of 0.5 is drawn at half size, skin layer included.
	 */
	@Override
	protected void scale(WildboarEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(WildboarEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/wildboar.png");
	}
}
