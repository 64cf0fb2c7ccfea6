/*
 * Base for single-use bonus items. Subclasses pass only a persistent-data key, and use does all
 * the work on the server.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.procedures.EntityAdditionalGoalProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Using one adds 1 to the user's persistent count under the given key, then reapplies the stat
 * bonuses EntityAdditionalGoalProcedure builds from those counts, so the gain shows at once.
 */
public abstract class PermanentBonusItem extends Item {
	/**
	 * The counter's key in the player's persistent data, fixed per subclass at construction.
	 */
	private final String amountKey;

	protected PermanentBonusItem(String amountKey) {
		super(new Item.Properties());
		this.amountKey = amountKey;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		// Only the server changes the count, so the client never increments it a second time.
		if (!world.isClientSide()) {
			// getDouble gives 0 for a missing key, so the first use stores 1, and a stored count
			// of 2 becomes 3.
			entity.getPersistentData().putDouble(amountKey, entity.getPersistentData().getDouble(amountKey) + 1);
			// Runs after the increment, so the reapplied bonuses already see the new count.
			EntityAdditionalGoalProcedure.execute(world, entity);
			// Creative players keep the item, while others lose one from the stack.
			if (!entity.getAbilities().instabuild)
				itemstack.shrink(1);
		}
		return InteractionResultHolder.sidedSuccess(itemstack, world.isClientSide());
	}
}
