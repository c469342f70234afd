/*
 * Turns the death of pets into a timed recovery and handles a few special deaths. onEntityDeath
 * passes each LivingDeathEvent to the private execute. That method runs a glow-squid preamble and
 * then takes one branch of an if/else-if chain: permanent removal, recovery of a TamableAnimal, a
 * snow-golem rescue, or recovery of an entity marked owned. Both recovery branches cancel the
 * event, apply long effects, move the pet to the shared WorldVariables xcord and zcord, and queue
 * a 6000 task that later returns it to its owner. The persistent-data key respawnin ties the
 * immediate steps to the queued ones: it is written as 1 before queuing and is read when the task
 * runs.
 */
package net.mcreator.betterpets.procedures;

import com.mojang.util.UUIDTypeAdapter;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.Nullable;

import net.mcreator.betterpets.BetterpetsMod;
import net.mcreator.betterpets.init.BetterpetsModMobEffects;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WolfrespawnProcedure {
	/**
	 * Returns early on a null event or entity, and otherwise forwards the event itself so the
	 * branches can cancel it. The world passed on is the dying entity's f_19853_. sourceentity is
	 * whatever the damage source's m_7639_ returns; in this file it is only handed on to
	 * WolflossProcedure.execute.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().f_19853_, event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Entry for callers that have no event. It passes null, so each setCanceled step below is
	 * skipped, because each one tests event != null, while the rest of the death handling still
	 * runs.
	 */
	public static void execute(LevelAccessor world, final Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	/**
	 * Runs the glow-squid preamble as a separate if, then exactly one branch of the chain that
	 * follows. A glow squid therefore also goes through the chain: one whose owned value is 1 ends
	 * in the final owned-entity branch unless the permanent-removal test matches first.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, final Entity entity, Entity sourceentity) {
		// A null entity ends the call before any world or persistent-data access.
		if (entity == null)
			return;
		// Glow-squid preamble. It resets the squid with m_21153_ from its own m_21233_, cancels
		// the event, adds the mod's SQUIDGLOW effect for 30 ticks, may restore a block recorded in
		// the squid's persistent data, and queues removal for an unowned squid.
		if (entity instanceof GlowSquid) {
			// The inner instanceof repeats the outer one, so m_21233_ always supplies the value
			// here and the -1 fallback is never used.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21233_() : -1);
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
			// The m_7292_ call only runs when the entity's f_19853_ returns false from m_5776_.
			// Every m_7292_ call in this file has this same guard.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SQUIDGLOW.get(), 30, 1, false, false));
			// Builds a BlockPos from the values stored under sqx, sqy and sqz. The block is
			// replaced only while the block at that position is Blocks.f_152480_, so a position
			// holding anything else is left untouched.
			if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"), entity.getPersistentData().m_128459_("sqz"))).m_60734_() == Blocks.f_152480_) {
				{
					BlockPos _bp = new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"), entity.getPersistentData().m_128459_("sqz"));
					// sqw selects the replacement. A value of exactly 1 gives the default state of
					// Blocks.f_49990_, and any other value gives the default state of
					// Blocks.f_50016_.
					BlockState _bs = (entity.getPersistentData().m_128459_("sqw") == 1) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_();
					BlockState _bso = world.m_8055_(_bp);
					// carry over the properties the old block shares with the new one
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						// Looks up a property with the same name on the new block. If the new
						// block has no such name, the result is null and that value is dropped. If
						// m_61124_ throws, the exception is swallowed, so one rejected value does
						// not stop the rest of the copy.
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// The state is written only once, after the loop, so all copied properties
					// arrive in a single m_7731_ call at the original position.
					world.m_7731_(_bp, _bs, 3);
				}
			}
			// A squid whose owned value is 0 is queued for m_146870_ after a delay of 20. The
			// m_5776_ test is done inside the task, so it is checked when the task runs, not when
			// it was queued.
			if (entity.getPersistentData().m_128459_("owned") == 0) {
				BetterpetsMod.queueServerWork(20, () -> {
					if (!entity.f_19853_.m_5776_())
						entity.m_146870_();
				});
			}
		}
		// Permanent-removal test. The owner is resolved from the ownid string and its m_21205_
		// stack is taken; if the world is not a ServerLevel or the owner is missing or not living,
		// ItemStack.f_41583_ is used instead. That stack's item must be Items.f_42398_ and
		// invulnerability must equal 1. This branch never cancels the event.
		if ((((world instanceof ServerLevel _slForEnt) ? new java.util.function.Function<String, Entity>() {
			// The ownid lookup pattern repeated throughout the file. It parses the string with
			// UUIDTypeAdapter.fromString and asks the ServerLevel for that entity with m_8791_.
			// Any exception, such as a malformed ownid string, is caught, and the result is null.
			public Entity apply(String uuid) {
				Entity _entityFromUUID = null;
				try {
					_entityFromUUID = _slForEnt.m_8791_(UUIDTypeAdapter.fromString(uuid));
				} catch (Exception e) {
				}
				return _entityFromUUID;
			}
		}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42398_
				&& entity.getPersistentData().m_128459_("invulnerability") == 1) {
			// This branch only calls m_146870_ on the entity: no health reset and no effects,
			// unlike the recovery branches. The messages are queued afterwards, so they read the
			// entity's m_5446_ name after m_146870_ has been called.
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
			// After a delay of 3, this task sends the two first messages and then queues two more.
			// Those two are only queued once this task has run. Each message looks up the owner
			// from ownid again, so a message is skipped if that lookup does not find a Player at
			// that moment.
			BetterpetsMod.queueServerWork(3, () -> {
				if (((world instanceof ServerLevel _slForEnt3) ? new java.util.function.Function<String, Entity>() {
					public Entity apply(String uuid) {
						Entity _entityFromUUID = null;
						try {
							_entityFromUUID = _slForEnt3.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (Exception e) {
						}
						return _entityFromUUID;
					}
				}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_((entity.m_5446_().getString() + " is gone.")), true);
				if (((world instanceof ServerLevel _slForEnt4) ? new java.util.function.Function<String, Entity>() {
					public Entity apply(String uuid) {
						Entity _entityFromUUID = null;
						try {
							_entityFromUUID = _slForEnt4.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (Exception e) {
						}
						return _entityFromUUID;
					}
				}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_((entity.m_5446_().getString() + " has died... permanently")), false);
				BetterpetsMod.queueServerWork(20, () -> {
					if (((world instanceof ServerLevel _slForEnt5) ? new java.util.function.Function<String, Entity>() {
						public Entity apply(String uuid) {
							Entity _entityFromUUID = null;
							try {
								_entityFromUUID = _slForEnt5.m_8791_(UUIDTypeAdapter.fromString(uuid));
							} catch (Exception e) {
							}
							return _entityFromUUID;
						}
					}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_((entity.m_5446_().getString() + " is betrayed")), true);
				});
				BetterpetsMod.queueServerWork(50, () -> {
					if (((world instanceof ServerLevel _slForEnt5) ? new java.util.function.Function<String, Entity>() {
						public Entity apply(String uuid) {
							Entity _entityFromUUID = null;
							try {
								_entityFromUUID = _slForEnt5.m_8791_(UUIDTypeAdapter.fromString(uuid));
							} catch (Exception e) {
							}
							return _entityFromUUID;
						}
					}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_(("You killed " + entity.m_5446_().getString() + "!!!")), true);
				});
			});
		} else if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21824_() : false)) {
			// m_21153_ is given the entity's m_21233_ before the event is cancelled, so the
			// cancelled death does not leave the pet at the value it died with.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21233_() : -1);
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21219_();
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 6000, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 6000, 100, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 6000, 100, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 6000, 2, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 6000, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 6000, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 6000, 5, false, false));
			// Stores new xcord and zcord values from Mth.m_216271_ between 1 and 20 in the shared
			// WorldVariables, syncing after each write. The teleport queued below reads them back
			// when it runs, so any other write to these fields in the meantime changes where this
			// pet lands. Example: xcord 7 and zcord 13 send it to x 7, z 13, at the surface height
			// of that column.
			BetterpetsModVariables.WorldVariables.get(world).xcord = Mth.m_216271_(RandomSource.m_216327_(), 1, 20);
			BetterpetsModVariables.WorldVariables.get(world).syncData(world);
			BetterpetsModVariables.WorldVariables.get(world).zcord = Mth.m_216271_(RandomSource.m_216327_(), 1, 20);
			BetterpetsModVariables.WorldVariables.get(world).syncData(world);
			// respawnin = 1 marks a pending recovery. The 6000 task restores the pet only while
			// the value is still 1. That task sets it to 0 after a recovery, or to 2 on a
			// non-matching entry.
			entity.getPersistentData().m_128347_("respawnin", 1);
			// After a delay of 10, the entity is round-tripped through a fresh CompoundTag with
			// m_20240_ and m_20258_, with Sitting changed to 1 in between. It is then teleported
			// to the stored coordinates.
			BetterpetsMod.queueServerWork(10, () -> {
				{
					CompoundTag dataIndex57 = new CompoundTag();
					entity.m_20240_(dataIndex57);
					dataIndex57.m_128347_("Sitting", 1);
					entity.m_20258_(dataIndex57);
				}
				if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
					ResourceKey<Level> destinationType = Level.f_46428_;
					if (_player.f_19853_.m_46472_() == destinationType)
						return;
					ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
					if (nextLevel != null) {
						_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0.0F));
						_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
						_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
						for (MobEffectInstance _effectinstance : _player.m_21220_())
							_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
						_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
					}
				}
				{
					Entity _ent = entity;
					// The height is the MOTION_BLOCKING_NO_LEAVES value from world.m_6924_ at
					// xcord and zcord cast to int. The teleport itself uses the stored xcord and
					// zcord without the cast.
					_ent.m_6021_(BetterpetsModVariables.WorldVariables.get(world).xcord, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) BetterpetsModVariables.WorldVariables.get(world).xcord, (int) BetterpetsModVariables.WorldVariables.get(world).zcord) + 0),
							BetterpetsModVariables.WorldVariables.get(world).zcord);
					// The m_9774_ call on the connection only runs when the moved entity is a
					// ServerPlayer; otherwise m_6021_ alone moves it.
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(BetterpetsModVariables.WorldVariables.get(world).xcord, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) BetterpetsModVariables.WorldVariables.get(world).xcord, (int) BetterpetsModVariables.WorldVariables.get(world).zcord) + 0),
								BetterpetsModVariables.WorldVariables.get(world).zcord, _ent.m_146908_(), _ent.m_146909_());
				}
			});
			// Walks a snapshot (new ArrayList) of world.m_6907_(). The body runs once for each
			// entry whose m_5446_ string equals that of the owner from m_21826_. With no matching
			// entry, or an owner that is not a Player, nothing is sent and no exp is lost. With
			// two matching entries, the message and the penalty both apply twice.
			for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
				if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) instanceof Player _owner && entityiterator.m_5446_().getString().equals(_owner.m_5446_().getString())) {
					if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_((entity.m_5446_().getString() + " was defeated and will need time to recover :(")), false);
					// A tamed pet that is not a Wolf or Cat only gets the defeat message; continue
					// skips the exp penalty.
					if (!(entity instanceof Wolf) && !(entity instanceof Cat))
						continue;
					// Exp penalty of 1111. With petexp below 1111, petexp is set to 0; if petlvl
					// is above 0, the level also drops by one and WolflossProcedure runs. Example:
					// petexp 800 and petlvl 3 become petexp 0 and petlvl 2. At 1111 or more, 1111
					// is subtracted and the level stays, so 1500 becomes 389.
					if (1111 > entity.getPersistentData().m_128459_("petexp")) {
						entity.getPersistentData().m_128347_("petexp", 0);
						if (entity.getPersistentData().m_128459_("petlvl") > 0) {
							entity.getPersistentData().m_128347_("petlvl", (entity.getPersistentData().m_128459_("petlvl") - 1));
							// imlvlindown is written before WolflossProcedure.execute is called,
							// so it is already stored when that call starts.
							entity.getPersistentData().m_128347_("imlvlindown", 1);
							if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_((((entity instanceof Wolf) ? "Your wolf, " : "Your cat, ") + entity.m_5446_().getString() + " has lost a level & is now level "
										+ ("" + entity.getPersistentData().m_128459_("petlvl")).replace(".0", "!"))), false);
							WolflossProcedure.execute(world, entity, sourceentity);
						}
					} else {
						entity.getPersistentData().m_128347_("petexp", (entity.getPersistentData().m_128459_("petexp") - 1111));
						if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_((((entity instanceof Wolf) ? "Your wolf, " : "Your cat, ") + entity.m_5446_().getString() + " has lost 1111 exp and now has "
									+ Math.round(entity.getPersistentData().m_128459_("petexp")) + " exp!")), false);
					}
				}
			}
			// Runs after a delay of 6000 and repeats the owner-name match over a fresh snapshot.
			// For a matching entry while respawnin is still 1, the pet is announced as recovered,
			// Sitting is set back to 0, it is reset and it is moved to its owner. The else runs
			// for each non-matching entry. If m_6907_ is empty, neither branch runs and respawnin
			// stays 1.
			BetterpetsMod.queueServerWork(6000, () -> {
				for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
					if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) instanceof Player _owner && entityiterator.m_5446_().getString().equals(_owner.m_5446_().getString())) {
						// Inside this block the owner from m_21826_ is a Player, because the
						// enclosing name match required it, so the later f_19853_ reads on it find
						// an owner.
						if (entity.getPersistentData().m_128459_("respawnin") == 1) {
							if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_((entity.m_5446_().getString() + " has recovered :)")), false);
							{
								CompoundTag dataIndex97 = new CompoundTag();
								// The same tag round trip as at the start of the recovery, now
								// with Sitting written as 0.
								entity.m_20240_(dataIndex97);
								dataIndex97.m_128347_("Sitting", 0);
								entity.m_20258_(dataIndex97);
							}
							// m_21153_ and m_21219_ run again at recovery, this time after the
							// 6000 tick effects applied at death.
							if (entity instanceof LivingEntity _entity)
								_entity.m_21153_((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21233_() : -1);
							if (entity instanceof LivingEntity _entity)
								_entity.m_21219_();
							// The owner's dimension, read through m_46472_, chooses the
							// destination. f_46429_ and f_46430_ each have a dimension-change
							// block that runs only for a ServerPlayer, followed by a teleport to
							// the owner's position. f_46428_ teleports directly. Any other
							// dimension falls back to random coordinates.
							if (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null)).f_19853_.m_46472_() == Level.f_46429_) {
								if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
									ResourceKey<Level> destinationType = Level.f_46429_;
									if (_player.f_19853_.m_46472_() == destinationType)
										return;
									ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
									if (nextLevel != null) {
										_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0.0F));
										_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
										_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
										for (MobEffectInstance _effectinstance : _player.m_21220_())
											_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
										_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
									}
								}
								{
									Entity _ent = entity;
									// The owner's m_20185_, m_20186_ and m_20189_ are read when
									// the task runs, so the pet lands where the owner stands when
									// the timer ends, not where the owner was at the death.
									_ent.m_6021_((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20185_(), (entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20186_(),
											(entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20189_());
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20185_(), (entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20186_(),
												(entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20189_(), _ent.m_146908_(), _ent.m_146909_());
								}
							} else if (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null)).f_19853_.m_46472_() == Level.f_46430_) {
								if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
									ResourceKey<Level> destinationType = Level.f_46430_;
									if (_player.f_19853_.m_46472_() == destinationType)
										return;
									ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
									if (nextLevel != null) {
										_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0.0F));
										_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
										_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
										for (MobEffectInstance _effectinstance : _player.m_21220_())
											_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
										_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
									}
								}
								{
									Entity _ent = entity;
									_ent.m_6021_((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20185_(), (entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20186_(),
											(entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20189_());
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20185_(), (entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20186_(),
												(entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20189_(), _ent.m_146908_(), _ent.m_146909_());
								}
							} else if (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null)).f_19853_.m_46472_() == Level.f_46428_) {
								{
									Entity _ent = entity;
									_ent.m_6021_((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20185_(), (entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20186_(),
											(entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20189_());
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20185_(), (entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20186_(),
												(entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20189_(), _ent.m_146908_(), _ent.m_146909_());
								}
							} else {
								// Fallback when the owner's dimension matches none of the three:
								// xcord and zcord are drawn between -200 and 200 and synced,
								// overwriting the values from the death step.
								BetterpetsModVariables.WorldVariables.get(world).xcord = Mth.m_216271_(RandomSource.m_216327_(), -200, 200);
								BetterpetsModVariables.WorldVariables.get(world).syncData(world);
								BetterpetsModVariables.WorldVariables.get(world).zcord = Mth.m_216271_(RandomSource.m_216327_(), -200, 200);
								BetterpetsModVariables.WorldVariables.get(world).syncData(world);
								// The message reports the same xcord, surface height and zcord
								// that the teleport just below uses. Example: xcord -150 and zcord
								// 42 give X, Y and Z for the column at -150, 42.
								if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_(("could not find your dimension, sending pet to Overworld, at: X=" + BetterpetsModVariables.WorldVariables.get(world).xcord + " Y="
											+ (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) BetterpetsModVariables.WorldVariables.get(world).xcord, (int) BetterpetsModVariables.WorldVariables.get(world).zcord)) + " Z=" + BetterpetsModVariables.WorldVariables.get(world).zcord)),
											false);
								{
									Entity _ent = entity;
									_ent.m_6021_(BetterpetsModVariables.WorldVariables.get(world).xcord, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) BetterpetsModVariables.WorldVariables.get(world).xcord, (int) BetterpetsModVariables.WorldVariables.get(world).zcord)),
											BetterpetsModVariables.WorldVariables.get(world).zcord);
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_(BetterpetsModVariables.WorldVariables.get(world).xcord, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) BetterpetsModVariables.WorldVariables.get(world).xcord, (int) BetterpetsModVariables.WorldVariables.get(world).zcord)),
												BetterpetsModVariables.WorldVariables.get(world).zcord, _ent.m_146908_(), _ent.m_146909_());
								}
							}
							// respawnin goes to 0 only after the move. A non-matching entry later
							// in the same loop tests for 1 and therefore leaves this recovered pet
							// alone.
							entity.getPersistentData().m_128347_("respawnin", 0);
							// Uses the three-argument MobEffectInstance constructor, so unlike the
							// other effects in this file it does not pass the two false flags.
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 50, 5));
						}
					} else {
						if (entity.getPersistentData().m_128459_("respawnin") == 1) {
							// Writing 2 marks that the owner was not matched for this entry. The
							// effects are then given a duration of 19999980 ticks instead of 6000,
							// with the same amplifiers as at death.
							entity.getPersistentData().m_128347_("respawnin", 2);
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 19999980, 1, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 19999980, 100, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 19999980, 100, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 19999980, 2, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 19999980, 1, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 19999980, 1, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 19999980, 5, false, false));
						}
					}
				}
			});
		} else if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21824_() : false) || !(entity.getPersistentData().m_128459_("owned") == 1)) {
			// The golem's death is cancelled, it is reset with m_21153_, and it gets two effects
			// for 3000 ticks. It is not moved, respawnin is not set and no task is queued.
			if ((entity instanceof SnowGolem) && !entity.m_5446_().getString().equals("Snow Golem")) {
				if (event != null && event.isCancelable()) {
					event.setCanceled(true);
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21233_() : -1);
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 3000, 1, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 3000, 5, false, false));
			}
		} else {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21233_() : -1);
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
			// The same 1 to 20 draw into the shared xcord and zcord as in the tamed branch. Here
			// the coordinates are drawn and the teleport is queued before the effects are added
			// and respawnin is written.
			BetterpetsModVariables.WorldVariables.get(world).xcord = Mth.m_216271_(RandomSource.m_216327_(), 1, 20);
			BetterpetsModVariables.WorldVariables.get(world).syncData(world);
			BetterpetsModVariables.WorldVariables.get(world).zcord = Mth.m_216271_(RandomSource.m_216327_(), 1, 20);
			BetterpetsModVariables.WorldVariables.get(world).syncData(world);
			BetterpetsMod.queueServerWork(10, () -> {
				if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
					ResourceKey<Level> destinationType = Level.f_46428_;
					if (_player.f_19853_.m_46472_() == destinationType)
						return;
					ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
					if (nextLevel != null) {
						_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0.0F));
						_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
						_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
						for (MobEffectInstance _effectinstance : _player.m_21220_())
							_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
						_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
					}
				}
				{
					Entity _ent = entity;
					// Teleports to the stored xcord and zcord at the MOTION_BLOCKING_NO_LEAVES
					// height of their int-cast column, as in the tamed branch.
					_ent.m_6021_(BetterpetsModVariables.WorldVariables.get(world).xcord, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) BetterpetsModVariables.WorldVariables.get(world).xcord, (int) BetterpetsModVariables.WorldVariables.get(world).zcord) + 0),
							BetterpetsModVariables.WorldVariables.get(world).zcord);
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(BetterpetsModVariables.WorldVariables.get(world).xcord, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) BetterpetsModVariables.WorldVariables.get(world).xcord, (int) BetterpetsModVariables.WorldVariables.get(world).zcord) + 0),
								BetterpetsModVariables.WorldVariables.get(world).zcord, _ent.m_146908_(), _ent.m_146909_());
				}
			});
			if (entity instanceof LivingEntity _entity)
				_entity.m_21219_();
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 6000, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 6000, 100, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 6000, 100, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 6000, 2, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 6000, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 6000, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 6000, 5, false, false));
			// respawnin is set to 1 only here, after the effects. The 6000 task queued below reads
			// it.
			entity.getPersistentData().m_128347_("respawnin", 1);
			// The owner-name match is the same as in the tamed branch, but the owner is looked up
			// from ownid again for every entry. If the world is not a ServerLevel, or ownid cannot
			// be parsed, no entry matches and no message or penalty follows.
			for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
				if (((world instanceof ServerLevel _slForEnt1) ? new java.util.function.Function<String, Entity>() {
					public Entity apply(String uuid) {
						Entity _entityFromUUID = null;
						try {
							_entityFromUUID = _slForEnt1.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (Exception e) {
						}
						return _entityFromUUID;
					}
				}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof Player _owner && entityiterator.m_5446_().getString().equals(_owner.m_5446_().getString())) {
					// When squidboss equals 1, it is cleared, squidprefight is set to 1 and the
					// longer message is sent. After the if/else, the exp penalty still applies in
					// either case.
					if (entity.getPersistentData().m_128459_("squidboss") == 1) {
						entity.getPersistentData().m_128347_("squidprefight", 1);
						entity.getPersistentData().m_128347_("squidboss", 0);
						if (((world instanceof ServerLevel _slForEnt2) ? new java.util.function.Function<String, Entity>() {
							public Entity apply(String uuid) {
								Entity _entityFromUUID = null;
								try {
									_entityFromUUID = _slForEnt2.m_8791_(UUIDTypeAdapter.fromString(uuid));
								} catch (Exception e) {
								}
								return _entityFromUUID;
							}
						}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_(
									(entity.m_5446_().getString() + "Has been demolished! You completly overdid it and your squid will need time to recover! It will need to challange you again to level up!")), false);
					} else {
						if (((world instanceof ServerLevel _slForEnt2) ? new java.util.function.Function<String, Entity>() {
							public Entity apply(String uuid) {
								Entity _entityFromUUID = null;
								try {
									_entityFromUUID = _slForEnt2.m_8791_(UUIDTypeAdapter.fromString(uuid));
								} catch (Exception e) {
								}
								return _entityFromUUID;
							}
						}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_((entity.m_5446_().getString() + " was defeated and will need time to recover :(")), false);
					}
					// Only a Horse or GlowSquid goes on to the 1111 exp penalty, which works as in
					// the tamed branch and also calls WolflossProcedure when a level is lost.
					if (!(entity instanceof Horse) && !(entity instanceof GlowSquid))
						continue;
					if (1111 > entity.getPersistentData().m_128459_("petexp")) {
						entity.getPersistentData().m_128347_("petexp", 0);
						if (entity.getPersistentData().m_128459_("petlvl") > 0) {
							entity.getPersistentData().m_128347_("petlvl", (entity.getPersistentData().m_128459_("petlvl") - 1));
							entity.getPersistentData().m_128347_("imlvlindown", 1);
							if (((world instanceof ServerLevel _slForEnt2) ? new java.util.function.Function<String, Entity>() {
								public Entity apply(String uuid) {
									Entity _entityFromUUID = null;
									try {
										_entityFromUUID = _slForEnt2.m_8791_(UUIDTypeAdapter.fromString(uuid));
									} catch (Exception e) {
									}
									return _entityFromUUID;
								}
							}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_((((entity instanceof Horse) ? "Your horse, " : "Your glowsquid, ") + entity.m_5446_().getString() + " has lost a level & is now level "
										+ ("" + entity.getPersistentData().m_128459_("petlvl")).replace(".0", "!"))), false);
							WolflossProcedure.execute(world, entity, sourceentity);
						}
					} else {
						// Same subtraction as in the tamed branch: 2300 exp becomes 1189, and the
						// rounded value is shown.
						entity.getPersistentData().m_128347_("petexp", (entity.getPersistentData().m_128459_("petexp") - 1111));
						if (((world instanceof ServerLevel _slForEnt2) ? new java.util.function.Function<String, Entity>() {
							public Entity apply(String uuid) {
								Entity _entityFromUUID = null;
								try {
									_entityFromUUID = _slForEnt2.m_8791_(UUIDTypeAdapter.fromString(uuid));
								} catch (Exception e) {
								}
								return _entityFromUUID;
							}
						}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(
									Component.m_237113_((((entity instanceof Horse) ? "Your horse, " : "Your glowsquid, ") + entity.m_5446_().getString() + " has lost 1111 exp and now has " + Math.round(entity.getPersistentData().m_128459_("petexp")) + " exp!")), false);
					}
				}
			}
			// Runs after a delay of 6000 with the same match-or-else structure as the tamed task.
			// The differences: the owner's dimension and position come from repeated ownid lookups
			// instead of m_21826_, Sitting is not changed, and respawnin is cleared before the
			// teleport instead of after it.
			BetterpetsMod.queueServerWork(6000, () -> {
				for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
					if (((world instanceof ServerLevel _slForEnt3) ? new java.util.function.Function<String, Entity>() {
						public Entity apply(String uuid) {
							Entity _entityFromUUID = null;
							try {
								_entityFromUUID = _slForEnt3.m_8791_(UUIDTypeAdapter.fromString(uuid));
							} catch (Exception e) {
							}
							return _entityFromUUID;
						}
					}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof Player _owner && entityiterator.m_5446_().getString().equals(_owner.m_5446_().getString())) {
						// Only while respawnin is still 1 is the pet restored; a value of 0 or 2
						// left by an earlier entry in this loop skips the whole block.
						if (entity.getPersistentData().m_128459_("respawnin") == 1) {
							if (((world instanceof ServerLevel _slForEnt4) ? new java.util.function.Function<String, Entity>() {
								public Entity apply(String uuid) {
									Entity _entityFromUUID = null;
									try {
										_entityFromUUID = _slForEnt4.m_8791_(UUIDTypeAdapter.fromString(uuid));
									} catch (Exception e) {
									}
									return _entityFromUUID;
								}
							}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_((entity.m_5446_().getString() + " has recovered :)")), false);
							if (entity instanceof LivingEntity _entity)
								_entity.m_21153_((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21233_() : -1);
							if (entity instanceof LivingEntity _entity)
								_entity.m_21219_();
							// Because respawnin is cleared here before the move, it is already 0
							// while the destination is being chosen, and a non-matching entry
							// later in the loop does not change it.
							entity.getPersistentData().m_128347_("respawnin", 0);
							if (((world instanceof ServerLevel _slForEnt5) ? new java.util.function.Function<String, Entity>() {
								public Entity apply(String uuid) {
									Entity _entityFromUUID = null;
									try {
										_entityFromUUID = _slForEnt5.m_8791_(UUIDTypeAdapter.fromString(uuid));
									} catch (Exception e) {
									}
									return _entityFromUUID;
								}
							}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).f_19853_.m_46472_() == Level.f_46429_) {
								if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
									ResourceKey<Level> destinationType = Level.f_46429_;
									if (_player.f_19853_.m_46472_() == destinationType)
										return;
									ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
									if (nextLevel != null) {
										_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0.0F));
										_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
										_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
										for (MobEffectInstance _effectinstance : _player.m_21220_())
											_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
										_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
									}
								}
								{
									Entity _ent = entity;
									// Each of x, y and z does its own ownid lookup and reads
									// m_20185_, m_20186_ and m_20189_ from it, so one teleport
									// performs three separate lookups.
									_ent.m_6021_(((world instanceof ServerLevel _slForEnt6) ? new java.util.function.Function<String, Entity>() {
										public Entity apply(String uuid) {
											Entity _entityFromUUID = null;
											try {
												_entityFromUUID = _slForEnt6.m_8791_(UUIDTypeAdapter.fromString(uuid));
											} catch (Exception e) {
											}
											return _entityFromUUID;
										}
									}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20185_(),
											((world instanceof ServerLevel _slForEnt7) ? new java.util.function.Function<String, Entity>() {
												public Entity apply(String uuid) {
													Entity _entityFromUUID = null;
													try {
														_entityFromUUID = _slForEnt7.m_8791_(UUIDTypeAdapter.fromString(uuid));
													} catch (Exception e) {
													}
													return _entityFromUUID;
												}
											}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20186_(),
											((world instanceof ServerLevel _slForEnt8) ? new java.util.function.Function<String, Entity>() {
												public Entity apply(String uuid) {
													Entity _entityFromUUID = null;
													try {
														_entityFromUUID = _slForEnt8.m_8791_(UUIDTypeAdapter.fromString(uuid));
													} catch (Exception e) {
													}
													return _entityFromUUID;
												}
											}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20189_());
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_(((world instanceof ServerLevel _slForEnt9) ? new java.util.function.Function<String, Entity>() {
											public Entity apply(String uuid) {
												Entity _entityFromUUID = null;
												try {
													_entityFromUUID = _slForEnt9.m_8791_(UUIDTypeAdapter.fromString(uuid));
												} catch (Exception e) {
												}
												return _entityFromUUID;
											}
										}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20185_(),
												((world instanceof ServerLevel _slForEnt10) ? new java.util.function.Function<String, Entity>() {
													public Entity apply(String uuid) {
														Entity _entityFromUUID = null;
														try {
															_entityFromUUID = _slForEnt10.m_8791_(UUIDTypeAdapter.fromString(uuid));
														} catch (Exception e) {
														}
														return _entityFromUUID;
													}
												}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20186_(),
												((world instanceof ServerLevel _slForEnt11) ? new java.util.function.Function<String, Entity>() {
													public Entity apply(String uuid) {
														Entity _entityFromUUID = null;
														try {
															_entityFromUUID = _slForEnt11.m_8791_(UUIDTypeAdapter.fromString(uuid));
														} catch (Exception e) {
														}
														return _entityFromUUID;
													}
												}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20189_(), _ent.m_146908_(), _ent.m_146909_());
								}
							} else if (((world instanceof ServerLevel _slForEnt6) ? new java.util.function.Function<String, Entity>() {
								public Entity apply(String uuid) {
									Entity _entityFromUUID = null;
									try {
										_entityFromUUID = _slForEnt6.m_8791_(UUIDTypeAdapter.fromString(uuid));
									} catch (Exception e) {
									}
									return _entityFromUUID;
								}
							}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).f_19853_.m_46472_() == Level.f_46430_) {
								if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
									ResourceKey<Level> destinationType = Level.f_46430_;
									if (_player.f_19853_.m_46472_() == destinationType)
										return;
									ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
									if (nextLevel != null) {
										_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0.0F));
										_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
										_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
										for (MobEffectInstance _effectinstance : _player.m_21220_())
											_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
										_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
									}
								}
								{
									Entity _ent = entity;
									_ent.m_6021_(((world instanceof ServerLevel _slForEnt7) ? new java.util.function.Function<String, Entity>() {
										public Entity apply(String uuid) {
											Entity _entityFromUUID = null;
											try {
												_entityFromUUID = _slForEnt7.m_8791_(UUIDTypeAdapter.fromString(uuid));
											} catch (Exception e) {
											}
											return _entityFromUUID;
										}
									}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20185_(),
											((world instanceof ServerLevel _slForEnt8) ? new java.util.function.Function<String, Entity>() {
												public Entity apply(String uuid) {
													Entity _entityFromUUID = null;
													try {
														_entityFromUUID = _slForEnt8.m_8791_(UUIDTypeAdapter.fromString(uuid));
													} catch (Exception e) {
													}
													return _entityFromUUID;
												}
											}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20186_(),
											((world instanceof ServerLevel _slForEnt9) ? new java.util.function.Function<String, Entity>() {
												public Entity apply(String uuid) {
													Entity _entityFromUUID = null;
													try {
														_entityFromUUID = _slForEnt9.m_8791_(UUIDTypeAdapter.fromString(uuid));
													} catch (Exception e) {
													}
													return _entityFromUUID;
												}
											}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20189_());
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_(((world instanceof ServerLevel _slForEnt10) ? new java.util.function.Function<String, Entity>() {
											public Entity apply(String uuid) {
												Entity _entityFromUUID = null;
												try {
													_entityFromUUID = _slForEnt10.m_8791_(UUIDTypeAdapter.fromString(uuid));
												} catch (Exception e) {
												}
												return _entityFromUUID;
											}
										}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20185_(),
												((world instanceof ServerLevel _slForEnt11) ? new java.util.function.Function<String, Entity>() {
													public Entity apply(String uuid) {
														Entity _entityFromUUID = null;
														try {
															_entityFromUUID = _slForEnt11.m_8791_(UUIDTypeAdapter.fromString(uuid));
														} catch (Exception e) {
														}
														return _entityFromUUID;
													}
												}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20186_(),
												((world instanceof ServerLevel _slForEnt12) ? new java.util.function.Function<String, Entity>() {
													public Entity apply(String uuid) {
														Entity _entityFromUUID = null;
														try {
															_entityFromUUID = _slForEnt12.m_8791_(UUIDTypeAdapter.fromString(uuid));
														} catch (Exception e) {
														}
														return _entityFromUUID;
													}
												}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20189_(), _ent.m_146908_(), _ent.m_146909_());
								}
							} else if (((world instanceof ServerLevel _slForEnt7) ? new java.util.function.Function<String, Entity>() {
								public Entity apply(String uuid) {
									Entity _entityFromUUID = null;
									try {
										_entityFromUUID = _slForEnt7.m_8791_(UUIDTypeAdapter.fromString(uuid));
									} catch (Exception e) {
									}
									return _entityFromUUID;
								}
							}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).f_19853_.m_46472_() == Level.f_46428_) {
								{
									Entity _ent = entity;
									_ent.m_6021_(((world instanceof ServerLevel _slForEnt8) ? new java.util.function.Function<String, Entity>() {
										public Entity apply(String uuid) {
											Entity _entityFromUUID = null;
											try {
												_entityFromUUID = _slForEnt8.m_8791_(UUIDTypeAdapter.fromString(uuid));
											} catch (Exception e) {
											}
											return _entityFromUUID;
										}
									}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20185_(),
											((world instanceof ServerLevel _slForEnt9) ? new java.util.function.Function<String, Entity>() {
												public Entity apply(String uuid) {
													Entity _entityFromUUID = null;
													try {
														_entityFromUUID = _slForEnt9.m_8791_(UUIDTypeAdapter.fromString(uuid));
													} catch (Exception e) {
													}
													return _entityFromUUID;
												}
											}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20186_(),
											((world instanceof ServerLevel _slForEnt10) ? new java.util.function.Function<String, Entity>() {
												public Entity apply(String uuid) {
													Entity _entityFromUUID = null;
													try {
														_entityFromUUID = _slForEnt10.m_8791_(UUIDTypeAdapter.fromString(uuid));
													} catch (Exception e) {
													}
													return _entityFromUUID;
												}
											}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20189_());
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_(((world instanceof ServerLevel _slForEnt11) ? new java.util.function.Function<String, Entity>() {
											public Entity apply(String uuid) {
												Entity _entityFromUUID = null;
												try {
													_entityFromUUID = _slForEnt11.m_8791_(UUIDTypeAdapter.fromString(uuid));
												} catch (Exception e) {
												}
												return _entityFromUUID;
											}
										}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20185_(),
												((world instanceof ServerLevel _slForEnt12) ? new java.util.function.Function<String, Entity>() {
													public Entity apply(String uuid) {
														Entity _entityFromUUID = null;
														try {
															_entityFromUUID = _slForEnt12.m_8791_(UUIDTypeAdapter.fromString(uuid));
														} catch (Exception e) {
														}
														return _entityFromUUID;
													}
												}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20186_(),
												((world instanceof ServerLevel _slForEnt13) ? new java.util.function.Function<String, Entity>() {
													public Entity apply(String uuid) {
														Entity _entityFromUUID = null;
														try {
															_entityFromUUID = _slForEnt13.m_8791_(UUIDTypeAdapter.fromString(uuid));
														} catch (Exception e) {
														}
														return _entityFromUUID;
													}
												}.apply((entity.getPersistentData().m_128461_("ownid"))) : null).m_20189_(), _ent.m_146908_(), _ent.m_146909_());
								}
							} else {
								// Fallback for any other owner dimension. xcord and zcord are
								// drawn between -200 and 200 and synced, overwriting the 1 to 20
								// values drawn at death.
								BetterpetsModVariables.WorldVariables.get(world).xcord = Mth.m_216271_(RandomSource.m_216327_(), -200, 200);
								BetterpetsModVariables.WorldVariables.get(world).syncData(world);
								BetterpetsModVariables.WorldVariables.get(world).zcord = Mth.m_216271_(RandomSource.m_216327_(), -200, 200);
								BetterpetsModVariables.WorldVariables.get(world).syncData(world);
								// The owner found through ownid is told the same xcord, surface
								// height and zcord that the teleport below uses.
								if (((world instanceof ServerLevel _slForEnt8) ? new java.util.function.Function<String, Entity>() {
									public Entity apply(String uuid) {
										Entity _entityFromUUID = null;
										try {
											_entityFromUUID = _slForEnt8.m_8791_(UUIDTypeAdapter.fromString(uuid));
										} catch (Exception e) {
										}
										return _entityFromUUID;
									}
								}.apply((entity.getPersistentData().m_128461_("ownid"))) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_(("could not find your dimension, sending pet to Overworld, at: X=" + BetterpetsModVariables.WorldVariables.get(world).xcord + " Y="
											+ (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) BetterpetsModVariables.WorldVariables.get(world).xcord, (int) BetterpetsModVariables.WorldVariables.get(world).zcord)) + " Z=" + BetterpetsModVariables.WorldVariables.get(world).zcord)),
											false);
								{
									Entity _ent = entity;
									_ent.m_6021_(BetterpetsModVariables.WorldVariables.get(world).xcord, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) BetterpetsModVariables.WorldVariables.get(world).xcord, (int) BetterpetsModVariables.WorldVariables.get(world).zcord)),
											BetterpetsModVariables.WorldVariables.get(world).zcord);
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_(BetterpetsModVariables.WorldVariables.get(world).xcord, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) BetterpetsModVariables.WorldVariables.get(world).xcord, (int) BetterpetsModVariables.WorldVariables.get(world).zcord)),
												BetterpetsModVariables.WorldVariables.get(world).zcord, _ent.m_146908_(), _ent.m_146909_());
								}
							}
							// The final short f_19619_ effect, 50 ticks at amplifier 5, as in the
							// tamed task.
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 50, 5));
						}
					} else {
						// For a non-matching entry while respawnin is 1, it becomes 2 and the same
						// effects are applied again with a duration of 19999980 ticks instead of
						// 6000.
						if (entity.getPersistentData().m_128459_("respawnin") == 1) {
							entity.getPersistentData().m_128347_("respawnin", 2);
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 19999980, 1, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 19999980, 100, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 19999980, 100, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 19999980, 2, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 19999980, 1, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 19999980, 1, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 19999980, 5, false, false));
						}
					}
				}
			});
		}
	}
}
