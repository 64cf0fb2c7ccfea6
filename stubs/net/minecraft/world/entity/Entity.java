// Stand-in for Minecraft's Entity: position, rotation, movement, size, tick count, synched and persistent data; no physics or collision.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Entity implements SyncedDataHolder {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	protected final RandomSource random = RandomSource.create();
	private final int id = ENTITY_COUNTER.incrementAndGet();
	private UUID uuid = UUID.randomUUID();
	private Level level;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	public float yRotO;
	public float xRotO;
	public int tickCount;
	public float fallDistance;
	public boolean horizontalCollision;
	public boolean verticalCollision;
	public boolean noPhysics;
	private boolean onGround;
	private boolean invulnerable;
	private boolean silent;
	private boolean invisible;
	private boolean shiftKeyDown;
	private int airSupply = getMaxAirSupply();
	private int remainingFireTicks;
	private boolean noGravity;
	private Component customName;
	private RemovalReason removalReason;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private CompoundTag persistentData;
	protected final SynchedEntityData entityData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(CompoundTag tag);

	protected abstract void addAdditionalSaveData(CompoundTag tag);

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
	}

	public void tick() {
		baseTick();
	}

	public void baseTick() {
		xRotO = xRot;
		yRotO = yRot;
		// Fire only counts down here, whereas Minecraft also deals 1 ON_FIRE damage every 20
		// ticks.
		if (remainingFireTicks > 0)
			remainingFireTicks--;
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public RandomSource getRandom() {
		return random;
	}

	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public boolean killedEntity(ServerLevel level, LivingEntity entity) {
		return true;
	}

	public void awardKillScore(Entity killed, int score, DamageSource damageSource) {
	}

	public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor.apply(this);
		double dx = target.x - from.x, dy = target.y - from.y, dz = target.z - from.z;
		// This stub leaves the angles unwrapped and does not set head rotation or xRotO and yRotO,
		// all of which Minecraft's lookAt does.
		setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
		setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
	}

	public boolean canDrownInFluidType(FluidType type) {
		return true;
	}

	public boolean isPushedByFluid() {
		return true;
	}

	public boolean canUsePortal(boolean allowPassengers) {
		return true;
	}

	public boolean isInvulnerableTo(DamageSource source) {
		// This stub checks only the out-of-world key, whereas Minecraft uses the
		// bypasses-invulnerability tag, lets creative players through, and adds fire and fall
		// immunity.
		return isRemoved() || invulnerable && !source.is(net.minecraft.world.damagesource.DamageTypes.FELL_OUT_OF_WORLD);
	}

	public EntityType<?> getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public int getBlockX() {
		return blockPosition().getX();
	}

	public int getBlockY() {
		return blockPosition().getY();
	}

	public int getBlockZ() {
		return blockPosition().getZ();
	}

	public Vec3 position() {
		return position;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(position.x, position.y, position.z);
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void push(double x, double y, double z) {
		setDeltaMovement(deltaMovement.add(x, y, z));
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	// Only living entities keep a body and head rotation; they override these two.
	public void setYBodyRot(float rot) {
	}

	public void setYHeadRot(float rot) {
	}

	public Vec3 getLookAngle() {
		return Vec3.directionFromRotation(getXRot(), getYRot());
	}

	public float getBbWidth() {
		return type.getWidth();
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	public float getEyeHeight() {
		// This stub always uses 85% of the height, whereas Minecraft lets a type set its own; for
		// example, a player's eyes sit at 1.62, not 1.8 × 0.85 = 1.53.
		return getBbHeight() * 0.85F;
	}

	public double getEyeY() {
		return getY() + getEyeHeight();
	}

	public AABB getBoundingBox() {
		double w = getBbWidth() / 2.0;
		return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w);
	}

	public double distanceToSqr(double x, double y, double z) {
		return position.distanceToSqr(new Vec3(x, y, z));
	}

	public double distanceToSqr(Vec3 pos) {
		return position.distanceToSqr(pos);
	}

	public double distanceToSqr(Entity entity) {
		return distanceToSqr(entity.position());
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isInWater() {
		// This stub reads the fluid in the one block at the feet, whereas Minecraft tracks water
		// contact over the whole bounding box each tick.
		return level.getFluidState(blockPosition()).isWater();
	}

	public boolean isUnderWater() {
		return level.getFluidState(BlockPos.containing(getX(), getEyeY(), getZ())).isWater();
	}

	public boolean isInWaterRainOrBubble() {
		// This stub counts water only, whereas Minecraft also counts rain and bubble columns.
		return isInWater();
	}

	public boolean isInWaterOrBubble() {
		return isInWater();
	}

	public int getMaxAirSupply() {
		return 300;
	}

	public int getAirSupply() {
		return airSupply;
	}

	public void setAirSupply(int air) {
		airSupply = air;
	}

	public void igniteForSeconds(float seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void clearFire() {
		remainingFireTicks = 0;
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean isSilent() {
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public Component getCustomName() {
		return customName;
	}

	public boolean hasCustomName() {
		return customName != null;
	}

	public void setCustomName(Component name) {
		customName = name;
	}

	public Component getName() {
		return customName != null ? customName : type.getDescription();
	}

	public Component getDisplayName() {
		// This stub returns just the name, whereas Minecraft adds team formatting and a hover
		// event.
		return getName();
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public RemovalReason getRemovalReason() {
		return removalReason;
	}

	public void remove(RemovalReason reason) {
		if (removalReason == null)
			removalReason = reason;
		ejectPassengers();
		// This stub stops riding for every reason, whereas Minecraft keeps the vehicle when the
		// entity is unloaded to a chunk or changes dimension.
		stopRiding();
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public boolean isPassenger() {
		return vehicle != null;
	}

	public boolean isVehicle() {
		return !passengers.isEmpty();
	}

	public List<Entity> getPassengers() {
		// This stub hands out the live list, whereas Minecraft's list is immutable, so adding to
		// it there throws.
		return passengers;
	}

	protected boolean canRide(Entity vehicle) {
		return true;
	}

	public boolean startRiding(Entity vehicle) {
		// This stub checks only self and canRide, whereas Minecraft also refuses a vehicle that
		// rides this entity further up its chain and asks that vehicle's canAddPassenger.
		if (vehicle == this || !canRide(vehicle))
			return false;
		stopRiding();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public void stopRiding() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
	}

	public void ejectPassengers() {
		new ArrayList<>(passengers).forEach(Entity::stopRiding);
	}

	public void startSeenByPlayer(ServerPlayer player) {
	}

	public void stopSeenByPlayer(ServerPlayer player) {
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + getName().getString() + " #" + id + " " + position + "]";
	}

	public enum RemovalReason {
		KILLED,
		DISCARDED,
		UNLOADED_TO_CHUNK,
		CHANGED_DIMENSION
	}
}
