/*
 * Draws the sperm whale sonic boom by putting a baked model straight into a cutout buffer at the
 * entity's position, then hands over to the base renderer. No rotation, scale, offset or animation
 * setup is applied here, so the model keeps its baked pose and does not turn with entityYaw.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelSpermwhaleSonicBoom;
import net.dalvotro.abyssoulswildlife.entity.SpermWhaleSonicBoomEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SpermWhaleSonicBoomRenderer extends EntityRenderer<SpermWhaleSonicBoomEntity> {
	/**
	 * Parsed once and shared by every sonic boom, so getTextureLocation just returns this
	 * instance.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("abyssouls_wildlife:textures/entities/sperm_whale_sonic_boom.png");
	/**
	 * Built once from the baked layer in the constructor and reused on every frame.
	 */
	private final ModelSpermwhaleSonicBoom<SpermWhaleSonicBoomEntity> model;

	public SpermWhaleSonicBoomRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.model = new ModelSpermwhaleSonicBoom<>(context.bakeLayer(ModelSpermwhaleSonicBoom.LAYER_LOCATION));
	}

	/**
	 * NO_OVERLAY leaves out any hurt or death tint, and packedLight lights the model like the
	 * block it sits in.
	 */
	@Override
	public void render(SpermWhaleSonicBoomEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		this.model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(this.getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY);
		// The base call runs after the model is drawn and adds only base behaviour, such as a name
		// tag.
		super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation getTextureLocation(SpermWhaleSonicBoomEntity entity) {
		return texture;
	}
}
