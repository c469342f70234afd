/*
 * Runs on each player login to greet the player and to settle pets that were defeated while their
 * owner was away. It scans a fixed box around (0, 200, 0), sorted by each entity's distance key to
 * that point, and picks pets tied to the player either by the tamed-owner check or by a UUID
 * string stored under "ownid". Each pet's persistent "respawnin" number drives a small state
 * machine: 1 or 3 start a timed recovery, 2 means recovery is over and only the return trip
 * remains, and 0 is written once the pet is back. Returned pets go to the player's coordinates, or
 * to random surface coordinates kept in shared world variables when the player's dimension is none
 * of the three checked.
 */
package net.mcreator.betterpets.procedures;

import com.mojang.util.UUIDTypeAdapter;

import java.util.Comparator;
import java.util.List;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WolfrespawnrelogProcedure {
	/**
	 * Fires once per login on the logged-in player; the whole procedure runs inside this event, so
	 * pets are only handled when their owner joins.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		Player entity = event.getEntity();
		// The player's own level is passed as the world, so the entity search, world variables and
		// heightmap lookups below all use the level the player logs into.
		Level world = entity.f_19853_;
		// Hands the event on even though the body never reads it; the event parameter exists so
		// both entry points share one body.
		execute(event, world, entity);
	}

	/**
	 * Entry point for callers that have no event; it runs the same steps with a null event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * A null entity ends the call at once, and a non-player entity does nothing at all, so every
	 * message and pet change below assumes a player.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			// The "firsttime" flag in the player's persistent data is 0 until the first login sets
			// it to 1, so the long install hint is shown once per player and the short reassurance
			// on every later login.
			if (entity.getPersistentData().m_128459_("firsttime") == 0) {
				entity.getPersistentData().m_128347_("firsttime", 1);
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							Component.m_237113_(
									"Betterpets: if you just installed betterpets, make sure to click your horses to claim them! oh and shift right click with a bone in hand any mob to see the guidepage for more info!"),
							(false));
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Betterpets: Your pets are still safe!"), (false));
			}
			{
				// The search box is built around a fixed point rather than the player, so only
				// pets inside the box grown by 200.0 around (0, 200, 0) are ever found; a pet left
				// far from that area is not handled on login.
				Vec3 _center = new Vec3(0, 200, 0);
				// The predicate accepts every entity, then the list is sorted by each entity's
				// distance key to the same centre point, so closer pets are handled first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(200.0), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				// Each entity can pass through two separate ownership checks below, the
				// tamed-owner one and the "ownid" one; both are tested for every entity in the
				// list.
				for (Entity entityiterator : _entfound) {
					// Only tamable animals whose owner check passes against the logging-in player
					// enter this block; other tamable animals and non-tamable entities skip
					// straight to the "ownid" check.
					if (entityiterator instanceof TamableAnimal _tamIter && entity instanceof LivingEntity && _tamIter.m_21830_((LivingEntity) entity)) {
						// States 1 and 3 take the same path: the pet is still recovering. This
						// block writes 3 and queues a timer, so a player who relogs while a timer
						// is pending enters here again and queues another.
						if (entityiterator.getPersistentData().m_128459_("respawnin") == 1
								|| entityiterator.getPersistentData().m_128459_("respawnin") == 3) {
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("While you were offline: " + entityiterator.m_5446_().getString()
										+ " was defeated and will need time to recover :("), false);
							// The pet's effects and health are reset before the recovery effects
							// are applied, so the seven effects below start from a clean state.
							if (entityiterator instanceof LivingEntity _livingEntity)
								_livingEntity.m_21219_();
							// Health is set from the pet's own reported maximum; the -1 fallback
							// only applies to an entity that is not living, which the enclosing
							// instanceof already excludes.
							if (entityiterator instanceof LivingEntity _livingEntity)
								_livingEntity.m_21153_(entityiterator instanceof LivingEntity _livGetMax ? _livGetMax.m_21233_() : -1);
							// Seven effects are applied for 3600 ticks each, with amplifiers 1,
							// 100, 100, 2, 1, 1 and 5; the two false arguments mark them as not
							// ambient and without visible particles. The 3600 matches the delay
							// queued below.
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 3600, 1, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3600, 100, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 3600, 100, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 3600, 2, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 3600, 1, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 3600, 1, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 3600, 5, false, false));
							// Writing 3 before queueing marks a pending timer; the check at the
							// start of the queued task compares against this value, so the first
							// timer to finish wins and later ones stop.
							entityiterator.getPersistentData().m_128347_("respawnin", 3);
							// The task runs 3600 units later through the mod's server work queue
							// and captures entityiterator, entity and world, so it acts on those
							// same objects even if the player has since left.
							BetterpetsMod.queueServerWork(3600, () -> {
								// the timer of an earlier login has brought the pet back already
								if (entityiterator.getPersistentData().m_128459_("respawnin") != 3)
									return;
								// The owner is read again at run time, since it may differ from
								// when the timer was queued; an animal with no owner yields null
								// and falls to the else branch.
								LivingEntity _owner = entityiterator instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null;
								// Owner and logging-in player are matched by their name strings,
								// not by identity. A match returns the pet now; a mismatch or a
								// null owner sets state 2 so the next login finishes the job.
								if (_owner != null && entity.m_5446_().getString().equals(_owner.m_5446_().getString())) {
									if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
										_player.m_5661_(Component.m_237113_(entityiterator.m_5446_().getString() + " has recovered :)"), (false));
									{
										// Copies the pet's saved data into a fresh tag, sets
										// "Sitting" there to 0.0, and applies the tag back to the
										// pet, so the pet is no longer held in place when it
										// returns.
										CompoundTag _compound = new CompoundTag();
										entityiterator.m_20240_(_compound);
										_compound.m_128347_("Sitting", 0.0);
										entityiterator.m_20258_(_compound);
									}
									// Health is restored before effects are cleared, and both
									// happen before the move, so the pet arrives at full health
									// without the recovery effects.
									if (entityiterator instanceof LivingEntity _livingEntity)
										_livingEntity.m_21153_(entityiterator instanceof LivingEntity _livGetMax ? _livGetMax.m_21233_() : -1);
									if (entityiterator instanceof LivingEntity _livingEntity)
										_livingEntity.m_21219_();
									// Resetting to 0 here, before any move, means the check at the
									// top of any other pending timer for this pet now returns
									// early.
									entityiterator.getPersistentData().m_128347_("respawnin", 0);
									// The player's dimension key picks the destination branch. The
									// first two branches try a dimension change and then a move to
									// the player's position; the third only moves; any other
									// dimension falls to the random placement.
									if (entity.f_19853_.m_46472_() == Level.f_46430_) {
										// This dimension change only runs when the pet entity is
										// itself a server player. If it is already in the target
										// level, the return ends the whole queued task, skipping
										// the move and the final effect.
										if (entityiterator instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
											ResourceKey<Level> destinationType = Level.f_46430_;
											if (_player.f_19853_.m_46472_() == destinationType)
												return;
											// Looks up the target level on the server; a null
											// result skips the packet sequence but still leads to
											// the position move below.
											ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
											if (nextLevel != null) {
												// After the level change, the abilities, each active
												// effect and a level event are sent to that player's
												// connection so their client matches the new level.
												_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
												_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
												_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
												for (MobEffectInstance _effectinstance : _player.m_21220_())
													_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
												_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
											}
										}
										{
											// Sets the pet's position to the player's current X, Y
											// and Z; the extra connection call applies only if the
											// moved entity is a server player.
											Entity _ent = entityiterator;
											_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
											if (_ent instanceof ServerPlayer _serverPlayer)
												_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
										}
									} else if (entity.f_19853_.m_46472_() == Level.f_46429_) {
										// Same dimension change as the first branch, for the
										// second checked dimension key; again the return ends the
										// queued task early.
										if (entityiterator instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
											ResourceKey<Level> destinationType = Level.f_46429_;
											if (_player.f_19853_.m_46472_() == destinationType)
												return;
											ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
											if (nextLevel != null) {
												_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
												_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
												_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
												for (MobEffectInstance _effectinstance : _player.m_21220_())
													_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
												_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
											}
										}
										{
											// Moves the pet to the player's coordinates after any
											// dimension change above.
											Entity _ent = entityiterator;
											_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
											if (_ent instanceof ServerPlayer _serverPlayer)
												_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
										}
									} else if (entity.f_19853_.m_46472_() == Level.f_46428_) {
										{
											// For this third dimension key no dimension change is
											// tried; the pet is only moved to the player's
											// coordinates.
											Entity _ent = entityiterator;
											_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
											if (_ent instanceof ServerPlayer _serverPlayer)
												_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
										}
									} else {
										// For any other dimension, random whole-number X and Z
										// between -200 and 200 are stored in the shared world
										// variables and synced after each write, so the message
										// and the move read the same pair.
										BetterpetsModVariables.WorldVariables.get(world).xcord = Mth.m_216271_(RandomSource.m_216327_(), -200, 200);
										BetterpetsModVariables.WorldVariables.get(world).syncData(world);
										BetterpetsModVariables.WorldVariables.get(world).zcord = Mth.m_216271_(RandomSource.m_216327_(), -200, 200);
										BetterpetsModVariables.WorldVariables.get(world).syncData(world);
										// The Y shown is the heightmap top at the stored X and Z;
										// for example X=37 and Z=-120 report the surface height at
										// column (37, -120), the same Y used for the move.
										if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
											_player.m_5661_(Component.m_237113_("could not find your dimension, sending pet to Overworld, at: X="
													+ BetterpetsModVariables.WorldVariables.get(world).xcord + " Y="
													+ (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
															(int) (BetterpetsModVariables.WorldVariables.get(world).xcord),
															(int) (BetterpetsModVariables.WorldVariables.get(world).zcord)))
													+ " Z=" + BetterpetsModVariables.WorldVariables.get(world).zcord), (false));
										{
											Entity _ent = entityiterator;
											// Moves the pet onto the surface at the stored
											// coordinates by asking the heightmap again with the
											// same integer-cast X and Z, so message and position
											// agree.
											_ent.m_6021_(BetterpetsModVariables.WorldVariables.get(world).xcord,
													(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
															(int) (BetterpetsModVariables.WorldVariables.get(world).xcord),
															(int) (BetterpetsModVariables.WorldVariables.get(world).zcord))),
													BetterpetsModVariables.WorldVariables.get(world).zcord);
											// Extra connection update used only if the moved
											// entity is a server player, with the same X, Y and Z
											// as the move.
											if (_ent instanceof ServerPlayer _serverPlayer) {
												_serverPlayer.f_8906_.m_9774_(BetterpetsModVariables.WorldVariables.get(world).xcord,
														(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
																(int) (BetterpetsModVariables.WorldVariables.get(world).xcord),
																(int) (BetterpetsModVariables.WorldVariables.get(world).zcord))),
														BetterpetsModVariables.WorldVariables.get(world).zcord, _ent.m_146908_(), _ent.m_146909_());
											}
										}
									}
									// A short 50-tick effect with amplifier 5 is applied on
									// arrival; it is not reached if a return above ended the task
									// early.
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 50, 5));
								} else {
									// Without a matching owner the pet stays down: state 2 plus
									// the same seven effects, now lasting 19999980 ticks, keep it
									// held until a later login takes the state-2 branch.
									entityiterator.getPersistentData().m_128347_("respawnin", 2);
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 19999980, 1, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 19999980, 100, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 19999980, 100, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 19999980, 2, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 19999980, 1, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 19999980, 1, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 19999980, 5, false, false));
								}
							});
						} else if (entityiterator.getPersistentData().m_128459_("respawnin") == 2) {
							// State 2 means the timer already ran while the owner was absent; this
							// login returns the pet at once, with no new timer.
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(
										"While you were offline: " + entityiterator.m_5446_().getString() + " was defeated, but has recovered :)"),
										(false));
							{
								// Same round trip through a fresh tag to set "Sitting" to 0.0
								// before the pet is moved.
								CompoundTag _compound = new CompoundTag();
								entityiterator.m_20240_(_compound);
								_compound.m_128347_("Sitting", 0.0);
								entityiterator.m_20258_(_compound);
							}
							// Health is restored and effects cleared, which also removes the long
							// state-2 effects applied by the timer.
							if (entityiterator instanceof LivingEntity _livingEntity)
								_livingEntity.m_21153_(entityiterator instanceof LivingEntity _livGetMax ? _livGetMax.m_21233_() : -1);
							if (entityiterator instanceof LivingEntity _livingEntity)
								_livingEntity.m_21219_();
							// Same dimension-key dispatch as in the queued task, but run directly
							// during login.
							if (entity.f_19853_.m_46472_() == Level.f_46430_) {
								// Here a return does not end a queued task but leaves execute
								// itself, so no later entity in the list is handled and
								// "respawnin" is not reset to 0 for this pet.
								if (entityiterator instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
									ResourceKey<Level> destinationType = Level.f_46430_;
									if (_player.f_19853_.m_46472_() == destinationType)
										return;
									// A null level skips the packets and the dimension change, but
									// the move below still runs.
									ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
									if (nextLevel != null) {
										_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
										_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
										_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
										for (MobEffectInstance _effectinstance : _player.m_21220_())
											_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
										_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
									}
								}
								{
									// Places the pet at the player's current coordinates.
									Entity _ent = entityiterator;
									_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
								}
							} else if (entity.f_19853_.m_46472_() == Level.f_46429_) {
								// Second dimension key; its return likewise leaves execute and
								// stops the loop over the remaining entities.
								if (entityiterator instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
									ResourceKey<Level> destinationType = Level.f_46429_;
									if (_player.f_19853_.m_46472_() == destinationType)
										return;
									ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
									if (nextLevel != null) {
										_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
										_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
										_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
										for (MobEffectInstance _effectinstance : _player.m_21220_())
											_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
										_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
									}
								}
								{
									// Moves the pet to the player after any dimension change.
									Entity _ent = entityiterator;
									_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
								}
							} else if (entity.f_19853_.m_46472_() == Level.f_46428_) {
								{
									// Third dimension key: position move only.
									Entity _ent = entityiterator;
									_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
								}
							} else {
								// Random fallback for an unlisted dimension, stored in the shared
								// world variables and synced after each coordinate so the message
								// and the move use the same values.
								BetterpetsModVariables.WorldVariables.get(world).xcord = Mth.m_216271_(RandomSource.m_216327_(), -200, 200);
								BetterpetsModVariables.WorldVariables.get(world).syncData(world);
								BetterpetsModVariables.WorldVariables.get(world).zcord = Mth.m_216271_(RandomSource.m_216327_(), -200, 200);
								BetterpetsModVariables.WorldVariables.get(world).syncData(world);
								// Reports X, the heightmap Y at the stored X and Z, and Z,
								// matching the move below.
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("could not find your dimension, sending pet to Overworld, at: X="
											+ BetterpetsModVariables.WorldVariables.get(world).xcord + " Y="
											+ (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
													(int) (BetterpetsModVariables.WorldVariables.get(world).xcord),
													(int) (BetterpetsModVariables.WorldVariables.get(world).zcord)))
											+ " Z=" + BetterpetsModVariables.WorldVariables.get(world).zcord), (false));
								{
									Entity _ent = entityiterator;
									// Puts the pet on the surface at the stored coordinates.
									_ent.m_6021_(BetterpetsModVariables.WorldVariables.get(world).xcord,
											(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
													(int) (BetterpetsModVariables.WorldVariables.get(world).xcord),
													(int) (BetterpetsModVariables.WorldVariables.get(world).zcord))),
											BetterpetsModVariables.WorldVariables.get(world).zcord);
									// Connection update only for a server-player entity, with the
									// same coordinates.
									if (_ent instanceof ServerPlayer _serverPlayer) {
										_serverPlayer.f_8906_.m_9774_(BetterpetsModVariables.WorldVariables.get(world).xcord,
												(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
														(int) (BetterpetsModVariables.WorldVariables.get(world).xcord),
														(int) (BetterpetsModVariables.WorldVariables.get(world).zcord))),
												BetterpetsModVariables.WorldVariables.get(world).zcord, _ent.m_146908_(), _ent.m_146909_());
									}
								}
							}
							// State 0 is written only after the move; the early return in the
							// first two branches skips this line.
							entityiterator.getPersistentData().m_128347_("respawnin", 0);
							// Same 50-tick arrival effect with amplifier 5 as in the queued task.
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 50, 5));
						}
					}
					// pets whose owner is stored as a UUID string under "ownid"
					if (entity == (world instanceof ServerLevel _servLevel ? new Object() {
						// Resolves a UUID string to an entity in the captured server level; any
						// exception, such as a malformed or empty string, yields null instead of
						// failing the login.
						public Entity getEntityByUUID(String uuid) {
							Entity foundEntity = null;
							try {
								// Parses the stored string with the Mojang UUID adapter and looks
								// the entity up in this level.
								foundEntity = _servLevel.m_8791_(UUIDTypeAdapter.fromString(uuid));
							} catch (Exception e) {
								foundEntity = null;
							}
							// Null here means no match, so this pet is skipped for the "ownid"
							// path.
							return foundEntity;
						}
					}.getEntityByUUID(entityiterator.getPersistentData().m_128461_("ownid")) : null)) {
						// Same recovery start as the tamed-owner path for states 1 and 3, but
						// ownership comes from the "ownid" UUID string.
						if (entityiterator.getPersistentData().m_128459_("respawnin") == 1
								|| entityiterator.getPersistentData().m_128459_("respawnin") == 3) {
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("While you were offline: " + entityiterator.m_5446_().getString()
										+ " was defeated and will need time to recover :("), false);
							// Effects and health are reset before the seven recovery effects are
							// applied.
							if (entityiterator instanceof LivingEntity _livingEntity)
								_livingEntity.m_21219_();
							// Health is set from the pet's own reported maximum.
							if (entityiterator instanceof LivingEntity _livingEntity)
								_livingEntity.m_21153_(entityiterator instanceof LivingEntity _livGetMax ? _livGetMax.m_21233_() : -1);
							// Same seven effects for 3600 ticks, amplifiers 1, 100, 100, 2, 1, 1
							// and 5, not ambient and without particles, matching the queued delay.
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 3600, 1, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3600, 100, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 3600, 100, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 3600, 2, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 3600, 1, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 3600, 1, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 3600, 5, false, false));
							// Marks the pending timer with 3 so the first timer to finish wins and
							// any duplicates stop at their check.
							entityiterator.getPersistentData().m_128347_("respawnin", 3);
							// Delayed task with the same 3600 delay; it re-resolves the owner when
							// it runs rather than relying on the login-time match.
							BetterpetsMod.queueServerWork(3600, () -> {
								// the timer of an earlier login has brought the pet back already
								if (entityiterator.getPersistentData().m_128459_("respawnin") != 3)
									return;
								// Looks the "ownid" UUID up again when the timer fires; a bad
								// string or an entity missing from this level gives null and leads
								// to state 2.
								Entity _owner = world instanceof ServerLevel _servLevel ? new Object() {
									public Entity getEntityByUUID(String uuid) {
										Entity foundEntity = null;
										try {
											foundEntity = _servLevel.m_8791_(UUIDTypeAdapter.fromString(uuid));
										} catch (Exception e) {
											foundEntity = null;
										}
										return foundEntity;
									}
								}.getEntityByUUID(entityiterator.getPersistentData().m_128461_("ownid")) : null;
								// Owner and player are matched by name strings; a match returns
								// the pet now, otherwise it waits in state 2 for a later login.
								if (_owner != null && entity.m_5446_().getString().equals(_owner.m_5446_().getString())) {
									if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
										_player.m_5661_(Component.m_237113_(entityiterator.m_5446_().getString() + " has recovered :)"), (false));
									{
										// Rewrites "Sitting" to 0.0 through a fresh tag copied
										// from the pet and applied back to it.
										CompoundTag _compound = new CompoundTag();
										entityiterator.m_20240_(_compound);
										_compound.m_128347_("Sitting", 0.0);
										entityiterator.m_20258_(_compound);
									}
									// Health is restored and effects cleared before the move.
									if (entityiterator instanceof LivingEntity _livingEntity)
										_livingEntity.m_21153_(entityiterator instanceof LivingEntity _livGetMax ? _livGetMax.m_21233_() : -1);
									if (entityiterator instanceof LivingEntity _livingEntity)
										_livingEntity.m_21219_();
									// Resetting to 0 before the move means any other pending timer
									// for this pet returns at its check.
									entityiterator.getPersistentData().m_128347_("respawnin", 0);
									// Dimension dispatch: two keys try a dimension change then
									// move, the third only moves, others fall to random placement.
									if (entity.f_19853_.m_46472_() == Level.f_46430_) {
										// The return ends only this queued task, skipping the move
										// and the arrival effect.
										if (entityiterator instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
											ResourceKey<Level> destinationType = Level.f_46430_;
											if (_player.f_19853_.m_46472_() == destinationType)
												return;
											// A null level skips the packet sequence but not the
											// move.
											ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
											if (nextLevel != null) {
												_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
												_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
												_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
												for (MobEffectInstance _effectinstance : _player.m_21220_())
													_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
												_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
											}
										}
										{
											// Moves the pet to the player's coordinates.
											Entity _ent = entityiterator;
											_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
											if (_ent instanceof ServerPlayer _serverPlayer)
												_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
										}
									} else if (entity.f_19853_.m_46472_() == Level.f_46429_) {
										// Second dimension key, same early return inside the task.
										if (entityiterator instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
											ResourceKey<Level> destinationType = Level.f_46429_;
											if (_player.f_19853_.m_46472_() == destinationType)
												return;
											ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
											if (nextLevel != null) {
												_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
												_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
												_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
												for (MobEffectInstance _effectinstance : _player.m_21220_())
													_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
												_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
											}
										}
										{
											// Moves the pet after any dimension change.
											Entity _ent = entityiterator;
											_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
											if (_ent instanceof ServerPlayer _serverPlayer)
												_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
										}
									} else if (entity.f_19853_.m_46472_() == Level.f_46428_) {
										{
											// Third dimension key: move only.
											Entity _ent = entityiterator;
											_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
											if (_ent instanceof ServerPlayer _serverPlayer)
												_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
										}
									} else {
										// Stores random X and Z between -200 and 200 in the world
										// variables, syncing after each, for an unlisted
										// dimension.
										BetterpetsModVariables.WorldVariables.get(world).xcord = Mth.m_216271_(RandomSource.m_216327_(), -200, 200);
										BetterpetsModVariables.WorldVariables.get(world).syncData(world);
										BetterpetsModVariables.WorldVariables.get(world).zcord = Mth.m_216271_(RandomSource.m_216327_(), -200, 200);
										BetterpetsModVariables.WorldVariables.get(world).syncData(world);
										// Message shows the stored X, the surface Y at that column
										// and the stored Z.
										if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
											_player.m_5661_(Component.m_237113_("could not find your dimension, sending pet to Overworld, at: X="
													+ BetterpetsModVariables.WorldVariables.get(world).xcord + " Y="
													+ (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
															(int) (BetterpetsModVariables.WorldVariables.get(world).xcord),
															(int) (BetterpetsModVariables.WorldVariables.get(world).zcord)))
													+ " Z=" + BetterpetsModVariables.WorldVariables.get(world).zcord), (false));
										{
											Entity _ent = entityiterator;
											// Places the pet on the surface at the stored
											// coordinates.
											_ent.m_6021_(BetterpetsModVariables.WorldVariables.get(world).xcord,
													(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
															(int) (BetterpetsModVariables.WorldVariables.get(world).xcord),
															(int) (BetterpetsModVariables.WorldVariables.get(world).zcord))),
													BetterpetsModVariables.WorldVariables.get(world).zcord);
											// Connection update only for a server-player entity.
											if (_ent instanceof ServerPlayer _serverPlayer) {
												_serverPlayer.f_8906_.m_9774_(BetterpetsModVariables.WorldVariables.get(world).xcord,
														(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
																(int) (BetterpetsModVariables.WorldVariables.get(world).xcord),
																(int) (BetterpetsModVariables.WorldVariables.get(world).zcord))),
														BetterpetsModVariables.WorldVariables.get(world).zcord, _ent.m_146908_(), _ent.m_146909_());
											}
										}
									}
									// Arrival effect, 50 ticks with amplifier 5.
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 50, 5));
								} else {
									// No matching owner: state 2 and the seven effects for
									// 19999980 ticks hold the pet until a later login.
									entityiterator.getPersistentData().m_128347_("respawnin", 2);
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 19999980, 1, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 19999980, 100, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 19999980, 100, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 19999980, 2, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 19999980, 1, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 19999980, 1, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 19999980, 5, false, false));
								}
							});
						} else if (entityiterator.getPersistentData().m_128459_("respawnin") == 2) {
							// State 2 on the "ownid" path returns the pet during login. Unlike the
							// tamed-owner branch, this one does not rewrite "Sitting".
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(
										"While you were offline: " + entityiterator.m_5446_().getString() + " was defeated, but has recovered :)"),
										(false));
							// Health is restored and effects cleared, removing the long state-2
							// effects.
							if (entityiterator instanceof LivingEntity _livingEntity)
								_livingEntity.m_21153_(entityiterator instanceof LivingEntity _livGetMax ? _livGetMax.m_21233_() : -1);
							if (entityiterator instanceof LivingEntity _livingEntity)
								_livingEntity.m_21219_();
							// State 0 is written before the move here, so the early returns below
							// still leave the pet marked as recovered.
							entityiterator.getPersistentData().m_128347_("respawnin", 0);
							// Same dimension dispatch as the other branches.
							if (entity.f_19853_.m_46472_() == Level.f_46430_) {
								// This return leaves execute entirely, so no later entity in the
								// list is processed.
								if (entityiterator instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
									ResourceKey<Level> destinationType = Level.f_46430_;
									if (_player.f_19853_.m_46472_() == destinationType)
										return;
									// A null level skips the packets and the dimension change.
									ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
									if (nextLevel != null) {
										_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
										_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
										_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
										for (MobEffectInstance _effectinstance : _player.m_21220_())
											_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
										_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
									}
								}
								{
									// Moves the pet to the player's current coordinates.
									Entity _ent = entityiterator;
									_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
								}
							} else if (entity.f_19853_.m_46472_() == Level.f_46429_) {
								// Second dimension key; its return also ends execute.
								if (entityiterator instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
									ResourceKey<Level> destinationType = Level.f_46429_;
									if (_player.f_19853_.m_46472_() == destinationType)
										return;
									ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
									if (nextLevel != null) {
										_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
										_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
										_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
										for (MobEffectInstance _effectinstance : _player.m_21220_())
											_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
										_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
									}
								}
								{
									// Moves the pet after any dimension change.
									Entity _ent = entityiterator;
									_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
								}
							} else if (entity.f_19853_.m_46472_() == Level.f_46428_) {
								{
									// Third dimension key: move only.
									Entity _ent = entityiterator;
									_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
								}
							} else {
								// Random X and Z between -200 and 200 stored and synced in the
								// shared world variables for an unlisted dimension.
								BetterpetsModVariables.WorldVariables.get(world).xcord = Mth.m_216271_(RandomSource.m_216327_(), -200, 200);
								BetterpetsModVariables.WorldVariables.get(world).syncData(world);
								BetterpetsModVariables.WorldVariables.get(world).zcord = Mth.m_216271_(RandomSource.m_216327_(), -200, 200);
								BetterpetsModVariables.WorldVariables.get(world).syncData(world);
								// Reports X, the surface Y at the stored column and Z.
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("could not find your dimension, sending pet to Overworld, at: X="
											+ BetterpetsModVariables.WorldVariables.get(world).xcord + " Y="
											+ (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
													(int) (BetterpetsModVariables.WorldVariables.get(world).xcord),
													(int) (BetterpetsModVariables.WorldVariables.get(world).zcord)))
											+ " Z=" + BetterpetsModVariables.WorldVariables.get(world).zcord), (false));
								{
									Entity _ent = entityiterator;
									// Places the pet on the surface at the stored coordinates.
									_ent.m_6021_(BetterpetsModVariables.WorldVariables.get(world).xcord,
											(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
													(int) (BetterpetsModVariables.WorldVariables.get(world).xcord),
													(int) (BetterpetsModVariables.WorldVariables.get(world).zcord))),
											BetterpetsModVariables.WorldVariables.get(world).zcord);
									// Connection update only for a server-player entity.
									if (_ent instanceof ServerPlayer _serverPlayer) {
										_serverPlayer.f_8906_.m_9774_(BetterpetsModVariables.WorldVariables.get(world).xcord,
												(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
														(int) (BetterpetsModVariables.WorldVariables.get(world).xcord),
														(int) (BetterpetsModVariables.WorldVariables.get(world).zcord))),
												BetterpetsModVariables.WorldVariables.get(world).zcord, _ent.m_146908_(), _ent.m_146909_());
									}
								}
							}
							// Arrival effect of 50 ticks with amplifier 5, applied after the move.
							if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 50, 5));
						}
					}
				}
			}
		}
	}
}
