// Stand-in for Minecraft's Level: the entities, the block states by position (air by default), block entities, time and random of one world.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Level implements LevelAccessor, ILevelExtension {
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	protected final List<Entity> entities = new ArrayList<>();
	final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final Map<ScheduledTick, Long> blockTicks = new LinkedHashMap<>();
	private Holder<Biome> biome = BuiltInRegistries.BIOME.getHolderOrThrow(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains")));
	private final LevelData levelData = new LevelData();
	private long gameTime;
	private long dayTime;

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	@Override
	public RandomSource getRandom() {
		return random;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (state.isAir())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		// As a chunk does on a change: the old state's onRemove, the new state's onPlace (both on
		// the server only), then the new block's block entity if it has none yet.
		if (!old.equals(state)) {
			if (!isClientSide) {
				old.onRemove(this, pos, state, false);
				state.onPlace(this, pos, old, false);
			}
			if (state.hasBlockEntity() && getBlockEntity(pos) == null && getBlockState(pos).equals(state))
				setBlockEntity(((EntityBlock) state.getBlock()).newBlockEntity(pos, state));
		}
		// Returns true even when the state was already in place, where Minecraft returns false;
		// the flags are ignored.
		return true;
	}

	/** Leaves the fluid the block held (water for a waterlogged block), else air. */
	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3);
	}

	public void removeBlockEntity(BlockPos pos) {
		blockEntities.remove(pos);
	}

	/** Schedules the block's tick at the position after delay game ticks; one per position and block at a time. */
	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		blockTicks.putIfAbsent(new ScheduledTick(pos, block), gameTime + delay);
	}

	/** Runs the scheduled block ticks that are due, for blocks still in place. */
	protected void tickBlocks() {
		List<ScheduledTick> due = blockTicks.entrySet().stream().filter(e -> e.getValue() <= gameTime).map(Map.Entry::getKey).toList();
		for (ScheduledTick tick : due) {
			blockTicks.remove(tick);
			BlockState state = getBlockState(tick.pos());
			if (this instanceof ServerLevel serverLevel && state.is(tick.block()))
				state.tick(serverLevel, tick.pos(), random);
		}
	}

	private record ScheduledTick(BlockPos pos, Block block) {
	}

	@Override
	public LevelData getLevelData() {
		return levelData;
	}

	@Override
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		return destroyBlock(pos, dropBlock, null);
	}

	public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) {
		// Always leaves air, where Minecraft leaves the block's fluid, so a waterlogged block here
		// turns to air.
		BlockState state = getBlockState(pos);
		if (state.isAir())
			return false;
		if (dropBlock)
			Block.dropResources(state, this, pos, getBlockEntity(pos));
		// The block entity goes after the change, so the old block's onRemove still finds it (a container drops its contents there).
		boolean changed = setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		blockEntities.remove(pos);
		return changed;
	}

	/** Level events (sounds and particles of world events) are dropped. */
	public void levelEvent(Player except, int type, BlockPos pos, int data) {
	}

	/** Entity events are client effects (particles, animations) and are dropped. */
	public void broadcastEntityEvent(Entity entity, byte state) {
	}

	/**
	 * Hurts and pushes every living entity but the source within twice the radius, more the
	 * closer it is (no block is broken and nothing blocks the blast).
	 */
	public Explosion explode(Entity source, DamageSource damageSource, ExplosionDamageCalculator damageCalculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
		Vec3 center = new Vec3(x, y, z);
		double reach = radius * 2.0;
		for (LivingEntity entity : getEntitiesOfClass(LivingEntity.class, new AABB(center, center).inflate(reach), e -> e != source)) {
			double distance = Math.sqrt(entity.distanceToSqr(center));
			if (distance > reach)
				continue;
			double impact = 1.0 - distance / reach;
			entity.hurt(damageSource, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
			Vec3 away = entity.position().subtract(center).normalize().scale(impact);
			entity.push(away.x, away.y, away.z);
		}
		return new Explosion(center, radius);
	}

	/** Neighbour updates are not rebuilt. */
	public void updateNeighborsAt(BlockPos pos, Block block) {
	}

	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		blockEntities.put(blockEntity.getBlockPos(), blockEntity);
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities)
			if (clazz.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && filter.test(clazz.cast(entity)))
				found.add(clazz.cast(entity));
		return found;
	}

	public Entity getEntity(int id) {
		for (Entity entity : entities)
			if (entity.getId() == id && !entity.isRemoved())
				return entity;
		return null;
	}

	public List<Entity> getAllEntities() {
		return List.copyOf(entities);
	}

	@Override
	public List<? extends Player> players() {
		return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList();
	}

	public Player getPlayerByUUID(UUID uuid) {
		for (Player player : players())
			if (player.getUUID().equals(uuid))
				return player;
		return null;
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		if (entity.isRemoved() || NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled())
			return false;
		entity.setLevel(this);
		entities.add(entity);
		return true;
	}

	/** The level has one biome everywhere. */
	public Holder<Biome> getBiome(BlockPos pos) {
		return biome;
	}

	public void setBiome(Holder<Biome> biome) {
		this.biome = biome;
	}

	public long getGameTime() {
		return gameTime;
	}

	public long getDayTime() {
		return dayTime;
	}

	public void setDayTime(long time) {
		dayTime = time;
	}

	@Override
	public long dayTime() {
		return dayTime;
	}

	/** Day is the first half of each 24000-tick day; the sky darkening is not modelled. */
	public boolean isDay() {
		return dayTime % 24000 < 12000;
	}

	/** Ticks each entity as the game does: EntityTickEvent.Pre, tick(), EntityTickEvent.Post; then drops the removed ones. */
	protected void tickEntities() {
		for (Entity entity : entities.toArray(new Entity[0])) {
			if (entity.isRemoved())
				continue;
			entity.tickCount++;
			if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) {
				entity.tick();
				NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
			}
		}
		entities.removeIf(Entity::isRemoved);
	}

	protected void tickTime() {
		gameTime++;
		// Day time advances every tick here; Minecraft advances it only while the doDaylightCycle
		// rule is on.
		dayTime++;
	}

	@Override
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public enum ExplosionInteraction {
		NONE,
		BLOCK,
		MOB,
		TNT,
		TRIGGER
	}
}
