/*
 * Registers this mod's menu types and defines a shared way for menus to keep and sync keyed UI
 * element state. Every constant below is added to one DeferredRegister for the menu registry under
 * the "abyssouls_wildlife" namespace. Each constant is a holder whose MenuType is built lazily by
 * its supplier only when the register runs during registration, so calling get() on a holder
 * before then has nothing to return. MenuAccessor is meant to be implemented by menus. It writes
 * element values into the implementer's state map and then sends a MenuStateUpdateMessage to the
 * other side. On the client it can also push the value straight into an open screen that
 * implements ScreenAccessor.
 */
package net.dalvotro.abyssoulswildlife.init;

import java.util.Map;

import net.dalvotro.abyssoulswildlife.network.MenuStateUpdateMessage;
import net.dalvotro.abyssoulswildlife.world.inventory.AfricanLionTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.AligatorGarTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.AncientLeshenTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.AnglerfishTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.ArapaimaTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.AsiaticBlackBearTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.BaldEagleTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.BelugaWhaleTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.BlackMambaTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.BrownBearStomachMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.BrownBearTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.BuffaloTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.ColossalSquidTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.CondorTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.CrocodileTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.DumboOctopusTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.ElephantSealTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.ElephantTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.EndscourgePliosaurusTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.FinlessPorpoiseTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.FishTrapGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.GiantGrouperTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.GoldenEagleTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.GoldenTakinTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.GreatWhiteTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.GuideBookMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.GuideBookPage2Menu;
import net.dalvotro.abyssoulswildlife.world.inventory.HerculodonTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.HoneyBadgerTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.HumpbackWhaleTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.IcefishTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.JaguarTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.OrcaTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.PolarBearTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.ReindeerTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.RhinoTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.SailfishTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.SiberianTigerTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.SleeperSharkTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.SpermWhaleTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.TigerSharkTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.WhitetipTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.WildboarTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.YellowfinTunaTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.ZebraTextGUIMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

// Register all Menu Types
public class AbyssoulsWildlifeModMenus {

    /**
     * Contract for menus that carry a string-keyed state map and an index-to-slot map; the two
     * default methods below do all their work through getMenuState().
     */
    public interface MenuAccessor {
        /**
         * The default methods put into and read from whatever map this returns, so it must be a
         * mutable map and the same instance on every call. If a fresh copy were returned, a value
         * stored by sendMenuStateUpdate would be gone by the next getMenuState(type, name,
         * default) call.
         */
        Map<String, Object> getMenuState();

        /**
         * Slots are looked up by an integer index; nothing in this interface reads this map, it is
         * exposed for implementers and callers.
         */
        Map<Integer, Slot> getSlots();

        // Stores the element state locally and syncs it to the other side
        default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementData,
                boolean immediate) {
            // The key joins the element type and name with a colon, so elementType 0 and name
            // "amount" give "0:amount". The local map is updated first, so reads on this side see
            // the new value at once, whatever happens to the network message.
            getMenuState().put(elementType + ":" + name, elementData);

            // On the server the update goes only to this player's client; the server has no screen
            // to refresh, so the immediate flag is ignored here.
            if (player instanceof ServerPlayer serverPlayer) {
                PacketDistributor.sendToPlayer(serverPlayer, new MenuStateUpdateMessage(elementType, name, elementData));
            } else if (player.level().isClientSide) {
                // Check if the open screen can receive menu state updates
                if (Minecraft.getInstance().screen instanceof AbyssoulsWildlifeModScreens.ScreenAccessor accessor
                        && immediate) {
                    // Only reached on the client when the current screen implements ScreenAccessor
                    // and immediate is true. The screen is taken from Minecraft's current screen,
                    // not from this menu, and with immediate false it is left to react some other
                    // way.
                    accessor.updateMenuState(elementType, name, elementData);
                }
                // The client always forwards the change to the server, whether or not the screen
                // was updated locally. A Player that is neither a ServerPlayer nor in a
                // client-side level gets its local map updated but sends nothing.
                PacketDistributor.sendToServer(new MenuStateUpdateMessage(elementType, name, elementData));
            }
        }

