// Stand-in for Minecraft 1.19.2 / Forge 43: the local difficulty at a place; the stand-in's mobs do not scale with it.
package net.minecraft.world;

public class DifficultyInstance {
}
