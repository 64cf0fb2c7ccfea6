/*
 * Renders the dumbo octopus with its baked model, a 0.3 shadow radius and a fixed texture. The
 * model is scaled uniformly by the entity's age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.ModelDumboOctopus;
import net.dalvotro.abyssoulswildlife.entity.DumboOctopusEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DumboOctopusRenderer extends MobRenderer<DumboOctopusEntity, ModelDumboOctopus<DumboOctopusEntity>> {
	public DumboOctopusRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelDumboOctopus<>(context.bakeLayer(ModelDumboOctopus.LAYER_LOCATION)), 0.3f);
	}

	@Override
	protected void scale(DumboOctopusEntity entity, PoseStack poseStack, float f) {
		// One factor on every axis, taken from getAgeScale, so the octopus grows or shrinks
		// without changing shape.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(DumboOctopusEntity entity) {
		// The texture does not vary between octopuses and is parsed on each call.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/dumbo_octopus.png");
	}
}
