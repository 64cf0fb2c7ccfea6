/*
 * Renders the Asiatic black bear with its baked model, a 0.9 shadow radius and one texture. Its
 * size is set by the entity's age scale on all axes.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelAsiaticBlackBear;
import net.dalvotro.abyssoulswildlife.entity.AsiaticBlackBearEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AsiaticBlackBearRenderer extends MobRenderer<AsiaticBlackBearEntity, ModelAsiaticBlackBear<AsiaticBlackBearEntity>> {
	public AsiaticBlackBearRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelAsiaticBlackBear<>(context.bakeLayer(ModelAsiaticBlackBear.LAYER_LOCATION)), 0.9f);
	}

	@Override
	protected void scale(AsiaticBlackBearEntity entity, PoseStack poseStack, float f) {
		// Equal scaling on each axis resizes the bear around the pose stack origin without
		// distorting it.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(AsiaticBlackBearEntity entity) {
		// A single texture is used for every bear and is parsed again whenever it is requested.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/asiatic_black_bear.png");
	}
}
