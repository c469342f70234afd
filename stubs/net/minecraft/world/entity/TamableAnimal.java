// Stand-in for Minecraft 1.19.2 / Forge 43: an animal a player can tame; its owner is found among the players of its level. Saves Owner and Sitting.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
	private UUID ownerUUID;
	private boolean tame;
	private boolean orderedToSit;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean m_21824_() {
		return tame;
	}

	public void m_7105_(boolean tame) {
		this.tame = tame;
	}

	public void m_21828_(Player player) {
		m_7105_(true);
		ownerUUID = player.m_20148_();
	}

	@Nullable
	public LivingEntity m_21826_() {
		return ownerUUID == null ? null : f_19853_.m_46003_(ownerUUID);
	}

	public boolean m_21830_(LivingEntity entity) {
		return entity == m_21826_();
	}

	public boolean m_21827_() {
		return orderedToSit;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Minecraft saves Owner as a UUID int array, but this stub writes a string and reads only
		// a string back.
		if (ownerUUID != null)
			tag.m_128359_("Owner", ownerUUID.toString());
		tag.m_128379_("Sitting", orderedToSit);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (!tag.m_128461_("Owner").isEmpty()) {
			ownerUUID = UUID.fromString(tag.m_128461_("Owner"));
			m_7105_(true);
		}
		orderedToSit = tag.m_128471_("Sitting");
	}
}
