// Stand-in for NeoForge's ViewportEvent: camera set-up of a rendered frame.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/**
 * No renderer, camera or partial tick, unlike NeoForge's ViewportEvent.
 */
public abstract class ViewportEvent extends Event {
	public static class ComputeCameraAngles extends ViewportEvent {
		private float yaw;
		private float pitch;
		private float roll;

		public ComputeCameraAngles(float yaw, float pitch, float roll) {
			this.yaw = yaw;
			this.pitch = pitch;
			this.roll = roll;
		}

		public float getYaw() {
			return yaw;
		}

		public void setYaw(float yaw) {
			this.yaw = yaw;
		}

		public float getPitch() {
			return pitch;
		}

		public void setPitch(float pitch) {
			this.pitch = pitch;
		}

		public float getRoll() {
			return roll;
		}

		public void setRoll(float roll) {
			this.roll = roll;
		}
	}
}
