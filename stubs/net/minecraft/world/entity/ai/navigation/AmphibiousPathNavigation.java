// Stand-in for Minecraft's AmphibiousPathNavigation: navigation over land and through water.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * No land-and-water path finding here.
 */
public class AmphibiousPathNavigation extends GroundPathNavigation {
	public AmphibiousPathNavigation(Mob mob, Level level) {
		super(mob, level);
	}
}
