// Stand-in for Minecraft's Sensing: line of sight, here any living entity in the same level (no blocks are traced).
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
	private final Mob mob;

	public Sensing(Mob mob) {
		this.mob = mob;
	}

	public boolean hasLineOfSight(Entity entity) {
		// Invisibility blocks sight here, unlike Minecraft.
		return entity.level() == mob.level() && !entity.isRemoved() && !entity.isInvisible();
	}
}
