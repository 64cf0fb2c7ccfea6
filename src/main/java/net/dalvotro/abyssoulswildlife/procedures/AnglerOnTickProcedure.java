/*
 * Makes an angler fish act according to whether it is in water. Out of water it drops its target
 * and loses air, and when grounded it hops in a random direction with a flop sound. In water it
 * runs a bite cycle against its target, keyed on the synced DATA_ActionTime countdown and the
 * DATA_CurrentAction label on AnglerFishEntity. It then nudges itself forward and down and sends
 * nearby fish mobs pathing to its position. The countdown only advances when this is called
 * repeatedly.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.Comparator;

import net.dalvotro.abyssoulswildlife.entity.AnglerFishEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AnglerOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.isInWater() == false)) {
			if (entity instanceof Mob _entity) {
				_entity.setTarget(null);
			}
			// Drains 5 air per call while out of water; nothing on this branch restores it.
			entity.setAirSupply((int) (entity.getAirSupply() - 5));
			if (entity.onGround()) {
				{
					Entity _ent = entity;
					// Turns the yaw by a random amount in [-15, 15) degrees and levels the pitch;
					// the previous-rotation fields are set to the same values so the turn is not
					// interpolated from the old facing.
					_ent.setYRot((float) (entity.getYRot() + (-15) + (30.0) * Math.random()));
					_ent.setXRot(0f);
					_ent.setYBodyRot(_ent.getYRot());
					_ent.setYHeadRot(_ent.getYRot());
					_ent.yRotO = _ent.getYRot();
					_ent.xRotO = _ent.getXRot();
					if (_ent instanceof LivingEntity _entity) {
						_entity.yBodyRotO = _entity.getYRot();
						_entity.yHeadRotO = _entity.getYRot();
					}
				}
				// Hop: horizontal speed is 0.05 along the new facing, and upward speed is drawn
				// uniformly from 0.2 to 0.5; onGround is then cleared so the entity counts as
				// airborne right after the hop.
				entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.05), (double) (Mth.nextDouble(RandomSource.create(), 0.2, 0.5)), (entity.getLookAngle().z * 0.05)));
				entity.setOnGround(false);
				if (world instanceof Level _level) {
					// The server passes no excluded player, so every nearby client hears the flop;
					// the client branch plays it only locally.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.cod.flop")), SoundSource.NEUTRAL, (float) 1, (float) 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.cod.flop")), SoundSource.NEUTRAL, (float) 1, (float) 1,
								false);
					}
				}
			}
		} else {
			if (((entity instanceof Mob _mb ? _mb.getTarget() : null)) != null) {
				// ActionTime at zero or below means the previous bite has run out: the label
				// resets to "free" and a new reach test runs; otherwise the else branch counts
				// down by one.
				if ((entity instanceof AnglerFishEntity _datEntI ? _datEntI.getEntityData().get(AnglerFishEntity.DATA_ActionTime) : 0) <= 0) {
					if (entity instanceof AnglerFishEntity _datEntSetS)
						_datEntSetS.getEntityData().set(AnglerFishEntity.DATA_CurrentAction, ("free"));
					// Reach test: horizontal distance to the target must be at most 1.2 plus half
					// its width, and the target's vertical centre must be within 0.7 plus half its
					// height of this y; a target 0.6 wide and 1.8 tall is reached within 1.5
					// blocks across and 1.6 blocks of its centre at target y + 0.9.
					if (Math.sqrt(Math.pow((entity instanceof Mob _mb ? _mb.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mb ? _mb.getTarget() : null).getZ() - z, 2)) <= 1.2
							+ 0.5 * (entity instanceof Mob _mb ? _mb.getTarget() : null).getBbWidth()
							&& Math.abs(((entity instanceof Mob _mb ? _mb.getTarget() : null).getY() + (entity instanceof Mob _mb ? _mb.getTarget() : null).getBbHeight() * 0.5) - y) <= (0.7
									+ (entity instanceof Mob _mb ? _mb.getTarget() : null).getBbHeight() * 0.5)) {
						if (entity instanceof AnglerFishEntity _datEntSetS)
							_datEntSetS.getEntityData().set(AnglerFishEntity.DATA_CurrentAction, ("bite"));
						// Setting the countdown to 16 holds the "bite" label for the next 16
						// calls, so the next reach test comes on the 17th call.
						if (entity instanceof AnglerFishEntity _datEntSetI)
							_datEntSetI.getEntityData().set(AnglerFishEntity.DATA_ActionTime, (int) (16));
						// Damage is the ATTACK_DAMAGE attribute value, or 0 when the entity lacks
						// that attribute.
						if (entity.isAlive()) {
							(entity instanceof Mob _mb ? _mb.getTarget() : null)
									.hurt(
											new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
											(float) (entity instanceof LivingEntity _livEnt
													&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
															? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
															: 0));
						}
					}
				} else {
					if (entity instanceof AnglerFishEntity _datEntSetI)
						_datEntSetI.getEntityData().set(AnglerFishEntity.DATA_ActionTime,
								(int) (((entity instanceof AnglerFishEntity _datEntI ? _datEntI.getEntityData().get(AnglerFishEntity.DATA_ActionTime) : 0)) - 1));
				}
			}
			// Runs on every in-water call, with or without a target: a small push along the facing
			// plus a constant downward drift of 0.01.
			entity.push((entity.getLookAngle().x * 0.005), (-0.01), (entity.getLookAngle().z * 0.005));
			Vec3 _center = new Vec3(x, y, z);
			// The box is the position inflated by 8 in each direction, a 16-block cube; the
			// distance sort only orders the loop and does not change which entities are handled.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
				// Each AbstractFish that is also a Mob is told to path to this position at speed
				// 1, drawing those fish toward the angler.
				if ((entityiterator instanceof AbstractFish)) {
					if (entityiterator instanceof Mob _entity)
						_entity.getNavigation().moveTo(x, y, z, 1);
				}
			}
		}
	}
}
