// Stand-in for Minecraft's FriendlyByteBuf: the values written, read back in the same order (no bytes).
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
	private final Deque<Object> values = new ArrayDeque<>();

	public FriendlyByteBuf writeVarInt(int value) {
		values.addLast(value);
		return this;
	}

	public int readVarInt() {
		return (Integer) values.removeFirst();
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		values.addLast(value);
		return this;
	}

	public boolean readBoolean() {
		return (Boolean) values.removeFirst();
	}

	public FriendlyByteBuf writeUUID(UUID value) {
		values.addLast(value);
		return this;
	}

	public UUID readUUID() {
		return (UUID) values.removeFirst();
	}

	public FriendlyByteBuf writeInt(int value) {
		values.addLast(value);
		return this;
	}

	public int readInt() {
		return (Integer) values.removeFirst();
	}

	public FriendlyByteBuf writeByte(int value) {
		values.addLast((byte) value);
		return this;
	}

	public byte readByte() {
		return (Byte) values.removeFirst();
	}

	public FriendlyByteBuf writeUtf(String value) {
		values.addLast(value);
		return this;
	}

	public String readUtf() {
		return (String) values.removeFirst();
	}

	public FriendlyByteBuf writeBlockPos(BlockPos value) {
		values.addLast(value);
		return this;
	}

	public BlockPos readBlockPos() {
		return (BlockPos) values.removeFirst();
	}

	public FriendlyByteBuf writeResourceLocation(ResourceLocation value) {
		values.addLast(value);
		return this;
	}

	public ResourceLocation readResourceLocation() {
		return (ResourceLocation) values.removeFirst();
	}

	/**
	 * This counts the values still queued, not bytes, so a UUID or a string counts as one. The
	 * game's buffer counts encoded bytes, and a UUID takes sixteen of them.
	 */
	public int readableBytes() {
		return values.size();
	}
}
