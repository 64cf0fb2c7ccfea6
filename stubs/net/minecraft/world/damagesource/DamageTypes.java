// Stand-in for Minecraft's DamageTypes: the keys this mod names, each bound to a DamageType in the stand-in's damage type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceKey<DamageType> ARROW = register("arrow", "arrow");
	ResourceKey<DamageType> DROWN = register("drown", "drown");
	ResourceKey<DamageType> EXPLOSION = register("explosion", "explosion");
	ResourceKey<DamageType> FALL = register("fall", "fall");
	ResourceKey<DamageType> FELL_OUT_OF_WORLD = register("out_of_world", "outOfWorld");
	ResourceKey<DamageType> FLY_INTO_WALL = register("fly_into_wall", "flyIntoWall");
	ResourceKey<DamageType> GENERIC = register("generic", "generic");
	ResourceKey<DamageType> MAGIC = register("magic", "magic");
	ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", "mob");
	ResourceKey<DamageType> MOB_ATTACK_NO_AGGRO = register("mob_attack_no_aggro", "mob");
	ResourceKey<DamageType> ON_FIRE = register("on_fire", "onFire");
	ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", "player");

	private static ResourceKey<DamageType> register(String name, String msgId) {
		ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
		// Every type gets exhaustion 0.1 in BuiltInRegistries here; in Minecraft damage types are
		// data-driven, and fall or generic damage has 0.
		BuiltInRegistries.DAMAGE_TYPE.register(key.location(), new DamageType(msgId, 0.1F));
		return key;
	}
}
