/*
 * Runs when an entity joins a level. On a server level, any living entity with the matching
 * attributes has two attribute modifiers rebuilt from amounts kept in its persistent data: one for
 * attack damage and one for max health. Then each config flag that is on adds avoid or attack
 * goals to certain vanilla mobs, aimed at this mod's creatures. The event handler and the public
 * entry point both feed the private execute, which never reads the event. The goal step sits
 * outside the server check, so it also runs on the client.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import javax.annotation.Nullable;

import net.dalvotro.abyssoulswildlife.configuration.AbyssoulsWildlifeConfigConfiguration;
import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.dalvotro.abyssoulswildlife.entity.BelugaWhaleEntity;
import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.dalvotro.abyssoulswildlife.entity.GoldenEagleEntity;
import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.dalvotro.abyssoulswildlife.entity.ReindeerEntity;
import net.dalvotro.abyssoulswildlife.entity.SiberianTigerEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber
public class EntityAdditionalGoalProcedure {
    @SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// The event supplies both the level and the joining entity, so no lookup is needed.
		execute(event, event.getLevel(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it passes null, which the body ignores.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Attribute modifiers are rewritten only on a server-side level.
		if (!world.isClientSide() && world instanceof ServerLevel) {
			if (entity instanceof LivingEntity ent && ent.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
				AttributeInstance attribute = (ent).getAttribute(Attributes.ATTACK_DAMAGE);
				ResourceLocation ATTACK_DAMAGE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "voidtooth");
				if (attribute != null) {
					attribute.getModifier(ATTACK_DAMAGE_MODIFIER_ID);
					// Removing the old modifier first lets a later join replace it instead of
					// stacking a second one under the same id.
					attribute.removeModifier(ATTACK_DAMAGE_MODIFIER_ID);
					// Adds a flat twice the stored amount; for example, an amount of 3 gives +6
					// attack damage, and a missing key reads as 0, which adds nothing.
					AttributeModifier newmodifier = new AttributeModifier(ATTACK_DAMAGE_MODIFIER_ID, (entity.getPersistentData().getDouble("abyssouls_wildlife:voidtooth_amount") * 2), AttributeModifier.Operation.ADD_VALUE);
					attribute.addPermanentModifier(newmodifier);
				}
			}
			if (entity instanceof LivingEntity ent && ent.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
				AttributeInstance attribute = (ent).getAttribute(Attributes.MAX_HEALTH);
				ResourceLocation MAX_HEALTH_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "endscourgeessence");
				if (attribute != null) {
					attribute.getModifier(MAX_HEALTH_MODIFIER_ID);
					attribute.removeModifier(MAX_HEALTH_MODIFIER_ID);
					// Ten times the stored amount as flat max health; for example, an amount of 2
					// gives +20 health.
					AttributeModifier newmodifier = new AttributeModifier(MAX_HEALTH_MODIFIER_ID, (entity.getPersistentData().getDouble("abyssouls_wildlife:endscourgeessence_amount") * 10), AttributeModifier.Operation.ADD_VALUE);
					attribute.addPermanentModifier(newmodifier);
				}
			}
		}
		if (entity != null) {
			if ((boolean) AbyssoulsWildlifeConfigConfiguration.CREEPER_AVOID_FELINES.get()) {
				if (entity instanceof Creeper creeper1) {
					// Priority 0 ranks first in the goal selector. Creepers flee within 16 blocks
					// at walk speed 1 and sprint speed 1.2; the three checks add one goal per
					// feline class.
					creeper1.goalSelector.addGoal(0, new AvoidEntityGoal(creeper1, SiberianTigerEntity.class, (float) 16, 1, 1.2));
				}
				if (entity instanceof Creeper creeper2) {
					creeper2.goalSelector.addGoal(0, new AvoidEntityGoal(creeper2, AfricanLionEntity.class, (float) 16, 1, 1.2));
				}
				if (entity instanceof Creeper creeper3) {
					creeper3.goalSelector.addGoal(0, new AvoidEntityGoal(creeper3, JaguarEntity.class, (float) 16, 1, 1.2));
				}
			}
			if ((boolean) AbyssoulsWildlifeConfigConfiguration.ZOMBIES_SKELETONS_AVOID_JAGUAR.get()) {
				if (entity instanceof Zombie zombie3) {
					// Zombies start fleeing jaguars at 32 blocks and skeletons at 16, both
					// sprinting at 1.6.
					zombie3.goalSelector.addGoal(0, new AvoidEntityGoal(zombie3, JaguarEntity.class, (float) 32, 1, 1.6));
				}
				if (entity instanceof Skeleton skeleton1) {
					skeleton1.goalSelector.addGoal(0, new AvoidEntityGoal(skeleton1, JaguarEntity.class, (float) 16, 1, 1.6));
				}
			}
			if ((boolean) AbyssoulsWildlifeConfigConfiguration.POLARBEAR_ATTACK_BELUGA.get()) {
				if (entity instanceof PolarBear polarBear) {
					// Polar bears look for belugas at target priority 4. The target must be seen
					// and reachable, and a check runs on a random 1-in-10 chance per tick. The
					// predicate accepts only TamableAnimal targets that are not tamed.
					polarBear.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(polarBear, BelugaWhaleEntity.class, 10, true, true, ts -> {
  	          	if (!(ts instanceof TamableAnimal tam)) return false;
  	          	return !tam.isTame();
  			  }));
				}
			}
			if ((boolean) AbyssoulsWildlifeConfigConfiguration.POLARBEAR_ATTACK_REINDEER.get()) {
				if (entity instanceof PolarBear polarBear) {
					// Built the same way as the beluga goal, so with both flags on a polar bear
					// holds two priority-4 target goals.
					polarBear.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(polarBear, ReindeerEntity.class, 10, true, true, ts -> {
	  	          	if (!(ts instanceof TamableAnimal tam)) return false;
	  	          	return !tam.isTame();
	  			  }));
				}
			}
			if ((boolean) AbyssoulsWildlifeConfigConfiguration.WOLF_ATTACK_REINDEER.get()) {
				if (entity instanceof Wolf wolf) {
					wolf.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(wolf, ReindeerEntity.class, 10, true, true, ts -> {
	  	          	if (!(ts instanceof TamableAnimal tam)) return false;
	  	          	return !tam.isTame();
	  			  }) {
						@Override
						public boolean canUse() {
							// The tame check runs each time the goal is tested, so a wolf that is
							// tamed later stops hunting reindeer.
							return super.canUse() && !wolf.isTame();
						}
					});
				}
			}
			if ((boolean) AbyssoulsWildlifeConfigConfiguration.WOLF_FOX_AVOID_GOLDEN_EAGLE.get()) {
				if (entity instanceof Wolf wolf) {
					// Tamed wolves ignore golden eagles and do not flee them; wild wolves flee
					// within 32 blocks.
					wolf.goalSelector.addGoal(3, new AvoidEntityGoal(wolf, GoldenEagleEntity.class, (float) 32, 1, 1.2) {
						@Override
						public boolean canUse() {
							return super.canUse() && !wolf.isTame();
						}
					});
				}
				if (entity instanceof Fox fox) {
					// Foxes flee at priority 4 with no tame check, unlike wolves.
					fox.goalSelector.addGoal(4, new AvoidEntityGoal(fox, GoldenEagleEntity.class, (float) 32, 1, 1.2));
				}
			}
			if ((boolean) AbyssoulsWildlifeConfigConfiguration.ENDERMAN_AVOID_ENDSCOURGE_PLIOSAURUS.get()) {
				if (entity instanceof EnderMan endermmcoe) {
					// Endermen keep the widest distance here, 80 blocks, and flee faster than the
					// others, at speed 1.5 walking and 2 sprinting.
					endermmcoe.goalSelector.addGoal(1, new AvoidEntityGoal(endermmcoe, EndscourgePliosaurusEntity.class, (float) 80, 1.5, 2));
				}
			}
		}
	}
}
