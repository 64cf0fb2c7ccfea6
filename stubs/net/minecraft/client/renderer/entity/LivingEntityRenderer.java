// Stand-in for Minecraft's LivingEntityRenderer: scales, poses and draws a living entity's model, then its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M model;
	protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public final boolean addLayer(RenderLayer<T, M> layer) {
		return layers.add(layer);
	}

	@Override
	public M getModel() {
		return model;
	}

	/** The stand-in keeps no walk animation, so the limb swing and its amount are 0. */
	@Override
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		poseStack.pushPose();
		model.young = entity.isBaby();
		float bodyRot = entity.yBodyRotO + partialTick * Mth.wrapDegrees(entity.yBodyRot - entity.yBodyRotO);
		float headRot = entity.yHeadRotO + partialTick * Mth.wrapDegrees(entity.yHeadRot - entity.yHeadRotO);
		float netHeadYaw = Mth.wrapDegrees(headRot - bodyRot);
		float headPitch = entity.xRotO + partialTick * (entity.getXRot() - entity.xRotO);
		float ageInTicks = entity.tickCount + partialTick;
		scale(entity, poseStack, partialTick);
		// Unlike the game, no body-yaw turn and no (-1, -1, 1) flip come before this shift.
		poseStack.translate(0.0F, -1.501F, 0.0F);
		model.prepareMobModel(entity, 0.0F, 0.0F, partialTick);
		model.setupAnim(entity, 0.0F, 0.0F, ageInTicks, netHeadYaw, headPitch);
		// Invisible entities are skipped outright, and the model is always drawn cutout; the game
		// may still draw them translucent to viewers who can see them, and outlines glowing ones.
		if (!entity.isInvisible())
			model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(entity))), packedLight, getOverlayCoords(entity, 0.0F));
		for (RenderLayer<T, M> layer : layers)
			layer.render(poseStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTick, ageInTicks, netHeadYaw, headPitch);
		poseStack.popPose();
		super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
	}

	protected void scale(T entity, PoseStack poseStack, float partialTick) {
	}

	protected boolean isShaking(T entity) {
		return false;
	}

	public static int getOverlayCoords(LivingEntity entity, float whiteOverlayProgress) {
		return OverlayTexture.pack(OverlayTexture.u(whiteOverlayProgress), OverlayTexture.v(entity.hurtTime > 0 || entity.deathTime > 0));
	}
}
