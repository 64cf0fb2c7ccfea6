// Stand-in for Minecraft's ClientPacketListener: the client's view of the players on the server.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	private final MinecraftServer server;

	public ClientPacketListener(MinecraftServer server) {
		this.server = server;
	}

	public PlayerInfo getPlayerInfo(UUID id) {
		// Reads the integrated server's players directly and builds a new PlayerInfo on each call,
		// where the game keeps one per listed player.
		for (ServerPlayer player : server.getPlayers())
			if (player.getUUID().equals(id))
				return new PlayerInfo(player.gameMode.getGameModeForPlayer());
		return null;
	}
}
