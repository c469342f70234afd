// Stand-in for Minecraft 1.19.2 / Forge 43: a fluid block with a level.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
	public LiquidBlock(String name) {
		super(name, false, BlockStateProperties.f_61422_);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		return new FluidState(state);
	}
}
