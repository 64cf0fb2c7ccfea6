// Stand-in for Minecraft's ClientboundSetEntityMotionPacket: an entity's motion, sent to its client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientboundSetEntityMotionPacket implements Packet<ClientGamePacketListener> {
	private final int id;
	private final Vec3 motion;

	public ClientboundSetEntityMotionPacket(Entity entity) {
		this.id = entity.getId();
		// Motion is kept unclamped here, whereas the game clamps each axis to ±3.9.
		this.motion = entity.getDeltaMovement();
	}

	public int getId() {
		return id;
	}

	public Vec3 getMotion() {
		return motion;
	}
}
