/*
 * Draws the buffalo, scaled evenly by its age scale with a 1.0 shadow radius. Its model is a
 * subclass that also owns a HierarchicalModel built on the same root part. That lets keyframe
 * animations be played on the buffalo's parts. On each frame the wrapper's setupAnim resets every
 * part, applies the animation, and only then lets ModelAfricanBuffalo's own setupAnim adjust the
 * pose on top.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelAfricanBuffalo;
import net.dalvotro.abyssoulswildlife.client.model.animations.GoldenTakinAnimation;
import net.dalvotro.abyssoulswildlife.entity.AfricanBuffaloEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AfricanBuffaloRenderer extends MobRenderer<AfricanBuffaloEntity, ModelAfricanBuffalo<AfricanBuffaloEntity>> {
	public AfricanBuffaloRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.bakeLayer(ModelAfricanBuffalo.LAYER_LOCATION)), 1.0f);
	}

	@Override
	protected void scale(AfricanBuffaloEntity entity, PoseStack poseStack, float f) {
		// One factor on all three axes keeps proportions and scales the whole model around the
		// pose stack origin.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(AfricanBuffaloEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/african_buffalo.png");
	}

	/**
	 * Wraps the baked model so that animation can run against the parts the real model renders,
	 * since both refer to the same root.
	 */
	private static final class AnimatedModel extends ModelAfricanBuffalo<AfricanBuffaloEntity> {
		private final ModelPart root;
		/**
		 * Inner animator that exists only to reach HierarchicalModel's animate helper; it is never
		 * rendered itself.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<AfricanBuffaloEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(AfricanBuffaloEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Resetting every part first stops rotations and offsets from the previous frame
				// from piling up before the new keyframes are applied.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// State 3 is the calf's state, which plays the baby pose every young animal shares.
				this.animate(entity.animationState3, GoldenTakinAnimation.isbaby, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(AfricanBuffaloEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Order matters: the animation is applied first, and the base model's setupAnim runs
			// second, so whatever it sets on a part overrides the animation for that part.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
