/*
 * Draws the rhino with a base texture plus a second texture for one variant. It shrinks the model
 * to 0.9 of its size before applying the age scale, and poses it every frame through a nested
 * keyframe model. The variant layer redraws the already posed model, so it follows the animation.
 * The nested model resets all parts, applies a walk clip and seven clips driven by the entity's
 * animation states, and then ModelRhino's own setup runs on the result.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelRhino;
import net.dalvotro.abyssoulswildlife.client.model.animations.GoldenTakinAnimation;
import net.dalvotro.abyssoulswildlife.client.model.animations.RhinoAnimation;
import net.dalvotro.abyssoulswildlife.entity.RhinoEntity;
import net.dalvotro.abyssoulswildlife.procedures.RhinoIsIndianProcedure;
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

public class RhinoRenderer extends MobRenderer<RhinoEntity, ModelRhino<RhinoEntity>> {
	public RhinoRenderer(EntityRendererProvider.Context context) {
		// 2 is the shadow radius, which the scaling below does not change.
		super(context, new AnimatedModel(context.bakeLayer(ModelRhino.LAYER_LOCATION)), 2f);
		addLayer(new RenderLayer<RhinoEntity, ModelRhino<RhinoEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation
					.parse("abyssouls_wildlife:textures/entities/rhino_indian.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, RhinoEntity entity,
					float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
					float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				// The variant texture is drawn over the base one only when the procedure returns
				// true, using alpha cutout with both faces drawn.
				if (RhinoIsIndianProcedure.execute(entity)) {
					VertexConsumer vertexconsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					(this.getParentModel()).renderToBuffer(poseStack, vertexconsumer, packedLight,
							LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	@Override
	protected void scale(RhinoEntity entity, PoseStack poseStack, float f) {
		// The factors compose: 0.9 followed by an age scale of 0.5 gives 0.45.
		poseStack.scale(0.9f, 0.9f, 0.9f);
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(RhinoEntity entity) {
		// Every rhino gets this base texture; the variant texture is added by the layer.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/rhino_white.png");
	}

	// Model that drives its keyframe animations through a HierarchicalModel over the same root part
	private static final class AnimatedModel extends ModelRhino<RhinoEntity> {
		private final ModelPart root;
		/**
		 * Its root() points at the outer model's root, so these clips move the rendered parts.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<RhinoEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(RhinoEntity entity, float f, float f1, float tick, float f3, float f4) {
				// Clears the previous frame's offsets so the clips below do not build up over
				// time.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Strength is limbSwingAmount times 2, capped at 1, so any amount of 0.5 or more
				// plays the walk at full strength.
				this.animateWalk(RhinoAnimation.walk, f, f1, 2f, 2f);
				// Each clip below takes effect only while its animation state is started on the
				// entity.
				this.animate(entity.animationState1, RhinoAnimation.attack, tick, 1f);
				this.animate(entity.animationState2, RhinoAnimation.idle, tick, 1f);
				this.animate(entity.animationState3, GoldenTakinAnimation.isbaby, tick, 1f);
				this.animate(entity.animationState4, RhinoAnimation.attack2, tick, 1f);
				this.animate(entity.animationState5, RhinoAnimation.charge, tick, 1f);
				this.animate(entity.animationState6, RhinoAnimation.indian_variant, tick, 1f);
				this.animate(entity.animationState7, RhinoAnimation.shakehead, tick, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(RhinoEntity entity, float f, float f1, float tick, float f3, float f4) {
			// The animator must run before ModelRhino's setup, since its reset would otherwise
			// discard that setup.
			this.animator.setupAnim(entity, f, f1, tick, f3, f4);
			super.setupAnim(entity, f, f1, tick, f3, f4);
		}
	}
}
