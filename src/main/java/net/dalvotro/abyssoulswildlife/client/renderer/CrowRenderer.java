/*
 * Renders the crow with the Modelcrow baked layer, a 0.3 shadow radius and one texture. The size
 * is set by the entity's age scale.
 */
package net.dalvotro.abyssoulswildlife.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalvotro.abyssoulswildlife.client.model.Modelcrow;
import net.dalvotro.abyssoulswildlife.entity.CrowEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CrowRenderer extends MobRenderer<CrowEntity, Modelcrow<CrowEntity>> {
	public CrowRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelcrow<>(context.bakeLayer(Modelcrow.LAYER_LOCATION)), 0.3f);
	}

	@Override
	protected void scale(CrowEntity entity, PoseStack poseStack, float f) {
		// Equal scaling on x, y and z resizes the crow without distorting it.
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(CrowEntity entity) {
		// Every crow uses this one texture, parsed per call.
		return ResourceLocation.parse("abyssouls_wildlife:textures/entities/crow.png");
	}
}
