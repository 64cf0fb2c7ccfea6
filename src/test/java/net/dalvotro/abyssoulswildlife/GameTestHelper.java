/*
 * Drives a running server from test code: each world change is handed to the server thread and
 * waited for, while tick advances the game by a set number of ticks from the caller. The
 * constructor resets the world around the first player. fill records every block it sets, and
 * clear turns those blocks back to air and discards every non-player entity, so a test should call
 * clear after its fills and spawns.
 */
package net.dalvotro.abyssoulswildlife;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

/** The loaded mod's server, as a player meets it: spawning, placing blocks and ticking go through the host's own calls on the server thread. */
final class GameTestHelper {
	private final List<BlockPos> placed = new ArrayList<>();
	final MinecraftServer server = ModLoader.load();
	final ServerLevel level = server.overworld();
	/**
	 * Takes the first connected player, so construction fails if the player list is empty.
	 */
	final ServerPlayer player = (ServerPlayer) level.players().get(0);

	GameTestHelper() {
		onServer(() -> {
			level.getAllEntities().stream().filter(e -> !(e instanceof Player)).forEach(Entity::discard);
			player.setHealth(player.getMaxHealth());
			player.setAirSupply(player.getMaxAirSupply());
			player.teleportTo(0, 64, 0);
			return null;
		});
	}

	<T> T onServer(Supplier<T> task) {
		// A lambda cannot assign a local, so the one-element list carries the supplier's value
		// out; executeBlocking waits for the task, so the value is there when it is read.
		List<T> result = new ArrayList<>(1);
		server.executeBlocking(() -> result.add(task.get()));
		return result.get(0);
	}

	void run(Runnable task) {
		server.executeBlocking(task);
	}

	void tick(int times) {
		for (int i = 0; i < times; i++)
			server.tickServer(() -> true);
	}

	<T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		return onServer(() -> type.spawn(level, BlockPos.containing(x, y, z), MobSpawnType.SPAWN_EGG));
	}

	void fill(Block block, int x1, int y1, int z1, int x2, int y2, int z2) {
		run(() -> {
			for (int x = x1; x <= x2; x++)
				for (int y = y1; y <= y2; y++)
					for (int z = z1; z <= z2; z++) {
						BlockPos pos = new BlockPos(x, y, z);
						// Flag 3 updates neighbours and sends the change to clients; each position
						// is kept so clear can set it back to air.
						level.setBlock(pos, block.defaultBlockState(), 3);
						placed.add(pos);
					}
		});
	}

	/** Removes what this test placed and spawned. */
	void clear() {
		run(() -> {
			placed.forEach(pos -> level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3));
			level.getAllEntities().stream().filter(e -> !(e instanceof Player)).forEach(Entity::discard);
		});
		// This runs after the blocking task, so the list is emptied only once every recorded block
		// is air.
		placed.clear();
	}
}
