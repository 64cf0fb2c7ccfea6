/*
 * Mod entry point: the constructor puts every content registry and the common config on the mod
 * bus, and the instance listens on the game bus to run a server-side delay queue. queueServerWork
 * adds a Runnable with a tick count, and tick counts every entry down once per server tick, then
 * runs and removes those that reach zero.
 */
package net.dalvotro.abyssoulswildlife;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.dalvotro.abyssoulswildlife.configuration.AbyssoulsWildlifeConfigConfiguration;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModAttributes;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModBlockEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModBlocks;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMobEffects;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModPotions;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModSounds;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod("abyssouls_wildlife")
public class AbyssoulsWildlifeMod {
	public static final String MODID = "abyssouls_wildlife";

	public AbyssoulsWildlifeMod(IEventBus modEventBus, ModContainer modContainer) {
		// This game-bus registration is what delivers ServerTickEvent.Post to tick.
		NeoForge.EVENT_BUS.register(this);
		AbyssoulsWildlifeModSounds.REGISTRY.register(modEventBus);
		AbyssoulsWildlifeModBlocks.REGISTRY.register(modEventBus);
		AbyssoulsWildlifeModBlockEntities.REGISTRY.register(modEventBus);
		AbyssoulsWildlifeModItems.REGISTRY.register(modEventBus);
		AbyssoulsWildlifeModEntities.REGISTRY.register(modEventBus);
		AbyssoulsWildlifeModTabs.REGISTRY.register(modEventBus);
		AbyssoulsWildlifeModMobEffects.REGISTRY.register(modEventBus);
		AbyssoulsWildlifeModPotions.REGISTRY.register(modEventBus);
		AbyssoulsWildlifeModParticleTypes.REGISTRY.register(modEventBus);
		AbyssoulsWildlifeModMenus.REGISTRY.register(modEventBus);
		AbyssoulsWildlifeModAttributes.REGISTRY.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.COMMON, AbyssoulsWildlifeConfigConfiguration.SPEC);
	}

	/**
	 * Each entry pairs an action with the ticks it still has to wait; the concurrent queue lets
	 * actions queue new work while tick is running.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs the action after the given number of server ticks. Only the logical server queues work;
	 * calls made on the client side are dropped.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER)
			workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			// An action runs only when its count hits exactly zero. Tick 3 runs it at the end of
			// the third server tick after queueing, and a count below 1 never reaches zero.
			if (work.getValue() == 0)
				actions.add(work);
		});
		// Counting finishes before any action runs, and entries that ran are removed only
		// afterwards, so work an action queues is first counted on the next tick.
		actions.forEach(e -> e.getKey().run());
		workQueue.removeAll(actions);
	}
}
