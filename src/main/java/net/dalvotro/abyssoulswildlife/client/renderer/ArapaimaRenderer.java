/*
 * Renders the arapaima with its baked model, a 0.6 shadow radius and a fixed texture. The model is
 * scaled uniformly by the entity's age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelArapaima;
import net.dalvotro.abyssoulswildlife.entity.ArapaimaEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ArapaimaRenderer extends MobRenderer<ArapaimaEntity, ModelArapaima<ArapaimaEntity>> {
	public ArapaimaRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelArapaima<>(context.bakeLayer(ModelArapaima.LAYER_LOCATION)), 0.6f);
	}

	@Override
	protected void scale(ArapaimaEntity entity, PoseStack poseStack, float f) {
		// One value on x, y and z keeps the model's proportions while resizing it.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(ArapaimaEntity entity) {
		// The texture is the same for every arapaima and is parsed on each call.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/arapaima.png");
	}
}
