// Stand-in for Minecraft 1.19.2 / Forge 43: an evoker.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Evoker extends AbstractIllager {
	public Evoker(EntityType<? extends Evoker> type, Level level) {
		super(type, level);
	}
}
