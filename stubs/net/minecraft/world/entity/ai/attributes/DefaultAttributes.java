// Stand-in for Minecraft's DefaultAttributes: each entity type's attribute supplier, as the host's attribute events leave them.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
	private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new LinkedHashMap<>();

	static {
		// Only these seven types get a supplier, with the four monsters sharing one and the three
		// animals another; Minecraft builds a separate supplier for every living entity type.
		SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().build());
		AttributeSupplier monster = Mob.createMobAttributes().add(Attributes.ATTACK_DAMAGE, 3.0).add(Attributes.MOVEMENT_SPEED, 0.25).build();
		for (EntityType<? extends LivingEntity> type : java.util.List.of(EntityType.CREEPER, EntityType.ENDERMAN, EntityType.SKELETON, EntityType.ZOMBIE))
			SUPPLIERS.put(type, monster);
		AttributeSupplier animal = Mob.createMobAttributes().add(Attributes.ATTACK_DAMAGE, 4.0).add(Attributes.MOVEMENT_SPEED, 0.3).build();
		for (EntityType<? extends LivingEntity> type : java.util.List.of(EntityType.FOX, EntityType.POLAR_BEAR, EntityType.WOLF))
			SUPPLIERS.put(type, animal);
	}

	public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers() {
		return SUPPLIERS;
	}

	public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
		AttributeSupplier supplier = SUPPLIERS.get(type);
		if (supplier == null)
			throw new IllegalStateException("No attributes registered for " + type);
		return supplier;
	}

	public static boolean hasSupplier(EntityType<?> type) {
		return SUPPLIERS.containsKey(type);
	}
}
