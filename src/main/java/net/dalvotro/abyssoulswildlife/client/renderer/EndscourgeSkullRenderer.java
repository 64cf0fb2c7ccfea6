/*
 * Draws the skull by rendering ModelEndscourgeSkull into a cutout, no-cull buffer with a static
 * texture. The base EntityRenderer.render then runs afterwards. It uses the same model and texture
 * as the laser skull renderer, but for EndscourgeSkullEntity.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelEndscourgeSkull;
import net.dalvotro.abyssoulswildlife.entity.EndscourgeSkullEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class EndscourgeSkullRenderer extends EntityRenderer<EndscourgeSkullEntity> {
	/**
	 * A static location, parsed once when the class loads and shared by all instances.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("abyssouls_wildlife:textures/entities/endscourge_skull.png");
	private final ModelEndscourgeSkull<EndscourgeSkullEntity> model;

	public EndscourgeSkullRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.model = new ModelEndscourgeSkull<>(context.bakeLayer(ModelEndscourgeSkull.LAYER_LOCATION));
	}

	@Override
	public void render(EndscourgeSkullEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// The model is drawn at the pose stack as given, with no yaw or scale applied. Transparent
		// pixels are cut out, back faces stay visible, and no hurt overlay is used.
		this.model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(this.getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY);
		// The base render runs after the model, with the same arguments.
		super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation getTextureLocation(EndscourgeSkullEntity entity) {
		return texture;
	}
}
