/*
 * Declares a second entity-type register under the abyssouls_wildlife namespace and adds the laser
 * entity to it. Its holder resolves to a real EntityType only once the register's registry event
 * has fired.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.dalvotro.abyssoulswildlife.entity.HerculodonLaserEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity types kept apart from the generated registry. The register only takes effect because
 * AbyssoulsWildlifeModAdd attaches it to the mod event bus.
 */
public class OtherEntities {
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPE = DeferredRegister.create(Registries.ENTITY_TYPE, "abyssouls_wildlife");
	/**
	 * The 0.1 × 0.1 size gives a tiny hitbox, and MISC keeps the entity out of the mob spawning
	 * caps.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<HerculodonLaserEntity>> HERCULODON_LASER = ENTITY_TYPE.register("herculodon_laser",
			() -> EntityType.Builder.<HerculodonLaserEntity>of(HerculodonLaserEntity::new, MobCategory.MISC).sized(0.1f, 0.1f).build("herculodon_laser"));
}
