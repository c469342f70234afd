/*
 * Raises a wolf, cat, horse or glow squid by one level, up to 5, when the petexp in its persistent
 * data reaches the total that its petlvl needs. A level-up sets imlvlinup to 1 and may message an
 * owner that resolves to a Player. It then calls WolfVenganceProcedure.
 */
package net.mcreator.betterpets.procedures;

import com.mojang.util.UUIDTypeAdapter;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class WolffallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// only the pets WolfVengance has perks for level up, one level a call
		if (!(entity instanceof Wolf || entity instanceof Cat || entity instanceof Horse || entity instanceof GlowSquid))
			return;
		// A missing key reads as 0, so a pet with no saved level counts as level 0.
		double petlvl = entity.getPersistentData().m_128459_("petlvl");
		// the exp a pet needs in all to reach the next level
		double nextlvlexp = petlvl == 0 ? 50 : (petlvl == 1 ? 100 : (petlvl == 2 ? 250 : (petlvl == 3 ? 500 : 1000)));
		// Example: at petlvl 2 with petexp 260, the pet reaches level 3. petexp is not reduced, so
		// it is a running total.
		if (petlvl < 5 && entity.getPersistentData().m_128459_("petexp") >= nextlvlexp) {
			entity.getPersistentData().m_128347_("petlvl", (petlvl + 1));
			entity.getPersistentData().m_128347_("imlvlinup", 1);
			// Wolves and cats take TamableAnimal.m_21826_(). Horses and glow squids look up the
			// ownid string, and only in a ServerLevel; there a malformed string throws, the
			// exception is caught, and the lookup gives null.
			if (((entity instanceof Wolf || entity instanceof Cat) ? (entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) : new Object() {
				public Entity getEntityByUUID(LevelAccessor world, String uuid) {
					try {
						if (world instanceof ServerLevel _level)
							return _level.m_8791_(UUIDTypeAdapter.fromString(uuid));
					} catch (Exception e) {
					}
					return null;
				}
			}.getEntityByUUID(world, entity.getPersistentData().m_128461_("ownid"))) instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_(((entity instanceof Wolf ? "Your wolf, " : (entity instanceof Cat ? "Your cat, " : (entity instanceof Horse ? "Your horse, " : "Your glowsquid, ")))
						+ entity.m_5446_().getString() + " has gained a level & is now level " + ("" + entity.getPersistentData().m_128459_("petlvl")).replace(".0", "!"))), false);
			WolfVenganceProcedure.execute(world, entity);
		}
	}
}
