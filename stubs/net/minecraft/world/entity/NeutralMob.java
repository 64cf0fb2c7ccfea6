// Stand-in for Minecraft's NeutralMob: a mob that angers when provoked; here never angry.
package net.minecraft.world.entity;

public interface NeutralMob {
	/**
	 * Abstract in Minecraft; here every neutral mob reports no anger time.
	 */
	default int getRemainingPersistentAngerTime() {
		return 0;
	}
}
