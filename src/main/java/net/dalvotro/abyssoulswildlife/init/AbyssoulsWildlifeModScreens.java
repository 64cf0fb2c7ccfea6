/*
 * Pairs each menu type from AbyssoulsWildlifeModMenus with the screen class the client opens for
 * it, and declares the ScreenAccessor callback. clientLoad runs once on the client's mod bus; each
 * register call stores a constructor that the game later calls with the menu, the player's
 * inventory and a title whenever that menu type is opened.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.dalvotro.abyssoulswildlife.client.gui.AfricanLionTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.AligatorGarTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.AncientLeshenTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.AnglerfishTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.ArapaimaTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.AsiaticBlackBearTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.BaldEagleTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.BelugaWhaleTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.BlackMambaTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.BrownBearStomachScreen;
import net.dalvotro.abyssoulswildlife.client.gui.BrownBearTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.BuffaloTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.ColossalSquidTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.CondorTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.CrocodileTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.DumboOctopusTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.ElephantSealTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.ElephantTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.EndscourgePliosaurusTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.FinlessPorpoiseTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.FishTrapGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.GiantGrouperTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.GoldenEagleTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.GoldenTakinTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.GreatWhiteTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.GuideBookPage2Screen;
import net.dalvotro.abyssoulswildlife.client.gui.GuideBookScreen;
import net.dalvotro.abyssoulswildlife.client.gui.HerculodonTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.HoneyBadgerTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.HumpbackWhaleTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.IcefishTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.JaguarTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.OrcaTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.PolarBearTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.ReindeerTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.RhinoTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.SailfishTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.SiberianTigerTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.SleeperSharkTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.SpermWhaleTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.TigerSharkTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.WhitetipTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.WildboarTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.YellowfinTunaTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.ZebraTextGUIScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Gives each menu type of AbyssoulsWildlifeModMenus its screen on the client.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AbyssoulsWildlifeModScreens {
	/**
	 * Because the subscriber is limited to Dist.CLIENT, a dedicated server never registers this
	 * handler or loads the screen classes named here. get() on each menu holder works because menu
	 * types are registered before this event fires.
	 */
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// register is generic over the menu class: the screen constructor must accept the menu
		// class that the menu type produces, so pairing a screen with the wrong menu type fails to
		// compile rather than at runtime.
		event.register(AbyssoulsWildlifeModMenus.GUIDE_BOOK.get(), GuideBookScreen::new);
		event.register(AbyssoulsWildlifeModMenus.GREAT_WHITE_TEXT_GUI.get(), GreatWhiteTextGUIScreen::new);
		// Each menu type may be given only one screen; a second register call for the same type
		// throws during loading, so no menu type appears twice below.
		event.register(AbyssoulsWildlifeModMenus.FISH_TRAP_GUI.get(), FishTrapGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.ORCA_TEXT_GUI.get(), OrcaTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.TIGER_SHARK_TEXT_GUI.get(), TigerSharkTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.JAGUAR_TEXT_GUI.get(), JaguarTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.SAILFISH_TEXT_GUI.get(), SailfishTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.WHITETIP_TEXT_GUI.get(), WhitetipTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.WILDBOAR_TEXT_GUI.get(), WildboarTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.SIBERIAN_TIGER_TEXT_GUI.get(), SiberianTigerTextGUIScreen::new);
		// Position in this list has no effect, since each call is keyed on its own menu type.
		event.register(AbyssoulsWildlifeModMenus.BROWN_BEAR_STOMACH.get(), BrownBearStomachScreen::new);
		event.register(AbyssoulsWildlifeModMenus.POLAR_BEAR_TEXT_GUI.get(), PolarBearTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.ELEPHANT_SEAL_TEXT_GUI.get(), ElephantSealTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.COLOSSAL_SQUID_TEXT_GUI.get(), ColossalSquidTextGUIScreen::new);
		// The guide book's second page has a menu type of its own, separate from GUIDE_BOOK, so
		// each page opens through its own screen.
		event.register(AbyssoulsWildlifeModMenus.GUIDE_BOOK_PAGE_2.get(), GuideBookPage2Screen::new);
		event.register(AbyssoulsWildlifeModMenus.BLACK_MAMBA_TEXT_GUI.get(), BlackMambaTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.HONEY_BADGER_TEXT_GUI.get(), HoneyBadgerTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.SPERM_WHALE_TEXT_GUI.get(), SpermWhaleTextGUIScreen::new);
		// Most entries follow one pattern, a TEXT_GUI menu type bound to its TextGUIScreen class;
		// a new animal follows the same pattern, with its menu type declared in
		// AbyssoulsWildlifeModMenus first, since get() needs that field.
		event.register(AbyssoulsWildlifeModMenus.HUMPBACK_WHALE_TEXT_GUI.get(), HumpbackWhaleTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.YELLOWFIN_TUNA_TEXT_GUI.get(), YellowfinTunaTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.ASIATIC_BLACK_BEAR_TEXT_GUI.get(), AsiaticBlackBearTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.GOLDEN_TAKIN_TEXT_GUI.get(), GoldenTakinTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.AFRICAN_LION_TEXT_GUI.get(), AfricanLionTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.ZEBRA_TEXT_GUI.get(), ZebraTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.CROCODILE_TEXT_GUI.get(), CrocodileTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.ELEPHANT_TEXT_GUI.get(), ElephantTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.BUFFALO_TEXT_GUI.get(), BuffaloTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.RHINO_TEXT_GUI.get(), RhinoTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.ALIGATOR_GAR_TEXT_GUI.get(), AligatorGarTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.FINLESS_PORPOISE_TEXT_GUI.get(), FinlessPorpoiseTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.ARAPAIMA_TEXT_GUI.get(), ArapaimaTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.ANGLERFISH_TEXT_GUI.get(), AnglerfishTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.DUMBO_OCTOPUS_TEXT_GUI.get(), DumboOctopusTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.ICEFISH_TEXT_GUI.get(), IcefishTextGUIScreen::new);
		// Menu and screen names need not follow the entity names, as here and with the crocodile
		// and buffalo entries; what joins a menu to its screen is the holder passed in, not any
		// name.
		event.register(AbyssoulsWildlifeModMenus.SLEEPER_SHARK_TEXT_GUI.get(), SleeperSharkTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.BELUGA_WHALE_TEXT_GUI.get(), BelugaWhaleTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.GIANT_GROUPER_TEXT_GUI.get(), GiantGrouperTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.REINDEER_TEXT_GUI.get(), ReindeerTextGUIScreen::new);
		// BROWN_BEAR_TEXT_GUI is separate from BROWN_BEAR_STOMACH above, so one animal can have
		// two menu types, each with its own screen.
		event.register(AbyssoulsWildlifeModMenus.BROWN_BEAR_TEXT_GUI.get(), BrownBearTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.CONDOR_TEXT_GUI.get(), CondorTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.GOLDEN_EAGLE_TEXT_GUI.get(), GoldenEagleTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.BALD_EAGLE_TEXT_GUI.get(), BaldEagleTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.ENDSCOURGE_PLIOSAURUS_TEXT_GUI.get(), EndscourgePliosaurusTextGUIScreen::new);
		event.register(AbyssoulsWildlifeModMenus.ANCIENT_LESHEN_TEXT_GUI.get(), AncientLeshenTextGUIScreen::new);
		// Last pairing; a menu type left out of this list has no screen, so opening it on the
		// client shows nothing.
		event.register(AbyssoulsWildlifeModMenus.HERCULODON_TEXT_GUI.get(), HerculodonTextGUIScreen::new);
	}

	/**
	 * Implemented by screens that are told of menu state changes (MenuStateUpdateMessage).
	 */
	public interface ScreenAccessor {
		/**
		 * elementData is typed Object, so an implementation has to tell from elementType what it
		 * holds and cast it accordingly.
		 */
		void updateMenuState(int elementType, String name, Object elementData);
	}
}
