/*
 * Runs the colossal squid's per-tick behaviour as a small state machine kept in synced entity
 * data: DATA_CurrentAction holds "free", "grab" or "bite", and DATA_ActionTime is a countdown in
 * ticks. Out of water it loses air and drops its target. With a target and an expired timer, it
 * lunges forward and starts a 16-tick grab once the target is in reach. Four ticks later the
 * target is pulled in front of it and hit, which starts a 40-tick bite that keeps pulling and
 * hitting at half damage while the target stays close. Without a target, a running timer holds the
 * squid still; once the timer expires it drifts and sinks.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ColossalSquidEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class ColossalSquidOntickProcedure {
	/**
	 * x, y and z are the reference point for every reach test and every pull below, so they must
	 * be the squid's own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!entity.isInWater()) {
			// Mth.nextInt is inclusive at both ends, so air drops by 4 or 5 each tick out of
			// water; a fresh RandomSource is created on every call.
			entity.setAirSupply(entity.getAirSupply() - Mth.nextInt(RandomSource.create(), 4, 5));
			// Clearing the target means a stranded Mob skips the attack branch below and falls
			// through to the idle branch.
			if (entity instanceof Mob _entity)
				_entity.setTarget(null);
		}
		// Inside this branch the target is dereferenced many times without null checks, relying on
		// this single test.
		if ((entity instanceof Mob _mobEnt2 ? _mobEnt2.getTarget() : null) != null) {
			// A non-squid entity reads as 0 here, so it always takes the ready path.
			if ((entity instanceof ColossalSquidEntity _datEntI ? _datEntI.getEntityData().get(ColossalSquidEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof ColossalSquidEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ColossalSquidEntity.DATA_CurrentAction, "free");
				// The lunge along the look direction is applied every tick while pursuing;
				// vertical motion is scaled by 1/10 and horizontal by only 1/60.
				entity.push(entity.getLookAngle().x / 60, entity.getLookAngle().y / 10, entity.getLookAngle().z / 60);
				// Reach test: horizontal distance at most 8 plus half the target's width, and
				// vertical gap from the target's mid-height at most 3 plus half its height. For a
				// target 0.6 wide and 1.8 tall, that is 8.3 blocks across and 3.9 up or down.
				if (Math.sqrt(Math.pow((entity instanceof Mob _mobEnt34 ? _mobEnt34.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEnt35 ? _mobEnt35.getTarget() : null).getZ() - z, 2)) <= 8 + 0.5
						* (entity instanceof Mob _mobEnt40 ? _mobEnt40.getTarget() : null).getBbWidth()
						&& Math.abs((entity instanceof Mob _mobEnt59 ? _mobEnt59.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEnt60 ? _mobEnt60.getTarget() : null).getBbHeight() - y) <= 3 + 0.5
								* (entity instanceof Mob _mobEnt74 ? _mobEnt74.getTarget() : null).getBbHeight()) {
					// The squid aims at the target's mid-height, matching the point used in the
					// vertical reach test.
					entity.lookAt(EntityAnchorArgument.Anchor.EYES,
							new Vec3((entity instanceof Mob _mobEnt82 ? _mobEnt82.getTarget() : null).getX(), (entity instanceof Mob _mobEnt83 ? _mobEnt83.getTarget() : null).getY()
									+ 0.5 * (entity instanceof Mob _mobEnt84 ? _mobEnt84.getTarget() : null).getBbHeight(), (entity instanceof Mob _mobEnt85 ? _mobEnt85.getTarget() : null).getZ()));
					if (entity instanceof ColossalSquidEntity _datEntSetS)
						_datEntSetS.getEntityData().set(ColossalSquidEntity.DATA_CurrentAction, "grab");
					// The grab lasts 16 ticks; the pull below fires when the countdown reads 12.
					if (entity instanceof ColossalSquidEntity _datEntSetI)
						_datEntSetI.getEntityData().set(ColossalSquidEntity.DATA_ActionTime, 16);
				}
			} else {
				// Decrementing first means the checks below see the new value, so a grab set to 16
				// reaches 12 on the fourth tick after it starts.
				if (entity instanceof ColossalSquidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ColossalSquidEntity.DATA_ActionTime, (entity instanceof ColossalSquidEntity _datEntI ? _datEntI.getEntityData().get(ColossalSquidEntity.DATA_ActionTime) : 0) - 1);
				// The pull fires only when the countdown equals 12, so it happens at most once per
				// grab. If the target is out of reach at that tick, the grab runs out with no hit
				// and the state returns to "free".
				if ((entity instanceof ColossalSquidEntity _datEntS ? _datEntS.getEntityData().get(ColossalSquidEntity.DATA_CurrentAction) : "").equals("grab")
						&& (entity instanceof ColossalSquidEntity _datEntI ? _datEntI.getEntityData().get(ColossalSquidEntity.DATA_ActionTime) : 0) == 12
						&& Math.sqrt(Math.pow((entity instanceof Mob _mobEnt142 ? _mobEnt142.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEnt143 ? _mobEnt143.getTarget() : null).getZ() - z, 2)) <= 8
								+ 0.5 * (entity instanceof Mob _mobEnt149 ? _mobEnt149.getTarget() : null).getBbWidth()
								&& (Math.abs((entity instanceof Mob _mobEnt168 ? _mobEnt168.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEnt169 ? _mobEnt169.getTarget() : null).getBbHeight() - y) <= 3 + 0.5
										* (entity instanceof Mob _mobEnt183 ? _mobEnt183.getTarget() : null).getBbHeight()
										&& entity.isAlive())) {
					Entity _ent = (entity instanceof Mob _mobEnt188 ? _mobEnt188.getTarget() : null);
					// The target lands 2 blocks ahead along the squid's horizontal look
					// components, at the squid's own y.
					_ent.teleportTo(x + entity.getLookAngle().x * 2, y, z + entity.getLookAngle().z * 2);
					// A ServerPlayer also gets a teleport through its connection so the client's
					// position is updated.
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(x + entity.getLookAngle().x * 2, y, z + entity.getLookAngle().z * 2, _ent.getYRot(), _ent.getXRot());
					(entity instanceof Mob _mobEnt196 ? _mobEnt196.getTarget() : null)
							.hurt(
									new DamageSource(
											world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
							(float) ((entity instanceof LivingEntity _livEnt198 && _livEnt198.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt198.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0));
					if (entity instanceof ColossalSquidEntity _datEntSetS)
						_datEntSetS.getEntityData().set(ColossalSquidEntity.DATA_CurrentAction, "bite");
					// Right after this the bite check below normally passes on the same tick,
					// because the pulled target is within 2 blocks horizontally and level with the
					// squid. That adds a half-damage hit straight away.
					if (entity instanceof ColossalSquidEntity _datEntSetI)
						_datEntSetI.getEntityData().set(ColossalSquidEntity.DATA_ActionTime, 40);
				}
				// During a bite this runs every tick with a tighter horizontal reach of 4 plus
				// half the target's width. Every tick that passes pulls the target again and deals
				// half of the ATTACK_DAMAGE value, or 0 if the attribute is missing.
				if ((entity instanceof ColossalSquidEntity _datEntS ? _datEntS.getEntityData().get(ColossalSquidEntity.DATA_CurrentAction) : "").equals("bite")
						&& Math.sqrt(Math.pow((entity instanceof Mob _mobEnt225 ? _mobEnt225.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEnt226 ? _mobEnt226.getTarget() : null).getZ() - z, 2)) <= 4
								+ 0.5 * (entity instanceof Mob _mobEnt232 ? _mobEnt232.getTarget() : null).getBbWidth()
								&& (Math.abs((entity instanceof Mob _mobEnt251 ? _mobEnt251.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEnt252 ? _mobEnt252.getTarget() : null).getBbHeight() - y) <= 3 + 0.5
										* (entity instanceof Mob _mobEnt266 ? _mobEnt266.getTarget() : null).getBbHeight()
										&& entity.isAlive())) {
					Entity _ent = (entity instanceof Mob _mobEnt271 ? _mobEnt271.getTarget() : null);
					_ent.teleportTo(x + entity.getLookAngle().x * 2, y, z + entity.getLookAngle().z * 2);
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(x + entity.getLookAngle().x * 2, y, z + entity.getLookAngle().z * 2, _ent.getYRot(), _ent.getXRot());
					(entity instanceof Mob _mobEnt279 ? _mobEnt279.getTarget() : null)
							.hurt(
									new DamageSource(
											world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
							(float) (((entity instanceof LivingEntity _livEnt281 && _livEnt281.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt281.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) * 0.5));
				}
			}
		} else {
			// Idle path: a countdown left over from a lost target must finish before the squid
			// resets to "free".
			if ((entity instanceof ColossalSquidEntity _datEntI ? _datEntI.getEntityData().get(ColossalSquidEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof ColossalSquidEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ColossalSquidEntity.DATA_CurrentAction, "free");
				// In water the squid drifts backwards against its look direction at 0.03 per tick.
				if (entity.isInWater())
					entity.push(entity.getLookAngle().x * -0.03, 0, entity.getLookAngle().z * -0.03);
				// When it is not fully submerged, a downward push of 0.1 pulls it back under.
				if (!entity.isUnderWater())
					entity.push(0, -0.1, 0);
			} else {
				if (entity instanceof ColossalSquidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ColossalSquidEntity.DATA_ActionTime,
							(entity instanceof ColossalSquidEntity _datEntI ? _datEntI.getEntityData().get(ColossalSquidEntity.DATA_ActionTime) : 0) - 1);
				// Stopping navigation each tick keeps the squid in place until the leftover
				// countdown reaches 0.
				if (entity instanceof Mob _entity)
					_entity.getNavigation().stop();
			}
		}
	}
}
