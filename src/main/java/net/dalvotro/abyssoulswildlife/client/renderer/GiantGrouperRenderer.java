/*
 * Draws the giant grouper with its baked model and one fixed texture, with the whole model sized
 * by the entity's age scale each frame; the MobRenderer base handles posing, lighting and the hurt
 * tint.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelGiantGrouper;
import net.dalvotro.abyssoulswildlife.entity.GiantGrouperEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GiantGrouperRenderer extends MobRenderer<GiantGrouperEntity, ModelGiantGrouper<GiantGrouperEntity>> {
	public GiantGrouperRenderer(EntityRendererProvider.Context context) {
		// 0.9 is the radius, in blocks, of the shadow cast on the ground.
		super(context, new ModelGiantGrouper<>(context.bakeLayer(ModelGiantGrouper.LAYER_LOCATION)), 0.9f);
	}

	/**
	 * One factor on all three axes keeps the proportions, so an entity that reports 0.5 is drawn
	 * at half size.
	 */
	@Override
	protected void scale(GiantGrouperEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(GiantGrouperEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/giant_grouper.png");
	}
}
