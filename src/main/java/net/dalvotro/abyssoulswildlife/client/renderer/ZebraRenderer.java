/*
 * Draws the zebra with its baked model and a single texture, scaling by the entity's age scale;
 * MobRenderer does the posing and lighting.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelZebra;
import net.dalvotro.abyssoulswildlife.entity.ZebraEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ZebraRenderer extends MobRenderer<ZebraEntity, ModelZebra<ZebraEntity>> {
	public ZebraRenderer(EntityRendererProvider.Context context) {
		// The shadow radius is 0.8 blocks.
		super(context, new ModelZebra<>(context.bakeLayer(ModelZebra.LAYER_LOCATION)), 0.8f);
	}

	/**
	 * The age scale goes equally to every axis, so 0.5 gives a half-size zebra.
	 */
	@Override
	protected void scale(ZebraEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(ZebraEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/zebra.png");
	}
}
