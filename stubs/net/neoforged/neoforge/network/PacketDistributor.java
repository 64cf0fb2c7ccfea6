// Stand-in for NeoForge's PacketDistributor: hands each payload to the handler registered for the other side, in the same process.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	private PacketDistributor() {
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		PayloadRegistrar.deliver(payload, true, () -> player);
		for (CustomPacketPayload other : payloads)
			PayloadRegistrar.deliver(other, true, () -> player);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
		if (server != null)
			for (ServerPlayer player : server.getPlayers())
				sendToPlayer(player, payload, payloads);
	}

	/** The stand-in's client is the server's first player. */
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
		if (server == null || server.getPlayers().isEmpty())
			return;
		ServerPlayer player = server.getPlayers().get(0);
		PayloadRegistrar.deliver(payload, false, () -> player);
		for (CustomPacketPayload other : payloads)
			PayloadRegistrar.deliver(other, false, () -> player);
	}
}
