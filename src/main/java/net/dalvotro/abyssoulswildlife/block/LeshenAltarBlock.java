/*
 * A hard block that, when used without an item on the server, turns into an Ancient Leshen
 * standing where it was. Its block entity holds nothing, so the block serves only as the trigger
 * for the summon.
 */
package net.dalvotro.abyssoulswildlife.block;

import net.dalvotro.abyssoulswildlife.block.entity.LeshenAltarBlockEntity;
import net.dalvotro.abyssoulswildlife.entity.AncientLeshenEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class LeshenAltarBlock extends Block implements EntityBlock {
	public LeshenAltarBlock() {
		// Hardness 50 and blast resistance 1200, the same as EndscourgeMawBlock.
		super(Block.Properties.of().strength(50f, 1200f));
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		// The altar gives way to the Ancient Leshen. Its home is the altar's place, where
		// AncientLeshenEntity.tickDeath puts the altar back.
		if (world instanceof ServerLevel _level) {
			// The altar is removed before spawning so the Leshen does not appear inside it. If
			// spawn returns null, the altar is gone anyway and no home is written.
			_level.removeBlock(pos, false);
			AncientLeshenEntity leshen = AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get().spawn(_level, pos, MobSpawnType.MOB_SUMMONED);
			if (leshen != null) {
				// The home is kept in the entity's synced data fields, one int per axis.
				leshen.getEntityData().set(AncientLeshenEntity.DATA_homex, pos.getX());
				leshen.getEntityData().set(AncientLeshenEntity.DATA_homey, pos.getY());
				leshen.getEntityData().set(AncientLeshenEntity.DATA_homez, pos.getZ());
			}
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new LeshenAltarBlockEntity(pos, state);
	}
}
