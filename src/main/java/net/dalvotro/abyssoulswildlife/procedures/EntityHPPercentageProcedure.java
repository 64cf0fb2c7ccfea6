/*
 * Runs before each entity tick to grow a living entity's HP_PERCENTAGE attribute toward 100 and to
 * scale its max health to match. The base value rises by 0.2 every 20 ticks while it is below 100.
 * Max health then gets a multiply-base modifier of percentage/100 − 1, so at 100 it is unchanged.
 * Entities without the attribute are skipped.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import javax.annotation.Nullable;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModAttributes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class EntityHPPercentageProcedure {
    @SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity());
	}

	/**
	 * Entry point without an event; the body never uses the event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double hppercentage = 0;
		if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE)) {
			// The nested conditionals all reduce to the attribute's base value. The 0.2 step runs
			// only on ticks that divide by 20, so climbing from 0 to 100 takes 500 steps, or
			// 10,000 ticks. The last step can leave the value just above 100.
			if ((entity instanceof LivingEntity livingEntity2 && livingEntity2.getAttributes().hasAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE) ? (entity instanceof LivingEntity livingEntity3
					? livingEntity3.getAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE).getBaseValue()
					: 0) : 0) < 100 && entity.tickCount % 20 == 0) {
				{
					Entity _ent = entity;
					if (_ent instanceof LivingEntity livingEntity4) {
						livingEntity4.getAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE).setBaseValue((entity instanceof LivingEntity livingEntity2 && livingEntity2.getAttributes().hasAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE)
								? (entity instanceof LivingEntity livingEntity3 ? livingEntity3.getAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE).getBaseValue() : 0)
								: 0) + 0.2);
					}
				}
			}
			// Read again after the possible increment and turned into a fraction; for example, 80
			// becomes 0.8.
			hppercentage = (entity instanceof LivingEntity livingEntity5 ? 
					(entity instanceof LivingEntity livingEntity2 ? livingEntity2.getAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE).getBaseValue() : 0)
			: 0) * 0.01;
			if (entity instanceof LivingEntity ent && ent.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
				AttributeInstance attribute = (ent).getAttribute(Attributes.MAX_HEALTH);
				ResourceLocation MAX_HEALTH_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "hppercentage");
				if (attribute != null) {
					attribute.getModifier(MAX_HEALTH_MODIFIER_ID);
					attribute.removeModifier(MAX_HEALTH_MODIFIER_ID);
					// ADD_MULTIPLIED_BASE adds base × (0.8 − 1); a base of 20 health becomes 16.
					// The modifier is removed and re-added on every tick, so only one copy exists.
					AttributeModifier newmodifier = new AttributeModifier(MAX_HEALTH_MODIFIER_ID, (hppercentage - 1), AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
					attribute.addPermanentModifier(newmodifier);
				}
			}
		}
	}
}
