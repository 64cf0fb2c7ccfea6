/*
 * Renders the Antarctic sleeper shark with its baked model and a 1.2 shadow radius. Its size is
 * the product of SleeperSharkScaleProcedure and the entity's age scale, so each shark can differ
 * in size as well as age.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelAntarcticSleeperShark;
import net.dalvotro.abyssoulswildlife.entity.AntarcticSleeperSharkEntity;
import net.dalvotro.abyssoulswildlife.procedures.SleeperSharkScaleProcedure;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AntarcticSleeperSharkRenderer extends MobRenderer<AntarcticSleeperSharkEntity, ModelAntarcticSleeperShark<AntarcticSleeperSharkEntity>> {
	public AntarcticSleeperSharkRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelAntarcticSleeperShark<>(context.bakeLayer(ModelAntarcticSleeperShark.LAYER_LOCATION)), 1.2f);
	}

	@Override
	protected void scale(AntarcticSleeperSharkEntity entity, PoseStack poseStack, float f) {
		// Procedure result times age scale, cast to float. For example, 1.5 times 0.5 draws the
		// shark at 0.75 on every axis.
		float scale = (float) SleeperSharkScaleProcedure.execute(entity) * entity.getAgeScale();
		poseStack.scale(scale, scale, scale);
	}

	@Override
	public ResourceLocation getTextureLocation(AntarcticSleeperSharkEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/antarctic_sleeper_shark.png");
	}
}
