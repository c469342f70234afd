// Stand-in for Minecraft 1.19.2 / Forge 43: a consumer of a present value.
package net.minecraftforge.common.util;

public interface NonNullConsumer<T> {
	void accept(T value);
}
