/*
 * Adds extra drops when an elephant seal dies by rolling the mod's elephant seal loot table and
 * spawning each rolled stack as an item at the given coordinates. Babies get nothing extra. An
 * adult seal gets one roll when its IsLord value is 1 and another when the killer is a great white
 * or an orca. A lord killed by either of those therefore gets two independent rolls. Rolls happen
 * only on the server side.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import net.dalvotro.abyssoulswildlife.entity.ElephantSealEntity;
import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.dalvotro.abyssoulswildlife.entity.OrcaEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class ElephantSealDeathProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, DamageSource damagesource, Entity entity) {
		if (damagesource == null || entity == null)
			return;
		// Any living entity that is a baby skips both rolls, while a non-living entity passes this
		// check.
		if (!((entity instanceof LivingEntity _lvLiving && _lvLiving.isBaby()))) {
			if ((entity instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_IsLord) : 0) == 1) {
				if (!world.isClientSide() && world.getServer() != null) {
					// The table is rolled with the empty parameter set, so no killer, tool or
					// position reaches it. The cast to ServerLevel relies on the client-side check
					// just above.
					ObjectListIterator loottableiterator = world.getServer().reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse("abyssouls_wildlife:entities/elephant_seal")))
							.getRandomItems(new LootParams.Builder((ServerLevel) world).create(LootContextParamSets.EMPTY)).iterator();
					while (loottableiterator.hasNext()) {
						ItemStack itemstackiterator = (ItemStack) loottableiterator.next();
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, itemstackiterator);
							// The 10-tick pickup delay keeps each spawned stack from being
							// collected the instant it appears.
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
			}
			// This tests the causing entity of the damage rather than the direct one, so a
			// projectile's owner counts. A null causer matches neither type.
			if (damagesource.getEntity() instanceof GreatWhiteEntity || damagesource.getEntity() instanceof OrcaEntity) {
				if (!world.isClientSide() && world.getServer() != null) {
					ObjectListIterator loottableiterator = world.getServer().reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse("abyssouls_wildlife:entities/elephant_seal")))
							.getRandomItems(new LootParams.Builder((ServerLevel) world).create(LootContextParamSets.EMPTY)).iterator();
					while (loottableiterator.hasNext()) {
						ItemStack itemstackiterator = (ItemStack) loottableiterator.next();
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, itemstackiterator);
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
			}
		}
	}
}
