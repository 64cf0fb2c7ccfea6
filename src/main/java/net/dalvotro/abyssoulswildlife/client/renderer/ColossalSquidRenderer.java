/*
 * Draws the colossal squid at a fixed 1.3 size with one texture, no layers and no age scaling. In
 * each frame AnimatedModel.setupAnim resets the shared part tree and applies the swim clip only
 * when ColossalSquidIsFreeProcedure returns true. It then adds four state-driven clips and runs
 * the parent model's setupAnim.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelColossalSquid;
import net.dalvotro.abyssoulswildlife.client.model.animations.ColossalSquidAnimation;
import net.dalvotro.abyssoulswildlife.entity.ColossalSquidEntity;
import net.dalvotro.abyssoulswildlife.procedures.ColossalSquidIsFreeProcedure;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ColossalSquidRenderer extends MobRenderer<ColossalSquidEntity, ModelColossalSquid<ColossalSquidEntity>> {
	public ColossalSquidRenderer(EntityRendererProvider.Context context) {
		// 1.6 is the shadow radius given to MobRenderer.
		super(context, new AnimatedModel(context.bakeLayer(ModelColossalSquid.LAYER_LOCATION)), 1.6f);
	}

	@Override
	protected void scale(ColossalSquidEntity entity, PoseStack poseStack, float f) {
		// Only a constant factor is applied here, so getAgeScale plays no part in this renderer's
		// size.
		poseStack.scale((float) 1.3f, (float) 1.3f, (float) 1.3f);
	}

	@Override
	public ResourceLocation getTextureLocation(ColossalSquidEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/colossal_squid.png");
	}

	private final static class AnimatedModel extends ModelColossalSquid<ColossalSquidEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<ColossalSquidEntity>() {
			@Override
			public ModelPart root() {
				// This returns the same parts the outer model renders, so poses set here appear on
				// the drawn squid.
				return root;
			}

			@Override
			public void setupAnim(ColossalSquidEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				this.root().getAllParts().forEach(part -> part.resetPose());
				// When the procedure returns false, the swim clip is skipped and those parts keep
				// the reset pose plus whatever the state-driven clips set.
				if (ColossalSquidIsFreeProcedure.execute(entity))
					this.animateWalk(ColossalSquidAnimation.swim, limbSwing, limbSwingAmount, 1.5f, 1.5f);
				// Each of the four clips applies only while its AnimationState is running; clips
				// running together are applied in this order.
				this.animate(entity.animationState1, ColossalSquidAnimation.grab, ageInTicks, 1f);
				this.animate(entity.animationState2, ColossalSquidAnimation.idle, ageInTicks, 1f);
				this.animate(entity.animationState3, ColossalSquidAnimation.eye_idle, ageInTicks, 1f);
				this.animate(entity.animationState4, ColossalSquidAnimation.bite, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(ColossalSquidEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The keyframed pose is set first, and the parent setupAnim then works on top of it.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
