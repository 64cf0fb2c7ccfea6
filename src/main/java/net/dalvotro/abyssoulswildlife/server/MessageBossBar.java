/*
 * Two payloads keep the client's ClientEvents.bossBarRenderTypes map in step with boss bars:
 * Display puts an id's render type and Remove deletes the id. Each payload is encoded as its
 * record fields in order, the UUID through UUIDUtil and the render type as a VarInt. Each handler
 * defers its map change to the main thread with enqueueWork.
 */
package net.dalvotro.abyssoulswildlife.server;

import java.util.UUID;

import net.dalvotro.abyssoulswildlife.client.ClientEvents;
import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server-to-client messages that map a boss bar's id to the CustomBossBar render type drawing it,
 * or drop that mapping.
 */
public class MessageBossBar {
	public record Display(UUID id, int renderType) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<Display> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "boss_bar_display"));
		/**
		 * Both sides read and write the fields in this order. As a VarInt, a render type of 3
		 * takes one byte and 200 takes two.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, Display> STREAM_CODEC = StreamCodec.composite(UUIDUtil.STREAM_CODEC, Display::id, ByteBufCodecs.VAR_INT, Display::renderType, Display::new);

		@Override
		public CustomPacketPayload.Type<Display> type() {
			return TYPE;
		}

		public static void execute(Display message, IPayloadContext context) {
			// A second Display for the same id overwrites its render type, because put replaces
			// the existing value.
			context.enqueueWork(() -> ClientEvents.bossBarRenderTypes.put(message.id(), message.renderType()));
		}
	}

	public record Remove(UUID id) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<Remove> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "boss_bar_remove"));
		public static final StreamCodec<RegistryFriendlyByteBuf, Remove> STREAM_CODEC = StreamCodec.composite(UUIDUtil.STREAM_CODEC, Remove::id, Remove::new);

		@Override
		public CustomPacketPayload.Type<Remove> type() {
			return TYPE;
		}

		public static void execute(Remove message, IPayloadContext context) {
			// Removing an id that is not in the map does nothing, so a Remove with no earlier
			// Display leaves the map unchanged.
			context.enqueueWork(() -> ClientEvents.bossBarRenderTypes.remove(message.id()));
		}
	}
}
