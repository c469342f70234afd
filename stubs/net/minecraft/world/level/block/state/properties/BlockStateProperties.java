// Stand-in for Minecraft 1.19.2 / Forge 43: the shared properties.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
	public static final IntegerProperty f_61422_ = IntegerProperty.m_61631_("level", 0, 15);
	public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
}
