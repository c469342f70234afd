// Stand-in for Minecraft 1.19.2 / Forge 43: the blocks of the stand-in's world.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;

/**
 * Holds only air, stone, water and light, unlike Minecraft's Blocks, which holds every vanilla
 * block.
 */
public class Blocks {
	public static final Block f_50016_ = new Block("air", false); // air
	public static final Block f_50069_ = new Block("stone", true); // stone
	public static final Block f_49990_ = new LiquidBlock("water"); // water
	public static final Block f_152480_ = new Block("light", false, BlockStateProperties.f_61422_, BlockStateProperties.f_61362_) { // light
		@Override
		public FluidState m_5888_(BlockState state) {
			return state.m_61143_(BlockStateProperties.f_61362_) ? f_49990_.m_49966_().m_60819_() : FluidState.EMPTY;
		}
	};
}
