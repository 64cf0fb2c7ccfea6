/*
 * Carries an entity id and a play flag to the client. There the handler looks the entity up in the
 * player's current level and passes it, with the flag, to BossMusicPlayer.update on the main
 * thread.
 */
package net.dalvotro.abyssoulswildlife.server;

import net.dalvotro.abyssoulswildlife.client.BossMusicPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server-to-client message naming a boss whose music should keep playing (play true) or stop.
 */
public record MessageMusic(int entityId, boolean play) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<MessageMusic> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "boss_music"));
	/**
	 * The entity id is written as a VarInt, then the flag as a boolean, in the same order as the
	 * record components.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, MessageMusic> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.VAR_INT, MessageMusic::entityId, ByteBufCodecs.BOOL, MessageMusic::play, MessageMusic::new);

	@Override
	public CustomPacketPayload.Type<MessageMusic> type() {
		return TYPE;
	}

	public static void handle(MessageMusic message, IPayloadContext context) {
		// The lookup runs inside enqueueWork so it reads the level on the main thread. An id that
		// is not loaded there gives null from getEntity, and update receives that null.
		context.enqueueWork(() -> BossMusicPlayer.update(context.player().level().getEntity(message.entityId()), message.play()));
	}
}
