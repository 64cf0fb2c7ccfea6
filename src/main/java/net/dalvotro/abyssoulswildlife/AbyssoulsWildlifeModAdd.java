/*
 * Sets up the mod at load time by attaching its biome-modifier and entity-type registers to the
 * mod event bus and adding a listener for network payload registration. That listener declares
 * three payloads that the server sends to the client: one shows a boss bar, one removes it, and
 * one carries music.
 */
package net.dalvotro.abyssoulswildlife;

import net.dalvotro.abyssoulswildlife.init.OtherEntities;
import net.dalvotro.abyssoulswildlife.server.MessageBossBar;
import net.dalvotro.abyssoulswildlife.server.MessageMusic;
import net.dalvotro.abyssoulswildlife.world.ModBiomeModifiers;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("abyssouls_wildlife")
public class AbyssoulsWildlifeModAdd {

	public AbyssoulsWildlifeModAdd(IEventBus modEventBus) {
		// Branch to register Biome Modifiers
		ModBiomeModifiers.REG.register(modEventBus);
		
		// The listener must be added during construction, because payload registration fires once
		// while the mod is loading.
		modEventBus.addListener(this::setupPackets);
		
		OtherEntities.ENTITY_TYPE.register(modEventBus);
	}
    @SubscribeEvent
    public void setupPackets(final RegisterPayloadHandlersEvent event) {
        // The optional flag lets a connection go ahead even when the other side does not declare
        // these payloads.
        final PayloadRegistrar registrar = event.registrar("abyssouls_wildlife").versioned("1.0.0").optional();
        // Each registration ties a payload type to its stream codec and to the static handler that
        // runs when the payload arrives.
        registrar.playToClient(
                MessageBossBar.Display.TYPE,
                MessageBossBar.Display.STREAM_CODEC,
                (payload, context) -> MessageBossBar.Display.execute(payload, context)
        );
        registrar.playToClient(
                MessageBossBar.Remove.TYPE,
                MessageBossBar.Remove.STREAM_CODEC,
                (payload, context) -> MessageBossBar.Remove.execute(payload, context)
        );
        registrar.playToClient(
                MessageMusic.TYPE,
                MessageMusic.STREAM_CODEC,
                (payload, context) -> MessageMusic.handle(payload, context)
        );
    }
}
