/*
 * Renders BrownBearEntity using ModelGrizzlyBear's baked layer, with a 1.0 shadow radius. The
 * model is scaled evenly by the entity's age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelGrizzlyBear;
import net.dalvotro.abyssoulswildlife.entity.BrownBearEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BrownBearRenderer extends MobRenderer<BrownBearEntity, ModelGrizzlyBear<BrownBearEntity>> {
	public BrownBearRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelGrizzlyBear<>(context.bakeLayer(ModelGrizzlyBear.LAYER_LOCATION)), 1.0f);
	}

	@Override
	protected void scale(BrownBearEntity entity, PoseStack poseStack, float f) {
		// The age scale is applied on all three axes, so the bear keeps its proportions.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(BrownBearEntity entity) {
		// The texture is the brown bear file, even though the model class is the grizzly one.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/brown_bear.png");
	}
}
