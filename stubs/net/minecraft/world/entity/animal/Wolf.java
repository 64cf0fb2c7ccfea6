// Stand-in for Minecraft's Wolf: a plain tamable animal.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal implements NeutralMob {
	public Wolf(EntityType<? extends Wolf> type, Level level) {
		super(type, level);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
		// Null here; Minecraft makes a puppy.
		return null;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Nothing is food here; meat is in Minecraft.
		return false;
	}
}
