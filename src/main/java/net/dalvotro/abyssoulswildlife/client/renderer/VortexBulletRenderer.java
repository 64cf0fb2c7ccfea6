/*
 * Draws the vortex bullet by putting the herculodon projectile model straight into a cutout buffer
 * at the entity's position, then passes to the base renderer. No rotation, scale or animation
 * setup is applied, so the model keeps its baked pose and orientation whatever the bullet's
 * heading.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelHerculodonProjectile;
import net.dalvotro.abyssoulswildlife.entity.VortexBulletEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class VortexBulletRenderer extends EntityRenderer<VortexBulletEntity> {
	/**
	 * Parsed once and shared by all bullets; getTextureLocation hands back this same instance.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("abyssouls_wildlife:textures/entities/vortex_bullet.png");
	/**
	 * Built once in the constructor from the projectile model's baked layer.
	 */
	private final ModelHerculodonProjectile<VortexBulletEntity> model;

	public VortexBulletRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.model = new ModelHerculodonProjectile<>(context.bakeLayer(ModelHerculodonProjectile.LAYER_LOCATION));
	}

	/**
	 * NO_OVERLAY means the bullet never takes on a hurt tint, and packedLight lights it like its
	 * surroundings.
	 */
	@Override
	public void render(VortexBulletEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		this.model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(this.getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY);
		// The base call comes after the model is drawn and adds only base behaviour, such as a
		// name tag.
		super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation getTextureLocation(VortexBulletEntity entity) {
		return texture;
	}
}
