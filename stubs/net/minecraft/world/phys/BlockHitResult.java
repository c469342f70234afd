// Stand-in for Minecraft 1.19.2 / Forge 43: a ray's hit on a block, or its miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
	private final Type type;
	private final BlockPos blockPos;

	public BlockHitResult(Type type, BlockPos blockPos) {
		this.type = type;
		this.blockPos = blockPos;
	}

	@Override
	public Type m_6662_() {
		return type;
	}

	public BlockPos m_82425_() {
		return blockPos;
	}
}
