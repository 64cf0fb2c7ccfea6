/*
 * Passes mob and level straight to GroundPathNavigation and overrides nothing, so it paths exactly
 * like vanilla ground navigation.
 */
package net.dalvotro.abyssoulswildlife.entity.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

/**
 * Ground navigation for the Ancient Leshen.
 */
public class CustomPathNavigateGround extends GroundPathNavigation {
	public CustomPathNavigateGround(Mob mob, Level level) {
		super(mob, level);
	}
}
