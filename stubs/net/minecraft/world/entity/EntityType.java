// Stand-in for Minecraft 1.19.2 / Forge 43: an entity type: how to create it, its size and name; the vanilla types the mod meets.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.TraderLlama;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = vanilla("Player", null, 0.6F, 1.8F, 20);
	public static final EntityType<Wolf> WOLF = vanilla("Wolf", Wolf::new, 0.6F, 0.85F, 20);
	public static final EntityType<Cat> CAT = vanilla("Cat", Cat::new, 0.6F, 0.7F, 10);
	public static final EntityType<Horse> HORSE = vanilla("Horse", Horse::new, 1.3965F, 1.6F, 22);
	public static final EntityType<Donkey> DONKEY = vanilla("Donkey", Donkey::new, 1.3965F, 1.5F, 22);
	public static final EntityType<Llama> LLAMA = vanilla("Llama", Llama::new, 0.9F, 1.87F, 22);
	public static final EntityType<TraderLlama> TRADER_LLAMA = vanilla("Trader Llama", TraderLlama::new, 0.9F, 1.87F, 22);
	public static final EntityType<GlowSquid> GLOW_SQUID = vanilla("Glow Squid", GlowSquid::new, 0.8F, 0.8F, 10);
	public static final EntityType<SnowGolem> SNOW_GOLEM = vanilla("Snow Golem", SnowGolem::new, 0.7F, 1.9F, 4);
	public static final EntityType<Bee> BEE = vanilla("Bee", Bee::new, 0.7F, 0.6F, 10);
	public static final EntityType<Zombie> ZOMBIE = vanilla("Zombie", Zombie::new, 0.6F, 1.95F, 20);
	public static final EntityType<Husk> HUSK = vanilla("Husk", Husk::new, 0.6F, 1.95F, 20);
	public static final EntityType<Drowned> DROWNED = vanilla("Drowned", Drowned::new, 0.6F, 1.95F, 20);
	public static final EntityType<ZombieVillager> ZOMBIE_VILLAGER = vanilla("Zombie Villager", ZombieVillager::new, 0.6F, 1.95F, 20);
	public static final EntityType<ZombifiedPiglin> ZOMBIFIED_PIGLIN = vanilla("Zombified Piglin", ZombifiedPiglin::new, 0.6F, 1.95F, 20);
	public static final EntityType<Slime> SLIME = vanilla("Slime", Slime::new, 2.04F, 2.04F, 1);
	public static final EntityType<MagmaCube> MAGMA_CUBE = vanilla("Magma Cube", MagmaCube::new, 2.04F, 2.04F, 1);
	public static final EntityType<Silverfish> SILVERFISH = vanilla("Silverfish", Silverfish::new, 0.4F, 0.3F, 8);
	public static final EntityType<Endermite> ENDERMITE = vanilla("Endermite", Endermite::new, 0.4F, 0.3F, 8);
	public static final EntityType<Vex> VEX = vanilla("Vex", Vex::new, 0.4F, 0.8F, 14);
	public static final EntityType<Creeper> CREEPER = vanilla("Creeper", Creeper::new, 0.6F, 1.7F, 20);
	public static final EntityType<Phantom> PHANTOM = vanilla("Phantom", Phantom::new, 0.9F, 0.5F, 20);
	public static final EntityType<Skeleton> SKELETON = vanilla("Skeleton", Skeleton::new, 0.6F, 1.99F, 20);
	public static final EntityType<Spider> SPIDER = vanilla("Spider", Spider::new, 1.4F, 0.9F, 16);
	private final EntityFactory<T> factory;
	private final Component name;
	final float width;
	final float height;

	private EntityType(EntityFactory<T> factory, Component name, float width, float height) {
		this.factory = factory;
		this.name = name;
		this.width = width;
		this.height = height;
	}

	/**
	 * Registers default attributes holding only Attributes.f_22276_ at the given value. Vanilla's
	 * defaults for these mobs hold several attributes.
	 */
	private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float width, float height, double maxHealth) {
		EntityType<T> type = new EntityType<>(factory, Component.m_237113_(name), width, height);
		DefaultAttributes.put(type, AttributeSupplier.m_22244_().m_22268_(Attributes.f_22276_, maxHealth).m_22265_());
		return type;
	}

	/**
	 * PLAYER has a null factory, so this throws for it here. Vanilla's create returns null for a
	 * type it cannot create.
	 */
	public T m_20615_(Level level) {
		return factory.m_20721_(this, level);
	}

	/**
	 * The listed vanilla types return a literal name in this stub. Vanilla always returns a
	 * translatable component built from the type's description id.
	 */
	public Component m_20676_() {
		return name != null ? name : Component.m_237115_("entity." + ForgeRegistries.ENTITY_TYPES.getKey(this).toString().replace(':', '.'));
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	/** Builds a mod's entity type; it is named by its registry key ("entity.<namespace>.<path>"). */
	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6F, height = 1.8F;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * The category argument is dropped here, whereas vanilla stores it on the built type.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		/** fireImmune: the stand-in's fire does no damage, so there is nothing to be immune to. */
		public Builder<T> m_20719_() {
			return this;
		}

		// Forge's network settings and client factory: the client in this process shares the server's entities.
		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory) {
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(factory, null, width, height);
		}
	}
}
