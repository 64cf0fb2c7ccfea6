// Stand-in for NeoForge's EntityAttributeModificationEvent: adds attributes to the types that already have a supplier.
package net.neoforged.neoforge.event.entity;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
	private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers;

	public EntityAttributeModificationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers) {
		this.suppliers = suppliers;
	}

	public List<EntityType<? extends LivingEntity>> getTypes() {
		return List.copyOf(suppliers.keySet());
	}

	public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute, double value) {
		// Rebuilds the stored supplier on each call; NeoForge collects additions in a builder per
		// type, made if absent.
		suppliers.put(type, new AttributeSupplier.Builder(suppliers.get(type)).add(attribute, value).build());
	}

	public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute) {
		add(type, attribute, attribute.value().getDefaultValue());
	}

	public boolean has(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute) {
		return suppliers.get(type).hasAttribute(attribute);
	}
}
