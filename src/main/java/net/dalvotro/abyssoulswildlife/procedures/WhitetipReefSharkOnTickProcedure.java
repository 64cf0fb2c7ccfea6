/*
 * Updates a whitetip reef shark's movement and bite attack each time it is called, using synced
 * entity data. By day it is pushed downward, and when it is grounded in water its pathing is
 * stopped; out of water it loses air and sometimes hops. DATA_ActionTime is a countdown shared
 * across calls: while it is above zero it only drops by one. At zero, DATA_CurrentAction returns
 * to "free", and a target within reach is bitten: the action becomes "bite", the countdown
 * restarts at 15, attack damage is dealt and loot may drop.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.WhitetipReefSharkEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.phys.Vec3;

public class WhitetipReefSharkOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof Level _lvl) {
			// The downward push of 0.03 is applied on every daytime call, whether or not the shark
			// is in water.
			if (_lvl.isDay()) {
				{
					final Vec3 _center = new Vec3(0.0, -0.03d, 0.0);
					entity.push(_center.x, _center.y, _center.z);
				}
				// Navigation is stopped only when the shark is both in water and on the ground, so
				// it stays where it has sunk instead of following its path.
				if (entity.isInWater() && entity.onGround() && entity instanceof Mob _entity)
					_entity.getNavigation().stop();
			}
		}
		if (!entity.isInWater()) {
			// Out of water the air supply drops by 5 on each call, whatever its current value.
			entity.setAirSupply(((entity.getAirSupply()) - 5));
			// About a 5% chance per call while grounded on land; the push is 0.2 upward plus a
			// random value in [-0.5, 0.5) on each horizontal axis.
			if (entity.onGround() && Math.random() < 0.05000000074505806d) {
				{
					final Vec3 _center = new Vec3(Mth.nextDouble(RandomSource.create(), -0.5, 0.5), 0.2, Mth.nextDouble(RandomSource.create(), -0.5, 0.5));
					entity.push(_center.x, _center.y, _center.z);
				}
			}
		}
		if ((entity instanceof Mob _ent ? _ent.getTarget() : null) != null) {
			// Non-shark entities read an action time of 0, so they always take the ready branch.
			if ((entity instanceof WhitetipReefSharkEntity _datEntI
					? _datEntI.getEntityData().get(WhitetipReefSharkEntity.DATA_ActionTime)
					: 0) <= 0) {
				if (entity instanceof WhitetipReefSharkEntity _datEntSetS)
					_datEntSetS.getEntityData().set(WhitetipReefSharkEntity.DATA_CurrentAction, "free");
				// A small forward nudge along the look vector on each ready call: looking straight
				// along x gives a push of 0.01, while vertical look is scaled by 1/30 instead.
				entity.push(((entity.getLookAngle()).x / 100), ((entity.getLookAngle()).y / 30), ((entity.getLookAngle()).z / 100));
				// Bite reach: the horizontal distance to the target must be at most 1 plus half
				// its width, and the target's centre height must lie within 0.5 plus half its
				// height of the shark's y. For a target 0.6 wide and 1.8 tall standing level with
				// the shark, the limits are 1.3 horizontally, and 0.9 ≤ 1.4 vertically.
				if (Math.sqrt(Math.pow(((entity instanceof Mob _ent ? _ent.getTarget() : null).getX() - x), 2)
						+ Math.pow(((entity instanceof Mob _ent ? _ent.getTarget() : null).getZ() - z), 2)) <= 1
								+ 0.5 * (entity instanceof Mob _ent ? _ent.getTarget() : null).getBbWidth()
						&& (Math.abs(
								((entity instanceof Mob _ent ? _ent.getTarget() : null).getY()
										+ 0.5 * (entity instanceof Mob _ent ? _ent.getTarget() : null).getBbHeight() - y)) <= 0.5
												+ 0.5 * (entity instanceof Mob _ent ? _ent.getTarget() : null).getBbHeight() == true)) {
					if (entity instanceof WhitetipReefSharkEntity _datEntSetS)
						_datEntSetS.getEntityData().set(WhitetipReefSharkEntity.DATA_CurrentAction, "bite");
					if (entity instanceof WhitetipReefSharkEntity _datEntSetI)
						_datEntSetI.getEntityData().set(WhitetipReefSharkEntity.DATA_ActionTime, (int) (15));
					if (entity.isAlive()) {
						if (entity instanceof Mob _ent)
							_ent.getTarget().hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
									(float) (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
											? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
											: 0));
						// Loot is rolled only on the server, where the level can be cast to
						// ServerLevel; the table is rolled with empty loot parameters.
						if (!world.isClientSide() && world.getServer() != null) {
							for (ItemStack itemstackiterator : world.getServer().reloadableRegistries().getLootTable(
									ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse("abyssouls_wildlife:entities/whitetip_reef_shark")))
									.getRandomItems(new LootParams.Builder((ServerLevel) world).create(LootContextParamSets.EMPTY))) {
								// Each generated stack drops on its own 1 in 15 chance, offset by
								// the look vector's x and z at the shark's height, with a 10-tick
								// pickup delay.
								if (Math.random() < (float) 1 / 15 && world instanceof ServerLevel _level) {
									ItemEntity entityToSpawn = new ItemEntity(_level, (x + (entity.getLookAngle()).x), y, (z + (entity.getLookAngle()).z),
											itemstackiterator);
									entityToSpawn.setPickUpDelay(10);
									_level.addFreshEntity(entityToSpawn);
								}
							}
						}
					}
				}
			} else {
				// While the countdown runs, the current action is left as it is, so "bite" stays
				// set until the countdown reaches 0.
				if (entity instanceof WhitetipReefSharkEntity _datEntSetI)
					_datEntSetI.getEntityData().set(WhitetipReefSharkEntity.DATA_ActionTime,
							((entity instanceof WhitetipReefSharkEntity _datEntI
									? _datEntI.getEntityData().get(WhitetipReefSharkEntity.DATA_ActionTime)
									: 0) - 1));
			}
		} else {
			// Without a target the countdown still runs down, and the action goes back to "free"
			// once it is 0.
			if ((entity instanceof WhitetipReefSharkEntity _datEntI ? _datEntI.getEntityData().get(WhitetipReefSharkEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof WhitetipReefSharkEntity _datEntSetS)
					_datEntSetS.getEntityData().set(WhitetipReefSharkEntity.DATA_CurrentAction, "free");
			} else {
				if (entity instanceof WhitetipReefSharkEntity _datEntSetI)
					_datEntSetI.getEntityData().set(WhitetipReefSharkEntity.DATA_ActionTime,
							((entity instanceof WhitetipReefSharkEntity _datEntI
									? _datEntI.getEntityData().get(WhitetipReefSharkEntity.DATA_ActionTime)
									: 0) - 1));
			}
		}
	}
}
