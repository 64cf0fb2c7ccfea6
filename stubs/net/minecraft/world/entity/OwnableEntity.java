// Stand-in for Minecraft's OwnableEntity: an entity with an owner.
package net.minecraft.world.entity;

public interface OwnableEntity {
	LivingEntity getOwner();
}
