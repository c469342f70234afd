// Stand-in for Minecraft 1.19.2 / Forge 43: a phantom; undead.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.level.Level;

public class Phantom extends FlyingMob implements Enemy {
	public Phantom(EntityType<? extends Phantom> type, Level level) {
		super(type, level);
	}

	@Override
	public boolean m_21222_() {
		return true;
	}
}
