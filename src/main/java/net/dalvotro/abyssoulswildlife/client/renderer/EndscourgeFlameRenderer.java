/*
 * Draws nothing of its own for EndscourgeFlameEntity: it keeps EntityRenderer's default render and
 * supplies only a texture location.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import net.dalvotro.abyssoulswildlife.entity.EndscourgeFlameEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The flame is seen through the end flame particles its tick sends, so the entity itself draws nothing.
 */
public class EndscourgeFlameRenderer extends EntityRenderer<EndscourgeFlameEntity> {
	public EndscourgeFlameRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(EndscourgeFlameEntity entity) {
		// This path is only returned; no draw call in this class reads it.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/endscourge_flame.png");
	}
}
