// Stand-in for Minecraft 1.19.2 / Forge 43: the example, playing the host's part: it starts a game with the mod and plays a little.
package standin;

import net.minecraftforge.registries.ForgeRegistry;

public class Example {
	public static void main(String[] args) {
		Host host = new Host();
		System.out.println("Loaded mod " + Host.modId());
		for (ForgeRegistry<?> registry : ForgeRegistry.ALL)
			System.out.println(registry.getRegistryName() + ": " + registry.getKeys());
		host.tick(20);
		System.out.println("Ticked the server 20 times");
	}
}
