/*
 * Draws the colossal polar bear with a keyframe-animated model and a fixed base texture, then adds
 * an eye layer on top in every frame. The pose is set in AnimatedModel.setupAnim through an inner
 * HierarchicalModel that shares the baked parts. The size comes from a fixed 1.55 factor
 * multiplied by the entity's age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelPolarBear;
import net.dalvotro.abyssoulswildlife.client.model.animations.GoldenTakinAnimation;
import net.dalvotro.abyssoulswildlife.client.model.animations.PolarBearAnimation;
import net.dalvotro.abyssoulswildlife.entity.ColossalPolarBearEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class ColossalPolarBearRenderer extends MobRenderer<ColossalPolarBearEntity, ModelPolarBear<ColossalPolarBearEntity>> {
	public ColossalPolarBearRenderer(EntityRendererProvider.Context context) {
		// 1.7 is the shadow radius passed to MobRenderer.
		super(context, new AnimatedModel(context.bakeLayer(ModelPolarBear.LAYER_LOCATION)), 1.7f);
		this.addLayer(new RenderLayer<ColossalPolarBearEntity, ModelPolarBear<ColossalPolarBearEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation
					.parse("abyssouls_wildlife:textures/entities/colossalpolarbear_eye.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, ColossalPolarBearEntity entity, float f1, float f2, float partialTicks, float f3, float f4, float f5) {
				// The eyes render type blends additively and does not use the lightmap, so
				// packedLight does not darken the glow; this layer has no condition.
				VertexConsumer vc = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				this.getParentModel().renderToBuffer(poseStack, vc, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
			}
		});
	}

	@Override
	protected void scale(ColossalPolarBearEntity entity, PoseStack poseStack, float f) {
		// The two scales multiply: an age scale of 1 renders at 1.55 times model size, and 0.5
		// gives 1.55 times 0.5 = 0.775.
		poseStack.scale((float) 1.55f, (float) 1.55f, (float) 1.55f);
		poseStack.scale((float) entity.getAgeScale(), (float) entity.getAgeScale(), (float) entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(ColossalPolarBearEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/colossalpolarbear.png");
	}

	private final static class AnimatedModel extends ModelPolarBear<ColossalPolarBearEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<ColossalPolarBearEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(ColossalPolarBearEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every part is reset first, so the clip offsets below start from the default pose
				// each frame.
				this.root().getAllParts().forEach(part -> part.resetPose());
				// No animateWalk call is made here; each of the three clips applies only while its
				// AnimationState is running.
				this.animate(entity.animationState0, PolarBearAnimation.attack, ageInTicks, 1f);
				this.animate(entity.animationState1, PolarBearAnimation.rest, ageInTicks, 1f);
				// The baby clip is borrowed from GoldenTakinAnimation and tied to animationState2.
				this.animate(entity.animationState2, GoldenTakinAnimation.isbaby, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(ColossalPolarBearEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs before the parent setupAnim, so its reset cannot undo what the
			// parent sets.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
