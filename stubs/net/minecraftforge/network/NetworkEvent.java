// Stand-in for Minecraft 1.19.2 / Forge 43: the context a message handler runs in.
package net.minecraftforge.network;

public class NetworkEvent {
	public static class Context {
	}
}
