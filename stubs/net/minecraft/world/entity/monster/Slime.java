// Stand-in for Minecraft 1.19.2 / Forge 43: a slime; its size scales its box and sets its max health.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Slime extends Mob implements Enemy {
	private int size = 1;

	public Slime(EntityType<? extends Slime> type, Level level) {
		super(type, level);
	}

	public void m_7839_(int size, boolean resetHealth) {
		this.size = size;
		m_21051_(Attributes.f_22276_).m_22100_(size * size);
		if (resetHealth)
			m_21153_(m_21233_());
	}

	@Override
	public float m_20206_() {
		return super.m_20206_() * 0.255F * size;
	}

	@Override
	public float m_20205_() {
		return super.m_20205_() * 0.255F * size;
	}
}
