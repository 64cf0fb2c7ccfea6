// Stand-in for Minecraft's ServerLevel: ticks time and each entity as the game does (EntityTickEvent.Pre, tick(), EntityTickEvent.Post); particles sent are dropped.
package net.minecraft.server.level;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;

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
		tickTime();
		tickBlocks();
		NaturalSpawner.spawnForLevel(this);
		tickEntities();
	}

	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return count;
	}

	public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T type, boolean longDistance, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return true;
	}
}
