/*
 * Checks queueServerWork timing. Work queued on the server thread runs after its delay, and work
 * queued inside it runs on a later tick. Work queued from another thread never runs. ranAt records
 * the tick count at each run.
 */
package net.dalvotro.abyssoulswildlife;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class QueueServerWorkTest {
	private final MinecraftServer server = ModLoader.load();
	private final List<Integer> ranAt = new CopyOnWriteArrayList<>();

	private void tick(int times) {
		for (int i = 0; i < times; i++)
			server.tickServer(() -> true);
	}

	@Test
	void runsAfterTheGivenTicksAndNestedWorkOnALaterTick() {
		int start = server.getTickCount();
		// Queued from the server thread. The outer task runs at start + 3 and queues one that runs
		// at start + 4, so nothing has run after 2 ticks and both have after 5.
		server.executeBlocking(() -> AbyssoulsWildlifeMod.queueServerWork(3, () -> {
			ranAt.add(server.getTickCount());
			AbyssoulsWildlifeMod.queueServerWork(1, () -> ranAt.add(server.getTickCount()));
		}));
		tick(2);
		assertEquals(List.of(), ranAt);
		tick(3);
		assertEquals(List.of(start + 3, start + 4), ranAt);
	}

	@Test
	void dropsWorkQueuedOffTheServerThread() {
		// Queued from the test thread, so 3 ticks pass without the task running despite its delay
		// of 1.
		AbyssoulsWildlifeMod.queueServerWork(1, () -> ranAt.add(server.getTickCount()));
		tick(3);
		assertEquals(List.of(), ranAt);
	}
}
