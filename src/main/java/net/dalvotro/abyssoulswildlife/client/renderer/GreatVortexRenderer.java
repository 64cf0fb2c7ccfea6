/*
 * Gives the great vortex a renderer that adds no drawing of its own, so only the base
 * EntityRenderer behaviour, such as a name tag, can appear.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import net.dalvotro.abyssoulswildlife.entity.GreatVortexEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The vortex is seen through the particle helices its tick draws, so the entity itself draws nothing.
 */
public class GreatVortexRenderer extends EntityRenderer<GreatVortexEntity> {
	/**
	 * The base constructor keeps the context's dispatcher and font, which the inherited name-tag
	 * drawing needs.
	 */
	public GreatVortexRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(GreatVortexEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/great_vortex.png");
	}
}
