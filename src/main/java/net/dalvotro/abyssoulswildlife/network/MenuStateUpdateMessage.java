/*
 * Keeps a menu's state map in step between client and server, one entry per message. write and
 * read put a tag byte before the value: 0 for text, 1 for a check, 2 for nothing. handleMenuState
 * rejects oversized input and stores the entry on the main thread. On the client it also pushes
 * the entry into the open screen.
 */
package net.dalvotro.abyssoulswildlife.network;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModScreens;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * One element of a menu's state ("elementType:name" -> value), sent by
 * AbyssoulsWildlifeModMenus.MenuAccessor.sendMenuStateUpdate to the other side. Text (String) and
 * check (Boolean) values travel; any other value arrives as null.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MenuStateUpdateMessage(int elementType, String name, Object elementData) implements CustomPacketPayload {
	public static final Type<MenuStateUpdateMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "menu_state_update"));
	public static final StreamCodec<RegistryFriendlyByteBuf, MenuStateUpdateMessage> STREAM_CODEC = StreamCodec.of(MenuStateUpdateMessage::write, MenuStateUpdateMessage::read);

	@Override
	public Type<MenuStateUpdateMessage> type() {
		return TYPE;
	}

	/**
	 * Field order is int, name, tag byte, then the value if any, and read must consume the same
	 * order. For example, (3, "mode", true) writes 3, "mode", byte 1, true.
	 */
	private static void write(RegistryFriendlyByteBuf buffer, MenuStateUpdateMessage message) {
		buffer.writeInt(message.elementType);
		buffer.writeUtf(message.name);
		if (message.elementData instanceof String text) {
			buffer.writeByte(0);
			buffer.writeUtf(text);
		} else if (message.elementData instanceof Boolean check) {
			buffer.writeByte(1);
			buffer.writeBoolean(check);
		} else {
			// null and every other type write only tag 2, with no value bytes after it.
			buffer.writeByte(2);
		}
	}

	private static MenuStateUpdateMessage read(RegistryFriendlyByteBuf buffer) {
		int elementType = buffer.readInt();
		String name = buffer.readUtf();
		// Any tag other than 0 or 1 reads no further bytes and yields null.
		Object elementData = switch (buffer.readByte()) {
			case 0 -> buffer.readUtf();
			case 1 -> buffer.readBoolean();
			default -> null;
		};
		return new MenuStateUpdateMessage(elementType, name, elementData);
	}

	/**
	 * The size check runs on the network thread before anything is queued. A 256-character name
	 * passes and 257 is dropped; text passes up to 8192 characters.
	 */
	public static void handleMenuState(MenuStateUpdateMessage message, IPayloadContext context) {
		// A client may send anything, so oversized names and texts are dropped.
		if (message.name.length() > 256 || message.elementData instanceof String text && text.length() > 8192)
			return;
		context.enqueueWork(() -> {
			// If the player has since closed the menu or opened one without MenuAccessor, the
			// update is discarded. For example, element type 1 and name "check" give the key
			// "1:check".
			if (context.player().containerMenu instanceof AbyssoulsWildlifeModMenus.MenuAccessor menu) {
				// Stored only: re-sending would echo the update back and forth.
				menu.getMenuState().put(message.elementType + ":" + message.name, message.elementData);
				if (context.player().level().isClientSide())
					updateScreen(message);
			}
		});
	}

	/**
	 * Only reached on the client. If the current screen lacks ScreenAccessor, the value is only
	 * stored in the menu state.
	 */
	private static void updateScreen(MenuStateUpdateMessage message) {
		if (Minecraft.getInstance().screen instanceof AbyssoulsWildlifeModScreens.ScreenAccessor accessor)
			accessor.updateMenuState(message.elementType, message.name, message.elementData);
	}

	@SubscribeEvent
	public static void register(RegisterPayloadHandlersEvent event) {
		// Registered both ways with one handler, which is why handleMenuState tests the level's
		// side.
		event.registrar("1.0.0").playBidirectional(TYPE, STREAM_CODEC, MenuStateUpdateMessage::handleMenuState);
	}
}
