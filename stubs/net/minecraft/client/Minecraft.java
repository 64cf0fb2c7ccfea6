// Stand-in for Minecraft's client: the single-player client of the stand-in server, in the same process.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

public class Minecraft {
	/**
	 * One client made when the class loads, with its own font, sounds, particles, models and
	 * renderers.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	private MinecraftServer singleplayerServer;
	/** The client's player; null until the host puts one in the client level. */
	public LocalPlayer player;
	/** The client's level; null until the host makes one. */
	public ClientLevel level;
	/** The open screen, or null. */
	public Screen screen;
	public final Font font = new Font();
	private final SoundManager soundManager = new SoundManager();
	public final ParticleEngine particleEngine = new ParticleEngine();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels);

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	/** The stand-in draws no frames between ticks, so the partial tick is always 0. */
	public DeltaTracker getTimer() {
		return DeltaTracker.ZERO;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}

	/**
	 * Posts the client's loading events on the mod bus in the game's order (client extensions, model
	 * layers, particle providers, entity renderers, menu screens), then builds the entity renderers.
	 */
	public void loadClientResources(IEventBus modBus) {
		modBus.post(new RegisterClientExtensionsEvent());
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(entityModels));
		modBus.post(new RegisterParticleProvidersEvent(particleEngine));
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		modBus.post(new RegisterMenuScreensEvent());
		entityRenderDispatcher.onResourceManagerReload();
	}

	/** Opens the screen in place of the open one, laid out for a 427 x 240 scaled window. */
	public void setScreen(Screen screen) {
		if (this.screen != null)
			this.screen.removed();
		this.screen = screen;
		if (screen != null)
			screen.init(this, 427, 240);
	}

	/** One client tick: the client level and its entities (between LevelTickEvent.Pre and Post), then particles and sounds. */
	public void tick() {
		// Only the level, particles and sounds tick here, while the game's client tick also runs
		// the screen, input and connection.
		if (level != null) {
			NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(() -> true, level));
			level.tick();
			NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(() -> true, level));
		}
		particleEngine.tick();
		soundManager.tick(false);
	}

	public MinecraftServer getSingleplayerServer() {
		return singleplayerServer;
	}

	public void setSingleplayerServer(MinecraftServer server) {
		singleplayerServer = server;
	}

	public ClientPacketListener getConnection() {
		// Makes a new listener on each call, bound to the in-process server, while the game
		// returns its one connection, or null when not connected.
		return singleplayerServer == null ? null : new ClientPacketListener(singleplayerServer);
	}
}
