// Stand-in for Minecraft's ClientLevel: the client's copy of a world; particles added to it go to the client's particle engine.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
	}

	@Override
	public MinecraftServer getServer() {
		return null;
	}

	/** The stand-in copies no entities to the client, so one the client's level lacks is looked up in the single-player server's overworld. */
	@Override
	public Entity getEntity(int id) {
		Entity own = super.getEntity(id);
		MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
		return own != null || server == null ? own : server.overworld().getEntity(id);
	}

	public void tick() {
		tickTime();
		tickEntities();
	}

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		// Particles go straight to the engine here, with none of the camera-distance or
		// particle-setting checks that the game's level renderer applies first.
		Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
	}
}
