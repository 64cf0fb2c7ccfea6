/*
 * Drives the mod's fish trap, crocodile egg, maw, altar, mob effects, barnacle drops and seablue
 * boots through a running level, and asserts their exact outcomes in ticks, item counts and health
 * points. Each test places blocks or spawns zebras through the shared helper, steps the server
 * tick by tick and reads the state back on the server thread. Every placed position is recorded so
 * tearDown can clear it. tearDown also strips effects, equipment, motion, flight and the open menu
 * from the player and restores the day time, so tests can run in any order against the same world.
 */
package net.dalvotro.abyssoulswildlife;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.dalvotro.abyssoulswildlife.block.EndscourgeMawBlock;
import net.dalvotro.abyssoulswildlife.block.FishTrapBlock;
import net.dalvotro.abyssoulswildlife.block.entity.FishTrapBlockEntity;
import net.dalvotro.abyssoulswildlife.entity.AncientLeshenEntity;
import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.dalvotro.abyssoulswildlife.entity.ZebraEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModBlocks;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMobEffects;
import net.dalvotro.abyssoulswildlife.procedures.SeablueBootsFallProcedureProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.FishTrapGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BlocksAndEffectsTest {
	private final GameTestHelper game = new GameTestHelper();
	/**
	 * Every position a test fills through use or places directly; tearDown sets each back to air
	 * with flag 3, which updates neighbours and clients.
	 */
	private final List<BlockPos> placed = new ArrayList<>();
	/**
	 * Captured when the test instance is built, before its test runs, so tearDown can undo tests
	 * that advance the clock by thousands of ticks.
	 */
	private final long dayTime = game.level.getDayTime();

	@AfterEach
	void tearDown() {
		game.run(() -> {
			placed.forEach(pos -> game.level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3));
			// The effects are copied into a list first, so removing them doesn't change the
			// collection being streamed.
			game.player.getActiveEffects().stream().map(MobEffectInstance::getEffect).toList().forEach(game.player::removeEffect);
			game.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
			game.player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
			game.player.setDeltaMovement(Vec3.ZERO);
			game.player.fallDistance = 0;
			game.player.stopFallFlying();
			game.player.containerMenu = null;
			game.level.setDayTime(dayTime);
		});
		game.clear();
	}

	/** The player uses the stack (or the empty hand) on the block at pos, as a right-click does. */
	private void use(ItemStack stack, BlockPos pos) {
		// Recorded even for empty-hand uses on an existing block, so that block is also cleared on
		// tearDown.
		placed.add(pos);
		game.run(() -> {
			game.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
			// The hit is at the block's centre on its top face; the tests expect a placed block to
			// occupy pos itself, which holds because pos is air and air is replaced on placement.
			game.player.gameMode.useItemOn(game.player, game.level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), Direction.UP, pos, false));
		});
	}

	private static AABB around(BlockPos pos, double r) {
		// Expands the block's unit cube by r on every side; r = 2 gives a 5×5×5 box centred on the
		// block.
		return new AABB(pos.getX() - r, pos.getY() - r, pos.getZ() - r, pos.getX() + 1 + r, pos.getY() + 1 + r, pos.getZ() + 1 + r);
	}

	private IItemHandler trapSlots(BlockPos pos) {
		// A null side asks for the handler covering every slot; the trap test expects 22 of them.
		return game.onServer(() -> game.level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null));
	}

	/**
	 * Sums stack sizes from slot from through slot to, both inclusive, so count(slots, 4, 21)
	 * covers all 18 catch slots.
	 */
	private static int count(IItemHandler slots, int from, int to) {
		int n = 0;
		for (int i = from; i <= to; i++)
			n += slots.getStackInSlot(i).getCount();
		return n;
	}

	/**
	 * Stops at the first tick where done holds, checked on the server before each tick, or after
	 * bound ticks; it asserts nothing, so callers must check the outcome themselves.
	 */
	private void tickUntil(int bound, BooleanSupplier done) {
		for (int i = 0; i < bound && !game.onServer(done::getAsBoolean); i++)
			game.tick(1);
	}

	/**
	 * Places a fish trap at pos and fills bait slots 0 to 3 with 16 raw sardines each, 64 bait in
	 * all, which the trap tests compare against.
	 */
	private IItemHandler baitedTrap(BlockPos pos) {
		use(new ItemStack(AbyssoulsWildlifeModItems.FISH_TRAP.get()), pos);
		IItemHandler slots = trapSlots(pos);
		game.run(() -> {
			for (int i = 0; i < 4; i++)
				slots.insertItem(i, new ItemStack(AbyssoulsWildlifeModItems.RAW_SARDINE.get(), 16), false);
		});
		return slots;
	}

	private ZebraEntity zebra() {
		return game.spawn(AbyssoulsWildlifeModEntities.ZEBRA.get(), 8, 64, 8);
	}

	private double attackDamage() {
		// Read on the server thread; the player's base is 1.0, which the effect tests add their
		// bonuses to.
		return game.onServer(() -> game.player.getAttributeValue(Attributes.ATTACK_DAMAGE));
	}

	// Fish trap

	@Test
	void aBaitedTrapPlacedInWaterCatchesFromItsLootTableAndUsesBait() {
		// A single water block at the trap's position makes the placed trap waterlogged.
		game.fill(Blocks.WATER, 10, 63, 10, 10, 63, 10);
		BlockPos pos = new BlockPos(10, 63, 10);
		IItemHandler slots = baitedTrap(pos);
		assertTrue(game.level.getBlockState(pos).getValue(FishTrapBlock.WATERLOGGED));
		// Waits up to 60000 ticks for the first bait to be used.
		tickUntil(60000, () -> count(slots, 0, 3) < 64);
		int caught = game.onServer(() -> count(slots, 4, 21));
		int baitUsed = 64 - game.onServer(() -> count(slots, 0, 3));
		// Each bait spent must bring at least one catch, so caught can be no less than baitUsed.
		assertTrue(baitUsed > 0);
		assertTrue(caught >= baitUsed);
		// Every catch slot must be empty or hold one of these five items.
		Set<Object> lootItems = Set.of(Items.COD, Items.SALMON, AbyssoulsWildlifeModItems.RAW_SARDINE.get(), AbyssoulsWildlifeModItems.ORNATE_SPINY_LOBSTER.get(), AbyssoulsWildlifeModItems.GOLDEN_KING_CRAB.get());
		for (int i = 4; i <= 21; i++)
			assertTrue(slots.getStackInSlot(i).isEmpty() || lootItems.contains(slots.getStackInSlot(i).getItem()));
	}

	@Test
	void aTrapOutOfWaterCatchesNothingAndKeepsItsBait() {
		BlockPos pos = new BlockPos(12, 64, 12);
		IItemHandler slots = baitedTrap(pos);
		assertFalse(game.level.getBlockState(pos).getValue(FishTrapBlock.WATERLOGGED));
		// With no water, 3000 ticks must leave all 64 bait and no catch.
		game.tick(3000);
		assertEquals(64, game.onServer(() -> count(slots, 0, 3)));
		assertEquals(0, game.onServer(() -> count(slots, 4, 21)));
	}

	@Test
	void aTrapWhoseCatchSlotsAreFullLosesTheCatchAndKeepsItsBait() {
		game.fill(Blocks.WATER, 10, 63, 12, 10, 63, 12);
		BlockPos pos = new BlockPos(10, 63, 12);
		IItemHandler slots = baitedTrap(pos);
		// All 18 catch slots get full cod stacks, 18 × 64 = 1152 items, so nothing more fits.
		game.run(() -> {
			for (int i = 4; i <= 21; i++)
				((IItemHandlerModifiable) slots).setStackInSlot(i, new ItemStack(Items.COD, 64));
		});
		game.tick(3000);
		assertEquals(64, game.onServer(() -> count(slots, 0, 3)));
		assertEquals(18 * 64, game.onServer(() -> count(slots, 4, 21)));
	}

	@Test
	void theTrapsTwentyTwoSlotsAreReachedFromANullSideBaitGoingOnlyIntoTheFirstFour() {
		BlockPos pos = new BlockPos(12, 64, 14);
		use(new ItemStack(AbyssoulsWildlifeModItems.FISH_TRAP.get()), pos);
		IItemHandler slots = trapSlots(pos);
		FishTrapBlockEntity trap = (FishTrapBlockEntity) game.level.getBlockEntity(pos);
		// Slots 0 to 3 are bait and 4 to 21 are catch.
		assertEquals(22, slots.getSlots());
		// A write through the handler must show up in the block entity's own slot.
		game.run(() -> ((IItemHandlerModifiable) slots).setStackInSlot(21, new ItemStack(Items.COD, 3)));
		assertEquals(3, trap.getItem(21).getCount());
		// Bait slot 0 hands back all 5 wheat: anything but bait is refused.
		assertEquals(5, game.onServer(() -> slots.insertItem(0, new ItemStack(Items.WHEAT, 5), false)).getCount());
		// Sardines are accepted into bait slot 2 (nothing is returned) but refused in catch slot 4
		// (all 5 come back).
		assertTrue(game.onServer(() -> slots.insertItem(2, new ItemStack(AbyssoulsWildlifeModItems.RAW_SARDINE.get(), 5), false)).isEmpty());
		assertEquals(5, game.onServer(() -> slots.insertItem(4, new ItemStack(AbyssoulsWildlifeModItems.RAW_SARDINE.get(), 5), false)).getCount());
		assertEquals(5, trap.getItem(2).getCount());
		// Bait can't be pulled out through the handler, while catch slot 21 gives up 2 of its 3
		// cod.
		assertTrue(game.onServer(() -> slots.extractItem(2, 1, false)).isEmpty());
		assertEquals(2, game.onServer(() -> slots.extractItem(21, 2, false)).getCount());
	}

	@Test
	void usingTheTrapOpensItsMenuAndBreakingItDropsItsContents() {
		BlockPos pos = new BlockPos(12, 64, 16);
		baitedTrap(pos);
		// An empty-hand use on the trap opens its menu.
		use(ItemStack.EMPTY, pos);
		assertInstanceOf(FishTrapGUIMenu.class, game.player.containerMenu);
		// Destroyed without the block's own drop, it must still spill all 64 sardines as item
		// entities within two blocks.
		game.run(() -> game.level.destroyBlock(pos, false));
		int dropped = game.onServer(() -> game.level.getEntitiesOfClass(ItemEntity.class, around(pos, 2), e -> e.getItem().is(AbyssoulsWildlifeModItems.RAW_SARDINE.get())).stream().mapToInt(e -> e.getItem().getCount()).sum());
		assertEquals(64, dropped);
	}

	// Crocodile egg, maw, altar

	@Test
	void aPlacedCrocodileEggHatchesIntoABabyCrocodile() {
		BlockPos pos = new BlockPos(14, 64, 10);
		use(new ItemStack(AbyssoulsWildlifeModItems.SALTWATER_CROCODILE_EGG.get()), pos);
		assertTrue(game.level.getBlockState(pos).is(AbyssoulsWildlifeModBlocks.SALTWATER_CROCODILE_EGG.get()));
		// The egg lasts exactly 6000 ticks: still there after 5999, gone after one more.
		game.tick(5999);
		assertTrue(game.level.getBlockState(pos).is(AbyssoulsWildlifeModBlocks.SALTWATER_CROCODILE_EGG.get()));
		game.tick(1);
		assertTrue(game.level.getBlockState(pos).isAir());
		// The search box reaches one block around the egg's position.
		List<SaltwaterCrocodileEntity> hatched = game.onServer(() -> game.level.getEntitiesOfClass(SaltwaterCrocodileEntity.class, around(pos, 1), e -> true));
		assertEquals(1, hatched.size());
		assertTrue(hatched.get(0).isBaby());
	}

	@Test
	void theMawCountsDownAndSummonsThePliosaurusWhenItRunsOut() {
		BlockPos pos = new BlockPos(16, 64, 10);
		placed.add(pos);
		// Sets the countdown to 3 directly instead of placing the block from an item.
		game.run(() -> game.level.setBlock(pos, AbyssoulsWildlifeModBlocks.ENDSCOURGE_MAW.get().defaultBlockState().setValue(EndscourgeMawBlock.SUMMONTIME, 3), 3));
		// The countdown steps one per tick: 3 becomes 1 after two ticks.
		game.tick(2);
		assertEquals(1, game.level.getBlockState(pos).getValue(EndscourgeMawBlock.SUMMONTIME));
		assertTrue(pliosauri(pos).isEmpty());
		// Reaching 0 on the third tick summons exactly one pliosaurus; 20 more ticks must not
		// summon a second.
		game.tick(1);
		assertEquals(0, game.level.getBlockState(pos).getValue(EndscourgeMawBlock.SUMMONTIME));
		assertEquals(1, pliosauri(pos).size());
		game.tick(20);
		assertEquals(1, pliosauri(pos).size());
	}

	@Test
	void anUnsetMawNeverSummons() {
		BlockPos pos = new BlockPos(16, 64, 12);
		placed.add(pos);
		// The default state has SUMMONTIME 0, which must stay at 0 and summon nothing.
		game.run(() -> game.level.setBlock(pos, AbyssoulsWildlifeModBlocks.ENDSCOURGE_MAW.get().defaultBlockState(), 3));
		game.tick(20);
		assertEquals(0, game.level.getBlockState(pos).getValue(EndscourgeMawBlock.SUMMONTIME));
		assertTrue(pliosauri(pos).isEmpty());
	}

	private List<Entity> pliosauri(BlockPos pos) {
		// Matches on entity type within four blocks of the maw.
		return game.onServer(() -> game.level.getEntitiesOfClass(Entity.class, around(pos, 4), e -> e.getType() == AbyssoulsWildlifeModEntities.ENDSCOURGE_PLIOSAURUS.get()));
	}

	@Test
	void usingTheLeshenAltarSummonsTheLeshenWhichPutsTheAltarBackWhenItDies() {
		BlockPos pos = new BlockPos(18, 64, 10);
		use(new ItemStack(AbyssoulsWildlifeModItems.LESHEN_ALTAR.get()), pos);
		assertTrue(game.level.getBlockState(pos).is(AbyssoulsWildlifeModBlocks.LESHEN_ALTAR.get()));
		// An empty-hand use consumes the altar and summons the leshen.
		use(ItemStack.EMPTY, pos);
		assertTrue(game.level.getBlockState(pos).isAir());
		List<AncientLeshenEntity> leshens = game.onServer(() -> game.level.getEntitiesOfClass(AncientLeshenEntity.class, around(pos, 2), e -> true));
		assertEquals(1, leshens.size());
		AncientLeshenEntity leshen = leshens.get(0);
		// The leshen keeps its home as three synced integers, which must equal the altar position.
		assertEquals(pos, new BlockPos(leshen.getEntityData().get(AncientLeshenEntity.DATA_homex), leshen.getEntityData().get(AncientLeshenEntity.DATA_homey), leshen.getEntityData().get(AncientLeshenEntity.DATA_homez)));
		// A 10000-point hit kills it; two ticks later the altar is back at its home.
		game.run(() -> leshen.hurt(new DamageSource(game.level.holderOrThrow(DamageTypes.GENERIC)), 10000));
		game.tick(2);
		assertTrue(game.level.getBlockState(pos).is(AbyssoulsWildlifeModBlocks.LESHEN_ALTAR.get()));
	}

	// Effects

	private void give(LivingEntity entity, Holder<MobEffect> effect, int duration, int amplifier) {
		// Applied on the server thread; duration is in ticks.
		game.run(() -> entity.addEffect(new MobEffectInstance(effect, duration, amplifier)));
	}

	@Test
	void bleedDealsOnePlusAmplifierEveryTwentyTicks() {
		ZebraEntity zebra = zebra();
		float health = zebra.getHealth();
		// Amplifier 1 gives 1 + 1 = 2 damage per 20 ticks, so 40 ticks give two hits and take 4
		// health.
		give(zebra, AbyssoulsWildlifeModMobEffects.BLEED, 200, 1);
		game.tick(40);
		assertEquals(health - 4, zebra.getHealth(), 1e-4);
	}

	@Test
	void mambaPoisonDealsOnePlusAmplifierEveryTenTicksAndAFifthThroughTheHoneyBadgerChestplate() {
		ZebraEntity bare = zebra();
		ZebraEntity armoured = zebra();
		// Only this zebra wears the chestplate, so the two can be compared.
		game.run(() -> armoured.setItemSlot(EquipmentSlot.CHEST, new ItemStack(AbyssoulsWildlifeModItems.HONEY_BADGER_CHESTPLATE_CHESTPLATE.get())));
		float health = bare.getHealth();
		give(bare, AbyssoulsWildlifeModMobEffects.POISON_OF_MAMBA, 200, 2);
		give(armoured, AbyssoulsWildlifeModMobEffects.POISON_OF_MAMBA, 200, 2);
		// Amplifier 2 gives 3 damage per 10 ticks, so 20 ticks take 6 from the bare zebra; through
		// the chestplate a fifth of that, 1.2, lands.
		game.tick(20);
		assertEquals(health - 6, bare.getHealth(), 1e-4);
		assertEquals(health - 1.2f, armoured.getHealth(), 1e-4);
	}

	@Test
	void skyHunterAddsASpeedBasedAttackBonusThatItsEndRemovesOnRemovalAndOnExpiry() {
		assertEquals(1.0, attackDamage(), 1e-9);
		// A horizontal speed of sqrt(0.6² + 0.8²) = 1.0 makes the bonus easy to read.
		game.run(() -> game.player.setDeltaMovement(0.6, 0, 0.8));
		give(game.player, AbyssoulsWildlifeModMobEffects.SKY_HUNTER, 200, 1);
		game.tick(1);
		// With amplifier 1 the bonus is (1 + 1) × speed 1.0 = 2.0 on top of the base 1.0.
		assertEquals(1.0 + 2 * 1.0, attackDamage(), 1e-6);
		game.run(() -> game.player.removeEffect(AbyssoulsWildlifeModMobEffects.SKY_HUNTER));
		// Removing the effect must take the bonus off at once, without a tick.
		assertEquals(1.0, attackDamage(), 1e-9);
		// Amplifier 0 gives a bonus of 1 × 1.0; the three-tick duration lets the test check expiry
		// below.
		give(game.player, AbyssoulsWildlifeModMobEffects.SKY_HUNTER, 3, 0);
		game.tick(1);
		assertEquals(2.0, attackDamage(), 1e-6);
		game.tick(3);
		// After three more ticks the effect has expired, and the bonus must be gone with it.
		assertFalse(game.player.hasEffect(AbyssoulsWildlifeModMobEffects.SKY_HUNTER));
		assertEquals(1.0, attackDamage(), 1e-9);
	}

	@Test
	void skyHunterThrustsAGlidingPlayerAlongItsLookAndClearsItsFall() {
		game.run(() -> {
			// A level look (pitch and yaw 0), a 12-block fall and elytra flight set up the gliding
			// case.
			game.player.setXRot(0);
			game.player.setYRot(0);
			game.player.fallDistance = 12;
			game.player.startFallFlying();
		});
		give(game.player, AbyssoulsWildlifeModMobEffects.SKY_HUNTER, 200, 1);
		game.tick(1);
		Vec3 look = game.player.getLookAngle();
		assertEquals(0, game.player.fallDistance);
		// One tick of the effect sets horizontal motion to a tenth of the look vector and zeroes
		// the fall distance.
		assertEquals(look.x * 0.1, game.player.getDeltaMovement().x, 1e-9);
		assertEquals(look.z * 0.1, game.player.getDeltaMovement().z, 1e-9);
		// Speed is now 0.1, so the bonus is 2 × 0.1.
		assertEquals(1.0 + 2 * 0.1, attackDamage(), 1e-6);
	}

	@Test
	void ambusherGrowsTheAttackBonusSinceTheLastHitAndItsEndRemovesIt() {
		give(game.player, AbyssoulsWildlifeModMobEffects.AMBUSHER, 3, 1);
		game.tick(1);
		// Ticks since the player last hurt a mob, capped at 200, times 0.005, times amplifier + 1;
		// a full 200 ticks would give 2 × 1.0.
		double expected = 1.0 + 2 * Math.min(game.player.tickCount - game.player.getLastHurtMobTimestamp(), 200) * 0.005;
		// Rules out a zero bonus, which would pass the equality below without showing anything.
		assertTrue(expected > 1.0);
		assertEquals(expected, attackDamage(), 1e-6);
		game.tick(3);
		assertFalse(game.player.hasEffect(AbyssoulsWildlifeModMobEffects.AMBUSHER));
		assertEquals(1.0, attackDamage(), 1e-9);
	}

	@Test
	void invulnerableBlocksDamageWhileItLastsAndNotAfterRemovalOrExpiry() {
		ZebraEntity zebra = zebra();
		float health = zebra.getHealth();
		DamageSource magic = new DamageSource(game.level.holderOrThrow(DamageTypes.MAGIC));
		give(zebra, AbyssoulsWildlifeModMobEffects.INVULNERABLE, 200, 0);
		game.tick(1);
		// While the effect lasts, hurt returns false and health is untouched.
		assertFalse(game.onServer(() -> zebra.hurt(magic, 5)));
		assertEquals(health, zebra.getHealth(), 1e-4);
		game.run(() -> zebra.removeEffect(AbyssoulsWildlifeModMobEffects.INVULNERABLE));
		// Removing the effect clears the invulnerable flag immediately.
		assertFalse(zebra.isInvulnerable());
		// A two-tick effect sets the flag on its first tick and clears it once it expires; after
		// that, a 5-point magic hit lands in full.
		give(zebra, AbyssoulsWildlifeModMobEffects.INVULNERABLE, 2, 0);
		game.tick(1);
		assertTrue(zebra.isInvulnerable());
		game.tick(2);
		assertFalse(zebra.isInvulnerable());
		assertTrue(game.onServer(() -> zebra.hurt(magic, 5)));
		assertEquals(health - 5, zebra.getHealth(), 1e-4);
	}

	@Test
	void belugasBlessingAndPorpoisesSmileRaiseMaxHealthAndHealOneEveryTwentyTicks() {
		ZebraEntity beluga = zebra();
		ZebraEntity porpoise = zebra();
		float max = beluga.getMaxHealth();
		game.run(() -> {
			// Health starts at 10 so healing shows below the raised maximum; air 100 lets the
			// beluga's air refill show.
			beluga.setHealth(10);
			beluga.setAirSupply(100);
			porpoise.setHealth(10);
		});
		give(beluga, AbyssoulsWildlifeModMobEffects.BELUGAS_BLESSING, 200, 1);
		give(porpoise, AbyssoulsWildlifeModMobEffects.FINLESS_PORPOISES_SMILE, 200, 1);
		// With amplifier 1 the maxima rise by 16 and 12 as soon as the effects are added, before
		// any tick.
		assertEquals(max + 16, beluga.getMaxHealth(), 1e-4);
		assertEquals(max + 12, porpoise.getMaxHealth(), 1e-4);
		game.tick(40);
		// Over 40 ticks, healing 1 every 20 ticks takes 10 to 12.
		assertEquals(12, beluga.getHealth(), 1e-4);
		assertEquals(12, porpoise.getHealth(), 1e-4);
		// Air must rise by more than 38 over those 40 ticks.
		assertTrue(beluga.getAirSupply() > 100 + 38);
	}

	// Barnacle parasitism

	@Test
	void aParasitisedMobKilledByTheAxeWielderDropsBarnaclesByItsAmplifier() {
		ZebraEntity zebra = zebra();
		// Moved to (1, 64, 0) so the player's attack can reach it.
		game.run(() -> zebra.moveTo(1, 64, 0, 0, 0));
		ItemStack axe = new ItemStack(AbyssoulsWildlifeModItems.BARNACLE_AXE.get());
		game.run(() -> game.player.setItemInHand(InteractionHand.MAIN_HAND, axe));
		// Attacks repeat until the effect lands, at most 40 times; health is refilled before each
		// attack so the zebra doesn't die first.
		for (int i = 0; i < 40 && !zebra.hasEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM); i++)
			game.run(() -> {
				zebra.setHealth(zebra.getMaxHealth());
				game.player.attack(zebra);
			});
		assertTrue(zebra.hasEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM));
		// The giver is kept as the attacker's UUID string in persistent data under
		// barnacleeffectgiver.
		assertEquals(game.player.getStringUUID(), zebra.getPersistentData().getString("barnacleeffectgiver"));
		int amplifier = zebra.getEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM).getAmplifier();
		// A player-credited 10000-point hit kills it; 25 ticks covers the 20-tick death animation
		// before removal, and amplifier + 1 barnacles must lie near the player.
		game.run(() -> zebra.hurt(new DamageSource(game.level.holderOrThrow(DamageTypes.PLAYER_ATTACK), game.player), 10000));
		game.tick(25);
		assertTrue(zebra.isRemoved());
		assertEquals(amplifier + 1, barnaclesNear(game.player));
	}

	@Test
	void barnaclesComeOnlyFromAKillWithAGiverStillInTheLevel() {
		ZebraEntity discarded = zebra();
		ZebraEntity noGiver = zebra();
		ZebraEntity badGiver = zebra();
		ZebraEntity goneGiver = zebra();
		game.run(() -> {
			// Four cases: a valid giver but no death, no giver tag, a giver that isn't a UUID, and
			// a UUID of no entity in the level.
			discarded.getPersistentData().putString("barnacleeffectgiver", game.player.getStringUUID());
			badGiver.getPersistentData().putString("barnacleeffectgiver", "not-a-uuid");
			goneGiver.getPersistentData().putString("barnacleeffectgiver", UUID.randomUUID().toString());
			for (ZebraEntity z : List.of(discarded, noGiver, badGiver, goneGiver))
				z.addEffect(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM, 400, 2));
			// Discarded rather than killed, so no death drop may happen.
			discarded.discard();
			for (ZebraEntity z : List.of(noGiver, badGiver, goneGiver))
				z.hurt(new DamageSource(game.level.holderOrThrow(DamageTypes.GENERIC)), 10000);
		});
		game.tick(25);
		assertTrue(noGiver.isRemoved() && badGiver.isRemoved() && goneGiver.isRemoved());
		// A box from −64 to 64 on every axis around the origin covers all four zebras.
		assertEquals(0, game.onServer(() -> game.level.getEntitiesOfClass(ItemEntity.class, new AABB(0, 0, 0, 0, 0, 0).inflate(64), e -> e.getItem().is(AbyssoulsWildlifeModItems.BARNACLE.get())).size()));
	}

	private int barnaclesNear(Entity entity) {
		// Sums stack counts, not entities, within three blocks of the entity's box.
		return game.onServer(() -> game.level.getEntitiesOfClass(ItemEntity.class, entity.getBoundingBox().inflate(3), e -> e.getItem().is(AbyssoulsWildlifeModItems.BARNACLE.get())).stream().mapToInt(e -> e.getItem().getCount()).sum());
	}

	// Seablue boots

	@Test
	void seablueBootsTakeTheFallOutOfALandingAndBareFeetDoNot() {
		float health = game.player.getHealth();
		DamageSource fall = new DamageSource(game.level.holderOrThrow(DamageTypes.FALL));
		game.run(() -> {
			// With the boots on, the landing hook runs before fall damage is applied with
			// multiplier 1, and the boots must absorb the whole 10-block fall.
			game.player.setItemSlot(EquipmentSlot.FEET, new ItemStack(AbyssoulsWildlifeModItems.SEABLUE_ARMOR_BOOTS.get()));
			land(game.player, 10);
			game.player.causeFallDamage(game.player.fallDistance, 1, fall);
		});
		assertEquals(health, game.player.getHealth(), 1e-4);
		game.run(() -> {
			game.player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
			land(game.player, 10);
			game.player.causeFallDamage(game.player.fallDistance, 1, fall);
		});
		// Bare feet take the normal 10 − 3 = 7 damage.
		assertEquals(health - 7, game.player.getHealth(), 1e-4);
	}

	/** What AWLivingEntityMixin.onCheckFallDamage does at the head of a landing (the stand-in applies no mixins). */
	private static void land(LivingEntity entity, float fallDistance) {
		entity.fallDistance = fallDistance;
		entity.setOnGround(true);
		// onGround was just set, so fallDistance alone decides whether the procedure runs.
		if (entity.fallDistance > 0 && entity.onGround())
			SeablueBootsFallProcedureProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
	}
}
