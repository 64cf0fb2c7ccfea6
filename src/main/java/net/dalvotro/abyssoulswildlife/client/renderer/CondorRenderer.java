/*
 * Draws the condor with a keyframe-animated model at 1.5 times the entity's age scale, using one
 * fixed texture. AnimatedModel.setupAnim resets the shared parts and plays the stand, fly and
 * attack clips from their AnimationStates. The walk clip is added only when CondorOnLandProcedure
 * returns true, and the parent setupAnim runs last.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelCondor;
import net.dalvotro.abyssoulswildlife.client.model.animations.CondorAnimation;
import net.dalvotro.abyssoulswildlife.entity.CondorEntity;
import net.dalvotro.abyssoulswildlife.procedures.CondorOnLandProcedure;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CondorRenderer extends MobRenderer<CondorEntity, ModelCondor<CondorEntity>> {
	public CondorRenderer(EntityRendererProvider.Context context) {
		// 0.9 is the shadow radius passed to MobRenderer.
		super(context, new AnimatedModel(context.bakeLayer(ModelCondor.LAYER_LOCATION)), 0.9f);
	}

	@Override
	protected void scale(CondorEntity entity, PoseStack poseStack, float f) {
		// The factors multiply: an age scale of 1 gives 1.5 times model size, and 0.5 gives 0.75.
		poseStack.scale((float) 1.5f, (float) 1.5f, (float) 1.5f);
		poseStack.scale((float) entity.getAgeScale(), (float) entity.getAgeScale(), (float) entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(CondorEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/condor.png");
	}

	private final static class AnimatedModel extends ModelCondor<CondorEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<CondorEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(CondorEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				this.root().getAllParts().forEach(part -> part.resetPose());
				// The stand clip is tied to animationState0 and applies whether or not the land
				// check below passes.
				this.animate(entity.animationState0, CondorAnimation.stand, ageInTicks, 1f);
				// Movement drives the walk clip only when the procedure returns true; otherwise
				// limbSwing has no effect on the pose here.
				if (CondorOnLandProcedure.execute(entity))
					this.animateWalk(CondorAnimation.walk, limbSwing, limbSwingAmount, 1.5f, 1.5f);
				this.animate(entity.animationState2, CondorAnimation.fly, ageInTicks, 1f);
				this.animate(entity.animationState3, CondorAnimation.attack, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(CondorEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The keyframed pose is set before the parent setupAnim runs, so the reset does not
			// erase the parent's changes.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
