/*
 * Draws the orca with one base texture at twice its model size, then scaled by the entity's age
 * scale. Each frame a nested model poses it from a swim clip driven by limb movement and three
 * clips tied to animation states, and then Modelorca's own setup runs on top.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.Modelorca;
import net.dalvotro.abyssoulswildlife.client.model.animations.orcaAnimation;
import net.dalvotro.abyssoulswildlife.entity.OrcaEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class OrcaRenderer extends MobRenderer<OrcaEntity, Modelorca<OrcaEntity>> {
	public OrcaRenderer(EntityRendererProvider.Context context) {
		// 3.5 is the fixed shadow radius.
		super(context, new AnimatedModel(context.bakeLayer(Modelorca.LAYER_LOCATION)), 3.5f);
	}

	@Override
	protected void scale(OrcaEntity entity, PoseStack poseStack, float f) {
		// The two scale calls multiply, so an age scale of 0.5 gives a final size of 2 × 0.5 = 1.
		poseStack.scale(2, 2, 2);
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(OrcaEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/orca.png");
	}

	// Model that drives its keyframe animations through a HierarchicalModel over the same root part
	private static final class AnimatedModel extends Modelorca<OrcaEntity> {
		private final ModelPart root;
		/**
		 * Shares the outer model's root, so its clips pose the parts that are rendered.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<OrcaEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(OrcaEntity entity, float f, float f1, float tick, float f3, float f4) {
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Swim has no condition, but its strength is limbSwingAmount times 1.5, capped at
				// 1, so it fades to nothing when limbSwingAmount is 0.
				this.animateWalk(orcaAnimation.swim, f, f1, 1.5f, 1.5f);
				this.animate(entity.animationState1, orcaAnimation.bite, tick, 1f);
				this.animate(entity.animationState2, orcaAnimation.charge, tick, 1f);
				this.animate(entity.animationState3, orcaAnimation.tailswipe, tick, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(OrcaEntity entity, float f, float f1, float tick, float f3, float f4) {
			// Keyframes first, then the base setup; in the reverse order, the animator's reset
			// would erase what Modelorca sets.
			this.animator.setupAnim(entity, f, f1, tick, f3, f4);
			super.setupAnim(entity, f, f1, tick, f3, f4);
		}
	}
}
