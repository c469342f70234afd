/*
 * Reacts each time a mob picks a new attack target, with that mob as sourceentity and its target
 * as entity, and runs four independent sections around the mob's position. Small mobs aiming at a
 * cat's owner may be answered by spawning an entranced counterpart. Creepers and phantoms aiming
 * at a player start a chain of delayed tasks through BetterpetsMod.queueServerWork in which owned
 * cats defuse, claw and earn petexp. Glow squids with telekinetic perks strike the attacker, and a
 * final delayed task spreads a super attack or super defence to nearby monsters. Perks, owner ids,
 * experience and flags live in entity persistent data, the world variable cat carries a score from
 * one delayed task to a later one, and several mob effects serve as markers that later calls test
 * before acting again.
 */
package net.mcreator.betterpets.procedures;

import com.mojang.util.UUIDTypeAdapter;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.mcreator.betterpets.BetterpetsMod;
import net.mcreator.betterpets.entity.EntrancedBeeEntity;
import net.mcreator.betterpets.entity.EntrancedendermiteEntity;
import net.mcreator.betterpets.entity.EntrancedmagmacubeEntity;
import net.mcreator.betterpets.entity.EntrancedsilverfishEntity;
import net.mcreator.betterpets.entity.EntrancedslimeEntity;
import net.mcreator.betterpets.entity.Entrancedvex2Entity;
import net.mcreator.betterpets.init.BetterpetsModEntities;
import net.mcreator.betterpets.init.BetterpetsModMobEffects;
import net.mcreator.betterpets.network.BetterpetsModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CatexpProcedure {
	/**
	 * Entry point for every LivingChangeTargetEvent; everything below runs inside the event,
	 * except for the tasks it queues.
	 */
	@SubscribeEvent
	public static void onEntitySetsAttackTarget(LivingChangeTargetEvent event) {
		// The event's entity is the mob choosing a target and becomes sourceentity. Its f_19853_
		// becomes world, and its m_20185_, m_20186_ and m_20189_ become x, y and z. The original
		// target becomes entity, so every search box below is centred on the attacker where it
		// stood when it chose.
		execute(event, event.getEntity().f_19853_, event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getOriginalTarget(), event.getEntity());
	}

	/**
	 * Overload for callers without an event; it passes null, and the event parameter is not read
	 * anywhere in the body.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		execute(null, world, x, y, z, entity, sourceentity);
	}

	/**
	 * The sections share no results except through persistent data and the world variable, so a
	 * single call can, for example, start the creeper chain and also reach the glow squid section.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Stops when either side is missing, such as a change to no target; every section below
		// dereferences both.
		if (entity == null || sourceentity == null)
			return;
		// Only the glow squid section uses this: first for a roll with bounds 1 and 10, then
		// reused for a second roll with bounds 1 and 100.
		double roll = 0;
		// Small hostile mobs may be entranced by a nearby tamed cat with the entrance perk
		if ((sourceentity instanceof Endermite || sourceentity instanceof Silverfish || sourceentity instanceof Vex || sourceentity instanceof Bee
				|| ((sourceentity instanceof Slime || sourceentity instanceof MagmaCube) && sourceentity.m_20206_() < 0.75)
				|| ((sourceentity instanceof ZombifiedPiglin || sourceentity instanceof Zombie) && (sourceentity instanceof LivingEntity _livEnt && _livEnt.m_6162_())))) {
			// WAITAGAIN acts as a cooldown. A mob for which m_21023_ already reports it skips the
			// whole entrancing attempt. The mob receives it at once below, with duration 300 and
			// amplifier 1, whether or not the roll succeeds, so repeated target switches get at
			// most one attempt while it lasts.
			if (!((sourceentity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(BetterpetsModMobEffects.WAITAGAIN.get())))) {
				// The effect is given only when the level's m_5776_ is false. The inner condition
				// further down requires WAITAGAIN, so a conversion can only follow where this line
				// ran.
				if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.WAITAGAIN.get(), 300, 1, false, false));
				// Only a result of 1 from Mth.m_216271_ with bounds 1 and 5 continues to the cat
				// search. Any other result leaves the mob as it is until its cooldown ends.
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 1) {
					{
						// Collects every entity within 15 of the attacker's position, sorted
						// nearest first, so the closest qualifying cat is tried first.
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(15), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof Cat && entityiterator.getPersistentData().m_128459_("perkentrance") == 1 && !sourceentity.m_213877_()) {
								// The cat must pass its m_21830_ check against the target. The
								// attacker's type and size test from above is repeated here,
								// together with the WAITAGAIN check.
								if ((entityiterator instanceof TamableAnimal _tamIsTamedBy && entity instanceof LivingEntity _livEnt2 && _tamIsTamedBy.m_21830_(_livEnt2))
										&& ((sourceentity instanceof Endermite || sourceentity instanceof Silverfish || sourceentity instanceof Vex || sourceentity instanceof Bee
												|| ((sourceentity instanceof Slime || sourceentity instanceof MagmaCube) && sourceentity.m_20206_() < 0.75)
												|| ((sourceentity instanceof ZombifiedPiglin || sourceentity instanceof Zombie)
														&& (sourceentity instanceof LivingEntity _livEnt3 && _livEnt3.m_6162_())))
										&& (sourceentity instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_(BetterpetsModMobEffects.WAITAGAIN.get())))) {
									// Each branch creates a matching entranced mob at the
									// attacker's coordinates and then calls m_146870_ on the
									// attacker. The branches are exclusive, so one cat produces at
									// most one new mob.
									if (sourceentity instanceof Endermite) {
										{
											// Creating the mob needs a ServerLevel. On any other
											// LevelAccessor nothing is spawned, but m_146870_ is
											// still called whenever the attacker's level has
											// m_5776_ false.
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = new EntrancedendermiteEntity(BetterpetsModEntities.ENTRANCEDENDERMITE.get(), _level);
												// The new mob takes the attacker's coordinates with
												// zero rotation. m_6518_ then runs with MOB_SUMMONED
												// and null data and tag, before world.m_7967_
												// receives the mob.
												entityToSpawn.m_7678_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), 0, 0);
												entityToSpawn.m_5618_(0);
												entityToSpawn.m_5616_(0);
												if (entityToSpawn instanceof Mob _mobToSpawn)
													_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
												world.m_7967_(entityToSpawn);
											}
										}
										if (!sourceentity.f_19853_.m_5776_())
											sourceentity.m_146870_();
									} else if (sourceentity instanceof Silverfish) {
										{
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = new EntrancedsilverfishEntity(BetterpetsModEntities.ENTRANCEDSILVERFISH.get(), _level);
												entityToSpawn.m_7678_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), 0, 0);
												entityToSpawn.m_5618_(0);
												entityToSpawn.m_5616_(0);
												if (entityToSpawn instanceof Mob _mobToSpawn)
													_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
												world.m_7967_(entityToSpawn);
											}
										}
										if (!sourceentity.f_19853_.m_5776_())
											sourceentity.m_146870_();
									} else if (sourceentity instanceof Vex) {
										{
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = new Entrancedvex2Entity(BetterpetsModEntities.ENTRANCEDVEX_2.get(), _level);
												entityToSpawn.m_7678_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), 0, 0);
												entityToSpawn.m_5618_(0);
												entityToSpawn.m_5616_(0);
												if (entityToSpawn instanceof Mob _mobToSpawn)
													_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
												world.m_7967_(entityToSpawn);
											}
										}
										if (!sourceentity.f_19853_.m_5776_())
											sourceentity.m_146870_();
									} else if (sourceentity instanceof Slime && !(sourceentity instanceof MagmaCube)) {
										{
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = new EntrancedslimeEntity(BetterpetsModEntities.ENTRANCEDSLIME.get(), _level);
												entityToSpawn.m_7678_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), 0, 0);
												entityToSpawn.m_5618_(0);
												entityToSpawn.m_5616_(0);
												if (entityToSpawn instanceof Mob _mobToSpawn)
													_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
												world.m_7967_(entityToSpawn);
											}
										}
										if (!sourceentity.f_19853_.m_5776_())
											sourceentity.m_146870_();
									} else if (sourceentity instanceof MagmaCube) {
										{
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = new EntrancedmagmacubeEntity(BetterpetsModEntities.ENTRANCEDMAGMACUBE.get(), _level);
												entityToSpawn.m_7678_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), 0, 0);
												entityToSpawn.m_5618_(0);
												entityToSpawn.m_5616_(0);
												if (entityToSpawn instanceof Mob _mobToSpawn)
													_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
												world.m_7967_(entityToSpawn);
											}
										}
										if (!sourceentity.f_19853_.m_5776_())
											sourceentity.m_146870_();
									} else if (sourceentity instanceof ZombifiedPiglin) {
										// Zombie-type attackers are created through a server
										// command instead of a constructor. A CommandSourceStack
										// at the attacker's position, with permission level 4 and
										// m_81324_ applied, runs a summon whose NBT sets Age to
										// -2000000000.
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, new Vec3(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
															Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
													"summon betterpets:entrancedzombiepigman ~ ~ ~ {Age:-2000000000}");
										if (!sourceentity.f_19853_.m_5776_())
											sourceentity.m_146870_();
									} else if (sourceentity instanceof Bee && entityiterator.m_5446_().getString().equals("clown")) {
										{
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = new EntrancedBeeEntity(BetterpetsModEntities.ENTRANCED_BEE.get(), _level);
												entityToSpawn.m_7678_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), 0, 0);
												entityToSpawn.m_5618_(0);
												entityToSpawn.m_5616_(0);
												if (entityToSpawn instanceof Mob _mobToSpawn)
													_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
												world.m_7967_(entityToSpawn);
											}
										}
										if (!sourceentity.f_19853_.m_5776_())
											sourceentity.m_146870_();
									} else if (sourceentity instanceof Husk) {
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, new Vec3(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
															Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
													"summon betterpets:entrancedhuskzombie ~ ~ ~ {Age:-2000000000}");
										if (!sourceentity.f_19853_.m_5776_())
											sourceentity.m_146870_();
									} else if (sourceentity instanceof Drowned) {
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, new Vec3(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
															Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
													"summon betterpets:entranceddrowned ~ ~ ~ {Age:-2000000000}");
										if (!sourceentity.f_19853_.m_5776_())
											sourceentity.m_146870_();
									} else if (sourceentity instanceof ZombieVillager) {
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, new Vec3(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
															Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
													"summon betterpets:entrancedvillagerzombie ~ ~ ~ {Age:-2000000000}");
										if (!sourceentity.f_19853_.m_5776_())
											sourceentity.m_146870_();
									} else if (sourceentity instanceof Zombie) {
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, new Vec3(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
															Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
													"summon betterpets:entrancedzombie ~ ~ ~ {Age:-2000000000}");
										if (!sourceentity.f_19853_.m_5776_())
											sourceentity.m_146870_();
									}
								}
							}
						}
					}
				}
			}
		}
		// Phantoms and creepers targeting a player: the player's cats may react and earn experience
		if (entity instanceof Player && (sourceentity instanceof Phantom || sourceentity instanceof Creeper)) {
			{
				// Looks within 5 of the attacker for the player's cats. Each qualifying cat gets
				// its own reward task.
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Cat) {
						// A cat qualifies only when m_21023_ is false for MobEffects.f_19604_ and
						// the entity found from its ownid string is this player. The lookup parses
						// the string as a UUID and yields null on a parse failure or outside a
						// ServerLevel. In those cases the comparison fails, because entity is
						// never null here.
						if (!((entityiterator instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(MobEffects.f_19604_))) && entity == (world instanceof ServerLevel _serverLevelForGettingEntity
								? new Function<String, Entity>() {
									@Override
									public Entity apply(String _uuidForEntity) {
										Entity _entityFromUUID = null;
										try {
											_entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
										} catch (Exception e) {
											_entityFromUUID = null;
										}
										return _entityFromUUID;
									}
								}.apply(entityiterator.getPersistentData().m_128461_("ownid"))
								: null)) {
							// The cat and the attacker both receive f_19604_ for 300 with
							// amplifier 1. On the cat, this is the effect the condition tests, so
							// later calls skip it while it lasts.
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 1, false, false));
							if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 1, false, false));
							// The world "cat" value decides how much experience the cat earns afterwards
							BetterpetsMod.queueServerWork(320, () -> {
								if (BetterpetsModVariables.WorldVariables.get(world).cat == 1) {
									entityiterator.getPersistentData().m_128347_("petexp", entityiterator.getPersistentData().m_128459_("petexp") + 10);
									// Resetting here means that if two cats qualified in the same
									// call, only the first of their tasks to run collects the
									// reward, and the other reads 0.
									BetterpetsModVariables.WorldVariables.get(world).cat = 0;
									BetterpetsModVariables.WorldVariables.get(world).syncData(world);
								} else if (BetterpetsModVariables.WorldVariables.get(world).cat == 0.5) {
									entityiterator.getPersistentData().m_128347_("petexp", entityiterator.getPersistentData().m_128459_("petexp") + 5);
									BetterpetsModVariables.WorldVariables.get(world).cat = 0;
									BetterpetsModVariables.WorldVariables.get(world).syncData(world);
								}
							});
						}
					}
				}
				// After a delay of 20 the creeper and phantom reactions run, and this task then
				// queues the scoring task. The attacker's type is fixed, so at most one of the two
				// branches below applies.
				BetterpetsMod.queueServerWork(20, () -> {
					// A defuse is only tried while the attacker's defused value is 0. Results 1
					// and 2 both keep later calls from trying again.
					if (sourceentity.getPersistentData().m_128459_("defused") == 0 && sourceentity instanceof Creeper) {
						{
							Vec3 _center2 = new Vec3(x, y, z);
							List<Entity> _entfound2 = world.m_6443_(Entity.class, new AABB(_center2, _center2).m_82400_(10), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center2))).collect(Collectors.toList());
							for (Entity entityiterator : _entfound2) {
								// Cats within 10 need perkdefuse equal to 1 and the same ownid
								// match as above.
								if (entityiterator instanceof Cat && entityiterator.getPersistentData().m_128459_("perkdefuse") == 1 && entity == (world instanceof ServerLevel _serverLevelForGettingEntity
										? new Function<String, Entity>() {
											@Override
											public Entity apply(String _uuidForEntity) {
												Entity _entityFromUUID = null;
												try {
													_entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
												} catch (Exception e) {
													_entityFromUUID = null;
												}
												return _entityFromUUID;
											}
										}.apply(entityiterator.getPersistentData().m_128461_("ownid"))
										: null)) {
									// Up to three rolls with bounds 1 and 2 are drawn in turn. If
									// the first gives 1, defused becomes 1 and the cat gains 5
									// petexp. If the second or third gives 1, defused stays 0 so a
									// later call can retry. Three misses set defused to 2. Every
									// qualifying cat rolls, so a later cat's result overwrites an
									// earlier one.
									if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {
										sourceentity.getPersistentData().m_128347_("defused", 1);
										entityiterator.getPersistentData().m_128347_("petexp", entityiterator.getPersistentData().m_128459_("petexp") + 5);
									} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {
										sourceentity.getPersistentData().m_128347_("defused", 0);
									} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {
										sourceentity.getPersistentData().m_128347_("defused", 0);
									} else {
										sourceentity.getPersistentData().m_128347_("defused", 2);
									}
								}
							}
						}
					}
					if (sourceentity instanceof Phantom) {
						{
							Vec3 _center3 = new Vec3(x, y, z);
							// Cats within 20 need perkdropclaw equal to 1, the ownid match, and an
							// attacker for which m_21023_ is false for MobEffects.f_19590_.
							List<Entity> _entfound3 = world.m_6443_(Entity.class, new AABB(_center3, _center3).m_82400_(20), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center3))).collect(Collectors.toList());
							for (Entity entityiterator : _entfound3) {
								if (entityiterator instanceof Cat && entityiterator.getPersistentData().m_128459_("perkdropclaw") == 1 && entity == (world instanceof ServerLevel _serverLevelForGettingEntity
										? new Function<String, Entity>() {
											@Override
											public Entity apply(String _uuidForEntity) {
												Entity _entityFromUUID = null;
												try {
													_entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
												} catch (Exception e) {
													_entityFromUUID = null;
												}
												return _entityFromUUID;
											}
										}.apply(entityiterator.getPersistentData().m_128461_("ownid"))
										: null) && !((sourceentity instanceof LivingEntity _livEnt5 && _livEnt5.m_21023_(MobEffects.f_19590_)))) {
									// f_19590_ is given first, for 300, so later calls skip this
									// phantom while it lasts, even when neither roll below
									// succeeds.
									if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19590_, 300, 1, false, false));
									// A result of 1 with bounds 1 and 2 gives f_19613_ for 280 and
									// the position change below, then f_19601_ with duration 2,
									// and 5 petexp to the cat.
									if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {
										if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 280, 1, false, false));
										{
											Entity _ent = sourceentity;
											// m_6021_ gets the phantom's own x and z, with y taken
											// from world.m_6924_ for MOTION_BLOCKING_NO_LEAVES at
											// the int-cast column. The ServerPlayer branch only
											// applies when the moved entity is a player.
											_ent.m_6021_(sourceentity.m_20185_(), world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) sourceentity.m_20185_(),
													(int) sourceentity.m_20189_()), sourceentity.m_20189_());
											if (_ent instanceof ServerPlayer _serverPlayer)
												_serverPlayer.f_8906_.m_9774_(sourceentity.m_20185_(),
														world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) sourceentity.m_20185_(), (int) sourceentity.m_20189_()),
														sourceentity.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
										}
										if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 2, 0, false, false));
										entityiterator.getPersistentData().m_128347_("petexp", entityiterator.getPersistentData().m_128459_("petexp") + 5);
									} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 2) {
										if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 280, 1, false, false));
										if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 1, false, false));
										if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 1, false, false));
										sourceentity.m_20254_(60);
										{
											Entity _ent = sourceentity;
											_ent.m_6021_(sourceentity.m_20185_(), world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) sourceentity.m_20185_(),
													(int) sourceentity.m_20189_()), sourceentity.m_20189_());
											if (_ent instanceof ServerPlayer _serverPlayer)
												_serverPlayer.f_8906_.m_9774_(sourceentity.m_20185_(),
														world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) sourceentity.m_20185_(), (int) sourceentity.m_20189_()),
														sourceentity.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
										}
										entityiterator.getPersistentData().m_128347_("petexp", entityiterator.getPersistentData().m_128459_("petexp") + 5);
									}
								}
							}
						}
					}
					// Queued inside the delay 20 task, so it runs 315 after the event. It scores
					// whether creepers and phantoms near the attacker's old position still have
					// f_19604_, and stores the result in the world variable cat for the reward
					// tasks.
					BetterpetsMod.queueServerWork(295, () -> {
						{
							Vec3 _center2 = new Vec3(x, y, z);
							List<Entity> _entfound2 = world.m_6443_(Entity.class, new AABB(_center2, _center2).m_82400_(6), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center2))).collect(Collectors.toList());
							for (Entity entityiterator : _entfound2) {
								// Within 6, the first creeper or phantom with f_19604_, in
								// distance order, sets cat to 0 and ends the loop. Each other
								// entity seen before it sets cat to 1. An empty box leaves cat
								// unchanged.
								if((entityiterator instanceof Creeper || entityiterator instanceof Phantom)&&(entityiterator instanceof LivingEntity _livEnt6 && _livEnt6.m_21023_(MobEffects.f_19604_))) {
									BetterpetsModVariables.WorldVariables.get(world).cat = 0;
									BetterpetsModVariables.WorldVariables.get(world).syncData(world);
									break;
								}else {
									BetterpetsModVariables.WorldVariables.get(world).cat = 1;
									BetterpetsModVariables.WorldVariables.get(world).syncData(world);
								}
							}
						}
						{
							Vec3 _center3 = new Vec3(x, y, z);
							List<Entity> _entfound3 = world.m_6443_(Entity.class, new AABB(_center3, _center3).m_82400_(20), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center3))).collect(Collectors.toList());
							for (Entity entityiterator : _entfound3) {
								// Each entity within 20 gets its own task at delay 3. A marked
								// creeper or phantom keeps cat at 1 and otherwise sets 0.5; any
								// other entity keeps 0 and otherwise sets 0.5. Traced: cat
								// starting at 1 stays 1 only if every entity is marked, cat
								// starting at 0 stays 0 only if none is, and any mix ends at 0.5,
								// which no task changes back.
								BetterpetsMod.queueServerWork(3, () -> {
									if((entityiterator instanceof Creeper || entityiterator instanceof Phantom)&&(entityiterator instanceof LivingEntity _livEnt7 && _livEnt7.m_21023_(MobEffects.f_19604_))) {
										if(BetterpetsModVariables.WorldVariables.get(world).cat==1) {
											BetterpetsModVariables.WorldVariables.get(world).cat = 1;
											BetterpetsModVariables.WorldVariables.get(world).syncData(world);
										}
										else {
											BetterpetsModVariables.WorldVariables.get(world).cat = 0.5;
											BetterpetsModVariables.WorldVariables.get(world).syncData(world);
										}
									}else {
										if(BetterpetsModVariables.WorldVariables.get(world).cat==0) {
										BetterpetsModVariables.WorldVariables.get(world).cat = 0;
										BetterpetsModVariables.WorldVariables.get(world).syncData(world);
										}else {
											BetterpetsModVariables.WorldVariables.get(world).cat = 0.5;
											BetterpetsModVariables.WorldVariables.get(world).syncData(world);
										}
									}
								});
							}
						}
					});
				});
			}
		}
		// Glow squid pets strike back at attackers with telekinetic offence or defence perks
		{
			// Looks within 12.5 of the attacker. The target itself may be the glow squid, or a
			// glow squid found here may belong to the target.
			Vec3 _center4 = new Vec3(x, y, z);
			List<Entity> _entfound4 = world.m_6443_(Entity.class, new AABB(_center4, _center4).m_82400_(12.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center4)))
					.collect(Collectors.toList());
			for (Entity entityiterator : _entfound4) {
				// Skips cases where either side has squidboss 1, and attackers with owned 1. The
				// found entity's ownid must equal the target's m_20149_ string unless the target
				// is a glow squid. The attacker must lack f_19604_, which is given just below, so
				// on the server at most one found entity acts per call. A creeper or phantom that
				// received f_19604_ in the section above is skipped here too.
				if (!(entityiterator.getPersistentData().m_128459_("squidboss") == 1 || entity.getPersistentData().m_128459_("squidboss") == 1)
						&& (entityiterator instanceof GlowSquid || entity instanceof GlowSquid)
						&& (!(sourceentity.getPersistentData().m_128459_("owned") == 1) && (entityiterator.getPersistentData().m_128461_("ownid").equals(entity.m_20149_()) || entity instanceof GlowSquid)
								&& !((sourceentity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(MobEffects.f_19604_))))) {
					if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 1));
					// One roll with bounds 1 and 10 chooses the perk: 1 triggers offence and 2
					// triggers defence, each only if the target or the found entity has that perk
					// at 1. Because defence is an else-if and offence rerolls only inside its own
					// branch, roll still holds the first value when defence is tested.
					roll = Mth.m_216271_(RandomSource.m_216327_(), 1, 10);
					if ((entity.getPersistentData().m_128459_("perktelekineticoffence") == 1 || entityiterator.getPersistentData().m_128459_("perktelekineticoffence") == 1) && roll == 1) {
						roll = Mth.m_216271_(RandomSource.m_216327_(), 1, 100);
						// When m_20096_ holds, m_20256_ receives vertical vectors at delays 0, 4,
						// 9, 15 and 20 (1.8, -4, 1.8, -4, 1.4), plus f_19619_ for 60. When
						// m_20072_ holds, m_20301_ gets 0 and m_20256_ gets -3 at delays 0 and 20.
						// Otherwise no vector is set.
						if (sourceentity.m_20096_()) {
							sourceentity.m_20256_(new Vec3(0, 1.8, 0));
							if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 1, false, false));
							BetterpetsMod.queueServerWork(4, () -> {
								sourceentity.m_20256_(new Vec3(0, -4, 0));
							});
							BetterpetsMod.queueServerWork(9, () -> {
								sourceentity.m_20256_(new Vec3(0, 1.8, 0));
							});
							BetterpetsMod.queueServerWork(15, () -> {
								sourceentity.m_20256_(new Vec3(0, -4, 0));
							});
							BetterpetsMod.queueServerWork(20, () -> {
								sourceentity.m_20256_(new Vec3(0, 1.4, 0));
							});
						} else if (sourceentity.m_20072_()) {
							sourceentity.m_20301_(0);
							sourceentity.m_20256_(new Vec3(0, -3, 0));
							if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 25, 1, false, false));
							BetterpetsMod.queueServerWork(20, () -> {
								sourceentity.m_20256_(new Vec3(0, -3, 0));
							});
						}
						// A roll of 1 out of 100 only marks the attacker with superattack 1 and
						// copies the found entity's perkshieldcrush level onto it. The effects
						// come from the spreading task at the end, which reads these flags.
						if (roll == 1) {
							sourceentity.getPersistentData().m_128347_("superattack", 1);
							if (entityiterator.getPersistentData().m_128459_("perkshieldcrush") == 1) {
								sourceentity.getPersistentData().m_128347_("perkshieldcrush", 1);
							} else if (entityiterator.getPersistentData().m_128459_("perkshieldcrush") == 2) {
								sourceentity.getPersistentData().m_128347_("perkshieldcrush", 2);
							}
						} else {
							// Without a super attack, m_6469_ applies fallingBlock damage of 3 at
							// shield crush level 1 or 6 at level 2. Level 1 is checked first, so a
							// target at level 1 with a found entity at level 2 gives 3.
							if (entity.getPersistentData().m_128459_("perkshieldcrush") == 1 || entityiterator.getPersistentData().m_128459_("perkshieldcrush") == 1) {
								sourceentity.m_6469_(new DamageSource("fallingBlock"), 3);
							} else if (entity.getPersistentData().m_128459_("perkshieldcrush") == 2 || entityiterator.getPersistentData().m_128459_("perkshieldcrush") == 2) {
								sourceentity.m_6469_(new DamageSource("fallingBlock"), 6);
							}
						}
					} else if ((entity.getPersistentData().m_128459_("perktelekineticdefence") == 1 || entityiterator.getPersistentData().m_128459_("perktelekineticdefence") == 1) && roll == 2) {
						// Defence rerolls with bounds 1 and 100, gives f_19619_ for 25, and sets a
						// vector whose horizontal parts point from the target toward the attacker.
						roll = Mth.m_216271_(RandomSource.m_216327_(), 1, 100);
						if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 25, 1, false, false));
						// Each horizontal part is ±10. With the target's m_20185_ at 5 and the
						// attacker's at 8, (5 - 8) * -1 = 3 > 0 gives +10. Equal values give 0,
						// which is not above 0, so -10. The vertical part is always 1.
						sourceentity.m_20256_(new Vec3((entity.m_20185_() - sourceentity.m_20185_()) * -1 > 0 ? 10 : -10, 1, (entity.m_20189_() - sourceentity.m_20189_()) * -1 > 0 ? 10 : -10));
						// A roll of 1 sets superdefence, with the same shield crush copy.
						// Otherwise damage is 4 at level 1 or 9 at level 2.
						if (roll == 1) {
							sourceentity.getPersistentData().m_128347_("superdefence", 1);
							if (entityiterator.getPersistentData().m_128459_("perkshieldcrush") == 1) {
								sourceentity.getPersistentData().m_128347_("perkshieldcrush", 1);
							} else if (entityiterator.getPersistentData().m_128459_("perkshieldcrush") == 2) {
								sourceentity.getPersistentData().m_128347_("perkshieldcrush", 2);
							}
						} else {
							if (entity.getPersistentData().m_128459_("perkshieldcrush") == 1 || entityiterator.getPersistentData().m_128459_("perkshieldcrush") == 1) {
								sourceentity.m_6469_(new DamageSource("fallingBlock"), 4);
							} else if (entity.getPersistentData().m_128459_("perkshieldcrush") == 2 || entityiterator.getPersistentData().m_128459_("perkshieldcrush") == 2) {
								sourceentity.m_6469_(new DamageSource("fallingBlock"), 9);
							}
						}
					}
				}
			}
		}
		// A super attack or super defence spreads to monsters around the attacker
		BetterpetsMod.queueServerWork(2, () -> {
			{
				// Runs at delay 2 after every call, whether or not a squid acted, within 25 of the
				// attacker's old position. It acts only when the attacker's superdefence or
				// superattack flag is 1; superdefence is tested first, so it wins when both are
				// set.
				Vec3 _center5 = new Vec3(x, y, z);
				List<Entity> _entfound5 = world.m_6443_(Entity.class, new AABB(_center5, _center5).m_82400_(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center5)))
						.collect(Collectors.toList());
				for (Entity entityiterator : _entfound5) {
					if (sourceentity.getPersistentData().m_128459_("superdefence") == 1) {
						// Super defence reaches every Monster, MagmaCube or Slime in range, which
						// can include the attacker itself. Each gets f_19619_ for 25, the same
						// outward vector as the single-target defence, and then damage.
						if (entityiterator instanceof Monster || entityiterator instanceof MagmaCube || entityiterator instanceof Slime) {
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 25, 1, false, false));
							entityiterator.m_20256_(new Vec3((entity.m_20185_() - entityiterator.m_20185_()) * -1 > 0 ? 10 : -10, 1, (entity.m_20189_() - entityiterator.m_20189_()) * -1 > 0 ? 10 : -10));
							// Here level 2 is checked first, the reverse of the order above. The
							// level comes from the target or from the attacker's copied flag.
							if (entity.getPersistentData().m_128459_("perkshieldcrush") == 2 || sourceentity.getPersistentData().m_128459_("perkshieldcrush") == 2) {
								entityiterator.m_6469_(new DamageSource("fallingBlock"), 9);
							} else if (entity.getPersistentData().m_128459_("perkshieldcrush") == 1 || sourceentity.getPersistentData().m_128459_("perkshieldcrush") == 1) {
								entityiterator.m_6469_(new DamageSource("fallingBlock"), 4);
							}
						}
					} else if (sourceentity.getPersistentData().m_128459_("superattack") == 1
							&& (entityiterator instanceof Monster || entityiterator instanceof MagmaCube || entityiterator instanceof Slime)) {
						// Super attack gives each mob the same vertical vector sequence as the
						// single-target offence, with f_19619_ for 75.
						if (entityiterator.m_20096_()) {
							entityiterator.m_20256_(new Vec3(0, 1.8, 0));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 75, 1, false, false));
							BetterpetsMod.queueServerWork(4, () -> {
								entityiterator.m_20256_(new Vec3(0, -4, 0));
							});
							BetterpetsMod.queueServerWork(9, () -> {
								entityiterator.m_20256_(new Vec3(0, 1.8, 0));
							});
							BetterpetsMod.queueServerWork(15, () -> {
								entityiterator.m_20256_(new Vec3(0, -4, 0));
							});
							BetterpetsMod.queueServerWork(20, () -> {
								entityiterator.m_20256_(new Vec3(0, 1.4, 0));
							});
						} else if (entityiterator.m_20072_()) {
							entityiterator.m_20301_(0);
							entityiterator.m_20256_(new Vec3(0, -3, 0));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 25, 1, false, false));
							BetterpetsMod.queueServerWork(20, () -> {
								entityiterator.m_20256_(new Vec3(0, -3, 0));
							});
						}
						// Damage is queued at delay 75, after the vector sequence ends at 20. The
						// shield crush level is read when this task runs, so a flag changed during
						// the delay changes the amount.
						BetterpetsMod.queueServerWork(75, () -> {
							if (entity.getPersistentData().m_128459_("perkshieldcrush") == 2 || sourceentity.getPersistentData().m_128459_("perkshieldcrush") == 2) {
								entityiterator.m_6469_(new DamageSource("fallingBlock"), 9);
							} else if (entity.getPersistentData().m_128459_("perkshieldcrush") == 1 || sourceentity.getPersistentData().m_128459_("perkshieldcrush") == 1) {
								entityiterator.m_6469_(new DamageSource("fallingBlock"), 4);
							}
						});
					}
				}
			}
		});
	}
}
