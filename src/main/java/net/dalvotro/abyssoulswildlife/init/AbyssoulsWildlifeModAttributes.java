/*
 * Registers one ranged attribute under the abyssouls_wildlife namespace and, on the mod event bus,
 * attaches it to every entity type that the attribute modification event lists.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AbyssoulsWildlifeModAttributes {
    public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(BuiltInRegistries.ATTRIBUTE, "abyssouls_wildlife");
    /**
     * Defaults to 100.0 and is clamped to the range 0.0 through 100.0. It is syncable so server
     * values reach clients, and its sentiment is neutral rather than positive or negative.
     */
    public static final DeferredHolder<Attribute, Attribute> HP_PERCENTAGE = REGISTRY.register("hp_percentage", () -> new RangedAttribute("attribute.abyssouls_wildlife.hp_percentage", 100.0, 0.0, 100.0).setSyncable(true).setSentiment(Attribute.Sentiment.NEUTRAL));

    @SubscribeEvent
    public static void addAttributes(EntityAttributeModificationEvent event) {
        // Each listed type gets the attribute at its 100.0 default, because event.add is given no
        // base value here.
        event.getTypes().forEach(entity -> event.add(entity, HP_PERCENTAGE));
    }
}
