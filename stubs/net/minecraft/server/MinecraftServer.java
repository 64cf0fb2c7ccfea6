// Stand-in for Minecraft's MinecraftServer: one overworld, ticked on a server thread as the game does (ServerTickEvent and LevelTickEvent around each level tick).
package net.minecraft.server;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private final ExecutorService serverThread = Executors.newSingleThreadExecutor(SidedThreadGroups.SERVER);
	private final ServerLevel overworld = new ServerLevel(this);
	private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private int tickCount;

	public ServerLevel overworld() {
		return overworld;
	}

	/**
	 * Only the overworld is returned, whereas the game also has the Nether and the End.
	 */
	public Iterable<ServerLevel> getAllLevels() {
		return List.of(overworld);
	}

	public List<ServerPlayer> getPlayers() {
		return overworld.players().stream().map(p -> (ServerPlayer) p).toList();
	}

	public int getTickCount() {
		return tickCount;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public ReloadableServerRegistries.Holder reloadableRegistries() {
		return reloadableRegistries;
	}

	/**
	 * Any thread in the server thread group counts here, whereas the game checks for its one
	 * running server thread.
	 */
	public boolean isSameThread() {
		return Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER;
	}

	/** Runs the task on the server thread and waits for it. */
	public void executeBlocking(Runnable task) {
		if (isSameThread()) {
			task.run();
			return;
		}
		try {
			serverThread.submit(task).get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
		}
	}

	public void tickServer(BooleanSupplier hasTimeLeft) {
		// The tick is handed to the server executor, whereas the game calls tickServer from its
		// own loop, already on that thread.
		executeBlocking(() -> {
			tickCount++;
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTimeLeft, this));
			for (ServerLevel level : getAllLevels()) {
				NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(hasTimeLeft, level));
				level.tick(hasTimeLeft);
				NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(hasTimeLeft, level));
			}
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
		});
	}
}
