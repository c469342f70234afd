// Stand-in for Minecraft 1.19.2 / Forge 43: a level on the server, as mobs see it when they spawn.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
