// Stand-in for Minecraft's WaterAnimal: breathes in water and loses air out of it, drowning on dry land.
package net.minecraft.world.entity.animal;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Lacks Minecraft's override that stops water animals being pushed by flowing water.
 */
public abstract class WaterAnimal extends PathfinderMob {
	protected WaterAnimal(EntityType<? extends WaterAnimal> type, Level level) {
		super(type, level);
	}

	@Override
	public boolean canBreatheUnderwater() {
		return true;
	}

	protected void handleAirSupply(int airSupply) {
		if (isAlive() && !isInWaterOrBubble()) {
			setAirSupply(airSupply - 1);
			if (getAirSupply() == -20) {
				setAirSupply(0);
				hurt(new DamageSource(level().holderOrThrow(DamageTypes.DROWN)), 2.0F);
			}
		} else {
			setAirSupply(300);
		}
	}

	@Override
	public void baseTick() {
		int airSupply = getAirSupply();
		super.baseTick();
		handleAirSupply(airSupply);
	}
}
