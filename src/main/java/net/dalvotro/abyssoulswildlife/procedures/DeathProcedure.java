/*
 * Reports whether an entity is dead or removed, with null counting as not dead.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;

public class DeathProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return !entity.isAlive();
    }
}
