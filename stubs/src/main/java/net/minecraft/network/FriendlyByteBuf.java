// Stand-in for Minecraft's byte buffer with game types, over netty's ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	/**
	 * Writes three ints here; Minecraft writes one packed long instead.
	 */
	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		this.source.writeInt(pos.getX());
		this.source.writeInt(pos.getY());
		this.source.writeInt(pos.getZ());
		return this;
	}

	public BlockPos readBlockPos() {
		return new BlockPos(this.source.readInt(), this.source.readInt(), this.source.readInt());
	}

	public FriendlyByteBuf writeByte(int value) {
		this.source.writeByte(value);
		return this;
	}

	public byte readByte() {
		return this.source.readByte();
	}
}
