// Stand-in for Minecraft's SpawnEggItem: an egg of one mob type (its colours are only drawn); used on a block it spawns the mob.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
	private final EntityType<?> defaultType;

	public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.defaultType = defaultType;
	}

	public EntityType<?> getType(ItemStack stack) {
		// The stack is ignored; the game can read another type from its entity data.
		return defaultType;
	}

	/** Spawns the mob against the clicked face; the egg is used up unless the player builds freely. */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		if (!(context.getLevel() instanceof ServerLevel level))
			return InteractionResult.SUCCESS;
		ItemStack stack = context.getItemInHand();
		// Clicked spawners are not changed here, unlike the game.
		if (getType(stack).spawn(level, context.getClickedPos().relative(context.getClickedFace()), MobSpawnType.SPAWN_EGG) != null && !context.getPlayer().getAbilities().instabuild)
			stack.shrink(1);
		return InteractionResult.CONSUME;
	}
}
