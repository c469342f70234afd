// Stand-in for Minecraft 1.19.2 / Forge 43: the vanilla items the mod uses.
package net.minecraft.world.item;

public class Items {
	public static final Item f_41852_ = new Item(new Item.Properties()); // air
	public static final Item f_42500_ = new Item(new Item.Properties()); // bone
	public static final Item f_42398_ = new Item(new Item.Properties()); // stick
}
