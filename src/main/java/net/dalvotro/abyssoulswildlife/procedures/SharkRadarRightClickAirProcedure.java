/*
 * Handles a right-click of a radar item that tracks the block or entity id stored under
 * "trackthing" in the item's custom data. When the item is off cooldown and the id is set, it
 * reports what is tracked, resets its scan counters, plays a sound, makes matching entities within
 * 64 blocks glow, and queues 64 delayed tasks that each scan one horizontal layer for matching
 * blocks. Scan state lives in the item's custom data (value1, value2, value3, detectcount), so the
 * queued tasks share it with each other and with later clicks.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.dalvotro.abyssoulswildlife.AbyssoulsWildlifeMod;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SharkRadarRightClickAirProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-players skip the cooldown check. An empty "trackthing" stops everything, including
		// the cooldown.
		if ((!(entity instanceof Player _plr && _plr.getCooldowns().isOnCooldown(itemstack.getItem()))
				&& !((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("trackthing")).equals(""))) {
			// The block registry maps unknown ids to air, so a non-air result means the id names a
			// block. Otherwise the id is tried as an entity type.
			if (BuiltInRegistries.BLOCK.get(ResourceLocation
					.parse(((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("trackthing")).toLowerCase(Locale.ENGLISH))) != Blocks.AIR) {
				// The name key is "block." plus the id with colons turned to dots, so
				// "minecraft:stone" gives "block.minecraft.stone" when the prefix itself has no
				// translation.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal((Component.translatable("text.abyssouls_wildlife.sharkradartracking").getString()
									+ (Component.translatable(Component.translatable("block.").getString() + ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
											.copyTag().getString("trackthing")).replace(":", ".")).getString()))),
							false);
			} else {
				if (BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation
						.parse(((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("trackthing")).toLowerCase(Locale.ENGLISH))) != null) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component
								.literal((Component.translatable("text.abyssouls_wildlife.sharkradartracking").getString() + (Component
										.translatable(Component.translatable("entity.").getString() + ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
												.copyTag().getString("trackthing")).replace(":", "."))
										.getString()))),
								false);
				}
			}
			{
				// value1 sets the task delays and value2 sets the scan layer. Both start at -16,
				// so the first increment of each yields -15.
				String _tag = "value1";
				double _value = (-16);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tag, _value));
			}
			{
				String _tag = "value2";
				double _value = (-16);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tag, _value));
			}
			{
				// detectcount counts the blocks marked during this scan and is used to cap them.
				String _tag = "detectcount";
				double _value = 0;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tag, _value));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:shark_radar")),
							SoundSource.NEUTRAL, (float) 1, (float) 1.2);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:shark_radar")), SoundSource.NEUTRAL, (float) 1,
							(float) 1.2, false);
				}
			}
			{
				final Vec3 _center = new Vec3(x, y, z);
				// Entities are matched on their full type id, compared exactly with the stored
				// string. Unlike the registry lookups above, that string is not lowercased here.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(64), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (BuiltInRegistries.ENTITY_TYPE.getKey(entityiterator.getType()).toString()
							.equals(((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("trackthing")))) {
						// Glowing lasts 100 ticks, matching the cooldown, with amplifier 4 and the
						// ambient and particle flags off.
						if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 100, 4, false, false));
					}
				}
			}
			// scan one horizontal layer per scheduled task, rising from value2
			for (int index0 = 0; index0 < 64; index0++) {
				{
					// value1 goes -15, -14, … up to 48 over the 64 iterations, so the tasks are
					// queued with delays of 16 to 79 ticks, one tick apart.
					String _tag = "value1";
					double _value = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("value1") + 1;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tag, _value));
				}
				// The delay is read now, but the task body reads value2 when it runs, so the
				// layers are scanned in the order the tasks fire.
				AbyssoulsWildlifeMod.queueServerWork((int) ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("value1") + 31), () -> {
					{
						// Each task raises value2 first, so the layers run from y-15 up to y+48
						// relative to the click position.
						String _tag = "value2";
						double _value = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("value2") + 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tag, _value));
					}
					// A vertical radius of 0 makes index1 a single pass. The horizontal radius of
					// 63 covers x and z offsets from -63 to 63, a 127 by 127 square.
					int horizontalRadius = 63;
					int verticalRadius = 0;
					for (int index1 = 0; index1 < (verticalRadius * 2 + 1); index1++) {
						for (int index2 = 0; index2 < (2 * horizontalRadius + 1); index2++) {
							for (int index3 = 0; index3 < (2 * horizontalRadius + 1); index3++) {
								if ((BuiltInRegistries.BLOCK.getKey(world.getBlockState(BlockPos.containing(x + index2 - horizontalRadius, y + index1 - verticalRadius
										+ (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("value2"), z + index3 - horizontalRadius)).getBlock())
										.toString()).equals(((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("trackthing")))) {
									// Once detectcount passes 999 no more blocks are marked, so at
									// most 1000 are shown per click.
									if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("detectcount") <= 999) {
										{
											String _tag = "detectcount";
											double _value = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("detectcount") + 1;
											CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tag, _value));
										}
										// Distance is measured from one block above the player's
										// feet to the matched block. It uses the player's position
										// when the task runs, not the click position.
										if (new Vec3(x + index2 - horizontalRadius - entity.getX(),
												y + index1 - verticalRadius + (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("value2")
														- (entity.getY() + 1),
												z + index3 - horizontalRadius - entity.getZ()).length() <= 16) {
											if (world instanceof ServerLevel _level)
												_level.sendParticles((SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.SHARK_RADAR_BLOCK_TRACKER.get()), (x + index2 - horizontalRadius), (y + index1
														- verticalRadius + (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("value2")),
														(z + index3 - horizontalRadius), 1, 0, 0, 0, 0);
											// Blocks within 16 get a marker particle plus a trail
											// of ceil(2 × distance) trace particles, each placed
											// at a random fraction of the path from the player. A
											// block 10 away gets 20.
											for (int index4 = 0; index4 < (int) (Math.ceil(2 * new Vec3(x + index2 - horizontalRadius - entity.getX(),
													y + index1 - verticalRadius + (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("value2")
															- (entity.getY() + 1),
													z + index3 - horizontalRadius - entity.getZ()).length())); index4++) {
												{
													String _tag = "value3";
													double _value = Mth.nextDouble(RandomSource.create(), 0, 1);
													CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tag, _value));
												}
												if (world instanceof ServerLevel _level)
													_level.sendParticles(
															(SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.SHARK_RADAR_BLOCK_TRACKER_TRACE.get()), (entity.getX() + (x + index2 - horizontalRadius - entity.getX())
																	* (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
																	.getDouble("value3")),
															(entity.getY() + 1 + (y + index1 - verticalRadius
																	+ (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
																			.getDouble("value2")
																	- (entity.getY() + 0.5))
																			* (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
																			.copyTag().getDouble("value3")),
															(entity.getZ() + (z + index3 - horizontalRadius - entity.getZ())
																	* (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
																	.getDouble("value3")),
															1, 0, 0, 0, 0);
											}
										} else {
											// Farther blocks get 16 sparks, each at a random
											// fraction below distance/96 of the path. For a block
											// 48 away, they stay within the first half of the path
											// toward it.
											for (int index5 = 0; index5 < 16; index5++) {
												{
													String _tag = "value3";
													double _value = Mth.nextDouble(RandomSource.create(), 0, (new Vec3(x + index2 - horizontalRadius - entity.getX(),
															y + index1 - verticalRadius + (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
																	.getDouble("value2")
																	- (entity.getY() + 1),
															z + index3 - horizontalRadius - entity.getZ()).length() / 96d));
													CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tag, _value));
												}
												if (world instanceof ServerLevel _level)
													_level.sendParticles(ParticleTypes.ELECTRIC_SPARK, (entity.getX() + (x + index2 - horizontalRadius - entity.getX())
															* (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("value3")),
															(entity.getY() + 1 + (y + index1 - verticalRadius + (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
																	.copyTag().getDouble("value2")
																	- (entity.getY() + 0.5))
																			* (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
																			.copyTag().getDouble("value3")),
															(entity.getZ() + (z + index3 - horizontalRadius - entity.getZ())
																	* (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
																	.getDouble("value3")),
															1, 0, 0, 0, 0);
											}
										}
									}
								}
							}
						}
					}
				});
			}
			// The cooldown is set right away, while the queued scans keep running for up to 79
			// more ticks.
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown(itemstack.getItem(), 100);
		}
	}
}
