// Stand-in for Minecraft 1.19.2 / Forge 43: a capability type; compared by identity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	final String name;

	Capability(String name) {
		this.name = name;
	}
}
