/*
 * Runs on each tick of a summoning block: two flame particles circle opposite each other above it,
 * and an integer "summontime" block property counts down by one per call. Roar particles mark
 * every tenth count. When the count passes 1, the pliosaurus spawns with a howl and a flame burst.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class EndscourgeMawOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		double XPos = 0;
		double ZPos = 0;
		// The angle is 0.1 times the day time in radians, so a full circle of radius 2 around the
		// block centre takes about 63 ticks.
		if (world instanceof ServerLevel _level)
			_level.sendParticles((SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.END_FLAME.get()), (x + 2 * Math.cos(0.1 * world.dayTime()) + 0.5), y + 1,
					(z + -2 * Math.sin(0.1 * world.dayTime()) + 0.5), 1, 0, 0, 0, 0);
		// Negated offsets place this particle directly opposite the first one.
		if (world instanceof ServerLevel _level)
			_level.sendParticles((SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.END_FLAME.get()), (x + -2 * Math.cos(0.1 * world.dayTime()) + 0.5), y + 1,
					(z + 2 * Math.sin(0.1 * world.dayTime()) + 0.5), 1, 0, 0, 0, 0);
		// A block without an integer summontime property reads as -1, so nothing below runs for
		// it.
		if ((((blockstate.getBlock().getStateDefinition().getProperty("summontime") instanceof IntegerProperty _getip96 ? blockstate.getValue(_getip96) : -1)) > 0)) {
			{
				// The decremented value is written to the block now at the position, and only if
				// the property allows that value. Flag 3 updates neighbours and sends the change
				// to clients.
				int _value = (blockstate.getBlock().getStateDefinition().getProperty("summontime") instanceof IntegerProperty _getip101 ? blockstate.getValue(_getip101) : -1) - 1;
				BlockPos _pos = BlockPos.containing(x, y, z);
				BlockState _bs = world.getBlockState(_pos);
				if (_bs.getBlock().getStateDefinition().getProperty("summontime") instanceof IntegerProperty _integerProp && _integerProp.getPossibleValues().contains(_value))
					world.setBlock(_pos, _bs.setValue(_integerProp, _value), 3);
			}
			// Later checks read the state passed in, which holds the count before this decrement.
			// Roars therefore appear at counts such as 30, 20 and 10.
			if ((blockstate.getBlock().getStateDefinition().getProperty("summontime") instanceof IntegerProperty _getip130 ? blockstate.getValue(_getip130) : -1) % 10 == 0) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.ROAR.get()), (x + 0.5), y + 1,
							(z + 0.5), 1, 0, 0, 0, 0);
			}
			// Spawning happens on the call that writes 0. A block starting at 25 spawns on its
			// 25th call, and the countdown then stops.
			if ((blockstate.getBlock().getStateDefinition().getProperty("summontime") instanceof IntegerProperty _getip136 ? blockstate.getValue(_getip136) : -1) == 1) {
				if (world instanceof ServerLevel _level) {
					// The pliosaurus spawns one block above the block centre, facing a random yaw
					// in [0, 360).
					Entity entityToSpawn = (AbyssoulsWildlifeModEntities.ENDSCOURGE_PLIOSAURUS.get())
							.spawn(_level, BlockPos.containing(x + 0.5, y + 1, z + 0.5), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
					}
				}
				// The server plays the howl at volume 3 for nearby players, while a client level
				// plays it locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_howl")), SoundSource.HOSTILE,
								(float) 3, 1);
					} else {
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_howl")), SoundSource.HOSTILE,
								(float) 3, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.END_FLAME.get()), (x + 0.5), y + 1,
							(z + 0.5), 30, 0, 0, 0, 0.4);
			}
		}
	}
}
