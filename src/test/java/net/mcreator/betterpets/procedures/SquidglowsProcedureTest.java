/*
 * Fills a 9x9x6 region around the origin below ground with f_49990_ and logs a player in ten
 * blocks off in x and z. It spawns a wild glow squid inside, and after 20 ticks its m_21233_ and
 * m_21223_ must both be 100. Its block must hold f_152480_ with f_61422_ 7 and f_61362_ true.
 * Moving the squid two blocks along x moves that block, and the old spot returns to f_49990_'s
 * default state.
 */
package net.mcreator.betterpets.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import standin.Host;

class SquidglowsProcedureTest {
	private static final int Y = Level.GROUND_Y;

	@Test
	void aWildGlowSquidNearAPlayerGrowsStrongAndALightFollowsIt() {
		Host host = new Host();
		ServerLevel level = host.overworld();
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
				for (int y = Y - 6; y < Y; y++)
					level.m_7731_(new BlockPos(x, y, z), Blocks.f_49990_.m_49966_(), 3);
		host.login("Alex").m_6021_(10, Y, 10);
		GlowSquid squid = host.spawn(EntityType.GLOW_SQUID, 0.2, Y - 3, 0.2);
		host.tick(20);
		assertEquals(100, squid.m_21233_());
		assertEquals(100, squid.m_21223_());
		BlockState light = level.m_8055_(new BlockPos(0, Y - 3, 0));
		assertSame(Blocks.f_152480_, light.m_60734_());
		assertEquals(7, light.m_61143_(BlockStateProperties.f_61422_));
		assertTrue(light.m_61143_(BlockStateProperties.f_61362_));

		squid.m_6021_(2.2, Y - 3, 0.2);
		host.tick(20);
		// assertSame works here because a block's default state is a single shared instance.
		assertSame(Blocks.f_49990_.m_49966_(), level.m_8055_(new BlockPos(0, Y - 3, 0)));
		assertSame(Blocks.f_152480_, level.m_8055_(new BlockPos(2, Y - 3, 0)).m_60734_());
	}
}
