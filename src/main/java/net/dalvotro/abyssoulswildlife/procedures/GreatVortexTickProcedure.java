/*
 * Moves and applies a vortex entity on each call: it records its anchor point, is carried outward
 * on a spiral around it, draws three rings of bubble-pop particles for every player, damages
 * nearby living entities, trims its early velocity and removes itself at age 90. Spiral state
 * lives in persistent data, with x, y and z as the anchor, rotation as the accumulated angle and
 * direction as the per-step angle change. Direction is only read here, so it stays 0 unless stored
 * beforehand, and the spiral then extends along a fixed line.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class GreatVortexTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		double vortexangle = 0;
		double vortexy = 0;
		// noPhysics lets the entity pass through blocks while it is teleported along the spiral.
		immediatesourceentity.noPhysics = true;
		// At tickCount 0 or 1 only the anchor is saved; later calls move relative to it, so the
		// anchor never follows the entity.
		if (immediatesourceentity.tickCount <= 1) {
			immediatesourceentity.getPersistentData().putDouble("x", x);
			immediatesourceentity.getPersistentData().putDouble("y", y);
			immediatesourceentity.getPersistentData().putDouble("z", z);
		} else {
			// Rotation grows by direction each step and is treated as degrees, since it is passed
			// through toRadians.
			immediatesourceentity.getPersistentData().putDouble("rotation",
					immediatesourceentity.getPersistentData().getDouble("rotation") + immediatesourceentity.getPersistentData().getDouble("direction"));
			{
				Entity _ent = immediatesourceentity;
				// The radius grows with age at tickCount times 0.8 blocks, 40 blocks by tick 50
				// and 72 by tick 90, while y stays at the anchor height.
				_ent.teleportTo(
						immediatesourceentity.getPersistentData().getDouble("x") + Math
								.sin(Math.toRadians(immediatesourceentity.getPersistentData().getDouble("rotation"))) * immediatesourceentity.tickCount * 0.8,
						immediatesourceentity.getPersistentData().getDouble("y"),
						immediatesourceentity.getPersistentData().getDouble("z") + Math
								.cos(Math.toRadians(immediatesourceentity.getPersistentData().getDouble("rotation"))) * immediatesourceentity.tickCount * 0.8);
				// A server player also gets a connection teleport so the client position matches.
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(
							immediatesourceentity.getPersistentData().getDouble("x") + Math
									.sin(Math.toRadians(immediatesourceentity.getPersistentData().getDouble("rotation"))) * immediatesourceentity.tickCount * 0.8,
							immediatesourceentity.getPersistentData().getDouble("y"),
							immediatesourceentity.getPersistentData().getDouble("z") + Math
									.cos(Math.toRadians(immediatesourceentity.getPersistentData().getDouble("rotation"))) * immediatesourceentity.tickCount * 0.8,
							_ent.getYRot(), _ent.getXRot());
			}
		}
		// First ring: 12 columns starting at tickCount times 18 degrees, each 3 degrees further
		// than the last, covering 3 to 36 degrees past the start angle.
		vortexangle = Math.toRadians(immediatesourceentity.tickCount * 18);
		for (int index0 = 0; index0 < 12; index0++) {
			vortexangle = vortexangle + Math.toRadians(3);
			// The column's start height mixes the angle in radians with tickCount and wraps into 0
			// to 96; 12 inner steps of 8 cover that range once, which after scaling by 0.125 is
			// one particle per block from y-6 to y+6.
			vortexy = (vortexangle + immediatesourceentity.tickCount) % 96;
			for (int index1 = 0; index1 < 12; index1++) {
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if ((world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _player)) {
						// The long-distance flag lets players far away still receive the
						// particles; each send is 1 particle with speed 0.05 at radius 4.
						_level.sendParticles(_player, ParticleTypes.BUBBLE_POP, true, x + Math.sin(vortexangle) * 4, y + vortexy * 0.125 - 6, z + Math.cos(vortexangle) * 4, 1, 0, 0, 0, 0.05);
					}
				}
				vortexy = (vortexy + 8) % 96;
			}
		}
		// The second ring mirrors the first on the opposite side, offset by 180 degrees.
		vortexangle = Math.toRadians(immediatesourceentity.tickCount * 18 + 180);
		for (int index2 = 0; index2 < 12; index2++) {
			vortexangle = vortexangle + Math.toRadians(3);
			vortexy = (vortexangle + immediatesourceentity.tickCount) % 96;
			for (int index3 = 0; index3 < 12; index3++) {
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if ((world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _player)) {
						_level.sendParticles(_player, ParticleTypes.BUBBLE_POP, true, x + Math.sin(vortexangle) * 4, y + vortexy * 0.125 - 6, z + Math.cos(vortexangle) * 4, 1, 0, 0, 0, 0.05);
					}
				}
				vortexy = (vortexy + 8) % 96;
			}
		}
		// The third ring spins the other way, -18 degrees per tick and -3 per column, at radius 2
		// inside the outer rings.
		vortexangle = Math.toRadians(immediatesourceentity.tickCount * -18);
		for (int index4 = 0; index4 < 12; index4++) {
			vortexangle = vortexangle - Math.toRadians(3);
			vortexy = (vortexangle + immediatesourceentity.tickCount) % 96;
			for (int index5 = 0; index5 < 12; index5++) {
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if ((world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _player)) {
						_level.sendParticles(_player, ParticleTypes.BUBBLE_POP, true, x + Math.sin(vortexangle) * 2, y + vortexy * 0.125 - 6, z + Math.cos(vortexangle) * 2, 1, 0, 0, 0, 0.05);
					}
				}
				vortexy = (vortexy + 8) % 96;
			}
		}
		{
			Vec3 _center = new Vec3(x, y, z);
			// Candidates come from a 32-block cube (16 each way); sort order does not change who
			// is hit, since every match is damaged.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32 / 2d), e -> true).stream()
					.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// The hit volume is a cylinder around the call position: horizontal distance at
				// most 4 plus half the target width, and the target's middle within 6 plus half
				// its height of y. Creative players and the owner are excluded; non-players pass
				// the mode check because getEntityGameType returns null for them.
				if (((entityiterator instanceof LivingEntity) && getEntityGameType(entityiterator) != GameType.CREATIVE
						&& (entityiterator != (immediatesourceentity instanceof TraceableEntity _traceable ? _traceable.getOwner() : null))
						&& (Math.sqrt(Math.pow((entityiterator.getX() - x), 2) + Math.pow((entityiterator.getZ() - z), 2)) <= 4 + 0.5 * entityiterator.getBbWidth()
								&& Math.abs((entityiterator.getY() + 0.5 * entityiterator.getBbHeight()) - y) <= 6 + 0.5 * entityiterator.getBbHeight()))) {
					// Damage is the arrow's base damage when the vortex is an AbstractArrow, else
					// 0, credited to the owner, and it is applied on every call while the target
					// stays inside.
					entityiterator.hurt(
							new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), immediatesourceentity instanceof TraceableEntity _traceable ? _traceable.getOwner() : null),
							(float) (immediatesourceentity instanceof AbstractArrow _abs ? _abs.getBaseDamage() : 0));
				}
			}
		}
		// During the first three ticks any speed above 0.25 is rescaled to length 0.0625, so a
		// launch speed of 1.0 becomes one sixteenth of that.
		if ((immediatesourceentity.tickCount <= 3) && (new Vec3(immediatesourceentity.getDeltaMovement().x(), immediatesourceentity.getDeltaMovement().y(), immediatesourceentity.getDeltaMovement().z())).length() > 0.25) {
			Vec3 motion2 = (immediatesourceentity.getDeltaMovement()
					.scale(0.0625 / (new Vec3(immediatesourceentity.getDeltaMovement().x(), immediatesourceentity.getDeltaMovement().y(), immediatesourceentity.getDeltaMovement().z())).length()));
			immediatesourceentity.setDeltaMovement(motion2);
		}
		// Lifetime cap: the entity is discarded on the server once tickCount reaches 90.
		if ((immediatesourceentity.tickCount >= 90) && !immediatesourceentity.level().isClientSide()) {
			immediatesourceentity.discard();
		}
	}

	/**
	 * Resolves a game mode from the server game-mode manager for server players and from the
	 * client's player list on the client, and returns null for anything else, including a client
	 * player missing from that list.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer serverPlayer)
			return serverPlayer.gameMode.getGameModeForPlayer();
		if (entity instanceof Player player && player.level().isClientSide()) {
			PlayerInfo playerInfo = Minecraft.getInstance().getConnection().getPlayerInfo(player.getGameProfile().getId());
			if (playerInfo != null)
				return playerInfo.getGameMode();
		}
		return null;
	}
}
