/*
 * Renders the bald eagle with its baked model, a 0.5 shadow radius and one texture. The model is
 * scaled uniformly by the entity's age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelBaldEagle;
import net.dalvotro.abyssoulswildlife.entity.BaldEagleEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BaldEagleRenderer extends MobRenderer<BaldEagleEntity, ModelBaldEagle<BaldEagleEntity>> {
	public BaldEagleRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelBaldEagle<>(context.bakeLayer(ModelBaldEagle.LAYER_LOCATION)), 0.5f);
	}

	@Override
	protected void scale(BaldEagleEntity entity, PoseStack poseStack, float f) {
		// The age scale is applied to x, y and z alike, so the eagle keeps its shape.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(BaldEagleEntity entity) {
		// The texture is fixed and is parsed anew on each call.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/bald_eagle.png");
	}
}
