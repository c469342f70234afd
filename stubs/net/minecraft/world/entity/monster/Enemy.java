// Stand-in for Minecraft 1.19.2 / Forge 43: marks hostile mobs.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
