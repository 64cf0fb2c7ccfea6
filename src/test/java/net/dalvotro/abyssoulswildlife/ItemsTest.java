/*
 * Exercises the mod's items on a live server as a player would use them. Each test spawns mobs,
 * places blocks or equips gear through GameTestHelper, triggers the item with use, hit or ticks,
 * and then checks effects, attributes, persistent data and item counts. setUp and tearDown both
 * call resetPlayer, which strips inventory, effects, cooldowns, attribute modifiers and the three
 * persistent counters, so no test inherits another's state; tearDown also clears placed blocks and
 * spawned entities. Durations are in ticks at twenty per second, and effect amplifiers count from
 * zero.
 */
package net.dalvotro.abyssoulswildlife;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.dalvotro.abyssoulswildlife.entity.SpermWhaleSonicBoomEntity;
import net.dalvotro.abyssoulswildlife.entity.ZebraEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModAttributes;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMobEffects;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModTabs;
import net.dalvotro.abyssoulswildlife.world.inventory.GuideBookMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemsTest {
	private static final String MOD = "abyssouls_wildlife";
	/**
	 * These are the persistent-data keys on the player that the tests read and preset; resetPlayer
	 * removes all three.
	 */
	private static final String VOIDTOOTH = "abyssouls_wildlife:voidtooth_amount";
	private static final String ESSENCE = "abyssouls_wildlife:endscourgeessence_amount";
	private static final String WATERTIME = "abyssoulswildlife:watertime";
	/**
	 * JUnit makes a new instance for each test, so each test builds and resets its own helper.
	 */
	private final GameTestHelper game = new GameTestHelper();

	@BeforeEach
	void setUp() {
		resetPlayer();
		// Health is restored after this tick, so anything that tick did to the player is undone
		// before the test starts.
		game.tick(1);
		game.run(() -> game.player.setHealth(game.player.getMaxHealth()));
	}

	@AfterEach
	void tearDown() {
		game.clear();
		resetPlayer();
	}

	private void resetPlayer() {
		game.run(() -> {
			var player = game.player;
			player.closeContainer();
			player.displayClientMessage(Component.empty(), false);
			player.stopUsingItem();
			player.getInventory().clearContent();
			// hold puts its stack in the main hand, which is the selected slot, so slot 0 is where
			// held items land.
			player.getInventory().selected = 0;
			// Item counts depend on survival mode: tests that expect stacks to shrink rely on
			// instabuild being off.
			player.getAbilities().instabuild = false;
			// Works on a copy of the active effects because removing entries from the live
			// collection while iterating it would change it mid-loop.
			for (MobEffectInstance effect : new ArrayList<>(player.getActiveEffects()))
				player.removeEffect(effect.getEffect());
			for (String key : List.of(VOIDTOOTH, ESSENCE, WATERTIME))
				player.getPersistentData().remove(key);
			// Drops any modifier left under these ids so attack damage and max health start from
			// their base values; HP_PERCENTAGE goes back to its base of 100.
			player.getAttribute(Attributes.ATTACK_DAMAGE).removeModifier(ResourceLocation.fromNamespaceAndPath(MOD, "voidtooth"));
			player.getAttribute(Attributes.MAX_HEALTH).removeModifier(ResourceLocation.fromNamespaceAndPath(MOD, "endscourgeessence"));
			player.getAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE).setBaseValue(100);
			// Clears the cooldown on every registered item, since the radar and shield tests
			// assert on cooldown state.
			for (Item item : BuiltInRegistries.ITEM)
				player.getCooldowns().removeCooldown(item);
		});
	}

	private ItemStack hold(ItemLike item, int count) {
		// The stack is built on the test thread and handed to the server, and the same object is
		// returned so tests can watch its count and data change.
		ItemStack stack = new ItemStack(item.asItem(), count);
		game.run(() -> game.player.setItemInHand(InteractionHand.MAIN_HAND, stack));
		return stack;
	}

	private void use(ItemStack stack) {
		// Calls the item's use path directly for the main hand, as a right-click in the air would.
		game.run(() -> stack.use(game.level, game.player, InteractionHand.MAIN_HAND));
	}

	private ZebraEntity target() {
		// A zebra at (2, 64, 0), beside the player at the origin, is the usual victim.
		return game.spawn(AbyssoulsWildlifeModEntities.ZEBRA.get(), 2, 64, 0);
	}

	/** A fresh hit: the target is healed first so that it survives any number of them. */
	private void hit(LivingEntity target) {
		game.run(() -> {
			// player.attack applies the hit with whatever is in the main hand, so the held item
			// decides what the hit does.
			target.setHealth(target.getMaxHealth());
			game.player.attack(target);
		});
	}

	private static CompoundTag data(ItemStack stack) {
		// Returns a copy of the stack's custom data, or an empty tag when there is none, so
		// reading never changes the stack.
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}

	private static void track(ItemStack radar, String id) {
		// Writes the id to track under trackthing; without it the radar does nothing, as the
		// empty-radar test shows.
		CustomData.update(DataComponents.CUSTOM_DATA, radar, tag -> tag.putString("trackthing", id));
	}

	@Test
	void sharkRadarMakesTrackedMobsInRangeGlowAnnouncesThemAndCoolsDown() {
		// Sharks 30 and 70 blocks east bracket the radar's range: only the nearer one may glow,
		// and a zebra of another type must not.
		LivingEntity near = game.spawn(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 30, 64, 0);
		LivingEntity far = game.spawn(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 70, 64, 0);
		LivingEntity other = target();
		ItemStack radar = hold(AbyssoulsWildlifeModItems.SHARK_RADAR.get(), 1);
		track(radar, "abyssouls_wildlife:great_white");
		use(radar);
		MobEffectInstance glowing = near.getEffect(MobEffects.GLOWING);
		// Glowing lasts 100 ticks at amplifier 4, and the cooldown checked below also runs out
		// within 100 ticks.
		assertEquals(100, glowing.getDuration());
		assertEquals(4, glowing.getAmplifier());
		assertFalse(far.hasEffect(MobEffects.GLOWING));
		assertFalse(other.hasEffect(MobEffects.GLOWING));
		assertEquals("Tracking: Great White", game.player.getLastMessage().getString());
		assertTrue(game.player.getCooldowns().isOnCooldown(radar.getItem()));

		// With the glow removed, a second use during the cooldown must not reapply it; after 100
		// ticks the cooldown is gone and use works again.
		game.run(() -> near.removeEffect(MobEffects.GLOWING));
		use(radar);
		assertFalse(near.hasEffect(MobEffects.GLOWING));
		game.tick(100);
		assertFalse(game.player.getCooldowns().isOnCooldown(radar.getItem()));
		use(radar);
		assertTrue(near.hasEffect(MobEffects.GLOWING));
	}

	@Test
	void sharkRadarCountsTrackedBlocksLayerByLayerInsideItsVolume() {
		// Six single stones are placed; the pairs at x 63 and 64 and at y 112 and 113 sit on
		// either side of the volume's edges, and exactly three stones in all must be counted.
		game.fill(Blocks.STONE, 5, 64, 5, 5, 64, 5);
		game.fill(Blocks.STONE, 63, 64, 0, 63, 64, 0);
		game.fill(Blocks.STONE, 0, 112, 0, 0, 112, 0);
		game.fill(Blocks.STONE, 64, 64, 0, 64, 64, 0);
		game.fill(Blocks.STONE, 0, 48, 0, 0, 48, 0);
		game.fill(Blocks.STONE, 0, 113, 0, 0, 113, 0);
		ItemStack radar = hold(AbyssoulsWildlifeModItems.SHARK_RADAR.get(), 1);
		track(radar, "minecraft:stone");
		use(radar);
		assertEquals("Tracking: " + Component.translatable("block.minecraft.stone").getString(), game.player.getLastMessage().getString());
		// Nothing has been counted at the moment of use; the scan runs over later ticks.
		assertEquals(0, data(radar).getDouble("detectcount"));
		// value2 tracks the layer being scanned: it reads -16 after 15 ticks and 48 after 65 more,
		// by which point the three counted stones have all been found.
		game.tick(15);
		assertEquals(-16, data(radar).getDouble("value2"));
		game.tick(65);
		assertEquals(48, data(radar).getDouble("value2"));
		assertEquals(3, data(radar).getDouble("detectcount"));
	}

	@Test
	void sharkRadarWithNothingToTrackDoesNothing() {
		// Without a trackthing entry, using the radar must leave no cooldown, no value1, no
		// message and no glow on a nearby shark.
		LivingEntity shark = game.spawn(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 5, 64, 0);
		ItemStack radar = hold(AbyssoulsWildlifeModItems.SHARK_RADAR.get(), 1);
		use(radar);
		assertFalse(game.player.getCooldowns().isOnCooldown(radar.getItem()));
		assertFalse(data(radar).contains("value1"));
		assertEquals("", game.player.getLastMessage().getString());
		assertFalse(shark.hasEffect(MobEffects.GLOWING));
	}

	@Test
	void keratinSwordPassesTheWieldersHarmfulEffectsToTheVictim() {
		ZebraEntity zebra = target();
		hold(AbyssoulsWildlifeModItems.KERATIN_SWORD.get(), 1);
		game.run(() -> {
			// Poison and bleed are harmful and resistance is not; the hit should move the first
			// two to the zebra with the same amplifier and duration.
			game.player.addEffect(new MobEffectInstance(MobEffects.POISON, 300, 1));
			game.player.addEffect(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.BLEED, 120, 0));
			game.player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 400, 2));
		});
		hit(zebra);
		assertEquals(1, zebra.getEffect(MobEffects.POISON).getAmplifier());
		assertEquals(300, zebra.getEffect(MobEffects.POISON).getDuration());
		assertEquals(120, zebra.getEffect(AbyssoulsWildlifeModMobEffects.BLEED).getDuration());
		assertFalse(zebra.hasEffect(MobEffects.DAMAGE_RESISTANCE));
		// Comparing the whole effect set shows the passed effects were taken off the wielder, not
		// copied.
		assertEquals(Set.of(MobEffects.DAMAGE_RESISTANCE), game.player.getActiveEffects().stream().map(MobEffectInstance::getEffect).collect(Collectors.toSet()));
	}

	@Test
	void keratinSwordWithNoHarmfulEffectPassesNothingAndPlainSwordsPassNothing() {
		ZebraEntity zebra = target();
		hold(AbyssoulsWildlifeModItems.KERATIN_SWORD.get(), 1);
		// Only a beneficial effect is on the wielder, so the zebra gets nothing and resistance
		// stays.
		game.run(() -> game.player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 400, 2)));
		hit(zebra);
		assertTrue(zebra.getActiveEffects().isEmpty());
		assertTrue(game.player.hasEffect(MobEffects.DAMAGE_RESISTANCE));

		// The other sword, with poison on the wielder, leaves the zebra clean, so the transfer
		// belongs to the keratin sword alone.
		hold(AbyssoulsWildlifeModItems.NIGHT_HUNTER.get(), 1);
		game.run(() -> game.player.addEffect(new MobEffectInstance(MobEffects.POISON, 300, 1)));
		hit(zebra);
		assertFalse(zebra.hasEffect(MobEffects.POISON));
		assertTrue(game.player.hasEffect(MobEffects.POISON));
	}

	@Test
	void barnacleAxeHitsInfestUpToLevelThreeAndTheKillDropsTheBarnaclesAtTheAttacker() {
		ZebraEntity zebra = target();
		hold(AbyssoulsWildlifeModItems.BARNACLE_AXE.get(), 1);
		hit(zebra);
		// The first hit records the attacker's UUID on the victim under barnacleeffectgiver.
		assertEquals(game.player.getStringUUID(), zebra.getPersistentData().getString("barnacleeffectgiver"));
		// Hits until parasitism reaches amplifier 2 (level three), at most 60 times, and checks it
		// never passes 2 on the way.
		for (int i = 0; i < 60 && !(zebra.hasEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM) && zebra.getEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM).getAmplifier() == 2); i++) {
			hit(zebra);
			if (zebra.hasEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM))
				assertTrue(zebra.getEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM).getAmplifier() <= 2);
		}
		assertEquals(2, zebra.getEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM).getAmplifier());
		// Ten more hits must leave the amplifier capped at 2.
		for (int i = 0; i < 10; i++)
			hit(zebra);
		assertEquals(2, zebra.getEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM).getAmplifier());

		game.run(() -> {
			// Health 1 makes this hit lethal; the 25 ticks give the death time to finish and the
			// entity to be removed before drops are searched.
			zebra.setHealth(1);
			game.player.attack(zebra);
		});
		assertTrue(zebra.isDeadOrDying());
		game.tick(25);
		assertTrue(zebra.isRemoved());
		// Drops are searched around the player, not the zebra, and must form one stack of three
		// barnacles.
		List<ItemEntity> drops = game.onServer(() -> game.level.getEntitiesOfClass(ItemEntity.class, game.player.getBoundingBox().inflate(3), e -> e.getItem().is(AbyssoulsWildlifeModItems.BARNACLE.get())));
		assertEquals(1, drops.size());
		assertEquals(3, drops.get(0).getItem().getCount());
	}

	@Test
	void blackMambaWhipHitsStackPoisonOfMambaToLevelFive() {
		ZebraEntity zebra = target();
		hold(AbyssoulsWildlifeModItems.BLACK_MAMBA_WHIP.get(), 1);
		List<Integer> amplifiers = new ArrayList<>();
		// Six hits give amplifiers 0, 1, 2, 3, 4 and then 4 again, so level five is the cap; the
		// last hit leaves 200 ticks.
		for (int i = 0; i < 6; i++) {
			hit(zebra);
			amplifiers.add(zebra.getEffect(AbyssoulsWildlifeModMobEffects.POISON_OF_MAMBA).getAmplifier());
		}
		assertEquals(List.of(0, 1, 2, 3, 4, 4), amplifiers);
		assertEquals(200, zebra.getEffect(AbyssoulsWildlifeModMobEffects.POISON_OF_MAMBA).getDuration());
	}

	@Test
	void honeyBadgerChestplateCutsMambaPoisonToAFifth() {
		ItemStack chestplate = hold(AbyssoulsWildlifeModItems.HONEY_BADGER_CHESTPLATE_CHESTPLATE.get(), 1);
		// Using the chestplate from the hand equips it, and assertSame shows that the very same
		// stack moved to the chest slot.
		use(chestplate);
		assertSame(chestplate, game.player.getItemBySlot(EquipmentSlot.CHEST));
		// Mamba poison at amplifier 2 costs 0.6 health over 10 ticks with the chestplate on; the
		// same 10 ticks without it cost 3, which is five times as much.
		game.run(() -> game.player.addEffect(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.POISON_OF_MAMBA, 200, 2)));
		game.tick(10);
		assertEquals(20 - 0.6, game.player.getHealth(), 1e-4);

		game.run(() -> game.player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY));
		game.tick(10);
		assertEquals(20 - 0.6 - 3, game.player.getHealth(), 1e-4);
	}

	@Test
	void seablueGreatswordHitsLowerTheVictimsMaxHealthPercentage() {
		ZebraEntity zebra = target();
		hold(AbyssoulsWildlifeModItems.SEABLUE_GREATSWORD.get(), 1);
		hit(zebra);
		// Two hits take HP_PERCENTAGE from 100 to 96, so each hit lowers it by 2.
		hit(zebra);
		double percentage = zebra.getAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE).getBaseValue();
		assertEquals(96, percentage, 1e-9);
		// After one tick the percentage is below 97, and max health follows it as a share of the
		// zebra's 30; for example, 96 percent gives 28.8.
		game.tick(1);
		percentage = zebra.getAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE).getBaseValue();
		assertTrue(percentage < 97);
		assertEquals(30 * percentage / 100, zebra.getMaxHealth(), 1e-4);
	}

	@Test
	void hornedHelmetsHealTheirWearerInWater() {
		// A single water block sits at the player's feet at the origin, and each helmet in turn
		// must heal from 5 to 6 over 20 ticks.
		game.fill(Blocks.WATER, 0, 64, 0, 0, 64, 0);
		for (Item helmet : List.of(AbyssoulsWildlifeModItems.BUFFALO_HORN_HELMET.get(), AbyssoulsWildlifeModItems.ENDSCOURGE_HORNED_HELM_HELMET.get())) {
			game.run(() -> {
				game.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(helmet));
				game.player.setHealth(5);
			});
			game.tick(20);
			assertEquals(6, game.player.getHealth(), 1e-4, helmet.toString());
		}
	}

	@Test
	void hornedArmourDoesNotHealWhenDryCarriedOrOnTheChest() {
		// On dry land with the helmet on, 20 ticks leave health at 5.
		game.run(() -> {
			game.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(AbyssoulsWildlifeModItems.BUFFALO_HORN_HELMET.get()));
			game.player.setHealth(5);
		});
		game.tick(20);
		assertEquals(5, game.player.getHealth(), 1e-4);

		// In water with both helmets only carried and the horned chestplate worn, there is still
		// no healing, so only a worn helmet counts.
		game.fill(Blocks.WATER, 0, 64, 0, 0, 64, 0);
		game.run(() -> {
			game.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
			game.player.getInventory().add(new ItemStack(AbyssoulsWildlifeModItems.BUFFALO_HORN_HELMET.get()));
			game.player.getInventory().add(new ItemStack(AbyssoulsWildlifeModItems.ENDSCOURGE_HORNED_HELM_HELMET.get()));
			game.player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(AbyssoulsWildlifeModItems.ENDSCOURGE_HORNED_HELM_CHESTPLATE.get()));
		});
		game.tick(20);
		assertEquals(5, game.player.getHealth(), 1e-4);
	}

	@Test
	void seablueLeggingsGrantResistanceAndLongReachAfterTenSecondsInWater() {
		game.fill(Blocks.WATER, 0, 64, 0, 0, 64, 0);
		game.run(() -> game.player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(AbyssoulsWildlifeModItems.SEABLUE_ARMOR_LEGGINGS.get())));
		// In water with the leggings, watertime rises by one each tick: it is 199 after 199 ticks
		// with no effect yet, and the 200th tick (ten seconds) grants resistance and long reach at
		// amplifier 0.
		game.tick(199);
		assertEquals(199, game.player.getPersistentData().getDouble(WATERTIME));
		assertFalse(game.player.hasEffect(MobEffects.DAMAGE_RESISTANCE));
		game.tick(1);
		assertEquals(0, game.player.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
		assertEquals(0, game.player.getEffect(AbyssoulsWildlifeModMobEffects.LONG_REACH).getAmplifier());
	}

	@Test
	void seablueLeggingsStreaksRestartOnChangeTurnDryIntoTenacityAndNeedWearing() {
		game.run(() -> {
			// A count of 450 on dry land turns to -1 in one tick, so leaving water restarts the
			// count below zero.
			game.player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(AbyssoulsWildlifeModItems.SEABLUE_ARMOR_LEGGINGS.get()));
			game.player.getPersistentData().putDouble(WATERTIME, 450);
		});
		game.tick(1);
		assertEquals(-1, game.player.getPersistentData().getDouble(WATERTIME));
		// From -399, one more dry tick reaches -400, which grants tenacity at amplifier 1 and no
		// resistance.
		game.run(() -> game.player.getPersistentData().putDouble(WATERTIME, -399));
		game.tick(1);
		assertEquals(1, game.player.getEffect(AbyssoulsWildlifeModMobEffects.TENACITY).getAmplifier());
		assertFalse(game.player.hasEffect(MobEffects.DAMAGE_RESISTANCE));

		// Stepping into water flips the negative count straight to 1.
		game.fill(Blocks.WATER, 0, 64, 0, 0, 64, 0);
		game.tick(1);
		assertEquals(1, game.player.getPersistentData().getDouble(WATERTIME));

		// With the leggings moved into the inventory, five ticks in water leave watertime at 1, so
		// the count only runs while they are worn.
		game.run(() -> {
			ItemStack leggings = game.player.getItemBySlot(EquipmentSlot.LEGS);
			game.player.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
			game.player.getInventory().add(leggings);
		});
		game.tick(5);
		assertEquals(1, game.player.getPersistentData().getDouble(WATERTIME));
	}

	@Test
	void forestGreatshieldShedsItsCooldownWhereOtherShieldsKeepTheirs() {
		Item greatshield = AbyssoulsWildlifeModItems.FOREST_GREATSHIELD.get();
		Item hideShield = AbyssoulsWildlifeModItems.HIDE_SHIELD.get();
		game.run(() -> {
			// Both shields sit in plain inventory slots, not in hand, with 100-tick cooldowns; one
			// tick later only the greatshield's cooldown is gone.
			game.player.getInventory().setItem(5, new ItemStack(greatshield));
			game.player.getInventory().setItem(6, new ItemStack(hideShield));
			game.player.getCooldowns().addCooldown(greatshield, 100);
			game.player.getCooldowns().addCooldown(hideShield, 100);
		});
		game.tick(1);
		assertFalse(game.player.getCooldowns().isOnCooldown(greatshield));
		assertTrue(game.player.getCooldowns().isOnCooldown(hideShield));
	}

	@Test
	void voidToothAndEndscourgeEssenceGivePermanentAttackAndHealthPerUse() {
		ItemStack teeth = hold(AbyssoulsWildlifeModItems.VOID_TOOTH.get(), 2);
		// Each tooth is consumed and adds 2 attack damage to the player's base of 1: 3 after one,
		// 5 after two, with the stack empty and the counter at 2.
		use(teeth);
		assertEquals(1, teeth.getCount());
		assertEquals(3, game.player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
		use(teeth);
		assertTrue(teeth.isEmpty());
		assertEquals(2, game.player.getPersistentData().getDouble(VOIDTOOTH));
		assertEquals(5, game.player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);

		// One essence raises max health from 20 to 30, which still holds a tick later, and leaves
		// the tooth bonus unchanged.
		ItemStack essence = hold(AbyssoulsWildlifeModItems.ENDSCOURGE_ESSENCE.get(), 1);
		use(essence);
		assertEquals(30, game.player.getMaxHealth(), 1e-4);
		game.tick(1);
		assertEquals(30, game.player.getMaxHealth(), 1e-4);
		assertEquals(5, game.player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
	}

	@Test
	void permanentBonusItemsAreKeptInCreative() {
		// instabuild is creative mode: the essence is not consumed, but its counter still goes to
		// 1.
		game.run(() -> game.player.getAbilities().instabuild = true);
		ItemStack essence = hold(AbyssoulsWildlifeModItems.ENDSCOURGE_ESSENCE.get(), 1);
		use(essence);
		assertEquals(1, essence.getCount());
		assertEquals(1, game.player.getPersistentData().getDouble(ESSENCE));
	}

	@Test
	void guideBookOpensItsMenuAndTossingABookClosesIt() {
		ItemStack book = hold(AbyssoulsWildlifeModItems.GUIDE_BOOK_ITEM.get(), 1);
		use(book);
		assertInstanceOf(GuideBookMenu.class, game.player.containerMenu);
		// Dropping an unrelated item keeps the menu open, and only dropping a guide book closes
		// it; a copy is dropped so that the held stack is untouched.
		game.run(() -> game.player.drop(new ItemStack(AbyssoulsWildlifeModItems.NAIL.get()), false));
		assertInstanceOf(GuideBookMenu.class, game.player.containerMenu);
		game.run(() -> game.player.drop(book.copy(), false));
		assertNull(game.player.containerMenu);
	}

	@Test
	void fishBucketsReleaseTheirOwnFishAndLeaveAnEmptyBucket() {
		List<Item> buckets = List.of(AbyssoulsWildlifeModItems.ANGLERFISH_BUCKET.get(), AbyssoulsWildlifeModItems.DUMBO_OCTOPUS_BUCKET.get(), AbyssoulsWildlifeModItems.ICEFISH_BUCKET.get(),
				AbyssoulsWildlifeModItems.GIANT_GROUPER_BUCKET.get());
		List<EntityType<?>> fish = List.of(AbyssoulsWildlifeModEntities.ANGLERFISH.get(), AbyssoulsWildlifeModEntities.DUMBO_OCTOPUS.get(), AbyssoulsWildlifeModEntities.ICEFISH.get(),
				AbyssoulsWildlifeModEntities.GIANT_GROUPER.get());
		for (int i = 0; i < buckets.size(); i++) {
			ItemStack bucket = hold(buckets.get(i), 1);
			// getObject gives the stack left in hand, which must be an empty bucket; exactly one
			// fish of the matching type must then appear within two blocks.
			ItemStack left = game.onServer(() -> bucket.use(game.level, game.player, InteractionHand.MAIN_HAND).getObject());
			assertTrue(left.is(Items.BUCKET));
			EntityType<?> type = fish.get(i);
			List<Entity> released = game.onServer(() -> game.level.getEntitiesOfClass(Entity.class, game.player.getBoundingBox().inflate(2), e -> e.getType() == type));
			assertEquals(1, released.size(), type.toString());
		}
	}

	@Test
	void aScoopedFishComesBackOutOfItsBucketWithItsHealth() {
		LivingEntity fish = game.spawn(AbyssoulsWildlifeModEntities.ANGLERFISH.get(), 1, 64, 0);
		hold(Items.WATER_BUCKET, 1);
		game.run(() -> {
			// The fish is set to health 3 before it is scooped with a water bucket; it must leave
			// the world, come back at 3 when the filled bucket is used, and report fromBucket.
			fish.setHealth(3);
			game.player.interactOn(fish, InteractionHand.MAIN_HAND);
		});
		assertTrue(fish.isRemoved());
		ItemStack filled = game.player.getMainHandItem();
		assertTrue(filled.is(AbyssoulsWildlifeModItems.ANGLERFISH_BUCKET.get()));
		use(filled);
		List<LivingEntity> released = game.onServer(() -> game.level.getEntitiesOfClass(LivingEntity.class, game.player.getBoundingBox().inflate(2), e -> e.getType() == AbyssoulsWildlifeModEntities.ANGLERFISH.get()));
		assertEquals(1, released.size());
		assertEquals(3, released.get(0).getHealth(), 1e-4);
		assertTrue(((Bucketable) released.get(0)).fromBucket());
	}

	@Test
	void everySpawnEggUsedOnABlockPlacesItsOwnMob() {
		game.fill(Blocks.STONE, 4, 63, 4, 4, 63, 4);
		BlockPos ground = new BlockPos(4, 63, 4);
		// Takes every mod item whose path ends in _spawn_egg, sorted so that any failures repeat
		// in the same order.
		for (ResourceLocation id : BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(MOD) && id.getPath().endsWith("_spawn_egg")).sorted().toList()) {
			Item egg = BuiltInRegistries.ITEM.get(id);
			assertInstanceOf(SpawnEggItem.class, egg, id.toString());
			ItemStack stack = hold(egg, 2);
			// Uses the egg on the top face of the stone at (4, 63, 4); the stack must drop from 2
			// to 1, and exactly one non-player entity must appear at (4, 64, 4).
			game.run(() -> stack.useOn(new UseOnContext(game.player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(4.5, 64, 4.5), Direction.UP, ground, false))));
			assertEquals(1, stack.getCount(), id.toString());
			List<Entity> placed = game.onServer(() -> game.level.getEntitiesOfClass(Entity.class, new AABB(3, 63, 3, 6, 66, 6), e -> !(e instanceof Player)));
			assertEquals(1, placed.size(), id.toString());
			Entity mob = placed.get(0);
			// The egg's path must equal the entity type's path plus _spawn_egg, which ties each
			// egg to its own mob.
			assertEquals(id.getPath(), BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).getPath() + "_spawn_egg");
			assertEquals(ground.above(), mob.blockPosition(), id.toString());
			// Discarded so the next egg's search box finds only the next egg's mob.
			game.run(mob::discard);
		}
	}

	@Test
	void eatingAModFoodTakesThirtyTwoTicksAndUsesOneUp() {
		ItemStack sardines = hold(AbyssoulsWildlifeModItems.RAW_SARDINE.get(), 2);
		// Nutrition above zero confirms the sardine is food; after 31 ticks it is still being
		// eaten, and on the 32nd one sardine is used and eating stops.
		assertTrue(sardines.getFoodProperties(game.player).nutrition() > 0);
		use(sardines);
		assertTrue(game.player.isUsingItem());
		game.tick(31);
		assertEquals(2, sardines.getCount());
		game.tick(1);
		assertEquals(1, sardines.getCount());
		assertFalse(game.player.isUsingItem());
	}

	@Test
	void spermWhaleSonicCannonFiresABoomAlongTheLookOwnedByThePlayer() {
		ItemStack cannon = hold(AbyssoulsWildlifeModItems.SPERM_WHALE_SONIC_CANNON.get(), 1);
		// Yaw -90 faces positive x, so the look vector's x is close to 1; the boom's x and z
		// motion must match the look, and its owner must be the player.
		game.run(() -> game.player.setYRot(-90));
		use(cannon);
		List<SpermWhaleSonicBoomEntity> booms = game.onServer(() -> game.level.getEntitiesOfClass(SpermWhaleSonicBoomEntity.class, game.player.getBoundingBox().inflate(3), e -> true));
		assertEquals(1, booms.size());
		SpermWhaleSonicBoomEntity boom = booms.get(0);
		assertSame(game.player, boom.getOwner());
		Vec3 look = game.player.getLookAngle();
		assertEquals(look.x, boom.getDeltaMovement().x, 1e-6);
		assertEquals(look.z, boom.getDeltaMovement().z, 1e-6);
		assertTrue(look.x > 0.99);
		// The cannon is not consumed by firing.
		assertEquals(1, cannon.getCount());
	}

	@Test
	void creativeTabListsEveryModItemOnceWithTheRadarAsIcon() {
		CreativeModeTab tab = AbyssoulsWildlifeModTabs.ABYSSOULS_WILDLIFE.get();
		// Builds the tab contents with operator items off; equal sets plus equal sizes mean every
		// mod item is listed exactly once.
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
		List<Item> listed = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
		Set<Item> registered = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(MOD)).map(BuiltInRegistries.ITEM::get).collect(Collectors.toSet());
		assertEquals(registered, Set.copyOf(listed));
		assertEquals(listed.size(), registered.size());
		assertSame(AbyssoulsWildlifeModItems.GUIDE_BOOK_ITEM.get(), listed.get(0));
		assertTrue(tab.getIconItem().is(AbyssoulsWildlifeModItems.SHARK_RADAR.get()));
	}

	@Test
	void aDrunkPotionGivesItsEffectWithItsStrengthAndLength() {
		// The level II long-reach potion's effects are applied as drinking would apply them; one
		// tick later the effect has amplifier 1 with 1799 of 1800 ticks left, and interaction
		// range is 2 above its starting value.
		Potion potion = BuiltInRegistries.POTION.get(ResourceLocation.fromNamespaceAndPath(MOD, "long_reach_potion_ii"));
		assertNotNull(potion);
		double reach = game.player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE);
		game.run(() -> potion.getEffects().forEach(effect -> game.player.addEffect(new MobEffectInstance(effect))));
		game.tick(1);
		MobEffectInstance effect = game.player.getEffect(AbyssoulsWildlifeModMobEffects.LONG_REACH);
		assertEquals(1, effect.getAmplifier());
		assertEquals(1799, effect.getDuration());
		assertEquals(reach + 2, game.player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1e-9);
	}
}
