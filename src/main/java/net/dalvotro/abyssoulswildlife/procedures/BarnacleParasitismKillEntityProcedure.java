/*
 * Looks up the infester from the UUID in the dead entity's persistent data. It counts barnacles
 * from the effect's amplifier and spawns one stack of them beside that infester, on the server
 * only.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.UUID;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMobEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Runs when a parasitised entity dies. The barnacles it carried, one per level of the effect, drop
 * in front of whoever infested it (the UUID the barnacle axe stored), as the humpback whale's
 * barnacles do for the player picking them.
 */
public class BarnacleParasitismKillEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String giver = entity.getPersistentData().getString("barnacleeffectgiver");
		if (!(world instanceof ServerLevel _level) || giver.isEmpty())
			return;
		Entity sourceentity;
		// A stored value that is not a UUID makes fromString throw, and then nothing drops.
		try {
			// Only this level is searched, so a giver in another dimension counts as absent.
			sourceentity = _level.getEntity(UUID.fromString(giver));
		} catch (IllegalArgumentException e) {
			return;
		}
		// The giver may have left the level since the hit.
		if (sourceentity == null)
			return;
		int amount = (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM) ? _livEnt.getEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM).getAmplifier() : 0) + 1;
		// The stack appears one block ahead along the giver's horizontal look, at the giver's feet
		// height.
		ItemEntity entityToSpawn = new ItemEntity(_level, sourceentity.getX() + (sourceentity.getLookAngle().x), sourceentity.getY(), sourceentity.getZ() + (sourceentity.getLookAngle().z),
				new ItemStack(AbyssoulsWildlifeModItems.BARNACLE.get(), amount));
		// Nobody can pick the stack up for its first 10 ticks.
		entityToSpawn.setPickUpDelay(10);
		_level.addFreshEntity(entityToSpawn);
	}
}
