/*
 * Returns false when the damage comes directly from a shulker bullet, and true for any other
 * source. A null source yields false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.projectile.ShulkerBullet;

public class EndscourgePliosaurusHurtProcedure {
	public static boolean execute(DamageSource damagesource) {
		if (damagesource == null)
			return false;
		return !(damagesource.getDirectEntity() instanceof ShulkerBullet);
	}
}
