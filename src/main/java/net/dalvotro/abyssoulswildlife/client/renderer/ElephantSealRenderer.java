/*
 * Renders the elephant seal with its baked model and a 1.0 shadow radius. The drawn size combines
 * ElephantSealSizeProcedure with the entity's age scale, so seals of the same age can still differ
 * in size.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelElephantSeal;
import net.dalvotro.abyssoulswildlife.entity.ElephantSealEntity;
import net.dalvotro.abyssoulswildlife.procedures.ElephantSealSizeProcedure;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ElephantSealRenderer extends MobRenderer<ElephantSealEntity, ModelElephantSeal<ElephantSealEntity>> {
	public ElephantSealRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelElephantSeal<>(context.bakeLayer(ModelElephantSeal.LAYER_LOCATION)), 1.0f);
	}

	@Override
	protected void scale(ElephantSealEntity entity, PoseStack poseStack, float f) {
		// Procedure result times age scale, cast to float. For example, 2.0 times 0.5 gives a
		// uniform scale of 1.0.
		float scale = (float) ElephantSealSizeProcedure.execute(entity) * entity.getAgeScale();
		poseStack.scale(scale, scale, scale);
	}

	@Override
	public ResourceLocation getTextureLocation(ElephantSealEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/elephant_seal.png");
	}
}