        // Retrieves element state, falling back to the default value
        @SuppressWarnings("unchecked")
        default <T> T getMenuState(int elementType, String name, T defaultValue) {
            // Reads use the same "type:name" key that sendMenuStateUpdate writes, so both calls
            // must pass matching elementType and name values.
            try {
                // getOrDefault returns defaultValue only when the key is absent. For example
                // getMenuState(0, "amount", 5) with no "0:amount" entry returns 5. A key that is
                // present but mapped to null returns null, not the default.
                return (T) getMenuState().getOrDefault(elementType + ":" + name, defaultValue);
            } catch (ClassCastException e) {
                return defaultValue; // Return default value if cast fails
            }
        }

    }

    /**
     * Every name registered below becomes a registry id in this namespace, for example
     * "guide_book" becomes "abyssouls_wildlife:guide_book". The entries are only created once this
     * register is attached to the mod event bus and registration fires.
     */
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU,
            "abyssouls_wildlife");
    /**
     * IMenuTypeExtension.create takes a factory of (container id, player inventory, extra data
     * buffer). This lets the client build the menu from data the server wrote when opening it,
     * rather than from the id and inventory alone. The lambda defers creating the MenuType until
     * registration.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<GuideBookMenu>> GUIDE_BOOK = REGISTRY
            .register("guide_book", () -> IMenuTypeExtension.create(GuideBookMenu::new));
    /**
     * Same pattern as the guide book: one MenuType per creature text screen, each holder typed to
     * its own menu class so get() returns MenuType<GreatWhiteTextGUIMenu> with no cast.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<GreatWhiteTextGUIMenu>> GREAT_WHITE_TEXT_GUI = REGISTRY
            .register("great_white_text_gui", () -> IMenuTypeExtension.create(GreatWhiteTextGUIMenu::new));
    /**
     * The fish trap menu uses the same buffer-aware factory as the text screens.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<FishTrapGUIMenu>> FISH_TRAP_GUI = REGISTRY
            .register("fish_trap_gui", () -> IMenuTypeExtension.create(FishTrapGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<OrcaTextGUIMenu>> ORCA_TEXT_GUI = REGISTRY
            .register("orca_text_gui", () -> IMenuTypeExtension.create(OrcaTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<TigerSharkTextGUIMenu>> TIGER_SHARK_TEXT_GUI = REGISTRY
            .register("tiger_shark_text_gui", () -> IMenuTypeExtension.create(TigerSharkTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<JaguarTextGUIMenu>> JAGUAR_TEXT_GUI = REGISTRY
            .register("jaguar_text_gui", () -> IMenuTypeExtension.create(JaguarTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<SailfishTextGUIMenu>> SAILFISH_TEXT_GUI = REGISTRY
            .register("sailfish_text_gui", () -> IMenuTypeExtension.create(SailfishTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<WhitetipTextGUIMenu>> WHITETIP_TEXT_GUI = REGISTRY
            .register("whitetip_text_gui", () -> IMenuTypeExtension.create(WhitetipTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<WildboarTextGUIMenu>> WILDBOAR_TEXT_GUI = REGISTRY
            .register("wildboar_text_gui", () -> IMenuTypeExtension.create(WildboarTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<SiberianTigerTextGUIMenu>> SIBERIAN_TIGER_TEXT_GUI = REGISTRY
            .register("siberian_tiger_text_gui", () -> IMenuTypeExtension.create(SiberianTigerTextGUIMenu::new));
    /**
     * The brown bear stomach menu is registered separately from the brown bear text screen further
     * down; the two ids differ, so each gets its own MenuType.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<BrownBearStomachMenu>> BROWN_BEAR_STOMACH = REGISTRY
            .register("brown_bear_stomach", () -> IMenuTypeExtension.create(BrownBearStomachMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<PolarBearTextGUIMenu>> POLAR_BEAR_TEXT_GUI = REGISTRY
            .register("polar_bear_text_gui", () -> IMenuTypeExtension.create(PolarBearTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<ElephantSealTextGUIMenu>> ELEPHANT_SEAL_TEXT_GUI = REGISTRY
            .register("elephant_seal_text_gui", () -> IMenuTypeExtension.create(ElephantSealTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<ColossalSquidTextGUIMenu>> COLOSSAL_SQUID_TEXT_GUI = REGISTRY
            .register("colossal_squid_text_gui", () -> IMenuTypeExtension.create(ColossalSquidTextGUIMenu::new));
    /**
     * The second guide book page is its own menu type with its own id, not a page index inside
     * GUIDE_BOOK, so moving between pages means opening a different menu type.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<GuideBookPage2Menu>> GUIDE_BOOK_PAGE_2 = REGISTRY
            .register("guide_book_page_2", () -> IMenuTypeExtension.create(GuideBookPage2Menu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<BlackMambaTextGUIMenu>> BLACK_MAMBA_TEXT_GUI = REGISTRY
            .register("black_mamba_text_gui", () -> IMenuTypeExtension.create(BlackMambaTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<HoneyBadgerTextGUIMenu>> HONEY_BADGER_TEXT_GUI = REGISTRY
            .register("honey_badger_text_gui", () -> IMenuTypeExtension.create(HoneyBadgerTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<SpermWhaleTextGUIMenu>> SPERM_WHALE_TEXT_GUI = REGISTRY
            .register("sperm_whale_text_gui", () -> IMenuTypeExtension.create(SpermWhaleTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<HumpbackWhaleTextGUIMenu>> HUMPBACK_WHALE_TEXT_GUI = REGISTRY
            .register("humpback_whale_text_gui", () -> IMenuTypeExtension.create(HumpbackWhaleTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<YellowfinTunaTextGUIMenu>> YELLOWFIN_TUNA_TEXT_GUI = REGISTRY
            .register("yellowfin_tuna_text_gui", () -> IMenuTypeExtension.create(YellowfinTunaTextGUIMenu::new));
    /**
     * Registry names must be unique within this register; a new creature screen needs both a new
     * name and a new holder constant.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<AsiaticBlackBearTextGUIMenu>> ASIATIC_BLACK_BEAR_TEXT_GUI = REGISTRY
            .register("asiatic_black_bear_text_gui", () -> IMenuTypeExtension.create(AsiaticBlackBearTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<GoldenTakinTextGUIMenu>> GOLDEN_TAKIN_TEXT_GUI = REGISTRY
            .register("golden_takin_text_gui", () -> IMenuTypeExtension.create(GoldenTakinTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<AfricanLionTextGUIMenu>> AFRICAN_LION_TEXT_GUI = REGISTRY
            .register("african_lion_text_gui", () -> IMenuTypeExtension.create(AfricanLionTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<ZebraTextGUIMenu>> ZEBRA_TEXT_GUI = REGISTRY
            .register("zebra_text_gui", () -> IMenuTypeExtension.create(ZebraTextGUIMenu::new));
    /**
     * The id string and the constant name have to be kept in step by hand; the id is what gets
     * saved and synced, the constant is only the Java handle.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<CrocodileTextGUIMenu>> CROCODILE_TEXT_GUI = REGISTRY
            .register("crocodile_text_gui", () -> IMenuTypeExtension.create(CrocodileTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<ElephantTextGUIMenu>> ELEPHANT_TEXT_GUI = REGISTRY
            .register("elephant_text_gui", () -> IMenuTypeExtension.create(ElephantTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<BuffaloTextGUIMenu>> BUFFALO_TEXT_GUI = REGISTRY
            .register("buffalo_text_gui", () -> IMenuTypeExtension.create(BuffaloTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<RhinoTextGUIMenu>> RHINO_TEXT_GUI = REGISTRY
            .register("rhino_text_gui", () -> IMenuTypeExtension.create(RhinoTextGUIMenu::new));
    /**
     * The registry id "aligator_gar_text_gui" matches the class name spelling; changing the id
     * would change the registered key while the class name stayed the same.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<AligatorGarTextGUIMenu>> ALIGATOR_GAR_TEXT_GUI = REGISTRY
            .register("aligator_gar_text_gui", () -> IMenuTypeExtension.create(AligatorGarTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<FinlessPorpoiseTextGUIMenu>> FINLESS_PORPOISE_TEXT_GUI = REGISTRY
            .register("finless_porpoise_text_gui", () -> IMenuTypeExtension.create(FinlessPorpoiseTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<ArapaimaTextGUIMenu>> ARAPAIMA_TEXT_GUI = REGISTRY
            .register("arapaima_text_gui", () -> IMenuTypeExtension.create(ArapaimaTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<AnglerfishTextGUIMenu>> ANGLERFISH_TEXT_GUI = REGISTRY
            .register("anglerfish_text_gui", () -> IMenuTypeExtension.create(AnglerfishTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<DumboOctopusTextGUIMenu>> DUMBO_OCTOPUS_TEXT_GUI = REGISTRY
            .register("dumbo_octopus_text_gui", () -> IMenuTypeExtension.create(DumboOctopusTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<IcefishTextGUIMenu>> ICEFISH_TEXT_GUI = REGISTRY
            .register("icefish_text_gui", () -> IMenuTypeExtension.create(IcefishTextGUIMenu::new));
    /**
     * Each supplier passes a constructor reference, so the menu class must have a constructor
     * matching the (container id, inventory, buffer) factory shape.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<SleeperSharkTextGUIMenu>> SLEEPER_SHARK_TEXT_GUI = REGISTRY
            .register("sleeper_shark_text_gui", () -> IMenuTypeExtension.create(SleeperSharkTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<BelugaWhaleTextGUIMenu>> BELUGA_WHALE_TEXT_GUI = REGISTRY
            .register("beluga_whale_text_gui", () -> IMenuTypeExtension.create(BelugaWhaleTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<GiantGrouperTextGUIMenu>> GIANT_GROUPER_TEXT_GUI = REGISTRY
            .register("giant_grouper_text_gui", () -> IMenuTypeExtension.create(GiantGrouperTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<ReindeerTextGUIMenu>> REINDEER_TEXT_GUI = REGISTRY
            .register("reindeer_text_gui", () -> IMenuTypeExtension.create(ReindeerTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<BrownBearTextGUIMenu>> BROWN_BEAR_TEXT_GUI = REGISTRY
            .register("brown_bear_text_gui", () -> IMenuTypeExtension.create(BrownBearTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<CondorTextGUIMenu>> CONDOR_TEXT_GUI = REGISTRY
            .register("condor_text_gui", () -> IMenuTypeExtension.create(CondorTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<GoldenEagleTextGUIMenu>> GOLDEN_EAGLE_TEXT_GUI = REGISTRY
            .register("golden_eagle_text_gui", () -> IMenuTypeExtension.create(GoldenEagleTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<BaldEagleTextGUIMenu>> BALD_EAGLE_TEXT_GUI = REGISTRY
            .register("bald_eagle_text_gui", () -> IMenuTypeExtension.create(BaldEagleTextGUIMenu::new));
    /**
     * Like every entry here, this holder stays unresolved until the menu registry event has run;
     * code that opens the menu must run after that.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<EndscourgePliosaurusTextGUIMenu>> ENDSCOURGE_PLIOSAURUS_TEXT_GUI = REGISTRY
            .register("endscourge_pliosaurus_text_gui", () -> IMenuTypeExtension.create(EndscourgePliosaurusTextGUIMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<AncientLeshenTextGUIMenu>> ANCIENT_LESHEN_TEXT_GUI = REGISTRY
            .register("ancient_leshen_text_gui", () -> IMenuTypeExtension.create(AncientLeshenTextGUIMenu::new));
    /**
     * Entries are registered in declaration order, but nothing in this class depends on that
     * order, so new menus can be appended here.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<HerculodonTextGUIMenu>> HERCULODON_TEXT_GUI = REGISTRY
            .register("herculodon_text_gui", () -> IMenuTypeExtension.create(HerculodonTextGUIMenu::new));
}
