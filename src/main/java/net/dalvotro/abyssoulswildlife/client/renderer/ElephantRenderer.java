/*
 * Draws the elephant with a keyframe-animated model over a base texture, adding a second texture
 * layer when ElephantIsAsianProcedure returns true. Size is 1.12 times the entity's age scale.
 * AnimatedModel.setupAnim resets the shared part tree, applies walk clips from movement and
 * several clips from the entity's AnimationStates, then runs the parent model's setupAnim.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.Modelelephant;
import net.dalvotro.abyssoulswildlife.client.model.animations.GoldenTakinAnimation;
import net.dalvotro.abyssoulswildlife.client.model.animations.elephantAnimation;
import net.dalvotro.abyssoulswildlife.entity.ElephantEntity;
import net.dalvotro.abyssoulswildlife.procedures.ElephantIsAsianProcedure;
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

public class ElephantRenderer extends MobRenderer<ElephantEntity, Modelelephant<ElephantEntity>> {
	public ElephantRenderer(EntityRendererProvider.Context context) {
		// 2.2 is the shadow radius passed to MobRenderer.
		super(context, new AnimatedModel(context.bakeLayer(Modelelephant.LAYER_LOCATION)), 2.2f);
		// This layer runs after the base model is drawn and reuses its current pose, so the
		// overlay lines up with the animated body.
		this.addLayer(new RenderLayer<ElephantEntity, Modelelephant<ElephantEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation
					.parse("abyssouls_wildlife:textures/entities/elephant_asian.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, ElephantEntity entity, float f1, float f2, float partialTicks, float f3, float f4, float f5) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (ElephantIsAsianProcedure.execute(entity)) {
					// Cutout drops transparent texels, so only opaque areas of elephant_asian.png
					// draw over the elephant_african.png base where they overlap.
					VertexConsumer vc = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseStack, vc, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	@Override
	protected void scale(ElephantEntity entity, PoseStack poseStack, float f) {
		poseStack.scale((float) 1.12f, (float) 1.12f, (float) 1.12f);
		// The factors multiply: an age scale of 0.5 gives 1.12 times 0.5 = 0.56 of model size.
		poseStack.scale((float) entity.getAgeScale(), (float) entity.getAgeScale(), (float) entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(ElephantEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/elephant_african.png");
	}

	private final static class AnimatedModel extends Modelelephant<ElephantEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<ElephantEntity>() {
			@Override
			public ModelPart root() {
				// The inner model shares the outer model's parts, so the poses set here are the
				// ones rendered.
				return root;
			}

			@Override
			public void setupAnim(ElephantEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Parts are reset first so that clip offsets do not build up between frames.
				this.root().getAllParts().forEach(part -> part.resetPose());
				// With a factor of 2, walk weight is limbSwingAmount times 2, capped at 1: 0.25
				// gives half strength, 0.5 or more gives full strength, and a standing elephant
				// gets none.
				this.animateWalk(elephantAnimation.walk, limbSwing, limbSwingAmount, 2f, 2f);
				this.animate(entity.animationState1, elephantAnimation.tusk_attack, ageInTicks, 1f);
				this.animate(entity.animationState2, elephantAnimation.idle, ageInTicks, 1f);
				// The baby clip comes from GoldenTakinAnimation and follows animationState3.
				this.animate(entity.animationState3, GoldenTakinAnimation.isbaby, ageInTicks, 1f);
				this.animateWalk(elephantAnimation.idle, limbSwing, limbSwingAmount, 2f, 2f);
				this.animate(entity.animationState5, elephantAnimation.stomp, ageInTicks, 1f);
				this.animate(entity.animationState6, elephantAnimation.eat, ageInTicks, 1f);
				// This clip applies only while animationState7 is running, apart from the texture
				// layer's procedure check.
				this.animate(entity.animationState7, elephantAnimation.asianvariant, ageInTicks, 1f);
				this.animate(entity.animationState8, elephantAnimation.howl, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(ElephantEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Animation runs before the parent setupAnim so that resetPose cannot undo what the
			// parent sets.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
