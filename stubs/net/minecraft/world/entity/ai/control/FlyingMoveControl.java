// Stand-in for Minecraft's FlyingMoveControl: the move control of mobs that fly without gravity (turn limit and hovering are not modelled).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class FlyingMoveControl extends MoveControl {
	public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
		super(mob);
	}
}
