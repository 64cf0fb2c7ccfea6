// Stand-in for Minecraft's ServerPlayerGameMode: the player's game mode, and using a held stack on a block.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public GameType getGameModeForPlayer() {
		return gameModeForPlayer;
	}

	/**
	 * A player using the stack in the hand on a block: with the main hand the block's own use
	 * (useWithoutItem) comes first; if it does nothing, the stack is used on the block.
	 */
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
		// Skips the game's checks for sneaking, spectators and cooldowns, and the block's use with
		// the held item.
		if (hand == InteractionHand.MAIN_HAND) {
			InteractionResult result = level.getBlockState(hitResult.getBlockPos()).useWithoutItem(level, player, hitResult);
			if (result.consumesAction())
				return result;
		}
		return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hitResult));
	}

	public boolean changeGameModeForPlayer(GameType gameType) {
		boolean changed = gameType != gameModeForPlayer;
		gameModeForPlayer = gameType;
		return changed;
	}
}
