// Stand-in for Minecraft's ServerLevel: ticks time and each entity as the game does (EntityTickEvent.Pre, tick(), EntityTickEvent.Post), tracks which players see each entity; particles sent are dropped.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	/** The players each entity is seen by, as the game's chunk map tracks them. */
	private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	/** The entity of this level with the given UUID, or null. */
	public Entity getEntity(UUID uuid) {
		for (Entity entity : entities)
			if (entity.getUUID().equals(uuid))
				return entity;
		return null;
	}

	public void tick(BooleanSupplier hasTimeLeft) {
		// Only these steps run, whereas the game's level tick also handles weather, raids and
		// block events.
		tickTime();
		tickBlocks();
		NaturalSpawner.spawnForLevel(this);
		tickEntities();
		updateTracking();
	}

	/**
	 * As the game's chunk map: an entity starts being seen by a player who comes within its
	 * tracking range (the entity type builder's default, 5 chunks, horizontally) and stops when the
	 * player leaves that range or the entity is removed.
	 */
	private void updateTracking() {
		for (Entity entity : entities)
			if (!(entity instanceof ServerPlayer) && !entity.isRemoved())
				seenBy.computeIfAbsent(entity, e -> new HashSet<>());
		seenBy.entrySet().removeIf(entry -> {
			Entity entity = entry.getKey();
			boolean gone = entity.isRemoved() || entity.level() != this;
			for (Player player : players())
				if (player instanceof ServerPlayer serverPlayer) {
					double dx = entity.getX() - player.getX(), dz = entity.getZ() - player.getZ();
					boolean inRange = !gone && dx * dx + dz * dz <= 80 * 80;
					if (inRange && entry.getValue().add(serverPlayer))
						entity.startSeenByPlayer(serverPlayer);
					else if (!inRange && entry.getValue().remove(serverPlayer))
						entity.stopSeenByPlayer(serverPlayer);
				}
			if (gone)
				entry.getValue().forEach(entity::stopSeenByPlayer);
			return gone;
		});
	}

	/**
	 * Returns count without sending anything, whereas the game returns how many players it sent
	 * to.
	 */
	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return count;
	}

	/**
	 * Always true, whereas the game returns false when the player is too far away.
	 */
	public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T type, boolean longDistance, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return true;
	}
}
