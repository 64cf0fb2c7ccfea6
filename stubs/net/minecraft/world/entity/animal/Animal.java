// Stand-in for Minecraft's Animal: food, love and breeding.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
	private int inLove;
	private UUID loveCause;

	protected Animal(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	public abstract boolean isFood(ItemStack stack);

	@Override
	public void aiStep() {
		super.aiStep();
		if (getAge() != 0)
			inLove = 0;
		// Minecraft also shows heart particles every tenth tick of the countdown; this stub only
		// counts.
		if (inLove > 0)
			inLove--;
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (isFood(stack)) {
			if (!level().isClientSide() && getAge() == 0 && canFallInLove()) {
				usePlayerItem(player, hand, stack);
				setInLove(player);
				return InteractionResult.SUCCESS;
			}
			if (isBaby()) {
				usePlayerItem(player, hand, stack);
				ageUp((int) (-getAge() / 20 * 0.1F));
				return InteractionResult.sidedSuccess(level().isClientSide());
			}
		}
		return super.mobInteract(player, hand);
	}

	protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
		if (!player.getAbilities().instabuild)
			stack.shrink(1);
	}

	public boolean canFallInLove() {
		return inLove <= 0;
	}

	public void setInLove(Player player) {
		// No entity event is broadcast here, unlike Minecraft, so no hearts show.
		inLove = 600;
		if (player != null)
			loveCause = player.getUUID();
	}

	public int getInLoveTime() {
		return inLove;
	}

	public void setInLoveTime(int time) {
		inLove = time;
	}

	public boolean isInLove() {
		return inLove > 0;
	}

	public void resetLove() {
		inLove = 0;
	}

	public boolean canMate(Animal other) {
		return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
	}

	public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
		// No breeding event, stats or experience orb here, all of which Minecraft gives.
		AgeableMob child = getBreedOffspring(level, partner);
		if (child == null)
			return;
		child.setBaby(true);
		child.moveTo(getX(), getY(), getZ(), 0.0F, 0.0F);
		setAge(6000);
		partner.setAge(6000);
		resetLove();
		partner.resetLove();
		level.addFreshEntity(child);
	}
}
