// Stand-in for Minecraft 1.19.2 / Forge 43: what a ray hit.
package net.minecraft.world.phys;

public abstract class HitResult {
	public abstract Type m_6662_();

	public enum Type {
		MISS, BLOCK, ENTITY
	}
}
