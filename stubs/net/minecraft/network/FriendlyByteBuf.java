// Stand-in for Minecraft 1.19.2 / Forge 43: a netty buffer with Minecraft's helpers: strings, block positions and compound tags.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf extends WrappedByteBuf {
	public FriendlyByteBuf(ByteBuf source) {
		super(source);
	}

	/**
	 * The length is written as a plain int with no size limit here. Vanilla writes a VarInt length
	 * and rejects overlong strings.
	 */
	public FriendlyByteBuf m_130070_(String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		writeInt(bytes.length);
		writeBytes(bytes);
		return this;
	}

	public String m_130277_() {
		byte[] bytes = new byte[readInt()];
		readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		for (String key : tag.m_128431_()) {
			Object value = tag.get(key);
			m_130070_(key);
			writeByte(value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Float ? 5 : value instanceof Double ? 6 : value instanceof String ? 8 : 10);
			if (value instanceof Byte b)
				writeByte(b);
			else if (value instanceof Integer i)
				writeInt(i);
			else if (value instanceof Float f)
				writeFloat(f);
			else if (value instanceof Double d)
				writeDouble(d);
			else if (value instanceof String s)
				m_130070_(s);
			else
				m_130079_((CompoundTag) value);
		}
		m_130070_("");
		return this;
	}

	public CompoundTag m_130260_() {
		CompoundTag tag = new CompoundTag();
		for (String key = m_130277_(); !key.isEmpty(); key = m_130277_()) {
			byte type = readByte();
			tag.put(key, switch (type) {
				case 1 -> readByte();
				case 3 -> readInt();
				case 5 -> readFloat();
				case 6 -> readDouble();
				case 8 -> m_130277_();
				default -> m_130260_();
			});
		}
		return tag;
	}

	/**
	 * Writes three ints here, whereas vanilla packs the position into one long.
	 */
	public FriendlyByteBuf m_130064_(BlockPos pos) {
		writeInt(pos.m_123341_());
		writeInt(pos.m_123342_());
		writeInt(pos.m_123343_());
		return this;
	}

	public BlockPos m_130135_() {
		return new BlockPos(readInt(), readInt(), readInt());
	}
}
