/*
 * Gives the multi-slash entity a renderer that adds no drawing of its own; only base
 * EntityRenderer behaviour, such as a name tag, can appear.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import net.dalvotro.abyssoulswildlife.entity.MultiSlashEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The slash is seen through the particle rings its tick draws, so the entity itself draws nothing.
 */
public class MultiSlashRenderer extends EntityRenderer<MultiSlashEntity> {
	/**
	 * The base constructor keeps the context's dispatcher and font for the inherited name-tag
	 * drawing.
	 */
	public MultiSlashRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(MultiSlashEntity entity) {
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/multi_slash.png");
	}
}
