/*
 * Renders the alligator gar with its own baked model, a 0.5 shadow radius and a single fixed
 * texture. The model is scaled evenly by the entity's age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelAligatorGar;
import net.dalvotro.abyssoulswildlife.entity.AligatorGarEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AligatorGarRenderer extends MobRenderer<AligatorGarEntity, ModelAligatorGar<AligatorGarEntity>> {
	public AligatorGarRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelAligatorGar<>(context.bakeLayer(ModelAligatorGar.LAYER_LOCATION)), 0.5f);
	}

	@Override
	protected void scale(AligatorGarEntity entity, PoseStack poseStack, float f) {
		// The same age scale is used on all three axes, so the model keeps its proportions at
		// every size.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(AligatorGarEntity entity) {
		// The texture path is parsed again on every call and does not depend on the entity's
		// state.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/aligator_gar.png");
	}
}
