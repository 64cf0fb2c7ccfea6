/*
 * Draws the sperm whale mob at twice its age scale, with a keyframe-animated model and five
 * optional skin overlays. AnimatedModel's inner HierarchicalModel resets every part and adds the
 * swim cycle from movement. It then adds the bite, stranded, charge, headpunch and tailswipe clips
 * from entity animation states and runs the model's own setupAnim. After the base texture, each of
 * the five layers redraws the posed model with its own texture when its skin procedure returns
 * true. Layers run in the order they are added, so a later skin covers an earlier one where both
 * are drawn.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelSpermWhale;
import net.dalvotro.abyssoulswildlife.client.model.animations.SpermWhaleAnimation;
import net.dalvotro.abyssoulswildlife.entity.SpermWhaleEntity;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleSkin1Procedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleSkin2Procedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleSkin3Procedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleSkin4Procedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleSkinMobyDickProcedure;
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

public class SpermWhaleRenderer extends MobRenderer<SpermWhaleEntity, ModelSpermWhale<SpermWhaleEntity>> {
	public SpermWhaleRenderer(EntityRendererProvider.Context context) {
		// 6f is the shadow radius; it stays fixed whatever scale() does to the body.
		super(context, new AnimatedModel(context.bakeLayer(ModelSpermWhale.LAYER_LOCATION)), 6f);

		// First of five skin layers; all five follow one pattern and differ only in texture and
		// gating procedure.
		this.addLayer(new RenderLayer<SpermWhaleEntity, ModelSpermWhale<SpermWhaleEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/sperm_whale1.png");

			public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, SpermWhaleEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				Level world = entity.level();

				if (SpermWhaleSkin1Procedure.execute(entity)) {
					// entityCutoutNoCull discards transparent texels, so the base skin shows
					// wherever this overlay is empty, and back faces are drawn too. Overlay
					// progress 0 keeps the red hurt tint but adds no white flash.
					VertexConsumer layerVertex = bufferIn.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					((ModelSpermWhale) this.getParentModel()).renderToBuffer(poseStack, layerVertex, packedLightIn, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});

		// Second skin overlay, drawn after the first, so where both procedures hold, its opaque
		// pixels cover the first's.
		this.addLayer(new RenderLayer<SpermWhaleEntity, ModelSpermWhale<SpermWhaleEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/sperm_whale2.png");

			public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, SpermWhaleEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				Level world = entity.level();

				if (SpermWhaleSkin2Procedure.execute(entity)) {
					VertexConsumer layerVertex = bufferIn.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					((ModelSpermWhale) this.getParentModel()).renderToBuffer(poseStack, layerVertex, packedLightIn, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});

		// Third skin overlay; it covers skins one and two and is covered by skin four and the
		// moby_dick texture.
		this.addLayer(new RenderLayer<SpermWhaleEntity, ModelSpermWhale<SpermWhaleEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/sperm_whale3.png");

			public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, SpermWhaleEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				Level world = entity.level();

				if (SpermWhaleSkin3Procedure.execute(entity)) {
					VertexConsumer layerVertex = bufferIn.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					((ModelSpermWhale) this.getParentModel()).renderToBuffer(poseStack, layerVertex, packedLightIn, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});

		// Fourth skin overlay, drawn just before the moby_dick layer.
		this.addLayer(new RenderLayer<SpermWhaleEntity, ModelSpermWhale<SpermWhaleEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/sperm_whale4.png");

			public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, SpermWhaleEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				Level world = entity.level();

				if (SpermWhaleSkin4Procedure.execute(entity)) {
					VertexConsumer layerVertex = bufferIn.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					((ModelSpermWhale) this.getParentModel()).renderToBuffer(poseStack, layerVertex, packedLightIn, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});

		// Last layer, so when its procedure is true its opaque pixels cover any of the four
		// numbered skins drawn in the same frame.
		this.addLayer(new RenderLayer<SpermWhaleEntity, ModelSpermWhale<SpermWhaleEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("abyssouls_wildlife:textures/entities/moby_dick.png");

			public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, SpermWhaleEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				Level world = entity.level();

				if (SpermWhaleSkinMobyDickProcedure.execute(entity)) {
					VertexConsumer layerVertex = bufferIn.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					((ModelSpermWhale) this.getParentModel()).renderToBuffer(poseStack, layerVertex, packedLightIn, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	protected void scale(SpermWhaleEntity entity, PoseStack poseStack, float f) {
		// The two scale calls multiply: age scale 0.5 gives 2*0.5 = 1, plain model size, while age
		// scale 1 gives double size. All overlay layers inherit this pose.
		poseStack.scale(2.0F, 2.0F, 2.0F);

		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(SpermWhaleEntity entity) {
		// Base texture, drawn under whichever skin overlays are active.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/sperm_whale.png");
	}

	private static final class AnimatedModel extends ModelSpermWhale<SpermWhaleEntity> {
		private final ModelPart root;
		/**
		 * Uses the outer model's root part, read when root() is called, so the keyframes move the
		 * parts that get drawn.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<SpermWhaleEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(SpermWhaleEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Parts are reset first because each clip adds offsets; skipping this would stack
				// offsets across frames.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Swim follows movement rather than an AnimationState. Time is limbSwing*50*1.5 ms
				// and weight is min(limbSwingAmount*1.5, 1), so amount 0.2 gives 0.3, and about
				// 0.67 or more gives full weight.
				this.animateWalk(SpermWhaleAnimation.swim, limbSwing, limbSwingAmount, 1.5f, 1.5f);
				// Each clip below plays only while its AnimationState is started and adds onto the
				// swim pose; a bite while moving combines both.
				this.animate(entity.animationState1, SpermWhaleAnimation.bite, ageInTicks, 1f);
				this.animate(entity.animationState2, SpermWhaleAnimation.stranded, ageInTicks, 1f);
				this.animate(entity.animationState3, SpermWhaleAnimation.charge, ageInTicks, 1f);
				this.animate(entity.animationState4, SpermWhaleAnimation.headpunch, ageInTicks, 1f);
				this.animate(entity.animationState5, SpermWhaleAnimation.tailswipe, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(SpermWhaleEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Animator first, then the model's own setupAnim, so the reset inside the animator
			// cannot undo the superclass's adjustments.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
