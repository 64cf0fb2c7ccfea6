// Stand-in for Minecraft's EquipmentSlotGroup: the slots an item modifier applies in.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
	ANY,
	MAINHAND,
	OFFHAND,
	HAND,
	FEET,
	LEGS,
	CHEST,
	HEAD,
	ARMOR,
	BODY;

	public boolean test(EquipmentSlot slot) {
		return switch (this) {
			case ANY -> true;
			case HAND -> slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND;
			case ARMOR -> slot == EquipmentSlot.FEET || slot == EquipmentSlot.LEGS || slot == EquipmentSlot.CHEST || slot == EquipmentSlot.HEAD;
			default -> name().equals(slot.name());
		};
	}
}
