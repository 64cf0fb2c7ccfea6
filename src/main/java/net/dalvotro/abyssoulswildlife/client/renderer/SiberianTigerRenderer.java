/*
 * Draws the Siberian tiger mob, scaled by the entity's age scale, with a keyframe-animated model
 * and two conditional eye layers. The renderer poses the model through AnimatedModel. Its inner
 * HierarchicalModel resets every part and layers the idle animation, a gated walk or run, and the
 * attack, rest, dodge, roar and baby clips, then hands over to the model's own setupAnim. After
 * the base texture, each eye layer redraws the posed model with its own texture when its procedure
 * returns true. The first check uses only the entity; the second also gets the level.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelSiberianTiger;
import net.dalvotro.abyssoulswildlife.client.model.animations.GoldenTakinAnimation;
import net.dalvotro.abyssoulswildlife.client.model.animations.JaguarAnimation;
import net.dalvotro.abyssoulswildlife.client.model.animations.SiberianTigerAnimation;
import net.dalvotro.abyssoulswildlife.entity.SiberianTigerEntity;
import net.dalvotro.abyssoulswildlife.procedures.JaguarRunAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.JaguarWalkAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerGlowEyeProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerRedEyeProcedure;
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

public class SiberianTigerRenderer extends MobRenderer<SiberianTigerEntity, ModelSiberianTiger<SiberianTigerEntity>> {
	public SiberianTigerRenderer(EntityRendererProvider.Context context) {
		// 1.3f is the shadow radius, a fixed value that does not follow the age scale applied in
		// scale().
		super(context, new AnimatedModel(context.bakeLayer(ModelSiberianTiger.LAYER_LOCATION)), 1.3f);

		this.addLayer(new RenderLayer<SiberianTigerEntity, ModelSiberianTiger<SiberianTigerEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/siberian_tiger_eye1.png");

			public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, SiberianTigerEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				Level world = entity.level();

				// First eye texture; RenderType.eyes draws it over the body without depending on
				// world light.
				if (SiberianTigerGlowEyeProcedure.execute(entity)) {
					VertexConsumer layerVertex = bufferIn.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					((ModelSiberianTiger) this.getParentModel()).renderToBuffer(poseStack, layerVertex, packedLightIn, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});

		// Second eye layer, added after the first, so on frames where both procedures return true
		// it is drawn after the first eye texture.
		this.addLayer(new RenderLayer<SiberianTigerEntity, ModelSiberianTiger<SiberianTigerEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/siberian_tiger_eye2.png");

			public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, SiberianTigerEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();

				// This is the only eye check that is given the level as well as the entity.
				if (SiberianTigerRedEyeProcedure.execute(world, entity)) {
					VertexConsumer layerVertex = bufferIn.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					((ModelSiberianTiger) this.getParentModel()).renderToBuffer(poseStack, layerVertex, packedLightIn, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	@Override
	protected void scale(SiberianTigerEntity entity, PoseStack poseStack, float f) {
		// Same factor on all three axes; for example, an age scale of 0.5 halves the tiger and
		// both eye layers, which reuse this pose.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(SiberianTigerEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/siberian_tiger.png");
	}

	private static final class AnimatedModel extends ModelSiberianTiger<SiberianTigerEntity> {
		private final ModelPart root;
		/**
		 * Shares the outer model's root part so the keyframes move the drawn parts; root() reads
		 * the field lazily, after the constructor has assigned it.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<SiberianTigerEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(SiberianTigerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Rest pose first, since every animate call below adds offsets that would
				// otherwise build up frame after frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Idle uses JaguarAnimation's definition and plays only while animationState0 is
				// started.
				this.animate(entity.animationState0, JaguarAnimation.idle, ageInTicks, 1f);
				// Walk and run are each gated by their own procedure and share speed 1.5 and
				// weight factor 1.3. Weight is min(limbSwingAmount*1.3, 1), so amount 0.5 gives
				// 0.65 and 0.8 gives 1. If both gates return true, both cycles are added together.
				if (JaguarWalkAnimProcedure.execute(entity)) {
					this.animateWalk(SiberianTigerAnimation.walk, limbSwing, limbSwingAmount, 1.5f, 1.3f);
				}
				if (JaguarRunAnimProcedure.execute(entity)) {
					this.animateWalk(SiberianTigerAnimation.run, limbSwing, limbSwingAmount, 1.5f, 1.3f);
				}
				// Each action clip plays only while its AnimationState is started and adds onto
				// the pose left by the earlier calls.
				this.animate(entity.animationState3, SiberianTigerAnimation.bite, ageInTicks, 1f);
				this.animate(entity.animationState4, SiberianTigerAnimation.claw1, ageInTicks, 1f);
				this.animate(entity.animationState5, SiberianTigerAnimation.leap, ageInTicks, 1f);
				this.animate(entity.animationState6, SiberianTigerAnimation.claw2, ageInTicks, 1f);
				this.animate(entity.animationState7, SiberianTigerAnimation.rest, ageInTicks, 1f);
				this.animate(entity.animationState8, SiberianTigerAnimation.dodge, ageInTicks, 1f);
				this.animate(entity.animationState9, SiberianTigerAnimation.roar, ageInTicks, 1f);
				// The baby pose comes from GoldenTakinAnimation's definition and is driven by
				// animationState10.
				this.animate(entity.animationState10, GoldenTakinAnimation.isbaby, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(SiberianTigerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Keyframes run before the model's own setupAnim so the animator's reset cannot erase
			// what the superclass applies.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
