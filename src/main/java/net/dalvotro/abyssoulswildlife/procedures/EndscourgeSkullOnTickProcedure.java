/*
 * Drives a skull that hovers and breathes flame. Each tick its velocity is cut to 30%, which holds
 * it nearly in place. At tick 10 it aims at a random point near and above itself, unless the
 * persistent "lockon" flag is set. From tick 10 to tick 200 it draws a line of end-flame particles
 * along its look direction with the vertical flipped. From tick 50 it fires an
 * EndscourgeFlameEntity every 10 ticks, and at tick 200 it discards itself on the server.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.ArrayList;

import net.dalvotro.abyssoulswildlife.entity.EndscourgeFlameEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class EndscourgeSkullOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		double randomNext = 0;
		immediatesourceentity.setDeltaMovement(immediatesourceentity.getDeltaMovement().scale(0.3));
		// This runs only at exactly tick 10. The random aim offsets, up to ±6 each, are kept in
		// persistent data as "x" and "z".
		if (immediatesourceentity.tickCount == 10 && !(immediatesourceentity.getPersistentData().getBoolean("lockon"))) {
			immediatesourceentity.getPersistentData().putDouble("x", x + Mth.nextDouble(RandomSource.create(), -6, 6));
			immediatesourceentity.getPersistentData().putDouble("z", z + Mth.nextDouble(RandomSource.create(), -6, 6));
			// The target is 10 blocks above y, so the look vector points upward. The shot and the
			// particles negate its y, which sends them downward.
			immediatesourceentity.lookAt(EntityAnchorArgument.Anchor.EYES,
					new Vec3(immediatesourceentity.getPersistentData().getDouble("x"), (y + 10), immediatesourceentity.getPersistentData().getDouble("z")));
		}
		if (immediatesourceentity.tickCount >= 10 && immediatesourceentity.tickCount <= 200) {
			// Shots fire at ticks 50, 60, …, 200, which makes 16 in all. The last one comes in the
			// same tick as the discard below.
			if (immediatesourceentity.tickCount >= 50 && immediatesourceentity.tickCount <= 200 && immediatesourceentity.tickCount % 10 == 0) {
				if (world instanceof ServerLevel projectileLevel) {
					// The flame carries zero base damage, is silent and cannot be picked up. Its
					// owner is the skull's owner, or null if there is none.
					Projectile _entToSpawn = initArrowProjectile(
							new EndscourgeFlameEntity((EntityType<? extends EndscourgeFlameEntity>) AbyssoulsWildlifeModEntities.ENDSCOURGE_FLAME.get(), projectileLevel),
							(immediatesourceentity instanceof TraceableEntity _ent ? _ent.getOwner() : null), 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
					_entToSpawn.setPos(x, y, z);
					// It is shot at speed 1 with no inaccuracy, along the look vector with y
					// flipped.
					_entToSpawn.shoot(immediatesourceentity.getLookAngle().x, immediatesourceentity.getLookAngle().y * -1, immediatesourceentity.getLookAngle().z, 1, 0);
					projectileLevel.addFreshEntity(_entToSpawn);
				}
			}
			// flame particles scattered along the look direction, up to 32 blocks
			for (int index0 = 0; index0 < 32; index0++) {
				// A random fraction from 0 to 1 places each particle somewhere along a 32-block
				// line. For example 0.5 puts it 16 blocks out.
				randomNext = Mth.nextDouble(RandomSource.create(), 0, 1);
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _serverPlayer)
						_level.sendParticles(_serverPlayer, AbyssoulsWildlifeModParticleTypes.END_FLAME.get(), true, x + immediatesourceentity.getLookAngle().x * 32 * randomNext, y - immediatesourceentity.getLookAngle().y * 32 * randomNext,
								z + immediatesourceentity.getLookAngle().z * 32 * randomNext, (int) 1, 0, 0, 0, 0);
				}
			}
		}
		// The discard happens only on the server. On the client the skull's removal comes from the
		// server.
		if (immediatesourceentity.tickCount >= 200) {
			if (!immediatesourceentity.level().isClientSide())
				immediatesourceentity.discard();
		}
	}

	/**
	 * Applies the owner, base damage and optional flags to the given arrow, then returns that same
	 * instance. A burn of 100 seconds is set only when setOnFire is true, and this file's only
	 * caller passes false.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean setOnFire, boolean setCritArrow, AbstractArrow.Pickup setPickupStatus) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		if (setOnFire)
			entityToSpawn.igniteForSeconds(100);
		if (setCritArrow)
			entityToSpawn.setCritArrow(true);
		entityToSpawn.pickup = setPickupStatus;
		return entityToSpawn;
	}
}
