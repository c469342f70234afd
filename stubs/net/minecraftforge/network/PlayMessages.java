// Stand-in for Minecraft 1.19.2 / Forge 43: Forge's play messages; SpawnEntity tells a client to create an entity with a custom client factory.
package net.minecraftforge.network;

public class PlayMessages {
	public static class SpawnEntity {
	}
}
