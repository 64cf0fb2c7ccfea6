/*
 * Draws the sea-blue guardian mob at twice model size, with a keyframe-animated model and one
 * extra eye-texture pass. Each frame the renderer calls the model's setupAnim. There a wrapping
 * HierarchicalModel resets every part and plays the idle, second idle and swim animations, and
 * then the model's own pose logic runs. After the base texture, the added layer redraws the same
 * posed model with the eye texture whenever the entity's synced launch-time counter is above 10.
 * Whether the body shakes is decided by a procedure that takes the entity.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelSeablueGuardian;
import net.dalvotro.abyssoulswildlife.client.model.animations.SeablueGuardianAnimation;
import net.dalvotro.abyssoulswildlife.entity.SeablueGuardianEntity;
import net.dalvotro.abyssoulswildlife.procedures.SeablueGuardianShakeProcedure;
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

public class SeablueGuardianRenderer extends MobRenderer<SeablueGuardianEntity, ModelSeablueGuardian<SeablueGuardianEntity>> {
	public SeablueGuardianRenderer(EntityRendererProvider.Context context) {
		// Bakes the guardian's model layer into an AnimatedModel; 1f is the shadow radius.
		super(context, new AnimatedModel(context.bakeLayer(ModelSeablueGuardian.LAYER_LOCATION)), 1f);

		this.addLayer(new RenderLayer<SeablueGuardianEntity, ModelSeablueGuardian<SeablueGuardianEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/seablue_guardian_eye.png");

			public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, SeablueGuardianEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				Level world = entity.level();

				// The launch time is read from synced entity data, so the client sees the server's
				// count; being an integer, 10 draws nothing and 11 draws the eyes. RenderType.eyes
				// draws the texture over the already-rendered body without depending on world
				// light.
				if ((double) (Integer) entity.getEntityData().get(SeablueGuardianEntity.DATA_launchtime) > 10) {
					VertexConsumer layerVertex = bufferIn.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					((ModelSeablueGuardian) this.getParentModel()).renderToBuffer(poseStack, layerVertex, packedLightIn, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	protected void scale(SeablueGuardianEntity entity, PoseStack poseStack, float f) {
		// Uniform 2x scale applied to the pose before the model is drawn, so the eye layer, which
		// reuses the parent model in the same pose, is doubled too.
		poseStack.scale(2.0F, 2.0F, 2.0F);
	}

	@Override
	public ResourceLocation getTextureLocation(SeablueGuardianEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/seablue_guardian.png");
	}

	@Override
	protected boolean isShaking(SeablueGuardianEntity entity) {
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		Level world = entity.level();

		// When the procedure returns true, the base renderer applies its shaking rotation to the
		// body.
		return SeablueGuardianShakeProcedure.execute(entity);
	}

	private static final class AnimatedModel extends ModelSeablueGuardian<SeablueGuardianEntity> {
		private final ModelPart root;
		/**
		 * Shares the outer model's root part, so keyframes played here move the very parts the
		 * outer model draws; root() reads the field at call time, after the constructor has set
		 * it.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<SeablueGuardianEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(SeablueGuardianEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Parts go back to their rest pose first because animate and animateWalk add
				// offsets; without this, offsets from earlier frames would pile up.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				this.animate(entity.animationState0, SeablueGuardianAnimation.idle, ageInTicks, 1f);
				this.animate(entity.animationState1, SeablueGuardianAnimation.idle2, ageInTicks, 1f);
				// Movement-driven swim: playback time is limbSwing*50*1.5 ms and weight is
				// min(limbSwingAmount*1.5, 1), so limbSwing 2 and amount 0.4 give 150 ms at weight
				// 0.6.
				this.animateWalk(SeablueGuardianAnimation.swim, limbSwing, limbSwingAmount, 1.5f, 1.5f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(SeablueGuardianEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Keyframes first, then the model's own setupAnim; in the reverse order the animator's
			// reset would wipe whatever the superclass sets.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
