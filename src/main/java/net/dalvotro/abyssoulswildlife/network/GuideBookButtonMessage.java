/*
 * A client-to-server payload naming a menu by registry id. The server checks that the player is on
 * a guide book page. It also checks that the id is a book page or a _text_gui entry, then opens it
 * through GuideBookMenu.open.
 */
package net.dalvotro.abyssoulswildlife.network;

import java.util.List;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.dalvotro.abyssoulswildlife.world.inventory.GuideBookMenu;
import net.dalvotro.abyssoulswildlife.world.inventory.GuideBookPage2Menu;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent by a guide book button: opens the named menu (an animal entry or the other book page) for
 * the player.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record GuideBookButtonMessage(ResourceLocation menu) implements CustomPacketPayload {
	public static final Type<GuideBookButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "guide_book_button"));
	/**
	 * Only the id is sent and the server decides what it names, so a read id need not match any
	 * registered menu.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, GuideBookButtonMessage> STREAM_CODEC = StreamCodec.of((buffer, message) -> buffer.writeResourceLocation(message.menu),
			buffer -> new GuideBookButtonMessage(buffer.readResourceLocation()));

	@Override
	public Type<GuideBookButtonMessage> type() {
		return TYPE;
	}

	/**
	 * The animal entries, in the menus' registry order.
	 */
	public static List<MenuType<?>> entries() {
		// Rebuilt on every call by keeping only registry entries whose id path ends in _text_gui,
		// so a newly registered entry needs no list here.
		return AbyssoulsWildlifeModMenus.REGISTRY.getEntries().stream().filter(holder -> holder.getId().getPath().endsWith("_text_gui")).<MenuType<?>>map(holder -> holder.get()).toList();
	}

	public static void handleButton(GuideBookButtonMessage message, IPayloadContext context) {
		// Payload handlers run off the main thread, so the menu check and the opening are queued
		// onto the server thread.
		context.enqueueWork(() -> {
			// Only a player with an open book page can turn to another page or an entry.
			if (!(context.player().containerMenu instanceof GuideBookMenu || context.player().containerMenu instanceof GuideBookPage2Menu))
				return;
			// An id naming no registered menu fails every check below and is ignored.
			MenuType<?> type = BuiltInRegistries.MENU.get(message.menu);
			// Any other menu type named in the message is ignored.
			if (type == AbyssoulsWildlifeModMenus.GUIDE_BOOK.get() || type == AbyssoulsWildlifeModMenus.GUIDE_BOOK_PAGE_2.get() || entries().contains(type))
				GuideBookMenu.open(context.player(), type);
		});
	}

	@SubscribeEvent
	public static void register(RegisterPayloadHandlersEvent event) {
		// playToServer means only clients send this payload; 1.0.0 is the protocol version of this
		// registrar.
		event.registrar("1.0.0").playToServer(TYPE, STREAM_CODEC, GuideBookButtonMessage::handleButton);
	}
}
