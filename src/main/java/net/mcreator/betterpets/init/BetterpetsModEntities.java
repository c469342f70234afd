/*
 * Declares the mod's eleven entity types in a deferred registry under the "betterpets" namespace
 * and finishes their setup through mod-bus events. Each field passes a configured
 * EntityType.Builder to register, which waits to build the type until the registry fires. Other
 * code reaches a type through its field's get(). When common setup runs, init calls each entity
 * class's static init on the main thread. registerAttributes pairs every type with the attribute
 * set from its class's createAttributes, so the eleven fields, the init calls and the attribute
 * lines must stay in step.
 */
package net.mcreator.betterpets.init;

import net.mcreator.betterpets.entity.EntrancedBeeEntity;
import net.mcreator.betterpets.entity.EntranceddrownedEntity;
import net.mcreator.betterpets.entity.EntrancedendermiteEntity;
import net.mcreator.betterpets.entity.EntrancedhuskzombieEntity;
import net.mcreator.betterpets.entity.EntrancedmagmacubeEntity;
import net.mcreator.betterpets.entity.EntrancedsilverfishEntity;
import net.mcreator.betterpets.entity.EntrancedslimeEntity;
import net.mcreator.betterpets.entity.Entrancedvex2Entity;
import net.mcreator.betterpets.entity.EntrancedvillagerzombieEntity;
import net.mcreator.betterpets.entity.EntrancedzombieEntity;
import net.mcreator.betterpets.entity.EntrancedzombiepigmanEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BetterpetsModEntities {
	/**
	 * Entries declared against this register take effect only once REGISTRY is attached to the mod
	 * event bus. Until then every field's get() has nothing to return.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "betterpets");
	/**
	 * Every builder shares one chain: velocity updates on, tracking range 64, an update every
	 * three ticks, and the same constructor reused as the client factory. The entity class
	 * therefore needs a constructor fitting Forge's client spawn-packet shape as well as the usual
	 * type-and-level one. Only the final m_20699_ arguments change per type. The pigman and magma
	 * cube chains also add m_20719_().
	 */
	public static final RegistryObject<EntityType<EntrancedsilverfishEntity>> ENTRANCEDSILVERFISH = register("entrancedsilverfish",
			EntityType.Builder.<EntrancedsilverfishEntity>m_20704_(EntrancedsilverfishEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(EntrancedsilverfishEntity::new).m_20699_(0.4f, 0.3f));
	public static final RegistryObject<EntityType<EntrancedendermiteEntity>> ENTRANCEDENDERMITE = register("entrancedendermite",
			EntityType.Builder.<EntrancedendermiteEntity>m_20704_(EntrancedendermiteEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(EntrancedendermiteEntity::new).m_20699_(0.4f, 0.3f));
	public static final RegistryObject<EntityType<EntrancedzombieEntity>> ENTRANCEDZOMBIE = register("entrancedzombie",
			EntityType.Builder.<EntrancedzombieEntity>m_20704_(EntrancedzombieEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(EntrancedzombieEntity::new).m_20699_(0.6f, 1.95f));
	public static final RegistryObject<EntityType<EntrancedvillagerzombieEntity>> ENTRANCEDVILLAGERZOMBIE = register("entrancedvillagerzombie",
			EntityType.Builder.<EntrancedvillagerzombieEntity>m_20704_(EntrancedvillagerzombieEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(EntrancedvillagerzombieEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<EntrancedhuskzombieEntity>> ENTRANCEDHUSKZOMBIE = register("entrancedhuskzombie",
			EntityType.Builder.<EntrancedhuskzombieEntity>m_20704_(EntrancedhuskzombieEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(EntrancedhuskzombieEntity::new).m_20699_(0.6f, 1.95f));
	public static final RegistryObject<EntityType<EntranceddrownedEntity>> ENTRANCEDDROWNED = register("entranceddrowned",
			EntityType.Builder.<EntranceddrownedEntity>m_20704_(EntranceddrownedEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(EntranceddrownedEntity::new).m_20699_(0.6f, 1.95f));
	public static final RegistryObject<EntityType<EntrancedzombiepigmanEntity>> ENTRANCEDZOMBIEPIGMAN = register("entrancedzombiepigman",
			EntityType.Builder.<EntrancedzombiepigmanEntity>m_20704_(EntrancedzombiepigmanEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(EntrancedzombiepigmanEntity::new).m_20719_().m_20699_(0.6f, 1.95f));
	public static final RegistryObject<EntityType<EntrancedslimeEntity>> ENTRANCEDSLIME = register("entrancedslime",
			EntityType.Builder.<EntrancedslimeEntity>m_20704_(EntrancedslimeEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(EntrancedslimeEntity::new).m_20699_(1f, 1f));
	public static final RegistryObject<EntityType<EntrancedmagmacubeEntity>> ENTRANCEDMAGMACUBE = register("entrancedmagmacube",
			EntityType.Builder.<EntrancedmagmacubeEntity>m_20704_(EntrancedmagmacubeEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(EntrancedmagmacubeEntity::new).m_20719_().m_20699_(1f, 1f));
	/**
	 * The bee and the vex use MobCategory.MONSTER, while the other nine types use
	 * MobCategory.MISC.
	 */
	public static final RegistryObject<EntityType<EntrancedBeeEntity>> ENTRANCED_BEE = register("entranced_bee",
			EntityType.Builder.<EntrancedBeeEntity>m_20704_(EntrancedBeeEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(EntrancedBeeEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Entrancedvex2Entity>> ENTRANCEDVEX_2 = register("entrancedvex_2",
			EntityType.Builder.<Entrancedvex2Entity>m_20704_(Entrancedvex2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(Entrancedvex2Entity::new).m_20699_(0.6f, 0.8f));

	/**
	 * Uses the same string both as the registry key and as the argument to m_20712_. For example,
	 * register("entrancedzombie", builder) yields the key betterpets:entrancedzombie, with the
	 * namespace taken from REGISTRY.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is configured when the class loads, but m_20712_ runs inside the supplier.
		// So the EntityType itself is only built when the entity registry fires.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * FMLCommonSetupEvent runs after registration, so the entity types already exist when these
	 * init methods run.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Common setup handlers may run on parallel worker threads. enqueueWork defers the eleven
		// init calls to the main thread, where they run one after another in the listed order.
		event.enqueueWork(() -> {
			EntrancedsilverfishEntity.init();
			EntrancedendermiteEntity.init();
			EntrancedzombieEntity.init();
			EntrancedvillagerzombieEntity.init();
			EntrancedhuskzombieEntity.init();
			EntranceddrownedEntity.init();
			EntrancedzombiepigmanEntity.init();
			EntrancedslimeEntity.init();
			EntrancedmagmacubeEntity.init();
			EntrancedBeeEntity.init();
			Entrancedvex2Entity.init();
		});
	}

	/**
	 * Forge requires an attribute set for each living entity type before it can be created. Each
	 * line resolves the type with get(), which works here because this event fires after
	 * registration, then builds the class's attribute builder with m_22265_().
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(ENTRANCEDSILVERFISH.get(), EntrancedsilverfishEntity.createAttributes().m_22265_());
		event.put(ENTRANCEDENDERMITE.get(), EntrancedendermiteEntity.createAttributes().m_22265_());
		event.put(ENTRANCEDZOMBIE.get(), EntrancedzombieEntity.createAttributes().m_22265_());
		event.put(ENTRANCEDVILLAGERZOMBIE.get(), EntrancedvillagerzombieEntity.createAttributes().m_22265_());
		event.put(ENTRANCEDHUSKZOMBIE.get(), EntrancedhuskzombieEntity.createAttributes().m_22265_());
		event.put(ENTRANCEDDROWNED.get(), EntranceddrownedEntity.createAttributes().m_22265_());
		event.put(ENTRANCEDZOMBIEPIGMAN.get(), EntrancedzombiepigmanEntity.createAttributes().m_22265_());
		event.put(ENTRANCEDSLIME.get(), EntrancedslimeEntity.createAttributes().m_22265_());
		event.put(ENTRANCEDMAGMACUBE.get(), EntrancedmagmacubeEntity.createAttributes().m_22265_());
		event.put(ENTRANCED_BEE.get(), EntrancedBeeEntity.createAttributes().m_22265_());
		event.put(ENTRANCEDVEX_2.get(), Entrancedvex2Entity.createAttributes().m_22265_());
	}
}
