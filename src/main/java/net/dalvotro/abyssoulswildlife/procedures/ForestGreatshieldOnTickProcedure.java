/*
 * Each call clears any cooldown a player has on this stack's item, so the item never stays on
 * cooldown while this runs.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ForestGreatshieldOnTickProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.getCooldowns().isOnCooldown(itemstack.getItem())) {
			_plrCldCheck1.getCooldowns().removeCooldown(itemstack.getItem());
		}
	}
}
