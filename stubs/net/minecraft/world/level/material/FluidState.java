// Stand-in for Minecraft 1.19.2 / Forge 43: the fluid in a block: none, or water.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
	public static final FluidState EMPTY = new FluidState(null);
	private final BlockState legacyBlock;

	public FluidState(BlockState legacyBlock) {
		this.legacyBlock = legacyBlock;
	}

	public boolean m_76178_() {
		return legacyBlock == null;
	}

	/** The block this fluid places: its water block, or air when empty. */
	public BlockState m_76188_() {
		return legacyBlock == null ? Blocks.f_50016_.m_49966_() : legacyBlock;
	}
}
