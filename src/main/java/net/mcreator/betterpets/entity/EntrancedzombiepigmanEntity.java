/*
 * Defines a TamableAnimal entity that is made from its registered type or from a Forge spawn
 * packet. It has a fixed attribute builder and a breeding hook that yields another entity of the
 * same type.
 */
package net.mcreator.betterpets.entity;

import net.mcreator.betterpets.init.BetterpetsModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class EntrancedzombiepigmanEntity extends TamableAnimal {
	/**
	 * The packet is ignored. The type is read from BetterpetsModEntities.ENTRANCEDZOMBIEPIGMAN on
	 * each call.
	 */
	public EntrancedzombiepigmanEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BetterpetsModEntities.ENTRANCEDZOMBIEPIGMAN.get(), world);
	}

	public EntrancedzombiepigmanEntity(EntityType<EntrancedzombiepigmanEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Ignores the other parent and returns a new, unplaced entity of the same registered type,
	 * made in serverWorld.
	 */
	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		return BetterpetsModEntities.ENTRANCEDZOMBIEPIGMAN.get().m_20615_(serverWorld);
	}

	public static void init() {
	}

	/**
	 * Follows the same pattern as EntrancedendermiteEntity, with the values 0.23, 20 and 5.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.23);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22281_, 5);
		return builder;
	}
}
