/*
 * Defines a PathfinderMob entity that is built from its registered type or from a Forge spawn
 * packet, and supplies a fixed attribute builder for it.
 */
package net.mcreator.betterpets.entity;

import net.mcreator.betterpets.init.BetterpetsModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class EntrancedendermiteEntity extends PathfinderMob {
	/**
	 * The packet is not read. The type always comes from BetterpetsModEntities.ENTRANCEDENDERMITE,
	 * so that registry object must already be registered.
	 */
	public EntrancedendermiteEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BetterpetsModEntities.ENTRANCEDENDERMITE.get(), world);
	}

	public EntrancedendermiteEntity(EntityType<EntrancedendermiteEntity> type, Level world) {
		super(type, world);
	}

	public static void init() {
	}

	/**
	 * Starts from Mob.m_21552_() and overrides three attributes with 0.25, 8 and 2.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 8);
		builder = builder.m_22268_(Attributes.f_22281_, 2);
		return builder;
	}
}
