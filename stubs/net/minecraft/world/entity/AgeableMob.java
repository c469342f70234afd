// Stand-in for Minecraft 1.19.2 / Forge 43: a mob with an age; a negative Age is a baby.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
	private int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	public void m_146762_(int age) {
		this.age = age;
	}

	/** getBreedOffspring, abstract in vanilla; nothing breeds in the stand-in, so its own animals leave it at no offspring. */
	@Nullable
	public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
		return null;
	}

	@Override
	public boolean m_6162_() {
		return age < 0;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Age", age);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		age = tag.m_128451_("Age");
	}
}
