// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: posted once at load; each registration sets or combines a type's spawn rule.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
	public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
		if (operation == Operation.REPLACE || SpawnPlacements.getPlacementType(type) == null) {
			SpawnPlacements.register(type, placement, heightmap, predicate);
			return;
		}
		SpawnPlacementType current = SpawnPlacements.getPlacementType(type);
		SpawnPlacements.SpawnPredicate<T> combined = operation == Operation.AND
				? (t, level, spawnType, pos, random) -> SpawnPlacements.checkSpawnRules(t, level, spawnType, pos, random) && predicate.test(t, level, spawnType, pos, random)
				: (t, level, spawnType, pos, random) -> SpawnPlacements.checkSpawnRules(t, level, spawnType, pos, random) || predicate.test(t, level, spawnType, pos, random);
		SpawnPlacements.register(type, current, heightmap, combined);
	}

	public enum Operation {
		REPLACE,
		OR,
		AND
	}
}
