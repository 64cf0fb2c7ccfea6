// Stand-in for Minecraft's Fox: a plain animal.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Fox extends Animal {
	public Fox(EntityType<? extends Fox> type, Level level) {
		super(type, level);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
		// Null here, so breeding spawns no cub.
		return null;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Nothing is food here; Minecraft's fox eats berries.
		return false;
	}
}
