/*
 * Draws the icefish with its baked model and one texture, scaled each frame by the entity's age
 * scale; MobRenderer supplies posing and lighting.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelIcefish;
import net.dalvotro.abyssoulswildlife.entity.IcefishEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class IcefishRenderer extends MobRenderer<IcefishEntity, ModelIcefish<IcefishEntity>> {
	public IcefishRenderer(EntityRendererProvider.Context context) {
		// The shadow radius is 0.3 blocks.
		super(context, new ModelIcefish<>(context.bakeLayer(ModelIcefish.LAYER_LOCATION)), 0.3f);
	}

	/**
	 * A single factor on all axes, so an age scale of 0.5 halves the icefish without changing its
	 * shape.
	 */
	@Override
	protected void scale(IcefishEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(IcefishEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/icefish.png");
	}
}
