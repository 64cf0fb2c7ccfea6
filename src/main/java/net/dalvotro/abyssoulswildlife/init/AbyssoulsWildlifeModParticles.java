/*
 * Registers client-side particle providers so that each of the mod's particle types gets drawn by
 * its own particle class. A single event handler runs once when the client asks for particle
 * factories. It pairs every type holder with a constructor-style factory that receives the sprites
 * loaded for that type.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.dalvotro.abyssoulswildlife.client.particle.BloodParticle;
import net.dalvotro.abyssoulswildlife.client.particle.CrowParticleParticle;
import net.dalvotro.abyssoulswildlife.client.particle.ElectricParticle;
import net.dalvotro.abyssoulswildlife.client.particle.ElectricstreamParticle;
import net.dalvotro.abyssoulswildlife.client.particle.EndFlameParticle;
import net.dalvotro.abyssoulswildlife.client.particle.MissParticle;
import net.dalvotro.abyssoulswildlife.client.particle.ParryParticle;
import net.dalvotro.abyssoulswildlife.client.particle.RoarParticle;
import net.dalvotro.abyssoulswildlife.client.particle.SharkRadarBlockTrackerParticle;
import net.dalvotro.abyssoulswildlife.client.particle.SharkRadarBlockTrackerTraceParticle;
import net.dalvotro.abyssoulswildlife.client.particle.SpermwhaleSonicBombParticle;
import net.dalvotro.abyssoulswildlife.client.particle.SuckwaveParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

/**
 * Subscribes on the mod bus and only on the physical client, because particle rendering classes do
 * not exist on a dedicated server.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AbyssoulsWildlifeModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(AbyssoulsWildlifeModParticleTypes.SHARK_RADAR_BLOCK_TRACKER.get(), SharkRadarBlockTrackerParticle::provider);
		event.registerSpriteSet(AbyssoulsWildlifeModParticleTypes.SHARK_RADAR_BLOCK_TRACKER_TRACE.get(), SharkRadarBlockTrackerTraceParticle::provider);
		event.registerSpriteSet(AbyssoulsWildlifeModParticleTypes.MISS.get(), MissParticle::provider);
		event.registerSpriteSet(AbyssoulsWildlifeModParticleTypes.BLOOD.get(), BloodParticle::provider);
		event.registerSpriteSet(AbyssoulsWildlifeModParticleTypes.PARRY.get(), ParryParticle::provider);
		event.registerSpriteSet(AbyssoulsWildlifeModParticleTypes.ROAR.get(), RoarParticle::provider);
		event.registerSpriteSet(AbyssoulsWildlifeModParticleTypes.SPERMWHALE_SONIC_BOMB.get(), SpermwhaleSonicBombParticle::provider);
		event.registerSpriteSet(AbyssoulsWildlifeModParticleTypes.END_FLAME.get(), EndFlameParticle::provider);
		event.registerSpriteSet(AbyssoulsWildlifeModParticleTypes.CROW_PARTICLE.get(), CrowParticleParticle::provider);
		event.registerSpriteSet(AbyssoulsWildlifeModParticleTypes.SUCKWAVE.get(), SuckwaveParticle::provider);
		event.registerSpriteSet(AbyssoulsWildlifeModParticleTypes.ELECTRIC.get(), ElectricParticle::provider);
		// A type registered in the type registry but not paired here would have no client
		// provider.
		event.registerSpriteSet(AbyssoulsWildlifeModParticleTypes.ELECTRICSTREAM.get(), ElectricstreamParticle::provider);
	}
}
