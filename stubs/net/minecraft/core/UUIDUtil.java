// Stand-in for Minecraft's UUIDUtil: the UUID stream codec.
package net.minecraft.core;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class UUIDUtil {
	public static final StreamCodec<FriendlyByteBuf, UUID> STREAM_CODEC = new StreamCodec<>() {
		@Override
		public UUID decode(FriendlyByteBuf buffer) {
			return buffer.readUUID();
		}

		@Override
		public void encode(FriendlyByteBuf buffer, UUID value) {
			buffer.writeUUID(value);
		}
	};

	private UUIDUtil() {
	}
}
