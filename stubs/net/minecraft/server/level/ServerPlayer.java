// Stand-in for Minecraft's ServerPlayer: the server's player, its connection and game mode.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public Vec3 currentImpulseImpactPos;
	private final PlayerAdvancements advancements = new PlayerAdvancements();
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
	}

	/**
	 * Sets only instabuild and invulnerable, whereas the game also updates the flying abilities
	 * and tells the client.
	 */
	public boolean setGameMode(GameType gameMode) {
		getAbilities().instabuild = gameMode == GameType.CREATIVE;
		getAbilities().invulnerable = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
		return this.gameMode.changeGameModeForPlayer(gameMode);
	}

	public boolean isIgnoringFallDamageFromCurrentImpulse() {
		return currentImpulseImpactPos != null;
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	/** Closes the open menu once it is no longer valid, as the game checks each player tick. */
	@Override
	public void tick() {
		super.tick();
		if (containerMenu != null && !containerMenu.stillValid(this))
			closeContainer();
	}

	/**
	 * Makes the server-side menu with the provider, then hands the menu type, id, title and the
	 * written extra data to the client, which builds its own menu and opens its screen.
	 */
	@Override
	public OptionalInt openMenu(MenuProvider menuProvider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		if (containerMenu != null)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = menuProvider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		// Unlike the game, no container open event is posted and no menu listener is set up here.
		containerMenu = menu;
		RegistryFriendlyByteBuf extraData = extraDataWriter == null ? null : new RegistryFriendlyByteBuf();
		if (extraDataWriter != null)
			extraDataWriter.accept(extraData);
		MenuScreens.create(menu.getType(), Minecraft.getInstance(), containerCounter, menuProvider.getDisplayName(), extraData);
		// The game then sends the menu's slot contents, which the client's menu puts in its own slots.
		AbstractContainerMenu clientMenu = Minecraft.getInstance().player == null ? null : Minecraft.getInstance().player.containerMenu;
		if (clientMenu != null && clientMenu != menu && clientMenu.containerId == containerCounter)
			for (int i = 0; i < Math.min(menu.slots.size(), clientMenu.slots.size()); i++)
				clientMenu.slots.get(i).set(menu.slots.get(i).getItem().copy());
		return OptionalInt.of(containerCounter);
	}

	/** Tells the menu it is closed, and closes the client's menu and screen. */
	@Override
	public void closeContainer() {
		if (containerMenu != null)
			containerMenu.removed(this);
		super.closeContainer();
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player != null) {
			minecraft.player.closeContainer();
			minecraft.setScreen(null);
		}
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}
}
