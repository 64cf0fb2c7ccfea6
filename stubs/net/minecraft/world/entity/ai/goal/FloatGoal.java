// Stand-in for Minecraft's FloatGoal: keeps a mob afloat while it is in water.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.JUMP));
	}

	@Override
	public boolean canUse() {
		return mob.isInWater();
	}

	@Override
	public void tick() {
		// Pushes the mob up every tick, where Minecraft jumps on about four ticks in five.
		mob.push(0, 0.04, 0);
	}
}
