// Stand-in for Minecraft 1.19.2 / Forge 43: a zombie; undead, and a baby when IsBaby is set.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
	private boolean baby;

	public Zombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	@Override
	public boolean m_6162_() {
		return baby;
	}

	/**
	 * Minecraft's setBaby also adds a baby speed modifier, but here only the flag changes.
	 */
	public void m_6863_(boolean baby) {
		this.baby = baby;
	}

	@Override
	public boolean m_21222_() {
		return true;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("IsBaby", baby);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		baby = tag.m_128471_("IsBaby");
	}
}
