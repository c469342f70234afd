// Stand-in for Minecraft 1.19.2 / Forge 43: a capability provider whose data is saved with its entity (under ForgeCaps) and loaded back.
package net.minecraftforge.common.capabilities;

public interface ICapabilitySerializable<T> extends ICapabilityProvider {
	T serializeNBT();

	void deserializeNBT(T nbt);
}
