// Stand-in for Minecraft's NaturalSpawner: each tick, for each category under its cap, picks an entry of the level's biome by weight and tries it at a placed block near a player, at least 24 blocks away, where the type's spawn placement and spawn rule allow it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.state.BlockState;

public final class NaturalSpawner {
	private static final Map<MobCategory, Integer> CAPS = Map.of(MobCategory.MONSTER, 70, MobCategory.CREATURE, 10, MobCategory.AMBIENT, 15, MobCategory.AXOLOTLS, 5, MobCategory.UNDERGROUND_WATER_CREATURE, 5, MobCategory.WATER_CREATURE, 5,
			MobCategory.WATER_AMBIENT, 20);

	private NaturalSpawner() {
	}

	/**
	 * Spawns without checking the doMobSpawning rule or peaceful difficulty, both of which
	 * Minecraft checks first.
	 */
	public static void spawnForLevel(ServerLevel level) {
		List<? extends Player> players = level.players();
		if (players.isEmpty())
			return;
		MobSpawnSettings settings = level.getBiome(BlockPos.containing(0, 0, 0)).value().getMobSettings();
		List<BlockPos> candidates = null;
		for (Map.Entry<MobCategory, Integer> cap : CAPS.entrySet()) {
			List<MobSpawnSettings.SpawnerData> entries = settings.getMobs(cap.getKey());
			// Each cap is a fixed count; Minecraft scales the category's cap by the spawnable
			// chunks around players and spawns the creature category only every 400 ticks.
			if (entries.isEmpty() || countMobs(level, cap.getKey()) >= cap.getValue())
				continue;
			MobSpawnSettings.SpawnerData data = pickWeighted(level, entries);
			if (candidates == null)
				candidates = candidatePositions(level, players.get(level.random.nextInt(players.size())));
			if (data != null && !candidates.isEmpty())
				spawnGroup(level, data, candidates.get(level.random.nextInt(candidates.size())));
		}
	}

	private static int countMobs(ServerLevel level, MobCategory category) {
		int count = 0;
		for (Entity entity : level.entities)
			if (entity instanceof Mob && entity.isAlive() && entity.getType().getCategory() == category)
				count++;
		return count;
	}

	private static MobSpawnSettings.SpawnerData pickWeighted(ServerLevel level, List<MobSpawnSettings.SpawnerData> entries) {
		int total = entries.stream().mapToInt(MobSpawnSettings.SpawnerData::getWeight).sum();
		if (total <= 0)
			return null;
		int roll = level.random.nextInt(total);
		for (MobSpawnSettings.SpawnerData data : entries) {
			roll -= data.getWeight();
			if (roll < 0)
				return data;
		}
		return null;
	}

	/** The positions at the level's placed blocks, 24 to 128 blocks from the player: in a fluid, or on top of a solid block. */
	private static List<BlockPos> candidatePositions(ServerLevel level, Player player) {
		List<BlockPos> candidates = new ArrayList<>();
		for (Map.Entry<BlockPos, BlockState> block : ((Level) level).blocks.entrySet()) {
			BlockPos pos = block.getKey();
			double dx = pos.getX() + 0.5 - player.getX(), dz = pos.getZ() + 0.5 - player.getZ();
			double distSqr = dx * dx + dz * dz;
			if (distSqr >= 24 * 24 && distSqr <= 128 * 128)
				candidates.add(block.getValue().getFluidState().isEmpty() ? pos.above() : pos);
		}
		return candidates;
	}

	private static void spawnGroup(ServerLevel level, MobSpawnSettings.SpawnerData data, BlockPos pos) {
		EntityType<?> type = data.type;
		if (!SpawnPlacements.isSpawnPositionOk(type, level, pos) || !SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random))
			return;
		int count = data.minCount + level.random.nextInt(Math.max(1, data.maxCount - data.minCount + 1));
		for (int i = 0; i < count; i++) {
			Entity entity = type.create(level, null, pos, MobSpawnType.NATURAL, false, false);
			if (entity != null)
				level.addFreshEntity(entity);
		}
	}
}
