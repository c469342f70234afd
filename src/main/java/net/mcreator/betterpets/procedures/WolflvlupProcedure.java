/*
 * Reacts to each living entity being hurt, turning hits into pet progress and perk effects keyed
 * off numbers kept in each entity's persistent data. A wolf biting one of the listed hostile mobs
 * earns pet experience equal to the health the target lost, measured two ticks later through
 * shared world variables, and may also heal, bite again or gain an effect. A hurt player can be
 * shielded by nearby pets they own whose perks cancel the hit or strike back, and an owner hitting
 * their own pet with a particular item sends it to a stored home. Many steps run later through the
 * mod's server work queue, so they see the world after the hit has landed.
 */
package net.mcreator.betterpets.procedures;

import com.mojang.util.UUIDTypeAdapter;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.mcreator.betterpets.BetterpetsMod;
import net.mcreator.betterpets.network.BetterpetsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers the static handler on the Forge event bus; the class holds no fields.
 */
@Mod.EventBusSubscriber
public class WolflvlupProcedure {
	/**
	 * LivingHurtEvent fires before the damage is applied and can be cancelled; the hurt entity's
	 * level and position are passed on with the entity the damage source names as attacker.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().f_19853_, event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Entry for callers without an event; with a null event none of the cancellation steps below
	 * take effect.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		execute(null, world, x, y, z, entity, sourceentity);
	}

	/**
	 * Each perk check runs in turn and independently, so one hit can trigger several of them.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Hits with no attacking entity are dropped entirely, including for the player-defence and
		// glow squid checks further down.
		if (entity == null || sourceentity == null)
			return;
		// an Ironfangs bite is itself the bonus: it earns no exp and no bite of its own
		if ((entity instanceof Spider || entity instanceof Zombie || entity instanceof CaveSpider || entity instanceof Creeper || entity instanceof ZombieVillager
				|| entity instanceof ZombifiedPiglin || entity instanceof Skeleton || entity instanceof Drowned || entity instanceof Blaze || entity instanceof MagmaCube
				|| entity instanceof Shulker || entity instanceof Slime || entity instanceof Piglin || entity instanceof PiglinBrute || entity instanceof Hoglin
				|| entity instanceof EnderMan || entity instanceof Guardian || entity instanceof ElderGuardian || entity instanceof Endermite || entity instanceof Silverfish
				|| entity instanceof EnderDragon || entity instanceof Warden || entity instanceof Evoker || entity instanceof Pillager) && (sourceentity instanceof Wolf)
				&& !(event instanceof LivingHurtEvent _hurt && "ironfang.player".equals(_hurt.getSource().f_19326_))) {
			{
				// Health of the target before the bite lands, kept in the shared world variables;
				// a non-living target would give -1.
				BetterpetsModVariables.WorldVariables.get(world).herth = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1);
				BetterpetsModVariables.WorldVariables.get(world).syncData(world);
			}
			{
				// The damage dealt is measured once the hit has been applied
				final double herth = BetterpetsModVariables.WorldVariables.get(world).herth;
				// With the target at 20 health before and 14 two ticks later, herthmath is 6 and
				// the wolf's petexp rises by 6.
				BetterpetsMod.queueServerWork(2, () -> {
					BetterpetsModVariables.WorldVariables.get(world).herthmath = (herth - (entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21223_() : -1));
					BetterpetsModVariables.WorldVariables.get(world).syncData(world);
					// petexp is stored as a double, so a wolf without the key starts from 0.
					BetterpetsModVariables.WorldVariables.get(world).herthexp = sourceentity.getPersistentData().m_128459_("petexp") + BetterpetsModVariables.WorldVariables.get(world).herthmath;
					BetterpetsModVariables.WorldVariables.get(world).syncData(world);
					sourceentity.getPersistentData().m_128347_("petexp", BetterpetsModVariables.WorldVariables.get(world).herthexp);
					// Lifesteal only heals a wolf below 19 health, setting it to its current
					// health plus half the measured damage: a wolf at 10 that dealt 6 is set to
					// 13.
					if ((sourceentity.getPersistentData().m_128459_("perklifesteal") == 1) && ((sourceentity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21223_() : -1) < 19)) {
						if (sourceentity instanceof LivingEntity _entity)
							_entity.m_21153_((float) ((BetterpetsModVariables.WorldVariables.get(world).herthmath / 2) + (sourceentity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21223_() : -1)));
					}
					// The extra bite needs the target still at 1 health or more and deals half the
					// measured damage under the ironfang.player source, which the guard above
					// keeps from earning exp or biting again.
					if ((sourceentity.getPersistentData().m_128459_("perkironfangs") == 1) && ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21223_() : -1) >= 1)) {
						entity.f_19802_ = 0;
						entity.m_6469_(new EntityDamageSource("ironfang.player", sourceentity), (float) (BetterpetsModVariables.WorldVariables.get(world).herthmath / 2));
					}
					// The quicknfrenzy effect lasts 200 ticks at amplifier 2 and is applied only
					// on the server side.
					if ((sourceentity.getPersistentData().m_128459_("perkquicknfrenzy") == 1)) {
						if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 2, false, false));
					}
				});
			}
		}
		// Owned entities below pet level 5 hand the hit to WolffallProcedure, whoever the attacker
		// was.
		if (entity.getPersistentData().m_128459_("owned") == 1) {
			if (entity.getPersistentData().m_128459_("petlvl") < 5) {
				WolffallProcedure.execute(world, x, y, z, entity);
			}
		}
		// Steelcoat wolves get an effect 10 ticks after being hurt, lasting 100 ticks at amplifier
		// 1.
		if (entity instanceof Wolf) {
			if (entity.getPersistentData().m_128459_("perksteelcoat") == 1) {
				{
					BetterpetsMod.queueServerWork(10, () -> {
						if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 1, false, false));
					});
				}
			}
		}
		// The roll from 1 to 4 includes both ends, giving a one-in-four chance per hit on a
		// player.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 4) == 1) {
			if (entity instanceof Player) {
				// A horse within the 16-wide box only opens the check; the pets that react are any
				// entities in the box below, not only horses.
				if (!world.m_6443_(Horse.class, AABB.m_165882_(new Vec3(x, y, z), 16, 16, 16), e -> true).isEmpty()) {
					{
						Vec3 _center = new Vec3(x, y, z);
						// All entities within 8 blocks each way of the hit point, sorted nearest
						// first.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							// Only pets owned by the attacked player react
							if (entity == new Object() {
								// Resolves the stored owner UUID string to a loaded entity; off a
								// server level, or when the string does not parse, it yields null,
								// which never equals the non-null hurt entity.
								public Entity getEntityByUUID(LevelAccessor world, String uuid) {
									try {
										if (world instanceof ServerLevel _level)
											return _level.m_8791_(UUIDTypeAdapter.fromString(uuid));
									} catch (Exception e) {
									}
									return null;
								}
							}.getEntityByUUID(world, entityiterator.getPersistentData().m_128461_("ownid"))) {
								if ((entityiterator.getPersistentData().m_128459_("perkinterventionist") == 1)) {
									// Having this effect marks a pet as already intervening, so a
									// pet acts again only after the 300-tick effect it is given
									// next has run out.
									if (!((entityiterator instanceof LivingEntity _livEnt) && _livEnt.m_21023_(MobEffects.f_19600_))) {
										if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300, 1, false, false));
										// Below 6 health the owner's hit is cancelled and the pet
										// jumps in between, taking 4 damage itself with the
										// attacker as source.
										if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21223_() : -1) < 6) {
											if (event != null && event.isCancelable()) {
												event.setCanceled(true);
											}
											{
												Entity _ent = entityiterator;
												// The pet lands halfway between owner and attacker
												// on x and z at the owner's height: owner at x 10
												// and attacker at x 14 puts it at x 12.
												_ent.m_6021_((entity.m_20185_() + sourceentity.m_20185_()) / 2, (entity.m_20186_()), (entity.m_20189_() + sourceentity.m_20189_()) / 2);
												// A server player moved this way also needs its
												// connection told of the new position.
												if (_ent instanceof ServerPlayer _serverPlayer)
													_serverPlayer.f_8906_.m_9774_((entity.m_20185_() + sourceentity.m_20185_()) / 2, (entity.m_20186_()), (entity.m_20189_() + sourceentity.m_20189_()) / 2, _ent.m_146908_(),
															_ent.m_146909_());
											}
											entityiterator.m_6469_(new EntityDamageSource("mob", sourceentity), 4);
										} else {
											{
												// Otherwise the hit goes through, and 7 ticks later
												// the pet moves to the midpoint of the positions at
												// that moment and strikes the attacker for 12 with
												// itself as source.
												BetterpetsMod.queueServerWork(7, () -> {
													Entity _ent = entityiterator;
													_ent.m_6021_((entity.m_20185_() + sourceentity.m_20185_()) / 2, (entity.m_20186_()), (entity.m_20189_() + sourceentity.m_20189_()) / 2);
													if (_ent instanceof ServerPlayer _serverPlayer)
														_serverPlayer.f_8906_.m_9774_((entity.m_20185_() + sourceentity.m_20185_()) / 2, (entity.m_20186_()), (entity.m_20189_() + sourceentity.m_20189_()) / 2, _ent.m_146908_(),
																_ent.m_146909_());
													sourceentity.m_6469_(new EntityDamageSource("mob", entityiterator), 12);
												});
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Glow squids carry a remembered block position; when the block there is of one particular
		// kind it is replaced by one of two blocks.
		if (entity instanceof GlowSquid) {
			if (world.m_8055_(new BlockPos((entity.getPersistentData().m_128459_("sqx")), entity.getPersistentData().m_128459_("sqy"), entity.getPersistentData().m_128459_("sqz")))
					.m_60734_() == Blocks.f_152480_) {
				{
					BlockPos _bp = new BlockPos((entity.getPersistentData().m_128459_("sqx")), entity.getPersistentData().m_128459_("sqy"), entity.getPersistentData().m_128459_("sqz"));
					// sqw equal to 1 picks the first block; any other value, including a missing
					// key read as 0, picks the second.
					BlockState _bs = (entity.getPersistentData().m_128459_("sqw")) == 1 ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_();
					BlockState _bso = world.m_8055_(_bp);
					// Carry over the matching properties of the block being replaced
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						Property property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && _bs.m_61143_(property) != null)
							try {
								_bs = _bs.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// Flag 3 both notifies neighbours and sends the change to clients.
					world.m_7731_(_bp, _bs, 3);
				}
			}
		}
		// Horses with the interventionist perk strike back half the time, dealing 7 damage to the
		// attacker 7 ticks later with the horse as source.
		if ((entity instanceof Horse) && (entity.getPersistentData().m_128459_("perkinterventionist") == 1)) {
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {
				{
					BetterpetsMod.queueServerWork(7, () -> {
						sourceentity.m_6469_(new EntityDamageSource("mob", entity), 7);
					});
				}
			}
		}
		// One-in-seven chance per hit on a player, and only with a cat inside the 20-wide box;
		// each owned pet within 10 blocks that has reflexes then cancels the hit.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 7) == 1) {
			if (entity instanceof Player) {
				if (!world.m_6443_(Cat.class, AABB.m_165882_(new Vec3(x, y, z), 20, 20, 20), e -> true).isEmpty()) {
					{
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(10), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							if (entity == new Object() {
								public Entity getEntityByUUID(LevelAccessor world, String uuid) {
									try {
										if (world instanceof ServerLevel _level)
											return _level.m_8791_(UUIDTypeAdapter.fromString(uuid));
									} catch (Exception e) {
									}
									return null;
								}
							}.getEntityByUUID(world, entityiterator.getPersistentData().m_128461_("ownid"))) {
								if ((entityiterator.getPersistentData().m_128459_("perkreflexes") == 1)) {
									if (event != null && event.isCancelable()) {
										event.setCanceled(true);
									}
									// Every such pet gains 5 petexp, so two reflex pets nearby
									// both gain even though one cancel is enough.
									entityiterator.getPersistentData().m_128347_("petexp", (entityiterator.getPersistentData().m_128459_("petexp") + 5));
								}
							}
						}
					}
				}
			}
		}
		// The owner hitting their own pet
		if (sourceentity == new Object() {
			// Same lookup as above, here matching the attacker against the hurt entity's stored
			// owner.
			public Entity getEntityByUUID(LevelAccessor world, String uuid) {
				try {
					if (world instanceof ServerLevel _level)
						return _level.m_8791_(UUIDTypeAdapter.fromString(uuid));
				} catch (Exception e) {
				}
				return null;
			}
		}.getEntityByUUID(world, entity.getPersistentData().m_128461_("ownid"))) {
			// Only with a particular item in the owner's main hand; the hit is cancelled before
			// either home branch runs.
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42500_) {
				if (event != null && event.isCancelable()) {
					event.setCanceled(true);
				}
				// pethome is a boolean flag on the owner; without it the owner only gets a hint
				// message.
				if (!sourceentity.getPersistentData().m_128471_("pethome")) {
					if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_(
								"you can set a home for your pets then do this to send them home, open guidebook for more info on setting pethomes or just put the bone in offhand and right click on the floor!"),
								false);
				} else if (sourceentity.getPersistentData().m_128471_("pethome")) {
					// The dimension change applies only when the hit entity is itself a server
					// player; if it is already in the destination level the whole method returns,
					// which also skips the send-home below.
					if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
						ResourceKey<Level> destinationType = net.minecraft.world.level.Level.f_46428_;
						if (_player.f_19853_.m_46472_() == destinationType)
							return;
						ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
						if (nextLevel != null) {
							// The packets around the move keep the client in step: abilities and
							// each active effect are sent again once the player has changed level.
							_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
							_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
							_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
							for (MobEffectInstance _effectinstance : _player.m_21220_())
								_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
							_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
						}
					}
					{
						// Four ticks later the pet is saved to a tag, given Sitting set to 1,
						// loaded back, then moved to the owner's stored pethome coordinates, each
						// of which reads as 0 when missing.
						BetterpetsMod.queueServerWork(4, () -> {
							{
								CompoundTag dataIndex110 = new CompoundTag();
								entity.m_20240_(dataIndex110);
								dataIndex110.m_128347_("Sitting", 1);
								entity.m_20258_(dataIndex110);
							}
							{
								Entity _ent = entity;
								_ent.m_6021_(sourceentity.getPersistentData().m_128459_("pethomex"), sourceentity.getPersistentData().m_128459_("pethomey"),
										sourceentity.getPersistentData().m_128459_("pethomez"));
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(sourceentity.getPersistentData().m_128459_("pethomex"), sourceentity.getPersistentData().m_128459_("pethomey"),
											sourceentity.getPersistentData().m_128459_("pethomez"), _ent.m_146908_(), _ent.m_146909_());
							}
							// The owner is told the pet's display name.
							if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("sent " + entity.m_5446_().getString() + " home!"), false);
						});
					}
				}
			} else if (sourceentity.m_5446_().getString().equals("Dev")) {
				// Any other hit on one's own pet by an attacker named Dev reports the pet's health
				// and maximum health before the hit and again two ticks after it.
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Before hit health:" + (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21223_() : -1) + "/"
							+ (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21233_() : -1)), false);
				{
					BetterpetsMod.queueServerWork(2, () -> {
						if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_(
									"After hit health:" + (entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21223_() : -1) + "/" + (entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21233_() : -1)),
									false);
					});
				}
			}
		}
	}
}
