/*
 * Draws the lion with a 0.9 shadow radius, showing or hiding the mane part before each render. The
 * size comes from AfricanLionSizeProcedure multiplied by the entity's age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelLion;
import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.dalvotro.abyssoulswildlife.procedures.AfricanLionIsMaleProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AfricanLionSizeProcedure;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AfricanLionRenderer extends MobRenderer<AfricanLionEntity, ModelLion<AfricanLionEntity>> {
	public AfricanLionRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelLion<>(context.bakeLayer(ModelLion.LAYER_LOCATION)), 0.9f);
	}

	@Override
	public void render(AfricanLionEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// Only an adult male is drawn with its mane.
		this.model.mane.visible = AfricanLionIsMaleProcedure.execute(entity);
		// The model is shared by every lion, so the mane flag is assigned on every call before
		// super.render. Without that, one lion's setting would carry over to the next lion drawn.
		super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	protected void scale(AfricanLionEntity entity, PoseStack poseStack, float f) {
		// The procedure result is cast to float and multiplied by the age scale. For example, 1.2
		// and 0.5 give a uniform scale of 0.6.
		float scale = (float) AfricanLionSizeProcedure.execute(entity) * entity.getAgeScale();
		poseStack.scale(scale, scale, scale);
	}

	@Override
	public ResourceLocation getTextureLocation(AfricanLionEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/african_lion.png");
	}
}
