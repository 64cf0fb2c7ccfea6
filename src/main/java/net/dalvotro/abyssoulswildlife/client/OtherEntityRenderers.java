/*
 * Links HerculodonLaserRenderer to its entity type when renderers are registered. The annotation
 * limits this to the client mod bus, so a dedicated server never loads it.
 */
package net.dalvotro.abyssoulswildlife.client;

import net.dalvotro.abyssoulswildlife.client.renderer.HerculodonLaserRenderer;
import net.dalvotro.abyssoulswildlife.init.OtherEntities;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * The renderers of the entity types registered in OtherEntities, which
 * AbyssoulsWildlifeModEntityRenderers does not list.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class OtherEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each further entity type in OtherEntities needs its own line here.
		event.registerEntityRenderer(OtherEntities.HERCULODON_LASER.get(), HerculodonLaserRenderer::new);
	}
}
