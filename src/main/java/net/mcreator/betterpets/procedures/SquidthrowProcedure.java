/*
 * Throws a player along a random straight path, one step per server tick. Setting the persistent
 * value squidthrows to 1 picks fresh offsets, and squidthrow counts the steps left; the method
 * reschedules itself until that count drops below 1.
 */
package net.mcreator.betterpets.procedures;

import net.mcreator.betterpets.BetterpetsMod;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SquidthrowProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			if ((entity.getPersistentData().m_128459_("squidthrows")) == 1) {
				entity.getPersistentData().m_128347_("squidthrows", 0);
				// The offsets are drawn once and reused for every step. Dividing by 50 maps the
				// bounds to 0.02 to 0.2 blocks up and -1 to 1 block sideways per tick.
				entity.getPersistentData().m_128347_("squidthrowy", Mth.m_216263_(RandomSource.m_216327_(), 1, 10) / 50);
				entity.getPersistentData().m_128347_("squidthrowz", Mth.m_216263_(RandomSource.m_216327_(), -50, 50) / 50);
				entity.getPersistentData().m_128347_("squidthrowx", Mth.m_216263_(RandomSource.m_216327_(), -50, 50) / 50);
				execute(world, entity);
			} else if ((entity.getPersistentData().m_128459_("squidthrow")) >= 1) {
				entity.getPersistentData().m_128347_("squidthrow", (entity.getPersistentData().m_128459_("squidthrow")) - 1);
				{
					Entity _ent = entity;
					_ent.m_6021_(entity.m_20185_() + (entity.getPersistentData().m_128459_("squidthrowx")), entity.m_20186_() + (entity.getPersistentData().m_128459_("squidthrowy")),
							entity.m_20189_() + (entity.getPersistentData().m_128459_("squidthrowz")));
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(_ent.m_20185_(), _ent.m_20186_(), _ent.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
				}
				// A squidthrow of 3 therefore gives three moves on three successive ticks.
				BetterpetsMod.queueServerWork(1, () -> {
					execute(world, entity);
				});
			}
		}
	}
}
