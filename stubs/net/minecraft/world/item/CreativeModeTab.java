// Stand-in for Minecraft 1.19.2 / Forge 43: a tab of the creative inventory.
package net.minecraft.world.item;

public class CreativeModeTab {
	public static final CreativeModeTab f_40753_ = new CreativeModeTab(); // TAB_MISC
}
