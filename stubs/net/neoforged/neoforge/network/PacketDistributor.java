// Stand-in for NeoForge's PacketDistributor: hands each payload to the handler registered for the other side, in the same process.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	private PacketDistributor() {
	}

	/** What is sent to the server's first player is handled by the client, with the client's player. */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Minecraft minecraft = Minecraft.getInstance();
		MinecraftServer server = minecraft.getSingleplayerServer();
		Player receiver = minecraft.player != null && server != null && server.getPlayers().indexOf(player) == 0 ? minecraft.player : player;
		PayloadRegistrar.deliver(payload, true, () -> receiver);
		for (CustomPacketPayload other : payloads)
			PayloadRegistrar.deliver(other, true, () -> receiver);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
		// Without a singleplayer server nothing is sent here, while NeoForge sends to every player
		// of the running server.
		if (server != null)
			for (ServerPlayer player : server.getPlayers())
				sendToPlayer(player, payload, payloads);
	}

	/** The stand-in's client is the server's first player. */
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
		// Without an integrated server that has a player, the payload is dropped here, while
		// NeoForge sends it over the client's connection.
		if (server == null || server.getPlayers().isEmpty())
			return;
		ServerPlayer player = server.getPlayers().get(0);
		PayloadRegistrar.deliver(payload, false, () -> player);
		for (CustomPacketPayload other : payloads)
			PayloadRegistrar.deliver(other, false, () -> player);
	}
}
