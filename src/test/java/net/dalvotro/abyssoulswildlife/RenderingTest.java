/*
 * Renders the mod's entities, particles, models and armour without a screen and inspects what was
 * drawn. Frame acts as the buffer source, mapping each render type name to its vertex count and to
 * the pose scale at the moment its buffer was asked for. Comparing counts per texture shows which
 * layers and parts were drawn, and comparing scales shows sizing. spawnUntil respawns an entity
 * until the wanted random variant appears. Entities made directly on the client level are
 * discarded after each test.
 */
package net.dalvotro.abyssoulswildlife;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dalvotro.abyssoulswildlife.client.model.ModelLion;
import net.dalvotro.abyssoulswildlife.client.model.ModelReindeer;
import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.dalvotro.abyssoulswildlife.entity.AntarcticSleeperSharkEntity;
import net.dalvotro.abyssoulswildlife.entity.ElephantEntity;
import net.dalvotro.abyssoulswildlife.entity.ElephantSealEntity;
import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.dalvotro.abyssoulswildlife.entity.HerculodonEntity;
import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.dalvotro.abyssoulswildlife.entity.ReindeerEntity;
import net.dalvotro.abyssoulswildlife.entity.YellowfinTunaEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RenderingTest {
	private static final String MOD = "abyssouls_wildlife";
	private final GameTestHelper game = new GameTestHelper();
	private final Minecraft minecraft = Minecraft.getInstance();
	/**
	 * Entities a test added to the client level; cleanUp discards them.
	 */
	private final List<Entity> clientEntities = new ArrayList<>();

	@AfterEach
	void cleanUp() {
		clientEntities.forEach(Entity::discard);
		game.clear();
	}

	@Test
	void everyRegisteredEntityTypeRendersThroughItsRenderer() {
		// These four types must send no vertices at all.
		Set<String> drawNothing = Set.of("endscourge_flame", "multi_slash", "great_vortex", "herculodon_laser");
		int types = 0;
		for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
			ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
			if (!id.getNamespace().equals(MOD))
				continue;
			types++;
			// Created on the client level without being spawned, so only rendering is exercised.
			Entity entity = type.create(minecraft.level);
			assertNotNull(entity, id.toString());
			entity.setPos(0, 64, 0);
			@SuppressWarnings("unchecked")
			EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) minecraft.getEntityRenderDispatcher().getRenderer(entity);
			assertNotNull(renderer, "no renderer for " + id);
			ResourceLocation texture = renderer.getTextureLocation(entity);
			assertEquals(MOD, texture.getNamespace(), id.toString());
			Frame frame = draw(entity);
			// Render type names read as name[texture], which is the key used in Frame's maps.
			String base = "entity_cutout_no_cull[" + texture + "]";
			if (drawNothing.contains(id.getPath())) {
				assertTrue(frame.vertices.isEmpty(), id + " drew " + frame.vertices);
			} else {
				assertTrue(frame.vertices.getOrDefault(base, 0) > 0, id + " drew " + frame.vertices);
				if (entity instanceof AgeableMob mob) {
					mob.setBaby(true);
					// A baby is drawn at half the adult scale, for example 0.9 becomes 0.45.
					assertEquals(frame.scales.get(base) * 0.5f, draw(mob).scales.get(base), 1e-5f, id + " baby size");
				}
			}
		}
		// The mod registers 52 entity types.
		assertEquals(52, types);
	}

	@Test
	void greatWhiteSkinFlagAddsItsLayerAndScaleDataSizesIt() {
		GreatWhiteEntity plain = spawnUntil(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), e -> e.getEntityData().get(GreatWhiteEntity.DATA_skintype) == 0);
		GreatWhiteEntity skinned = spawnUntil(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), e -> e.getEntityData().get(GreatWhiteEntity.DATA_skintype) == 1);
		Frame plainFrame = draw(plain);
		Frame skinnedFrame = draw(skinned);
		String base = cutout("great_white");
		String skin = cutout("great_white1");
		assertFalse(plainFrame.vertices.containsKey(skin));
		// The skin layer redraws the whole model, so it gets exactly as many vertices as the base
		// texture.
		assertEquals(skinnedFrame.vertices.get(base), skinnedFrame.vertices.get(skin));
		// Right after spawning the scale is 0.9. Two ticks later DATA_Scale holds 1–11, drawn as
		// 0.9 + 0.1 × value; for example 5 gives 1.4, and the largest is 2.0.
		assertEquals(0.9f, plainFrame.scales.get(base), 1e-5f);
		game.tick(2);
		for (GreatWhiteEntity shark : List.of(plain, skinned)) {
			int scaleData = shark.getEntityData().get(GreatWhiteEntity.DATA_Scale);
			assertTrue(scaleData >= 1 && scaleData <= 11, "spawn scale " + scaleData);
			assertEquals(0.9f + 0.1f * scaleData, draw(shark).scales.get(base), 1e-5f);
		}
	}

	@Test
	void elephantSealLordIsDrawnBigger() {
		ElephantSealEntity lord = spawnUntil(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get(), e -> e.getEntityData().get(ElephantSealEntity.DATA_IsLord) == 1);
		ElephantSealEntity cow = spawnUntil(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get(), e -> e.getEntityData().get(ElephantSealEntity.DATA_IsLord) == 0);
		assertEquals(1.6f, draw(lord).scales.get(cutout("elephant_seal")), 1e-5f);
		assertEquals(1.0f, draw(cow).scales.get(cutout("elephant_seal")), 1e-5f);
	}

	@Test
	void sleeperSharkIsDrawnAtItsSpawnSizeAndGrowsAStepPerKill() {
		AntarcticSleeperSharkEntity shark = game.spawn(AbyssoulsWildlifeModEntities.ANTARCTIC_SLEEPER_SHARK.get(), 0, 64, 0);
		String base = cutout("antarctic_sleeper_shark");
		assertEquals(0.9f, draw(shark).scales.get(base), 1e-5f);
		game.tick(2);
		int size = shark.getEntityData().get(AntarcticSleeperSharkEntity.DATA_Scale);
		assertEquals(0.9f + 0.1f * size, draw(shark).scales.get(base), 1e-5f);
		YellowfinTunaEntity prey = game.spawn(AbyssoulsWildlifeModEntities.YELLOWFIN_TUNA.get(), 1, 64, 0);
		// A mob attack sourced from the shark kills the tuna. The shark's size rises one step,
		// capped at 11, so a size already at 11 stays at 2.0.
		game.run(() -> prey.hurt(new DamageSource(game.level.holderOrThrow(DamageTypes.MOB_ATTACK), shark), 1000));
		assertFalse(prey.isAlive());
		assertEquals(0.9f + 0.1f * Math.min(size + 1, 11), draw(shark).scales.get(base), 1e-5f);
	}

	@Test
	void maleLionIsBiggerWithAManeButNotAsACub() {
		AfricanLionEntity male = spawnUntil(AbyssoulsWildlifeModEntities.AFRICAN_LION.get(), e -> e.getEntityData().get(AfricanLionEntity.DATA_IsMale) == 1);
		AfricanLionEntity female = spawnUntil(AbyssoulsWildlifeModEntities.AFRICAN_LION.get(), e -> e.getEntityData().get(AfricanLionEntity.DATA_IsMale) == 0);
		String base = cutout("african_lion");
		Frame maleFrame = draw(male);
		Frame femaleFrame = draw(female);
		assertEquals(1.15f, maleFrame.scales.get(base), 1e-5f);
		assertEquals(1.0f, femaleFrame.scales.get(base), 1e-5f);
		// More vertices on the same texture is how the mane is detected.
		assertTrue(maleFrame.vertices.get(base) > femaleFrame.vertices.get(base), "mane drawn");
		game.run(() -> male.setBaby(true));
		Frame cubFrame = draw(male);
		// A cub is drawn at 1.15 × 0.5 = 0.575, with the female's vertex count, so no mane.
		assertEquals(1.15f * 0.5f, cubFrame.scales.get(base), 1e-5f);
		assertEquals(femaleFrame.vertices.get(base), cubFrame.vertices.get(base));
	}

	@Test
	void humpbackNamedMigalooIsWhiteAndShowsBarnaclesUntilScraped() {
		HumpbackWhaleEntity whale = spawnUntil(AbyssoulsWildlifeModEntities.HUMPBACK_WHALE.get(), e -> e.getEntityData().get(HumpbackWhaleEntity.DATA_barnacleCount) > 0);
		String migaloo = cutout("humpback_whale_migaloo");
		String barnacles = cutout("humpback_whale_barnacle");
		game.run(() -> game.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY));
		Frame before = draw(whale);
		assertFalse(before.vertices.containsKey(migaloo));
		// The barnacle layer redraws the whole body, matching the base count.
		assertEquals(before.vertices.get(cutout("humpback_whale")), before.vertices.get(barnacles));
		game.run(() -> whale.setCustomName(Component.literal("migaloo")));
		assertEquals(before.vertices.get(cutout("humpback_whale")), draw(whale).vertices.get(migaloo));
		// Up to 30 empty-hand interactions, stopping once the barnacle count reaches zero.
		for (int i = 0; i < 30 && whale.getEntityData().get(HumpbackWhaleEntity.DATA_barnacleCount) > 0; i++)
			game.run(() -> game.player.interactOn(whale, InteractionHand.MAIN_HAND));
		assertEquals(0, whale.getEntityData().get(HumpbackWhaleEntity.DATA_barnacleCount));
		assertFalse(draw(whale).vertices.containsKey(barnacles));
	}

	@Test
	void reindeerLosesItsAntlersWhenShedOrYoung() {
		ReindeerEntity reindeer = game.spawn(AbyssoulsWildlifeModEntities.REINDEER.get(), 0, 64, 0);
		game.run(() -> reindeer.setBaby(false));
		String base = cutout("reindeer");
		int withAntlers = draw(reindeer).vertices.get(base);
		game.run(() -> reindeer.setBaby(true));
		int young = draw(reindeer).vertices.get(base);
		assertTrue(young < withAntlers);
		game.run(() -> {
			reindeer.setBaby(false);
			// With antler time -1 read in, the adult draws the same vertex count as when young.
			reindeer.readAdditionalSaveData(tag("Datahaveantlertime", -1));
		});
		assertEquals(young, draw(reindeer).vertices.get(base));
	}

	@Test
	void herculodonGlowsInPhaseOneAndWhileChargingItsLaser() {
		HerculodonEntity herculodon = game.spawn(AbyssoulsWildlifeModEntities.HERCULODON.get(), 0, 64, 0);
		String glow = "eyes[" + MOD + ":textures/entities/herculodon_glow.png]";
		assertFalse(draw(herculodon).vertices.containsKey(glow));
		// At action time 51 during the laser there is no glow, but at 50 there is. The second tag
		// sets only the time, so it is read on top of the laser action from the first.
		CompoundTag laterLaser = tag("DataActionTime", 51);
		laterLaser.putString("DataCurrentAction", "laser");
		game.run(() -> herculodon.readAdditionalSaveData(laterLaser));
		assertFalse(draw(herculodon).vertices.containsKey(glow));
		game.run(() -> herculodon.readAdditionalSaveData(tag("DataActionTime", 50)));
		assertTrue(draw(herculodon).vertices.containsKey(glow));
		CompoundTag phaseOne = tag("DataPhase", 1);
		phaseOne.putString("DataCurrentAction", "free");
		game.run(() -> herculodon.readAdditionalSaveData(phaseOne));
		assertTrue(draw(herculodon).vertices.get(glow) > 0);
	}

	@Test
	void asianElephantCalfGetsItsLayerAndItsAnimationStatesAdvanceThroughTheRenderer() {
		// Made and flagged before being added to the client level, so the first tick already sees
		// an Asian calf.
		ElephantEntity calf = AbyssoulsWildlifeModEntities.ELEPHANT.get().create(minecraft.level);
		calf.setBaby(true);
		calf.setPos(0, 64, 0);
		calf.readAdditionalSaveData(tag("DataIsAsian", 1));
		clientEntities.add(calf);
		minecraft.level.addFreshEntity(calf);
		minecraft.tick();
		Frame first = draw(calf);
		// The Asian layer redraws the model with as many vertices as the African base.
		assertEquals(first.vertices.get(cutout("elephant_african")), first.vertices.get(cutout("elephant_asian")));
		long idle = calf.animationState2.getAccumulatedTime();
		long asian = calf.animationState7.getAccumulatedTime();
		for (int i = 0; i < 4; i++)
			minecraft.tick();
		draw(calf);
		// Each client tick is 50 ms, so four ticks add 200 ms to each running state.
		// animationState1 never started.
		assertEquals(idle + 4 * 50, calf.animationState2.getAccumulatedTime());
		assertEquals(asian + 4 * 50, calf.animationState7.getAccumulatedTime());
		assertTrue(calf.animationState3.getAccumulatedTime() > 0);
		assertFalse(calf.animationState1.isStarted());
		assertEquals(0, calf.animationState1.getAccumulatedTime());
		// Clearing the flag stops animationState7 after one tick and removes the Asian layer.
		calf.readAdditionalSaveData(tag("DataIsAsian", 0));
		minecraft.tick();
		assertFalse(calf.animationState7.isStarted());
		assertFalse(draw(calf).vertices.containsKey(cutout("elephant_asian")));
	}

	@Test
	void everyRegisteredParticleTypeMakesItsParticle() throws ReflectiveOperationException {
		// Reflection reads each particle's sprite so its name can be checked for the particle id.
		Field sprite = TextureSheetParticle.class.getDeclaredField("sprite");
		sprite.setAccessible(true);
		int before = Integer.parseInt(minecraft.particleEngine.countParticles());
		List<Particle> made = new ArrayList<>();
		for (DeferredHolder<?, ?> holder : AbyssoulsWildlifeModParticleTypes.REGISTRY.getEntries()) {
			Particle particle = minecraft.particleEngine.createParticle((SimpleParticleType) holder.get(), 0, 70, 0, 0, 0, 0);
			assertNotNull(particle, holder.getId().toString());
			// The class is named after the id, for example sea_spray gives SeaSprayParticle.
			assertEquals(camelCase(holder.getId().getPath()) + "Particle", particle.getClass().getSimpleName());
			assertTrue(String.valueOf(sprite.get(particle)).contains(holder.getId().toString()), holder.getId() + " sprite " + sprite.get(particle));
			made.add(particle);
		}
		// Each of the 12 registered types adds exactly one live particle.
		assertEquals(before + 12, Integer.parseInt(minecraft.particleEngine.countParticles()));
		// Ticks up to 2000 times, stopping early once every particle has died.
		for (int i = 0; i < 2000 && made.stream().anyMatch(Particle::isAlive); i++)
			minecraft.particleEngine.tick();
		assertTrue(made.stream().noneMatch(Particle::isAlive), "particles outlive 2000 ticks");
	}

	@Test
	void everyModelBakesFromItsOwnRegisteredLayer() throws Exception {
		// Resolves the package directory of compiled model classes beside ModelLion. This needs
		// those classes to be a directory on disk rather than inside a jar.
		Path dir = Path.of(ModelLion.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve(ModelLion.class.getPackageName().replace('.', '/'));
		Set<ModelLayerLocation> layers = new HashSet<>();
		List<String> names;
		try (Stream<Path> files = Files.list(dir)) {
			// Keeps top-level classes only, since names with "$" are nested, and strips the
			// 6-character ".class".
			names = files.map(file -> file.getFileName().toString()).filter(name -> name.endsWith(".class") && !name.contains("$")).map(name -> name.substring(0, name.length() - 6)).toList();
		}
		for (String name : names) {
			Class<?> model = Class.forName(ModelLion.class.getPackageName() + "." + name);
			// Every model class must have a static LAYER_LOCATION, and no two may share one.
			ModelLayerLocation layer = (ModelLayerLocation) model.getField("LAYER_LOCATION").get(null);
			assertTrue(layers.add(layer), "layer shared: " + layer);
			// Bakes the layer, builds the model from its root part, and counts the vertices it
			// sends to a counting consumer.
			EntityModel<?> instance = (EntityModel<?>) model.getConstructor(ModelPart.class).newInstance(minecraft.getEntityModels().bakeLayer(layer));
			int[] vertices = {0};
			instance.renderToBuffer(new PoseStack(), (x, y, z) -> vertices[0]++, 0xF000F0, 0);
			assertTrue(vertices[0] > 0, name + " draws nothing");
		}
		// 53 model classes, each with its own layer.
		assertEquals(53, layers.size());
	}

	@Test
	void wornModArmourIsDrawnWithItsModelsPartsAndAVanillaItemOnTheHeadWithNone() {
		LocalPlayer player = minecraft.player;
		Map<String, Integer> bare = draw(player).vertices;
		wear(player, AbyssoulsWildlifeModItems.SEABLUE_ARMOR_HELMET.get());
		// One box, the model's Head: the plain armour model would draw head and hat.
		assertEquals(24, draw(player).vertices.get(armour("seablue_armor", 1)));
		wear(player, AbyssoulsWildlifeModItems.BUFFALO_HORN_HELMET.get());
		// Map.equals ignores order. The horn helmet replaces the seablue one and adds exactly one
		// 24-vertex box (6 faces × 4) to the bare frame, nothing else.
		Map<String, Integer> horned = new LinkedHashMap<>(bare);
		horned.put(armour("buffalo_horn", 1), 24);
		assertEquals(horned, draw(player).vertices);
		wear(player, AbyssoulsWildlifeModItems.SEABLUE_ARMOR_LEGGINGS.get());
		// The two legs only: the plain inner model would add the body.
		assertEquals(48, draw(player).vertices.get(armour("seablue_armor", 2)));
		player.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.WHEAT));
		// A vanilla item on the head adds no armour layer.
		assertEquals(bare, draw(player).vertices);
		// minecraft.player outlives the test, so its slots are emptied here.
		player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
	}

	/** Puts the piece on as a player does: holding it and using it. */
	private void wear(LocalPlayer player, Item item) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
		// Using the piece equips it, like a right click.
		player.getItemInHand(InteractionHand.MAIN_HAND).use(minecraft.level, player, InteractionHand.MAIN_HAND);
	}

	private static String armour(String material, int layer) {
		return "armor_cutout_no_cull[" + MOD + ":textures/models/armor/" + material + "_layer_" + layer + ".png]";
	}

	@Test
	void bakingRejectsAMissingPartOrLayer() {
		ModelPart reindeerRoot = minecraft.getEntityModels().bakeLayer(ModelReindeer.LAYER_LOCATION);
		NoSuchElementException missing = assertThrows(NoSuchElementException.class, () -> new ModelLion<>(reindeerRoot));
		assertTrue(missing.getMessage().contains("mane"));
		assertThrows(IllegalArgumentException.class, () -> minecraft.getEntityModels().bakeLayer(new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(MOD, "model_none"), "main")));
	}

	private <T extends Entity> T spawnUntil(EntityType<T> type, Predicate<T> wanted) {
		// At most 300 attempts, discarding each miss. fail is generic, so it can serve as the
		// return value.
		for (int i = 0; i < 300; i++) {
			T entity = game.spawn(type, 0, 64, 0);
			if (wanted.test(entity))
				return entity;
			game.run(entity::discard);
		}
		return fail("no wanted " + BuiltInRegistries.ENTITY_TYPE.getKey(type) + " in 300 spawns");
	}

	private Frame draw(Entity entity) {
		Frame frame = new Frame();
		// Draws at 0.0F with packed light 0xF000F0; transforms go onto frame.pose.
		minecraft.getEntityRenderDispatcher().render(entity, 0.0F, frame.pose, frame, 0xF000F0);
		return frame;
	}

	private static String cutout(String texture) {
		return "entity_cutout_no_cull[" + MOD + ":textures/entities/" + texture + ".png]";
	}

	private static CompoundTag tag(String key, int value) {
		CompoundTag tag = new CompoundTag();
		tag.putInt(key, value);
		return tag;
	}

	private static String camelCase(String id) {
		StringBuilder name = new StringBuilder();
		// A leading or doubled underscore makes an empty word, on which charAt(0) throws.
		for (String word : id.split("_"))
			name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		return name.toString();
	}

	/** The buffers of one drawn frame: the vertices each render type took, and the pose scale when it was asked for. */
	private static final class Frame implements MultiBufferSource {
		final PoseStack pose = new PoseStack();
		final Map<String, Integer> vertices = new LinkedHashMap<>();
		final Map<String, Float> scales = new LinkedHashMap<>();

		@Override
		public VertexConsumer getBuffer(RenderType type) {
			String key = type.toString();
			// Stores the x scale at the time of the request; a later request for the same type
			// overwrites it.
			scales.put(key, pose.scale()[0]);
			// putIfAbsent lists a requested but unused type with 0, so an empty map means no
			// buffer was ever asked for.
			vertices.putIfAbsent(key, 0);
			return (x, y, z) -> vertices.merge(key, 1, Integer::sum);
		}
	}
}
