/*
 * Deals magic damage from a poison effect on every tenth tick of the entity's life, scaled by the
 * effect amplifier. Damage is the amplifier plus one, cut to a fifth for honey badgers and for
 * entities wearing the honey badger chestplate.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HoneyBadgerEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class PoisonOfMambaOnTickProcedure {
	public static void execute(LevelAccessor world, Entity entity, double amplifier) {
		if (entity == null)
			return;
		// Example: amplifier 0 deals 1 damage every 10 ticks, or 0.2 with protection. Entities
		// that are not living have an empty chest slot and take full damage.
		if (entity.tickCount % 10 == 0) {
			if (!(entity instanceof HoneyBadgerEntity) && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() != AbyssoulsWildlifeModItems.HONEY_BADGER_CHESTPLATE_CHESTPLATE.get()) {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MAGIC)), (float) (amplifier + 1));
			} else {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MAGIC)), (float) ((amplifier + 1) * 0.2));
			}
		}
	}
}
