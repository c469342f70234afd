// Stand-in for Minecraft 1.19.2 / Forge 43: a mob; saves PersistenceRequired and NoAI.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	private boolean persistenceRequired;
	private boolean noAi;
	private Entity leashHolder;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public boolean m_21523_() {
		return leashHolder != null;
	}

	public void m_21463_(Entity holder, boolean broadcast) {
		leashHolder = holder;
	}

	public boolean m_21525_() {
		return noAi;
	}

	public boolean m_21532_() {
		return persistenceRequired;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("PersistenceRequired", persistenceRequired);
		tag.m_128379_("NoAI", noAi);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		persistenceRequired = tag.m_128471_("PersistenceRequired");
		noAi = tag.m_128471_("NoAI");
	}
}
