/*
 * Runs one tick of a flame entity: it speeds up, shows flame particles to each server player, and
 * hurts living entities near the point other than its owner and creative players. It is discarded
 * on the server once it is 50 ticks old. A pliosaurus owner makes the damage scale harder with the
 * target's max health.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.ArrayList;
import java.util.Comparator;

import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EndscourgeFlameTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.noPhysics = true;
		{
			// Speed compounds by 7% per tick, so it is about 1.97 times the starting speed after
			// 10 ticks.
			Vec3 _setval = immediatesourceentity.getDeltaMovement().scale(1.07);
			immediatesourceentity.setDeltaMovement(_setval);
		}
		// Iterates over a copy of the player list and sends each server player five particles
		// spread 0.5 around the point.
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _serverPlayer) {
				_level.sendParticles(_serverPlayer, (SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.END_FLAME.get()), true,
						x, y, z, 5, 0.5, 0.5, 0.5, 0.0);
			}
		}
		// Candidates lie in a box reaching 4 blocks out from the point and are visited nearest
		// first.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(4),
				e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
			// A target is hit inside an upright cylinder: its horizontal distance must be at most
			// 1 plus half its width, and its vertical centre within 1 plus half its height of y. A
			// 0.6-wide player therefore gets radius 1.3. Non-players have a null game mode, so
			// they pass the creative check.
			if (entityiterator instanceof LivingEntity && getEntityGameType(entityiterator) != GameType.CREATIVE
					&& entityiterator != (immediatesourceentity instanceof TraceableEntity _traceable ? _traceable.getOwner() : null)
					&& Math.sqrt(Math.pow(entityiterator.getX() - x, 2) + Math.pow(entityiterator.getZ() - z, 2)) <= 1
							+ 0.5 * entityiterator.getBbWidth()
					&& (Math.abs((entityiterator.getY() + 0.5 * entityiterator.getBbHeight()) - y) <= 1 + 0.5 * entityiterator.getBbHeight())) {
				if ((immediatesourceentity instanceof TraceableEntity _traceable ? _traceable.getOwner() : null) instanceof EndscourgePliosaurusEntity) {
					// With a pliosaurus owner, damage is 3 plus 10% of max health, so a 20-health
					// target takes 5.
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD),
							immediatesourceentity instanceof TraceableEntity _traceable ? _traceable.getOwner() : null),
							(float) (3 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.1));
				} else {
					// Otherwise damage is 3 plus 3% of max health, so the same 20-health target
					// takes 3.6.
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD),
							immediatesourceentity instanceof TraceableEntity _traceable ? _traceable.getOwner() : null),
							(float) (3 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.03));
				}
			}
		}
		// In water the speed grows by about 1.79 times per tick in total, combining this factor
		// with the 1.07 above.
		if (immediatesourceentity.isInWater()) {
			{
				Vec3 _setval = immediatesourceentity.getDeltaMovement().scale(1.67);
				immediatesourceentity.setDeltaMovement(_setval);
			}
		}
		if (immediatesourceentity.tickCount >= 50) {
			if (!immediatesourceentity.level().isClientSide())
				immediatesourceentity.discard();
		}
	}

	/**
	 * Gets a player's game mode from the server player on the server, or from the connection's
	 * player info on the client. Returns null for non-players or when no player info is found.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.gameMode.getGameModeForPlayer();
		else if (entity instanceof Player _player && _player.level().isClientSide()) {
			PlayerInfo playerInfo = Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId());
			if (playerInfo != null)
				return playerInfo.getGameMode();
		}
		return null;
	}
}
