/*
 * Draws the summoned thorn mob at 1.5 times model size with a single keyframe animation and no
 * extra layers. AnimatedModel's inner HierarchicalModel shares the baked root part. It resets
 * every part and plays the summon clip while the entity's animationState0 runs, and then the
 * model's own setupAnim applies on top.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelSummonedThron;
import net.dalvotro.abyssoulswildlife.client.model.animations.SummonedThronAnimation;
import net.dalvotro.abyssoulswildlife.entity.SummonedThornEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SummonedThornRenderer extends MobRenderer<SummonedThornEntity, ModelSummonedThron<SummonedThornEntity>> {
	public SummonedThornRenderer(EntityRendererProvider.Context context) {
		// Bakes ModelSummonedThron's layer into the animated wrapper; 1f is the shadow radius.
		super(context, new AnimatedModel(context.bakeLayer(ModelSummonedThron.LAYER_LOCATION)), 1f);
	}

	@Override
	protected void scale(SummonedThornEntity entity, PoseStack poseStack, float f) {
		// Fixed factor, not tied to age: a part one block long renders 1.5 blocks long.
		poseStack.scale(1.5F, 1.5F, 1.5F);
	}

	@Override
	public ResourceLocation getTextureLocation(SummonedThornEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/summoned_thorn.png");
	}

	private static final class AnimatedModel extends ModelSummonedThron<SummonedThornEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<SummonedThornEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(SummonedThornEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Reset to rest pose, since animate adds offsets that would otherwise accumulate
				// between frames.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// The summon clip advances with ageInTicks at speed 1, only while animationState0
				// is started; when it is stopped, the parts stay in rest pose.
				this.animate(entity.animationState0, SummonedThronAnimation.summon, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(SummonedThornEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Keyframes before the superclass's setupAnim, so the reset cannot wipe its changes.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
