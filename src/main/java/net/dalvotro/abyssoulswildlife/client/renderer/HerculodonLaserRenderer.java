/*
 * Gives the herculodon laser a renderer that adds no drawing of its own; only base EntityRenderer
 * behaviour, such as a name tag, can show.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import net.dalvotro.abyssoulswildlife.entity.HerculodonLaserEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The beam has no model or particles of its own, so the entity draws nothing.
 */
public class HerculodonLaserRenderer extends EntityRenderer<HerculodonLaserEntity> {
	/**
	 * The base constructor keeps the context's dispatcher and font for the inherited name-tag
	 * drawing.
	 */
	public HerculodonLaserRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(HerculodonLaserEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/herculodon_laser.png");
	}
}
