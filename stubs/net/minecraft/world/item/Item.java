// Stand-in for Minecraft 1.19.2 / Forge 43: an item type; compared by identity.
package net.minecraft.world.item;

public class Item {
	public Item(Properties properties) {
	}

	public static class Properties {
		public Properties m_41491_(CreativeModeTab tab) {
			return this;
		}
	}
}
