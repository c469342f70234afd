// Stand-in for Minecraft 1.19.2 / Forge 43: a horse-like animal; it is tamed through its Tame flag, not as a TamableAnimal.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal {
	private boolean tame;
	private UUID ownerUUID;

	protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
		super(type, level);
	}

	public boolean m_30614_() {
		return tame;
	}

	public boolean m_30637_(Player player) {
		ownerUUID = player.m_20148_();
		tame = true;
		return true;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("Tame", tame);
		// Minecraft saves Owner as a UUID int array, but this stub writes a string and reads only
		// a string back.
		if (ownerUUID != null)
			tag.m_128359_("Owner", ownerUUID.toString());
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		tame = tag.m_128471_("Tame");
		if (!tag.m_128461_("Owner").isEmpty())
			ownerUUID = UUID.fromString(tag.m_128461_("Owner"));
	}
}
