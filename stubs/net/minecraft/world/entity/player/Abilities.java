// Stand-in for Minecraft 1.19.2 / Forge 43: a player's abilities.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35934_; // invulnerable
	public boolean f_35935_; // flying
	public boolean f_35936_; // may fly
	public boolean f_35937_; // instabuild
}
