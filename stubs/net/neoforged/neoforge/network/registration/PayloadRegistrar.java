// Stand-in for NeoForge's PayloadRegistrar: records each payload type's codec and the handler of each receiving side, for PacketDistributor.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	private static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_CLIENT = new HashMap<>();
	private static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_SERVER = new HashMap<>();
	/**
	 * Version and optional are kept but never checked here, while NeoForge uses them when client
	 * and server agree on their channels.
	 */
	private final String version;
	private final boolean optional;

	public PayloadRegistrar(String version) {
		this(version, false);
	}

	private PayloadRegistrar(String version, boolean optional) {
		this.version = version;
		this.optional = optional;
	}

	public PayloadRegistrar versioned(String version) {
		return new PayloadRegistrar(version, optional);
	}

	public PayloadRegistrar optional() {
		return new PayloadRegistrar(version, true);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		TO_CLIENT.put(type, new Registration<>(codec, handler));
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		TO_SERVER.put(type, new Registration<>(codec, handler));
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		playToClient(type, codec, handler);
		return playToServer(type, codec, handler);
	}

	/** Encodes the payload, decodes it as the receiving side would and hands it to that side's handler. */
	public static void deliver(CustomPacketPayload payload, boolean toClient, IPayloadContext context) {
		Registration<?> registration = (toClient ? TO_CLIENT : TO_SERVER).get(payload.type());
		if (registration == null)
			throw new IllegalStateException("No " + (toClient ? "client" : "server") + " handler registered for " + payload.type().id());
		registration.deliver(payload, context);
	}

	private record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		@SuppressWarnings("unchecked")
		void deliver(CustomPacketPayload payload, IPayloadContext context) {
			RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
			codec.encode(buffer, (T) payload);
			handler.handle(codec.decode(buffer), context);
		}
	}
}
