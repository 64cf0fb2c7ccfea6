// Stand-in for Minecraft's client: the single-player client of the stand-in server, in the same process.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private MinecraftServer singleplayerServer;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public MinecraftServer getSingleplayerServer() {
		return singleplayerServer;
	}

	public void setSingleplayerServer(MinecraftServer server) {
		singleplayerServer = server;
	}

	public ClientPacketListener getConnection() {
		return singleplayerServer == null ? null : new ClientPacketListener(singleplayerServer);
	}
}
