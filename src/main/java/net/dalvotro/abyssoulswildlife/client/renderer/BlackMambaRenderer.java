/*
 * Draws the black mamba with a keyframe-animated model over a fixed base texture, scaled by the
 * entity's age scale. Two render layers redraw the same posed model with other textures, each only
 * when its own procedure returns true, so zero, one or both overlays can show. Posing happens in
 * AnimatedModel.setupAnim, which drives an inner HierarchicalModel sharing the baked part tree and
 * then runs the parent model's setupAnim.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelBlackMamba;
import net.dalvotro.abyssoulswildlife.client.model.animations.BlackMambaAnimation;
import net.dalvotro.abyssoulswildlife.client.model.animations.GoldenTakinAnimation;
import net.dalvotro.abyssoulswildlife.entity.BlackMambaEntity;
import net.dalvotro.abyssoulswildlife.procedures.BlackMambaSkin1Procedure;
import net.dalvotro.abyssoulswildlife.procedures.BlackMambaSkin2Procedure;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class BlackMambaRenderer extends MobRenderer<BlackMambaEntity, ModelBlackMamba<BlackMambaEntity>> {
	public BlackMambaRenderer(EntityRendererProvider.Context context) {
		// The baked part tree is wrapped in AnimatedModel; 0.6 is the shadow radius handed to
		// MobRenderer.
		super(context, new AnimatedModel(context.bakeLayer(ModelBlackMamba.LAYER_LOCATION)), 0.6f);
		this.addLayer(new RenderLayer<BlackMambaEntity, ModelBlackMamba<BlackMambaEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation
					.parse("abyssouls_wildlife:textures/entities/black_mamba1.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, BlackMambaEntity entity, float f1, float f2, float partialTicks, float f3, float f4, float f5) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (BlackMambaSkin1Procedure.execute(entity)) {
					// Cutout rendering drops transparent texels and skips backface culling, so
					// only opaque parts of the overlay cover the base skin, seen from either side.
					VertexConsumer vc = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseStack, vc, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
		this.addLayer(new RenderLayer<BlackMambaEntity, ModelBlackMamba<BlackMambaEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation
					.parse("abyssouls_wildlife:textures/entities/black_mamba2.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, BlackMambaEntity entity, float f1, float f2, float partialTicks, float f3, float f4, float f5) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				// This check is separate from the first layer's; if both procedures return true,
				// this texture is drawn later and shows wherever both are opaque.
				if (BlackMambaSkin2Procedure.execute(entity)) {
					VertexConsumer vc = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseStack, vc, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	@Override
	protected void scale(BlackMambaEntity entity, PoseStack poseStack, float f) {
		// Each scale call multiplies the pose, so an age scale of 0.5 draws the model and both
		// overlays at half size.
		poseStack.scale((float) entity.getAgeScale(), (float) entity.getAgeScale(), (float) entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(BlackMambaEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/black_mamba.png");
	}

	private final static class AnimatedModel extends ModelBlackMamba<BlackMambaEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<BlackMambaEntity>() {
			@Override
			public ModelPart root() {
				// The field is read when root() is called, not when the animator is built; the
				// field initializer runs before the constructor assigns root, which is still null
				// at that point.
				return root;
			}

			@Override
			public void setupAnim(BlackMambaEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// The clips below move parts relative to their current pose, so without this reset
				// their offsets would build up frame after frame.
				this.root().getAllParts().forEach(part -> part.resetPose());
				// Walk weight is limbSwingAmount times 1.5, capped at 1: an amount of 0.4 plays
				// the clip at 0.6 strength, 0.7 or more plays it at full strength, and 0 while
				// still leaves it out.
				this.animateWalk(BlackMambaAnimation.walk, limbSwing, limbSwingAmount, 1.5f, 1.5f);
				this.animate(entity.animationState1, BlackMambaAnimation.bite, ageInTicks, 1f);
				this.animate(entity.animationState2, BlackMambaAnimation.ah, ageInTicks, 1f);
				this.animate(entity.animationState3, GoldenTakinAnimation.isbaby, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(BlackMambaEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Keyframes go first so that the parent setupAnim, run next, acts on the animated pose
			// instead of being wiped by resetPose.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
