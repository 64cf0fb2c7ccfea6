/*
 * Draws the saltwater crocodile with a base texture and two optional skin textures, each drawn as
 * its own pass. Its size is the value from CrocodileSizeProcedure times the age scale. Each frame
 * the nested model resets the parts, picks land or water movement clips through two procedures,
 * applies four clips driven by animation states, and then lets ModelSaltwaterCrocodile's own setup
 * run. Both skin layers redraw this same posed model, so their textures follow the animation.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelSaltwaterCrocodile;
import net.dalvotro.abyssoulswildlife.client.model.animations.GoldenTakinAnimation;
import net.dalvotro.abyssoulswildlife.client.model.animations.SaltwaterCrocodileAnimation;
import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.dalvotro.abyssoulswildlife.procedures.CrocodileSizeProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantSealStandAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantSealSwimAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SaltwaterCrocodileSkintype1Procedure;
import net.dalvotro.abyssoulswildlife.procedures.SaltwaterCrocodileSkintype2Procedure;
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

public class SaltwaterCrocodileRenderer
		extends MobRenderer<SaltwaterCrocodileEntity, ModelSaltwaterCrocodile<SaltwaterCrocodileEntity>> {
	public SaltwaterCrocodileRenderer(EntityRendererProvider.Context context) {
		// 1.1 is the shadow radius. It is set once here, and the size computed in scale does not
		// change it.
		super(context, new AnimatedModel(context.bakeLayer(ModelSaltwaterCrocodile.LAYER_LOCATION)), 1.1f);
		addLayer(new RenderLayer<SaltwaterCrocodileEntity, ModelSaltwaterCrocodile<SaltwaterCrocodileEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation
					.parse("abyssouls_wildlife:textures/entities/saltwater_crocodile1.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
					SaltwaterCrocodileEntity entity, float limbSwing, float limbSwingAmount, float partialTicks,
					float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				// Skin 1 is drawn only when its procedure returns true, over the base texture with
				// alpha cutout and no culling.
				if (SaltwaterCrocodileSkintype1Procedure.execute(entity)) {
					VertexConsumer vertexconsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					(this.getParentModel()).renderToBuffer(poseStack, vertexconsumer, packedLight,
							LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
		addLayer(new RenderLayer<SaltwaterCrocodileEntity, ModelSaltwaterCrocodile<SaltwaterCrocodileEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation
					.parse("abyssouls_wildlife:textures/entities/saltwater_crocodile2.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
					SaltwaterCrocodileEntity entity, float limbSwing, float limbSwingAmount, float partialTicks,
					float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				// This check does not depend on the first layer's check. If both procedures return
				// true, both textures are drawn, this one after skin 1.
				if (SaltwaterCrocodileSkintype2Procedure.execute(entity)) {
					VertexConsumer vertexconsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					(this.getParentModel()).renderToBuffer(poseStack, vertexconsumer, packedLight,
							LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	@Override
	protected void scale(SaltwaterCrocodileEntity entity, PoseStack poseStack, float f) {
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// The procedure's result is narrowed to float and used as one uniform factor for all three
		// axes.
		float s = (float) CrocodileSizeProcedure.execute(entity);
		poseStack.scale(s, s, s);
		// The two factors multiply, so a size of 1.2 with an age scale of 0.5 gives 0.6.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(SaltwaterCrocodileEntity entity) {
		// Every crocodile gets this base texture; the skins come from the two layers.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/saltwater_crocodile.png");
	}

	// Model that drives its keyframe animations through a HierarchicalModel over the same root part
	private static final class AnimatedModel extends ModelSaltwaterCrocodile<SaltwaterCrocodileEntity> {
		private final ModelPart root;
		/**
		 * Its root() returns the outer model's root, which is assigned in the constructor before
		 * any frame is posed.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<SaltwaterCrocodileEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(SaltwaterCrocodileEntity entity, float f, float f1, float tick, float f3,
					float f4) {
				// Resets every part so this frame's clips start from the default pose instead of
				// adding to the last frame's pose.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Land and water clips are separate checks. When both return true both are
				// applied, swim last, and when neither does, no movement clip plays.
				if (ElephantSealStandAnimProcedure.execute(entity)) {
					// Clip time follows limbSwing at a factor of 2. Strength is limbSwingAmount
					// times 1.8, capped at 1, so 0.25 gives 0.45.
					this.animateWalk(SaltwaterCrocodileAnimation.walk, f, f1, 2f, 1.8f);
				}
				if (ElephantSealSwimAnimProcedure.execute(entity)) {
					this.animateWalk(SaltwaterCrocodileAnimation.swim, f, f1, 2f, 1.8f);
				}
				// These four clips play only while their animation states are started, timed by
				// ageInTicks at normal speed.
				this.animate(entity.animationState2, SaltwaterCrocodileAnimation.bite, tick, 1f);
				this.animate(entity.animationState3, GoldenTakinAnimation.isbaby, tick, 1f);
				this.animate(entity.animationState4, SaltwaterCrocodileAnimation.tailswipe, tick, 1f);
				this.animate(entity.animationState5, SaltwaterCrocodileAnimation.deathroll, tick, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(SaltwaterCrocodileEntity entity, float f, float f1, float tick, float f3,
				float f4) {
			// The animator must run first; after ModelSaltwaterCrocodile's setup, its reset would
			// throw that setup away.
			this.animator.setupAnim(entity, f, f1, tick, f3, f4);
			super.setupAnim(entity, f, f1, tick, f3, f4);
		}
	}
}
