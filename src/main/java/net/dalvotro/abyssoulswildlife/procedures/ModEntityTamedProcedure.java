/*
 * Reacts to an animal being tamed by naming it after its tamer, setting its follow state, and
 * handing out rewards that depend on which wildlife type was tamed. The subscribed handler
 * forwards the animal's level, position, the animal and the tamer into the private execute, which
 * the public overload can also reach without an event. Type checks run as separate blocks in
 * sequence, so one animal can match several: a Great White is named, set to follow, given an
 * experience orb and drops an item, while a Condor is named, set to follow and drops an item.
 * Advancements are completed by awarding each remaining criterion, and only to a server-side
 * player tamer. Orbs and items spawn only when the world is a ServerLevel.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import javax.annotation.Nullable;

import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.dalvotro.abyssoulswildlife.entity.BaldEagleEntity;
import net.dalvotro.abyssoulswildlife.entity.BelugaWhaleEntity;
import net.dalvotro.abyssoulswildlife.entity.BlackMambaEntity;
import net.dalvotro.abyssoulswildlife.entity.ColossalPolarBearEntity;
import net.dalvotro.abyssoulswildlife.entity.CondorEntity;
import net.dalvotro.abyssoulswildlife.entity.ElephantEntity;
import net.dalvotro.abyssoulswildlife.entity.GiantGrouperEntity;
import net.dalvotro.abyssoulswildlife.entity.GoldenEagleEntity;
import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.dalvotro.abyssoulswildlife.entity.OrcaEntity;
import net.dalvotro.abyssoulswildlife.entity.ReindeerEntity;
import net.dalvotro.abyssoulswildlife.entity.RhinoEntity;
import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.dalvotro.abyssoulswildlife.entity.SiberianTigerEntity;
import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.AnimalTameEvent;

@EventBusSubscriber
public class ModEntityTamedProcedure {
	@SubscribeEvent
	public static void onEntityTamed(AnimalTameEvent event) {
		// Passes the animal's current coordinates, which later become the spawn point for every
		// orb and dropped item.
		execute(event, event.getAnimal().level(), event.getAnimal().getX(), event.getAnimal().getY(), event.getAnimal().getZ(), event.getAnimal(), event.getTamer());
	}

	/**
	 * Entry point for callers outside the event system; it runs the same logic with a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		execute(null, world, x, y, z, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// If either the animal or the tamer is missing, nothing happens: no name, no follow state
		// and no rewards.
		if (entity == null || sourceentity == null)
			return;
		// Only these two marine types get an experience orb, worth 20 points; the larger list
		// below gets none.
		if (entity instanceof GreatWhiteEntity || entity instanceof OrcaEntity) {
			// The orb spawns only on a server level; on any other LevelAccessor it is skipped, but
			// naming still runs.
			if (world instanceof ServerLevel _level)
				_level.addFreshEntity(new ExperienceOrb(_level, x, y, z, 20));
			// The display name is read before the new name is set, so a tamer shown as "Player1"
			// taming an Orca yields "Player1's Orca". If the animal already had a custom name,
			// that name is what gets prefixed.
			entity.setCustomName(Component.literal((sourceentity.getDisplayName().getString() + "'s " + entity.getDisplayName().getString())));
			// The outer check and the pattern match test the same class; the binding gives access
			// to that class's own DATA_FollowState key, whose value is synced entity data.
			if (entity instanceof GreatWhiteEntity) {
				if (entity instanceof GreatWhiteEntity _datEntSetS)
					_datEntSetS.getEntityData().set(GreatWhiteEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof OrcaEntity) {
				if (entity instanceof OrcaEntity _datEntSetS)
					_datEntSetS.getEntityData().set(OrcaEntity.DATA_FollowState, "follow");
			}
		}
		// These fourteen types are named and set to follow, but get no orb. Great White and Orca
		// are not in this list, so they are never renamed a second time.
		if (entity instanceof JaguarEntity || entity instanceof WildboarEntity || entity instanceof SiberianTigerEntity || entity instanceof ColossalPolarBearEntity || entity instanceof AfricanLionEntity || entity instanceof SaltwaterCrocodileEntity
				|| entity instanceof ElephantEntity || entity instanceof RhinoEntity || entity instanceof BelugaWhaleEntity || entity instanceof GiantGrouperEntity || entity instanceof ReindeerEntity || entity instanceof CondorEntity
				|| entity instanceof GoldenEagleEntity || entity instanceof BaldEagleEntity) {
			entity.setCustomName(Component.literal((sourceentity.getDisplayName().getString() + "'s " + entity.getDisplayName().getString())));
			// Each block below writes "follow" through the key declared on that entity's own
			// class.
			if (entity instanceof JaguarEntity) {
				if (entity instanceof JaguarEntity _datEntSetS)
					_datEntSetS.getEntityData().set(JaguarEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof WildboarEntity) {
				if (entity instanceof WildboarEntity _datEntSetS)
					_datEntSetS.getEntityData().set(WildboarEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof SiberianTigerEntity) {
				if (entity instanceof SiberianTigerEntity _datEntSetS)
					_datEntSetS.getEntityData().set(SiberianTigerEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof ColossalPolarBearEntity) {
				if (entity instanceof ColossalPolarBearEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ColossalPolarBearEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof AfricanLionEntity) {
				if (entity instanceof AfricanLionEntity _datEntSetS)
					_datEntSetS.getEntityData().set(AfricanLionEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof SaltwaterCrocodileEntity) {
				if (entity instanceof SaltwaterCrocodileEntity _datEntSetS)
					_datEntSetS.getEntityData().set(SaltwaterCrocodileEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof ElephantEntity) {
				if (entity instanceof ElephantEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ElephantEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof RhinoEntity) {
				if (entity instanceof RhinoEntity _datEntSetS)
					_datEntSetS.getEntityData().set(RhinoEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof BelugaWhaleEntity) {
				if (entity instanceof BelugaWhaleEntity _datEntSetS)
					_datEntSetS.getEntityData().set(BelugaWhaleEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof GiantGrouperEntity) {
				if (entity instanceof GiantGrouperEntity _datEntSetS)
					_datEntSetS.getEntityData().set(GiantGrouperEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof ReindeerEntity) {
				if (entity instanceof ReindeerEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ReindeerEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof CondorEntity) {
				if (entity instanceof CondorEntity _datEntSetS)
					_datEntSetS.getEntityData().set(CondorEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof GoldenEagleEntity) {
				if (entity instanceof GoldenEagleEntity _datEntSetS)
					_datEntSetS.getEntityData().set(GoldenEagleEntity.DATA_FollowState, "follow");
			}
			if (entity instanceof BaldEagleEntity) {
				if (entity instanceof BaldEagleEntity _datEntSetS)
					_datEntSetS.getEntityData().set(BaldEagleEntity.DATA_FollowState, "follow");
			}
			// Taming a Golden Eagle grants king_of_sky.
			if (entity instanceof GoldenEagleEntity) {
				// When the tamer is not a server player, the test inside is false and negates to
				// true, so the inner ServerPlayer check is what filters out non-players. For a
				// player, the whole grant is skipped once the advancement is done.
				if (!((sourceentity instanceof ServerPlayer _plr0 && _plr0.level() instanceof ServerLevel ? _plr0.getAdvancements().getOrStartProgress(_plr0.server.getAdvancements().get(ResourceLocation.parse("abyssouls_wildlife:king_of_sky"))).isDone() : false))) {
					if (sourceentity instanceof ServerPlayer _player) {
						AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("abyssouls_wildlife:king_of_sky"));
						// An advancement id that is not loaded gives null here, and then nothing
						// is awarded.
						if (_adv != null) {
							AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
							if (!_ap.isDone()) {
								// Awarding each remaining criterion completes the advancement
								// whatever its size. For example, with two criteria of which one
								// is already met, only the other is awarded.
								for (String criteria : _ap.getRemainingCriteria())
									_player.getAdvancements().award(_adv, criteria);
							}
						}
					}
				}
			}
			// Taming an Elephant grants even_as_a_herbivore in the same way.
			if (entity instanceof ElephantEntity) {
				if (!((sourceentity instanceof ServerPlayer _plr0 && _plr0.level() instanceof ServerLevel ? _plr0.getAdvancements().getOrStartProgress(_plr0.server.getAdvancements().get(ResourceLocation.parse("abyssouls_wildlife:even_as_a_herbivore"))).isDone() : false))) {
					if (sourceentity instanceof ServerPlayer _player) {
						AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("abyssouls_wildlife:even_as_a_herbivore"));
						if (_adv != null) {
							AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
							if (!_ap.isDone()) {
								for (String criteria : _ap.getRemainingCriteria())
									_player.getAdvancements().award(_adv, criteria);
							}
						}
					}
				}
			}
			// Any of these three cats grants creepers_nightmare; the first such tame completes it,
			// and later tames skip the grant.
			if (entity instanceof SiberianTigerEntity || entity instanceof AfricanLionEntity || entity instanceof JaguarEntity) {
				if (!((sourceentity instanceof ServerPlayer _plr0 && _plr0.level() instanceof ServerLevel ? _plr0.getAdvancements().getOrStartProgress(_plr0.server.getAdvancements().get(ResourceLocation.parse("abyssouls_wildlife:creepers_nightmare"))).isDone() : false))) {
					if (sourceentity instanceof ServerPlayer _player) {
						AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("abyssouls_wildlife:creepers_nightmare"));
						if (_adv != null) {
							AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
							if (!_ap.isDone()) {
								for (String criteria : _ap.getRemainingCriteria())
									_player.getAdvancements().award(_adv, criteria);
							}
						}
					}
				}
			}
		}
		// A tamed Great White also drops a SHARK_RADAR item at its position, on a server level
		// only.
		if (entity instanceof GreatWhiteEntity) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(AbyssoulsWildlifeModItems.SHARK_RADAR.get()));
				// The 10-tick pickup delay is half a second at the normal 20 ticks per second.
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
		// The Condor, already named and set to follow above, also drops a CONDORS_CLAWSEAL item.
		if (entity instanceof CondorEntity) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(AbyssoulsWildlifeModItems.CONDORS_CLAWSEAL.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
		// The Black Mamba is in neither naming list, so taming it turns it into rewards: the snake
		// is removed, a whip is dropped and an advancement is granted.
		if (entity instanceof BlackMambaEntity) {
			// The snake is discarded only on the server side. x, y and z were captured before this
			// point, so the whip still spawns where the snake was.
			if (!entity.level().isClientSide())
				entity.discard();
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(AbyssoulsWildlifeModItems.BLACK_MAMBA_WHIP.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			// Grants black_mamba_adva with the same skip-if-done and award-remaining-criteria
			// pattern as above.
			if (!((sourceentity instanceof ServerPlayer _plr0 && _plr0.level() instanceof ServerLevel ? _plr0.getAdvancements().getOrStartProgress(_plr0.server.getAdvancements().get(ResourceLocation.parse("abyssouls_wildlife:black_mamba_adva"))).isDone() : false))) {
				if (sourceentity instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("abyssouls_wildlife:black_mamba_adva"));
					if (_adv != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
						if (!_ap.isDone()) {
							for (String criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_adv, criteria);
						}
					}
				}
			}
		}
	}
}
