/*
 * Drives the guide book and fish trap menus end to end. Each test opens a menu the way a player
 * would, by using the book item or clicking the trap block. It then checks that the server
 * player's menu, the client player's menu and the open client screen agree. Buttons are found by
 * their label and pressed through game.run. Screens are drawn into a fresh GuiGraphics, and the
 * tests read the entities, strings and items it recorded. Before and after each test the menu is
 * closed and the inventory emptied, so every test starts from a bare player.
 */
package net.dalvotro.abyssoulswildlife;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.dalvotro.abyssoulswildlife.block.entity.FishTrapBlockEntity;
import net.dalvotro.abyssoulswildlife.client.gui.FishTrapGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.GreatWhiteTextGUIScreen;
import net.dalvotro.abyssoulswildlife.client.gui.GuideBookPage2Screen;
import net.dalvotro.abyssoulswildlife.client.gui.GuideBookScreen;
import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModBlocks;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus.MenuAccessor;
import net.dalvotro.abyssoulswildlife.network.GuideBookButtonMessage;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.FishTrapGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.GreatWhiteTextGUIMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.GuideBookMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.GuideBookPage2Menu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenusAndScreensTest {
	/**
	 * game supplies the player, level and ticking used as the server side. client.screen and
	 * client.player are the client view that the assertions compare against.
	 */
	private final GameTestHelper game = new GameTestHelper();
	private final Minecraft client = Minecraft.getInstance();

	@BeforeEach
	void closeMenuAndEmptyInventory() {
		// Both steps run through game.run like every other game action. Without them, a book left
		// open by a previous test would change the containerMenu assertions.
		game.run(() -> {
			game.player.closeContainer();
			game.player.getInventory().clearContent();
		});
	}

	@AfterEach
	void closeMenuAndClear() {
		// Repeats the setup steps so that a test failing midway still leaves no open menu. clear
		// then removes what the test placed, which the trap test also relies on to break the trap.
		closeMenuAndEmptyInventory();
		game.clear();
	}

	private void useBook(InteractionHand hand) {
		game.run(() -> {
			// Puts a fresh book in the given hand and uses it, so the menu opens as a right click
			// would open it. Whatever that hand held before is replaced.
			game.player.setItemInHand(hand, new ItemStack(AbyssoulsWildlifeModItems.GUIDE_BOOK_ITEM.get()));
			game.player.getItemInHand(hand).use(game.level, game.player, hand);
		});
	}

	private List<Button> buttons() {
		// Only Button children count. So 21 + 1 on page one means 21 animal buttons plus the ">"
		// button, and 20 + 1 on page two means 20 animal buttons plus "<".
		return client.screen.children().stream().filter(Button.class::isInstance).map(Button.class::cast).toList();
	}

	/** Presses the open screen's button with that label; its payload is handled on the server thread, as the game queues it. */
	private void press(String label) {
		// The label must match the button's displayed text exactly. orElseThrow fails the test at
		// once if no button on the current screen has that label.
		Button button = buttons().stream().filter(b -> b.getMessage().getString().equals(label)).findFirst().orElseThrow();
		game.run(button::onPress);
	}

	private GuiGraphics draw() {
		// Renders the current screen once, at mouse 0,0 and partial tick 0. A null client.screen
		// throws a NullPointerException here.
		GuiGraphics graphics = new GuiGraphics();
		client.screen.render(graphics, 0, 0, 0);
		return graphics;
	}

	private void sendButton(String menu) {
		// Sends a GuideBookButtonMessage for a menu id in the mod's namespace without going
		// through any screen button. What the tests see is therefore only the server's own checks
		// on which menus may open.
		game.run(() -> PacketDistributor.sendToServer(new GuideBookButtonMessage(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", menu))));
	}

	private static String entryName(MenuType<?> type) {
		// Turns a menu registry id into the label on its book button by dropping the "_text_gui"
		// suffix. For example, great_white_text_gui becomes great_white.
		return BuiltInRegistries.MENU.getKey(type).getPath().replace("_text_gui", "");
	}

	@Test
	void usingTheGuideBookOpensItsMenuAndScreen() {
		useBook(InteractionHand.MAIN_HAND);
		assertInstanceOf(GuideBookMenu.class, game.player.containerMenu);
		GuideBookScreen screen = assertInstanceOf(GuideBookScreen.class, client.screen);
		GuideBookMenu clientMenu = assertInstanceOf(GuideBookMenu.class, client.player.containerMenu);
		assertSame(clientMenu, screen.getMenu());
		// The menu carries the opener's block position as x, y, z. For the book, that is the
		// player's own position.
		assertEquals(game.player.blockPosition(), new BlockPos(clientMenu.x, clientMenu.y, clientMenu.z));
		assertEquals(game.player.containerMenu.containerId, clientMenu.containerId);
		assertEquals(21 + 1, buttons().size());
	}

	@Test
	void aPageButtonOpensTheAnimalsTextScreenWhichDrawsTheAnimalAndItsLabel() {
		useBook(InteractionHand.MAIN_HAND);
		press("great_white");
		assertInstanceOf(GreatWhiteTextGUIMenu.class, game.player.containerMenu);
		assertInstanceOf(GreatWhiteTextGUIScreen.class, client.screen);
		GuiGraphics graphics = draw();
		// Exactly one entity is drawn, the entry's animal. The screen must also draw the exact
		// string GreatWhiteTextProcedure returns.
		assertEquals(1, graphics.drawnEntities.size());
		assertInstanceOf(GreatWhiteEntity.class, graphics.drawnEntities.get(0));
		String label = GreatWhiteTextProcedure.execute();
		assertTrue(label.startsWith("Great white shark"), label);
		assertTrue(graphics.drawnStrings.contains(label), graphics.drawnStrings.toString());
	}

	@Test
	void theTurnButtonsGoToPageTwoAndBack() {
		useBook(InteractionHand.MAIN_HAND);
		press(">");
		assertInstanceOf(GuideBookPage2Menu.class, game.player.containerMenu);
		assertInstanceOf(GuideBookPage2Screen.class, client.screen);
		// Page two holds the other 20 of the 41 entries, plus the "<" button. great_white is only
		// on page one and herculodon only on page two.
		assertEquals(20 + 1, buttons().size());
		assertTrue(buttons().stream().anyMatch(b -> b.getMessage().getString().equals("herculodon")));
		assertFalse(buttons().stream().anyMatch(b -> b.getMessage().getString().equals("great_white")));
		press("<");
		assertInstanceOf(GuideBookMenu.class, game.player.containerMenu);
		assertInstanceOf(GuideBookScreen.class, client.screen);
	}

	@Test
	void tossingTheBookClosesItsMenu() {
		useBook(InteractionHand.MAIN_HAND);
		ItemStack book = game.player.getMainHandItem();
		// drop is given the very stack held in the main hand, as a toss would. The menu must then
		// close on both sides.
		game.run(() -> game.player.drop(book, false));
		assertNull(game.player.containerMenu);
		assertNull(client.screen);
		assertNull(client.player.containerMenu);
	}

	@Test
	void onlyTossingTheBookFromItsOwnMenuClosesIt() {
		useBook(InteractionHand.MAIN_HAND);
		AbstractContainerMenu book = game.player.containerMenu;
		// Dropping an unrelated item leaves the book menu as the same instance. Once an entry menu
		// has replaced the book, dropping a guide book closes nothing.
		game.run(() -> game.player.drop(new ItemStack(Items.ARROW), false));
		assertSame(book, game.player.containerMenu);
		press("orca");
		AbstractContainerMenu entry = game.player.containerMenu;
		game.run(() -> game.player.drop(new ItemStack(AbyssoulsWildlifeModItems.GUIDE_BOOK_ITEM.get()), false));
		assertSame(entry, game.player.containerMenu);
		assertNotNull(client.screen);
	}

	@Test
	void theBookMenuIsBoundToTheBookInTheHandThatOpenedIt() {
		useBook(InteractionHand.OFF_HAND);
		AbstractContainerMenu book = game.player.containerMenu;
		assertInstanceOf(GuideBookMenu.class, book);
		// Changing the other hand is ignored. Emptying the hand that opened the book closes the
		// menu within one tick, so the menu is bound to the opening hand, not to the main hand.
		game.run(() -> game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.ARROW)));
		game.tick(1);
		assertSame(book, game.player.containerMenu);
		game.run(() -> game.player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY));
		game.tick(1);
		assertNull(game.player.containerMenu);
		assertNull(client.screen);
	}

	@Test
	void everyBookEntryOpensItsOwnScreenDrawingItsOwnAnimal() {
		List<MenuType<?>> entries = GuideBookButtonMessage.entries();
		// 41 entries, split 21 and 20 across the two pages.
		assertEquals(41, entries.size());
		Set<Class<?>> animals = new HashSet<>();
		for (MenuType<?> entry : entries) {
			useBook(InteractionHand.MAIN_HAND);
			// An entry missing from page one is reached by turning to page two first. useBook
			// reopens page one on each pass, because pressing an entry replaced the book menu.
			if (buttons().stream().noneMatch(b -> b.getMessage().getString().equals(entryName(entry))))
				press(">");
			press(entryName(entry));
			assertSame(entry, game.player.containerMenu.getType());
			assertSame(entry, client.player.containerMenu.getType());
			List<LivingEntity> drawn = draw().drawnEntities;
			// The elephant seal has only a Text procedure and the lion neither, so their entries draw no animal.
			if (List.of("elephant_seal", "african_lion").contains(entryName(entry)))
				assertEquals(List.of(), drawn);
			else {
				assertEquals(1, drawn.size(), entryName(entry));
				// Set.add returns false for a class already seen, so no two entries may draw the
				// same animal class.
				assertTrue(animals.add(drawn.get(0).getClass()), entryName(entry) + " draws an animal another entry draws");
			}
		}
		// 41 entries minus the 2 that draw nothing leaves 39 distinct classes.
		assertEquals(39, animals.size());
	}

	@Test
	void aButtonPayloadOpensOnlyABookEntryOrPageAndOnlyFromTheBook() {
		sendButton("great_white_text_gui");
		// With no book open, the payload is refused and no menu opens.
		assertNull(game.player.containerMenu);
		useBook(InteractionHand.MAIN_HAND);
		AbstractContainerMenu book = game.player.containerMenu;
		// Each of these ids is refused while the book is open, and the open menu stays the very
		// same instance. fish_trap_gui is a registered menu but not a book entry.
		for (String notAnEntry : List.of("fish_trap_gui", "brown_bear_stomach", "no_such_menu")) {
			sendButton(notAnEntry);
			assertSame(book, game.player.containerMenu, notAnEntry);
		}
		assertInstanceOf(GuideBookScreen.class, client.screen);
		// A real entry id opens that entry. After that the book is no longer open, so a second
		// entry payload is refused and the zebra menu stays.
		sendButton("zebra_text_gui");
		AbstractContainerMenu entry = game.player.containerMenu;
		assertSame(AbyssoulsWildlifeModMenus.ZEBRA_TEXT_GUI.get(), entry.getType());
		sendButton("great_white_text_gui");
		assertSame(entry, game.player.containerMenu);
	}

	private BlockPos placeTrap() {
		// A single block at 2, 64, 0, since fill gets the same start and end.
		BlockPos pos = new BlockPos(2, 64, 0);
		game.fill(AbyssoulsWildlifeModBlocks.FISH_TRAP.get(), 2, 64, 0, 2, 64, 0);
		return pos;
	}

	private void useTrap(BlockPos pos) {
		// Right-clicks the block's top face with an empty main hand. The hit point is the top
		// centre, pos + (0.5, 1, 0.5).
		game.run(() -> game.player.gameMode.useItemOn(game.player, game.level, ItemStack.EMPTY, InteractionHand.MAIN_HAND,
				new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false)));
	}

	@Test
	void theFishTrapScreenShowsTheTrapsSlots() {
		BlockPos pos = placeTrap();
		ItemStack bait = new ItemStack(AbyssoulsWildlifeModItems.RAW_SAILFISH.get(), 3);
		ItemStack catch_ = new ItemStack(Items.SALMON, 5);
		game.run(() -> {
			// Items are written into the server's block entity before the menu opens, so the menu
			// must read them from the trap.
			FishTrapBlockEntity trap = (FishTrapBlockEntity) game.level.getBlockEntity(pos);
			trap.setItem(0, bait.copy());
			trap.setItem(9, catch_.copy());
		});
		useTrap(pos);
		FishTrapGUIMenu menu = assertInstanceOf(FishTrapGUIMenu.class, game.player.containerMenu);
		// getSlots() gives the 22 trap slots. The menu's full slot list adds the player's 27
		// inventory and 9 hotbar slots, 22 + 36 = 58.
		assertEquals(22, menu.getSlots().size());
		assertEquals(5, menu.getSlots().get(9).getItem().getCount());
		FishTrapGUIScreen screen = assertInstanceOf(FishTrapGUIScreen.class, client.screen);
		assertEquals(22 + 36, screen.getMenu().slots.size());
		assertEquals(pos, new BlockPos(screen.getMenu().x, screen.getMenu().y, screen.getMenu().z));
		List<ItemStack> drawn = draw().drawnItems;
		// Only the two non-empty slots draw an item, each with its count intact.
		assertEquals(2, drawn.size());
		assertTrue(drawn.stream().anyMatch(s -> s.getItem() == bait.getItem() && s.getCount() == 3));
		assertTrue(drawn.stream().anyMatch(s -> s.getItem() == Items.SALMON && s.getCount() == 5));
	}

	@Test
	void theFishTrapMenuTakesOnlyFoodAsBaitAndGivesTheCatchOut() {
		BlockPos pos = placeTrap();
		game.run(() -> ((FishTrapBlockEntity) game.level.getBlockEntity(pos)).setItem(4, new ItemStack(Items.SALMON, 5)));
		useTrap(pos);
		FishTrapGUIMenu menu = (FishTrapGUIMenu) game.player.containerMenu;
		ItemStack food = new ItemStack(AbyssoulsWildlifeModItems.RAW_SAILFISH.get());
		assertTrue(menu.getSlots().get(0).mayPlace(food));
		assertFalse(menu.getSlots().get(0).mayPlace(new ItemStack(Items.ARROW)));
		// Slot 4 refuses food placed by hand. Shift-clicking it moves all 5 salmon into the
		// still-empty inventory, because the player's items are set only afterwards.
		assertFalse(menu.getSlots().get(4).mayPlace(food));
		game.run(() -> {
			menu.quickMoveStack(game.player, 4);
			game.player.getInventory().setItem(0, new ItemStack(Items.ARROW, 2));
			game.player.getInventory().setItem(1, new ItemStack(food.getItem(), 4));
		});
		assertFalse(menu.getSlots().get(4).hasItem());
		assertEquals(5, game.player.getInventory().items.stream().filter(s -> s.getItem() == Items.SALMON).mapToInt(ItemStack::getCount).sum());
		// Player slots follow the 22 trap slots: main inventory at 22–48, then the hotbar at
		// 49–57. Hotbar slots 0 and 1 are therefore menu indices 49 and 50.
		int arrowSlot = 22 + 27, foodSlot = 22 + 27 + 1;
		game.run(() -> {
			menu.quickMoveStack(game.player, arrowSlot);
			menu.quickMoveStack(game.player, foodSlot);
		});
		// The arrows find no accepting slot and all 2 stay put. The 4 food items move into bait
		// slot 0, leaving their hotbar slot empty.
		assertEquals(2, menu.getSlot(arrowSlot).getItem().getCount());
		assertEquals(4, menu.getSlots().get(0).getItem().getCount());
		assertFalse(menu.getSlot(foodSlot).hasItem());
	}

	@Test
	void theFishTrapMenuClosesWhenThePlayerWalksAwayOrTheTrapIsBroken() {
		BlockPos pos = placeTrap();
		useTrap(pos);
		// Moving 18 blocks away from the trap at x = 2 closes the menu within one tick.
		game.run(() -> game.player.teleportTo(20, 64, 0));
		game.tick(1);
		assertNull(game.player.containerMenu);
		game.run(() -> game.player.teleportTo(0, 64, 0));
		useTrap(pos);
		assertInstanceOf(FishTrapGUIMenu.class, game.player.containerMenu);
		// clear removes the trap block, and the menu and screen close on the next tick.
		game.clear();
		game.tick(1);
		assertNull(game.player.containerMenu);
		assertNull(client.screen);
	}

	@Test
	void aMenuStateSentFromAScreenReachesTheServersMenu() {
		useBook(InteractionHand.MAIN_HAND);
		// Both book menus implement MenuAccessor. The client and server menus are separate
		// objects.
		MenuAccessor clientMenu = (MenuAccessor) client.player.containerMenu;
		MenuAccessor serverMenu = (MenuAccessor) game.player.containerMenu;
		clientMenu.sendMenuStateUpdate(client.player, 0, "search", "orca", true);
		// State is keyed by element index and name, so element 1 still reads the given default.
		assertEquals("orca", serverMenu.getMenuState(0, "search", ""));
		assertEquals("", serverMenu.getMenuState(1, "search", ""));
	}

	@Test
	void menuStateTravelsBothWaysWithOnlyTextAndChecksAndBoundedSizes() {
		useBook(InteractionHand.MAIN_HAND);
		MenuAccessor clientMenu = (MenuAccessor) client.player.containerMenu;
		MenuAccessor serverMenu = (MenuAccessor) game.player.containerMenu;
		// A boolean sent from the server arrives in the client menu.
		game.run(() -> serverMenu.sendMenuStateUpdate(game.player, 1, "checked", true, false));
		assertEquals(true, clientMenu.getMenuState(1, "checked", false));
		clientMenu.sendMenuStateUpdate(client.player, 0, "amount", 3, false);
		assertEquals(3, clientMenu.getMenuState(0, "amount", 0));
		// The integer is kept on the client, but the server stores the key "0:amount" with a null
		// value. Keys take the form element:name.
		assertTrue(serverMenu.getMenuState().containsKey("0:amount"));
		assertNull(serverMenu.getMenuState().get("0:amount"));
		clientMenu.sendMenuStateUpdate(client.player, 0, "x".repeat(257), "too long a name", false);
		clientMenu.sendMenuStateUpdate(client.player, 0, "text", "y".repeat(8193), false);
		// A 257-character name and an 8193-character text value are dropped entirely, so the
		// limits are at most 256 and 8192.
		assertFalse(serverMenu.getMenuState().containsKey("0:" + "x".repeat(257)));
		assertFalse(serverMenu.getMenuState().containsKey("0:text"));
	}
}
