// Stand-in for Minecraft 1.19.2 / Forge 43: a player's inventory; menus are made with it and read its player.
package net.minecraft.world.entity.player;

public class Inventory {
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}
}
