/*
 * Renders the ancient leshen using its baked model and one texture. It casts a 1.5 shadow radius,
 * and the model is scaled evenly by the entity's age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelAncientLeshen;
import net.dalvotro.abyssoulswildlife.entity.AncientLeshenEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AncientLeshenRenderer extends MobRenderer<AncientLeshenEntity, ModelAncientLeshen<AncientLeshenEntity>> {
	public AncientLeshenRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelAncientLeshen<>(context.bakeLayer(ModelAncientLeshen.LAYER_LOCATION)), 1.5f);
	}

	@Override
	protected void scale(AncientLeshenEntity entity, PoseStack poseStack, float f) {
		// Uniform scaling by getAgeScale on every axis, applied around the pose stack origin.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(AncientLeshenEntity entity) {
		// Every ancient leshen uses the same texture, parsed on each call.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/ancient_leshen.png");
	}
}
