// Stand-in for Minecraft's AttributeMap: one AttributeInstance for each attribute of the type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		supplier.instances.forEach((attribute, base) -> attributes.put(attribute.value(), new AttributeInstance(attribute, base)));
	}

	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return attributes.get(attribute.value());
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return attributes.containsKey(attribute.value());
	}

	public double getValue(Holder<Attribute> attribute) {
		// An attribute the type lacks throws NullPointerException here; Minecraft throws
		// IllegalArgumentException naming it.
		return getInstance(attribute).getValue();
	}
}
