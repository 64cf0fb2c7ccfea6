/*
 * Registers three block entity types, each tied to one block from the block registry, and gives
 * each of them an item handler capability. The register helper puts the building of each type
 * inside a supplier that resolves the block holder, so it only runs once the blocks exist. Later,
 * registerCapabilities on the mod bus wraps each block entity in a SidedInvWrapper for whichever
 * side is queried.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.dalvotro.abyssoulswildlife.block.entity.FishTrapBlockEntity;
import net.dalvotro.abyssoulswildlife.block.entity.LeshenAltarBlockEntity;
import net.dalvotro.abyssoulswildlife.block.entity.SaltwaterCrocodileEggBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AbyssoulsWildlifeModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "abyssouls_wildlife");
    /**
     * FISH_TRAP.get() in registerCapabilities relies on these holders being bound, which holds
     * because capabilities are registered after the registries fill.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FishTrapBlockEntity>> FISH_TRAP = register("fish_trap", AbyssoulsWildlifeModBlocks.FISH_TRAP, FishTrapBlockEntity::new);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SaltwaterCrocodileEggBlockEntity>> SALTWATER_CROCODILE_EGG = register("saltwater_crocodile_egg", AbyssoulsWildlifeModBlocks.SALTWATER_CROCODILE_EGG, SaltwaterCrocodileEggBlockEntity::new);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LeshenAltarBlockEntity>> LESHEN_ALTAR = register("leshen_altar", AbyssoulsWildlifeModBlocks.LESHEN_ALTAR, LeshenAltarBlockEntity::new);

    private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String registryname, DeferredHolder<Block, Block> block, BlockEntityType.BlockEntitySupplier<T> supplier) {
        // block.get() sits inside the supplier, so the block is read at registry time and not
        // while the class loads. build(null) passes no data-fixer type.
        return REGISTRY.register(registryname, () -> BlockEntityType.Builder.of(supplier, block.get()).build(null));
    }

    /**
     * All three registrations wrap the same way: given0 is the block entity and given1 is the
     * queried side, which can be null. SidedInvWrapper only accepts a WorldlyContainer, so each of
     * these block entity classes has to implement it.
     */
    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                FISH_TRAP.get(),
                (given0, given1) -> new SidedInvWrapper(given0, given1)
        );
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                SALTWATER_CROCODILE_EGG.get(),
                (given0, given1) -> new SidedInvWrapper(given0, given1)
        );
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                LESHEN_ALTAR.get(),
                (given0, given1) -> new SidedInvWrapper(given0, given1)
        );
    }
}
