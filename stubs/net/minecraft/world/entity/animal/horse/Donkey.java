// Stand-in for Minecraft 1.19.2 / Forge 43: a donkey.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Donkey extends AbstractChestedHorse {
	public Donkey(EntityType<? extends Donkey> type, Level level) {
		super(type, level);
	}
}
