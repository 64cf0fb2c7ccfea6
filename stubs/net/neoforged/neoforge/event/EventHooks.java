// Stand-in for NeoForge's EventHooks: the hooks that post game events.
package net.neoforged.neoforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.AnimalTameEvent;

public class EventHooks {
	public static boolean canEntityGrief(Level level, Entity entity) {
		// Reads only the mobGriefing rule and ignores the entity, whereas NeoForge also posts an
		// event that can override it.
		return level.getLevelData().getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING);
	}

	/** Whether the entity may break the block; the mod listens to no block-destroy event, so always. */
	public static boolean onEntityDestroyBlock(LivingEntity entity, BlockPos pos, BlockState state) {
		return true;
	}

	/** Posts the taming event; true if a listener cancelled it. */
	public static boolean onAnimalTame(Animal animal, Player tamer) {
		return NeoForge.EVENT_BUS.post(new AnimalTameEvent(animal, tamer)).isCanceled();
	}
}
