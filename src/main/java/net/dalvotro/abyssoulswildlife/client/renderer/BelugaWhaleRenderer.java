/*
 * Renders the beluga whale with its baked model, a 1.2 shadow radius and a fixed texture. The size
 * follows the entity's age scale on every axis.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelBelugaWhale;
import net.dalvotro.abyssoulswildlife.entity.BelugaWhaleEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BelugaWhaleRenderer extends MobRenderer<BelugaWhaleEntity, ModelBelugaWhale<BelugaWhaleEntity>> {
	public BelugaWhaleRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelBelugaWhale<>(context.bakeLayer(ModelBelugaWhale.LAYER_LOCATION)), 1.2f);
	}

	@Override
	protected void scale(BelugaWhaleEntity entity, PoseStack poseStack, float f) {
		// Uniform scaling by getAgeScale, so the whale is resized around the pose stack origin
		// without changing proportions.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(BelugaWhaleEntity entity) {
		// Every beluga shares this texture, which is parsed on each call.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/beluga_whale.png");
	}
}
