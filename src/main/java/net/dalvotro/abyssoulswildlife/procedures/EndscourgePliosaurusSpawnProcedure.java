/*
 * Initialises a spawned pliosaurus: its action becomes "rest" with an action time of 10, and the
 * given coordinates are stored as its home. Non-pliosaurus entities are left unchanged.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.minecraft.world.entity.Entity;

public class EndscourgePliosaurusSpawnProcedure {
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
			_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "rest");
		if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
			_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime, (int) 10);
		// The int cast truncates toward zero, so x = -3.7 stores -3 rather than the block
		// coordinate -4.
		if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
			_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_homex, (int) x);
		if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
			_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_homey, (int) y);
		if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
			_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_homez, (int) z);
	}
}
