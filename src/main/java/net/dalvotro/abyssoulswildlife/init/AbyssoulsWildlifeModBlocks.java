/*
 * Declares the block register for the abyssouls_wildlife namespace and five blocks, each created
 * through its own class's constructor reference when the register fires.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.dalvotro.abyssoulswildlife.block.EndscourgeMawBlock;
import net.dalvotro.abyssoulswildlife.block.FishTrapBlock;
import net.dalvotro.abyssoulswildlife.block.LeshenAltarBlock;
import net.dalvotro.abyssoulswildlife.block.SaltwaterCrocodileEggBlock;
import net.dalvotro.abyssoulswildlife.block.SeablueSealBlockBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AbyssoulsWildlifeModBlocks {
    /**
     * Its entries only exist after this register is attached to the mod event bus, and calling
     * get() on a field before that fails.
     */
    public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("abyssouls_wildlife");
    /**
     * Typed as plain Block so that AbyssoulsWildlifeModBlockEntities can pass these holders as
     * DeferredHolder<Block, Block>. The fish trap, crocodile egg and altar each back a block
     * entity type there.
     */
    public static final DeferredBlock<Block> FISH_TRAP = REGISTRY.register("fish_trap", FishTrapBlock::new);
    public static final DeferredBlock<Block> SALTWATER_CROCODILE_EGG = REGISTRY.register("saltwater_crocodile_egg", SaltwaterCrocodileEggBlock::new);
    public static final DeferredBlock<Block> ENDSCOURGE_MAW = REGISTRY.register("endscourge_maw", EndscourgeMawBlock::new);
    public static final DeferredBlock<Block> LESHEN_ALTAR = REGISTRY.register("leshen_altar", LeshenAltarBlock::new);
    public static final DeferredBlock<Block> SEABLUE_SEAL_BLOCK = REGISTRY.register("seablue_seal_block", SeablueSealBlockBlock::new);
}
