// Stand-in for Minecraft 1.19.2 / Forge 43: a living entity: health through the max_health attribute, effects that tick down, hurt (with vanilla's immunity ticks) and death through Forge's events, items in hand.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Handles health, hurt, death and effects with fewer steps and Forge events than vanilla's
 * LivingEntity.
 */
public abstract class LivingEntity extends Entity {
	private final Map<Attribute, AttributeInstance> attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private float health;
	private float absorptionAmount;
	private float lastHurt;
	private boolean dead;
	private boolean sleeping;
	private boolean fallFlying;
	private ItemStack mainHandItem = ItemStack.f_41583_;
	private ItemStack offhandItem = ItemStack.f_41583_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
		if (supplier == null)
			throw new IllegalStateException("no attributes for the entity type " + type.m_20676_().getString());
		this.attributes = supplier.createInstances();
		this.health = m_21233_();
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.get(attribute);
	}

	public float m_21223_() {
		return health;
	}

	public float m_21233_() {
		MobEffectInstance boost = activeEffects.get(MobEffects.f_19616_);
		// Health boost is added here, not as a max_health attribute modifier as in vanilla, so
		// reading the attribute leaves it out.
		return (float) attributes.get(Attributes.f_22276_).m_22115_() + (boost == null ? 0 : 4 * (boost.m_19564_() + 1));
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	/**
	 * Posts no LivingHealEvent, unlike Forge.
	 */
	public void m_5634_(float amount) {
		if (health > 0)
			m_21153_(health + amount);
	}

	public float m_6103_() {
		return absorptionAmount;
	}

	public void m_7911_(float amount) {
		absorptionAmount = Math.max(0, amount);
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && !dead && health > 0;
	}

	/** Undead mobs are hurt by instant health and healed by instant damage. */
	public boolean m_21222_() {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Posts no LivingAttackEvent first, as Forge's hurt does.
		if (f_19853_.m_5776_() || m_213877_() || dead || health <= 0)
			return false;
		// within the first half of the immunity only a stronger hit counts, and only by what it adds
		if (f_19802_ > 10) {
			if (amount <= lastHurt)
				return false;
			float added = amount - lastHurt;
			lastHurt = amount;
			amount = added;
		} else {
			lastHurt = amount;
			f_19802_ = 20;
		}
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event))
			return false;
		amount = event.getAmount();
		MobEffectInstance resistance = activeEffects.get(MobEffects.f_19606_);
		if (resistance != null)
			amount = Math.max(amount * (25 - (resistance.m_19564_() + 1) * 5) / 25F, 0);
		// No armour or enchantment reduction precedes absorption, and no LivingDamageEvent follows
		// it, unlike Forge.
		float absorbed = Math.min(absorptionAmount, amount);
		absorptionAmount -= absorbed;
		m_21153_(health - (amount - absorbed));
		if (health <= 0)
			m_6667_(source);
		return true;
	}

	/** Death: Forge's LivingDeathEvent may cancel it. */
	public void m_6667_(DamageSource source) {
		if (dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		dead = true;
		// Non-players vanish at once; vanilla keeps dead mobs for a 20-tick death animation before
		// removal.
		if (!(this instanceof net.minecraft.world.entity.player.Player))
			m_146870_();
	}

	public boolean m_7292_(MobEffectInstance instance) {
		MobEffectInstance current = activeEffects.get(instance.m_19544_());
		if (current == null) {
			activeEffects.put(instance.m_19544_(), instance);
			return true;
		}
		return current.m_19558_(instance);
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public Collection<MobEffectInstance> m_21220_() {
		return activeEffects.values();
	}

	public boolean m_21195_(MobEffect effect) {
		boolean removed = activeEffects.remove(effect) != null;
		if (removed && effect == MobEffects.f_19616_ && health > m_21233_())
			m_21153_(m_21233_());
		return removed;
	}

	public boolean m_21219_() {
		boolean any = false;
		for (MobEffect effect : new ArrayList<>(activeEffects.keySet()))
			any |= m_21195_(effect);
		return any;
	}

	public ItemStack m_21205_() {
		return mainHandItem;
	}

	public ItemStack m_21206_() {
		return offhandItem;
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			mainHandItem = stack;
		else
			offhandItem = stack;
	}

	public InteractionHand m_7655_() {
		return InteractionHand.MAIN_HAND;
	}

	public boolean m_6162_() {
		return false;
	}

	public boolean m_5803_() {
		return sleeping;
	}

	public void m_5802_(net.minecraft.core.BlockPos bed) {
		sleeping = true;
	}

	public void m_5796_() {
		sleeping = false;
	}

	public boolean m_21255_() {
		return fallFlying;
	}

	public void setFallFlying(boolean fallFlying) {
		this.fallFlying = fallFlying;
	}

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.m_8119_();
		if (f_19802_ > 0)
			f_19802_--;
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
			MobEffect effect = instance.m_19544_();
			if (instance.m_19557_() >= 1 && (effect == MobEffects.f_19601_ || effect == MobEffects.f_19602_)) {
				if ((effect == MobEffects.f_19601_) != m_21222_())
					m_5634_(4 << instance.m_19564_());
				else
					m_6469_(new DamageSource("magic"), 6 << instance.m_19564_());
			}
			if (activeEffects.get(effect) == instance && !instance.tick())
				m_21195_(effect);
		}
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		// Active effects are not saved, unlike vanilla, so they are lost on reload.
		tag.m_128350_("Health", health);
		tag.m_128350_("AbsorptionAmount", absorptionAmount);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health"))
			m_21153_(tag.m_128457_("Health"));
		m_7911_(tag.m_128457_("AbsorptionAmount"));
	}
}
