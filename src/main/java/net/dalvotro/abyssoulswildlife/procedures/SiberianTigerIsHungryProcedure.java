/*
 * True when an untamed Siberian tiger's synced hunger value has reached 200; tamed tigers never
 * count as hungry.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SiberianTigerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;

public class SiberianTigerIsHungryProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        // Hunger 199 gives false and 200 gives true. A non-tiger reads 0 and so never passes.
        return (entity instanceof SiberianTigerEntity _datEntI ? _datEntI.getEntityData().get(SiberianTigerEntity.DATA_hunger)
                : 0) >= 200 && !(entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame());
    }
}
