/*
 * Draws the jaguar mob with a fixed base texture on a model whose parts are posed every frame by
 * keyframe clips, then draws two more passes over the same posed model. The constructor wires up
 * the animated model and both layers, and scale applies the entity's age scale. The nested model
 * resets all parts, applies the idle clip, the movement clips picked by two procedures and six
 * clips tied to the entity's animation states, and then hands over to ModelJaguar's own setup.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelJaguar;
import net.dalvotro.abyssoulswildlife.client.model.animations.GoldenTakinAnimation;
import net.dalvotro.abyssoulswildlife.client.model.animations.JaguarAnimation;
import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.dalvotro.abyssoulswildlife.procedures.JaguarRunAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.JaguarSkinType1Procedure;
import net.dalvotro.abyssoulswildlife.procedures.JaguarWalkAnimProcedure;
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

public class JaguarRenderer extends MobRenderer<JaguarEntity, ModelJaguar<JaguarEntity>> {
	public JaguarRenderer(EntityRendererProvider.Context context) {
		// The last argument, 1, is the shadow radius in blocks; scale below does not change it.
		super(context, new AnimatedModel(context.bakeLayer(ModelJaguar.LAYER_LOCATION)), 1f);
		addLayer(new RenderLayer<JaguarEntity, ModelJaguar<JaguarEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation
					.parse("abyssouls_wildlife:textures/entities/jaguar_eyes.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, JaguarEntity entity,
					float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
					float headPitch) {
				// The eyes render type draws this texture over the posed model without the
				// surrounding light dimming it; an overlay progress of 0 still lets the red hurt
				// flash show.
				VertexConsumer vertexconsumer = buffer.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				(this.getParentModel()).renderToBuffer(poseStack, vertexconsumer, packedLight,
						LivingEntityRenderer.getOverlayCoords(entity, 0));
			}
		});
		addLayer(new RenderLayer<JaguarEntity, ModelJaguar<JaguarEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation
					.parse("abyssouls_wildlife:textures/entities/jaguar_black.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, JaguarEntity entity,
					float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
					float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				// The black coat is drawn only when the procedure returns true, over the base
				// texture with alpha cutout and no back-face culling; otherwise the base texture
				// shows alone.
				if (JaguarSkinType1Procedure.execute(entity)) {
					VertexConsumer vertexconsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					(this.getParentModel()).renderToBuffer(poseStack, vertexconsumer, packedLight,
							LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	@Override
	protected void scale(JaguarEntity entity, PoseStack poseStack, float f) {
		// Uniform factor from the entity, so an age scale of 0.5 halves the model on every axis.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(JaguarEntity entity) {
		// Every jaguar gets this base texture; the coat variant comes from the second layer.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/jaguar.png");
	}

	// Model that drives its keyframe animations through a HierarchicalModel over the same root part
	private static final class AnimatedModel extends ModelJaguar<JaguarEntity> {
		private final ModelPart root;
		/**
		 * Used only for HierarchicalModel's animation helpers. Its root() returns the outer
		 * model's root, so clips move the same parts the outer model renders. root is set in the
		 * constructor before any setupAnim call can read it.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<JaguarEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(JaguarEntity entity, float f, float f1, float tick, float f3, float f4) {
				// Resets every part to its default pose first, because the clips below offset the
				// current pose and would otherwise pile up from frame to frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				this.animate(entity.animationState0, JaguarAnimation.idle, tick, 1f);
				// Walk and run are separate checks, not else-if: when both procedures return true
				// both clips are applied, run after walk, and when neither does, no movement clip
				// plays.
				if (JaguarWalkAnimProcedure.execute(entity)) {
					// Clip time follows limbSwing at a speed factor of 2. Strength is
					// limbSwingAmount times 1.3, capped at 1, so an amount of 0.5 gives 0.65.
					this.animateWalk(JaguarAnimation.walk, f, f1, 2f, 1.3f);
				}
				if (JaguarRunAnimProcedure.execute(entity)) {
					this.animateWalk(JaguarAnimation.run, f, f1, 1.5f, 1.3f);
				}
				// Each of these clips takes effect only while its animation state is started on
				// the entity, timed by ageInTicks at normal speed.
				this.animate(entity.animationState3, JaguarAnimation.bite, tick, 1f);
				this.animate(entity.animationState4, JaguarAnimation.claw, tick, 1f);
				this.animate(entity.animationState5, JaguarAnimation.leap, tick, 1f);
				this.animate(entity.animationState6, JaguarAnimation.headcrush, tick, 1f);
				this.animate(entity.animationState7, JaguarAnimation.rest, tick, 1f);
				this.animate(entity.animationState8, GoldenTakinAnimation.isbaby, tick, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(JaguarEntity entity, float f, float f1, float tick, float f3, float f4) {
			// The keyframe pass must come first: the animator resets every part, so running it
			// after ModelJaguar's own setup would wipe that setup's changes.
			this.animator.setupAnim(entity, f, f1, tick, f3, f4);
			super.setupAnim(entity, f, f1, tick, f3, f4);
		}
	}
}
