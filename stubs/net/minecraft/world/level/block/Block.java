// Stand-in for Minecraft 1.19.2 / Forge 43: a block type; compared by identity.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

/**
 * Takes a name and a solid flag instead of the BlockBehaviour.Properties that Minecraft's Block
 * constructor takes.
 */
public class Block {
	public final boolean solid;
	private final String name;
	private final StateDefinition<Block, BlockState> stateDefinition;
	private final BlockState defaultState;

	public Block(String name, boolean solid, Property<?>... properties) {
		this.name = name;
		this.solid = solid;
		this.stateDefinition = new StateDefinition<>(this, properties);
		this.defaultState = stateDefinition.m_61090_();
	}

	public StateDefinition<Block, BlockState> m_49965_() {
		return stateDefinition;
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public FluidState m_5888_(BlockState state) {
		return FluidState.EMPTY;
	}

	@Override
	public String toString() {
		return "Block{" + name + "}";
	}
}
