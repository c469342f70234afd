/*
 * Runs once per player tick and drives pet perks, a glow-squid companion and a glow-squid boss
 * fight from the ticking player's side. It works in three passes. A queued follow-up consumes a
 * flag in the player capability. A 20-block scan, gated by the WAITPOTION effect, tags owned pets
 * and applies wolf, horse and squid perks. An ungated 250-block scan handles low-value protection,
 * recovery below -64 and all squid behaviour. State is shared only through each entity's
 * persistent NBT keys (owned, ownid, petlvl, perk*, squid*, hangry, lastfound*) and the player
 * capability fields grandhorse and horsex/horsey/horsez, with many steps deferred through
 * BetterpetsMod.queueServerWork by a tick count.
 */
package net.mcreator.betterpets.procedures;

import com.mojang.util.UUIDTypeAdapter;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.mcreator.betterpets.BetterpetsMod;
import net.mcreator.betterpets.init.BetterpetsModMobEffects;
import net.mcreator.betterpets.network.BetterpetsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class WolfperkonplayerProcedure {
	/**
	 * Each player tick fires once for the START phase and once for END; filtering to END means the
	 * body runs once per tick after the player's own update.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// The player's level field f_19853_ and its three m_2018x_ coordinates fill the world
			// and x, y, z parameters, and the event goes to the private overload, which never
			// reads it.
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it only forwards with a null event, so the
	 * behaviour is identical to the tick path.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every later step dereferences entity, including inside queued lambdas that run ticks
		// later, so a null entity ends the call before anything is scheduled.
		if (entity == null)
			return;
		// Scratch values for the boss fight: squidact holds the 1..8 action draw, sx and sz the
		// random horizontal offsets of the rescue teleport, sy the vertical offset in the
		// water-depth probe, and squidsky the candidate height when lifting the player out from
		// below ground.
		double squidact = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		double squidsky = 0;
		// Both gates here and at the second pass test for WAITPOTION before the second pass
		// applies it, so on a tick where the player lacks it both passes run, and later ticks skip
		// them until the effect ends.
		if (!((entity instanceof LivingEntity _livEnt) && _livEnt.m_21023_(BetterpetsModMobEffects.WAITPOTION.get()))) {
			// The lambda runs 5 ticks later and reads the capability again at that time, so it
			// sees a grandhorse value written by the 2-tick task queued in the horse branch of an
			// earlier call.
			BetterpetsMod.queueServerWork(5, () -> {
				// When the capability is absent the check reads a freshly built PlayerVariables,
				// so the branch depends on that object's default and nothing is written back.
				if ((entity.getCapability(BetterpetsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterpetsModVariables.PlayerVariables())).grandhorse == 1) {
					{
						// grandhorse is cleared first, so each time the horse branch raises it the
						// area effect below runs once rather than on every queued check.
						double _setval = 0;
						entity.getCapability(BetterpetsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.grandhorse = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// The centre comes from horsex, horsey and horsez, which the horse branch
						// stores already rounded to whole numbers, not from the player's position.
						final Vec3 _center = new Vec3(((entity.getCapability(BetterpetsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterpetsModVariables.PlayerVariables())).horsex),
								((entity.getCapability(BetterpetsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterpetsModVariables.PlayerVariables())).horsey),
								((entity.getCapability(BetterpetsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterpetsModVariables.PlayerVariables())).horsez));
						// m_82400_ grows the zero-size box at the centre by 10 on every side,
						// giving a 20-wide cube; sorting by m_20238_ against the centre only fixes
						// the order in which the matches below are handled.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(10), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							// Both players and any entity whose owned key equals 1 in persistent
							// data qualify, so the horse's effect reaches the owner and other
							// tagged pets alike.
							if ((((entityiterator instanceof Player)) || (entityiterator.getPersistentData().m_128459_("owned") == 1))) {
								if (entityiterator instanceof LivingEntity _entity) {
									// As with every m_7292_ call in this method, the effect is
									// only applied when m_5776_ on the entity's own level is
									// false; the MobEffects.f_19617_ instance lasts 500 ticks at
									// amplifier 0 with both flags false.
									if (!_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 500, 0, (false), (false)));
								}
								{
									// The tag starts empty and is first filled from the entity by
									// m_20240_, then only AbsorptionAmount is changed before
									// m_20258_ loads it back, so every other saved field is
									// reloaded with the value just read.
									CompoundTag dataIndex4 = new CompoundTag();
									entityiterator.m_20240_(dataIndex4);
									dataIndex4.m_128347_("AbsorptionAmount", 2);
									entityiterator.m_20258_(dataIndex4);
								}
							}
						}
					}
				}
			});
		}
		// Same WAITPOTION gate as the first pass; it must still be tested before the m_7292_
		// below, which is what makes the following ticks skip this pass.
		if (!((entity instanceof LivingEntity _livEnt) && _livEnt.m_21023_(BetterpetsModMobEffects.WAITPOTION.get()))) {
			if (entity instanceof LivingEntity _entity) {
				// WAITPOTION lasts 400 ticks at amplifier 1; while the player carries it, this
				// whole 20-block pass and the queued first pass are skipped.
				if (!_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.WAITPOTION.get(), 400, 1, (false), (false)));
			}
			{
				// The scan is centred on the player's own coordinates; m_82400_ by 20 gives a
				// 40-wide cube, and the list includes the player, who is skipped in the loop when
				// the WAITPOTION above took effect.
				final Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(20), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// entities that are still waiting are skipped entirely
					if ((entityiterator instanceof LivingEntity _livEnt) && _livEnt.m_21023_(BetterpetsModMobEffects.WAITPOTION.get()))
						continue;
					// Every checked living entity also gets WAITPOTION for 400 ticks, so when
					// several players stand near one pet, only the first player's pass to reach it
					// handles it until the effect ends.
					if (entityiterator instanceof LivingEntity _entity) {
						if (!_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.WAITPOTION.get(), 400, 1, (false), (false)));
					}
					// Tagging happens once: only when the TamableAnimal's m_21826_ is this player
					// and owned is still 0; an entity that is not TamableAnimal yields null, which
					// never equals the non-null player.
					if (((entity == ((entityiterator instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null)))
							&& (entityiterator.getPersistentData().m_128459_("owned") == 0))) {
						entityiterator.getPersistentData().m_128347_("owned", 1);
						// ownid stores m_20149_ of the m_21826_ result as a string; every later
						// owner test parses it back with UUIDTypeAdapter.fromString and looks it
						// up in the server level, so this key links a pet to its owner across all
						// passes.
						entityiterator.getPersistentData().m_128359_("ownid", "" + ((entityiterator instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_20149_()));
						// ownad keeps the text of the owner's m_5446_ at tagging time and is not
						// read anywhere in this method.
						entityiterator.getPersistentData().m_128359_("ownad", "" + ((entityiterator instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null).m_5446_().getString()));
					}
					// A pet qualifies either through m_21824_ on a TamableAnimal or through the
					// owned tag, so entities that are not TamableAnimal, such as glow squids
					// tagged elsewhere, also reach the perk code.
					if (((entityiterator instanceof TamableAnimal _tamIsTamed ? _tamIsTamed.m_21824_() : false) || (entityiterator.getPersistentData().m_128459_("owned") == 1))) {
						// Tranquility heals only while m_21223_ is at least 1 below m_21233_ and
						// the stored owner resolves to this player; a non-living entity gives -1
						// for both, and -1 is never at most -2.
						if ((((entityiterator.getPersistentData().m_128459_("perktranquility") == 1) && ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= ((
								entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) - 1)))
								&& (entity == (world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
									// Resolves the ownid string to an entity in this server level;
									// any exception from parsing or lookup is swallowed and leaves
									// null, and null never equals the non-null player, so an empty
									// or malformed ownid just fails the owner test. The same block
									// recurs at each owner check below.
									public Entity apply(String _uuidForEntity) {
										Entity _entityFromUUID = null;
										try {
											_entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
										} catch (Exception e) {
										}
										return _entityFromUUID;
									}
								}.apply(entityiterator.getPersistentData().m_128461_("ownid")) : null)))) {
							if (entityiterator instanceof LivingEntity _entity) {
								// Math.round on the float result returns an int; for example
								// m_21223_ of 7.5 becomes round(8.5) = 9, so a fractional value
								// gains slightly more than 1.
								_entity.m_21153_(Math.round((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 1));
							}
							if (entityiterator instanceof LivingEntity _entity) {
								// Three effects are removed from the pet, MobEffects.f_19615_,
								// f_19614_ and f_19620_, each with its own LivingEntity check,
								// before m_20095_ is called on it.
								_entity.m_21195_(MobEffects.f_19615_);
							}
							if (entityiterator instanceof LivingEntity _entity) {
								_entity.m_21195_(MobEffects.f_19614_);
							}
							if (entityiterator instanceof LivingEntity _entity) {
								_entity.m_21195_(MobEffects.f_19620_);
							}
							entityiterator.m_20095_();
						}
						// Glow-squid upkeep runs for any tamed or owned GlowSquid, but only its
						// telekinetic flag enables the air, hunger and naming logic; recording
						// lastfound positions happens whenever the squid is in range.
						if (entityiterator instanceof GlowSquid) {
							if (entityiterator.getPersistentData().m_128459_("telekinetic") == 1) {
								// With perkairtime at 0 the squid gets m_20242_(false) and, unless
								// it is the boss, m_20301_(300); the else branch applies to any
								// nonzero perkairtime or to a boss.
								if (entityiterator.getPersistentData().m_128459_("perkairtime") == 0) {
									entityiterator.m_20242_(false);
									if (entityiterator.getPersistentData().m_128459_("squidboss") == 0) {
										entityiterator.m_20301_(300);
									}
								} else if ((entityiterator.getPersistentData().m_128459_("perkairtime") == 1) || (entityiterator.getPersistentData().m_128459_("squidboss") == 1)) {
									// Airtime squids and bosses get m_20301_ of 1000000, while
									// m_20242_(true) is reserved for the airtime perk, so a boss
									// without that perk keeps its m_20242_ state.
									entityiterator.m_20301_(1000000);
									if (entityiterator.getPersistentData().m_128459_("perkairtime") == 1) {
										entityiterator.m_20242_(true);
									}
								}
								// Hunger and naming only apply below petlvl 5 and while the squid
								// lacks MobEffects.f_19590_; that effect is the timer between
								// steps, since each step re-applies it.
								if ((entityiterator.getPersistentData().m_128459_("petlvl") < 5) && !((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19590_) : false))) {
									// The owner must be the ticking player, respawnin must be 0
									// and the squid must not be a boss; a squid owned by another
									// player is left to that player's tick.
									if ((((entity == (world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
										public Entity apply(String _uuidForEntity) {
											Entity _entityFromUUID = null;
											try {
												_entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
											} catch (Exception e) {
											}
											return _entityFromUUID;
										}
									}.apply(entityiterator.getPersistentData().m_128461_("ownid")) : null)) && (entityiterator.getPersistentData().m_128459_("respawnin") == 0))
											&& (entityiterator.getPersistentData().m_128459_("squidboss") == 0))) {
										// The timer lasts a random draw from Mth.m_216271_ with
										// bounds 180 and 720, multiplied by 20; for example a draw
										// of 300 gives 6000 ticks before the next hunger or naming
										// step can run.
										if (entityiterator instanceof LivingEntity _entity) {
											if (!_entity.f_19853_.m_5776_())
												_entity.m_7292_(new MobEffectInstance(MobEffects.f_19590_, Mth.m_216271_(RandomSource.m_216327_(), 180, 720) * 20, 1, (false), (false)));
										}
										// The ladder is chosen by the exact text of m_5446_: a
										// squid whose shown name is the string Glow Squid gets the
										// naming prompts, any other name gets the hunger prompts,
										// and both ladders share the single hangry counter.
										if ((entityiterator.m_5446_().getString()).equals("Glow Squid")) {
											// hangry climbs 0, 1, 2, 3, 4 with one message per
											// step; because the counter is shared, a squid renamed
											// at step 2 continues the other ladder at step 2
											// rather than from 0.
											if (entityiterator.getPersistentData().m_128459_("hangry") == 0) {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_(("Your glowsquid asks politely for a name!")), (false));
												entityiterator.getPersistentData().m_128347_("hangry", 1);
											} else if (entityiterator.getPersistentData().m_128459_("hangry") == 1) {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_(("Your glowsquid really would like a name...")), (false));
												entityiterator.getPersistentData().m_128347_("hangry", 2);
											} else if (entityiterator.getPersistentData().m_128459_("hangry") == 2) {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_(("Your glowsquids DEMANDS a name!")), (false));
												entityiterator.getPersistentData().m_128347_("hangry", 3);
											} else if (entityiterator.getPersistentData().m_128459_("hangry") == 3) {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_(("Your glowsquid threatens to leave if left unammed!")), (false));
												entityiterator.getPersistentData().m_128347_("hangry", 4);
											} else if (entityiterator.getPersistentData().m_128459_("hangry") == 4) {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_(("Your glowsquid has left you,.")), (false));
												// At step 4 the squid is removed through m_146870_,
												// only when m_5776_ on its level is false; hangry is
												// not reset, since the entity itself goes away.
												if (!entityiterator.f_19853_.m_5776_())
													entityiterator.m_146870_();
											}
										} else {
											if (entityiterator.getPersistentData().m_128459_("hangry") == 0) {
												// For a named squid, step 0 only re-applies the
												// timer and moves to 1 with no message, so the first
												// hunger message appears one timer period later.
												if (entityiterator instanceof LivingEntity _entity) {
													if (!_entity.f_19853_.m_5776_())
														_entity.m_7292_(new MobEffectInstance(MobEffects.f_19590_, Mth.m_216271_(RandomSource.m_216327_(), 180, 720) * 20, 1, (false), (false)));
												}
												entityiterator.getPersistentData().m_128347_("hangry", 1);
											} else if (entityiterator.getPersistentData().m_128459_("hangry") == 1) {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " hungers..."))), (false));
												if (entityiterator instanceof LivingEntity _entity) {
													if (!_entity.f_19853_.m_5776_())
														_entity.m_7292_(new MobEffectInstance(MobEffects.f_19590_, Mth.m_216271_(RandomSource.m_216327_(), 180, 720) * 20, 1, (false), (false)));
												}
												entityiterator.getPersistentData().m_128347_("hangry", 2);
											} else if (entityiterator.getPersistentData().m_128459_("hangry") == 2) {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " hunger grows."))), (false));
												if (entityiterator instanceof LivingEntity _entity) {
													if (!_entity.f_19853_.m_5776_())
														_entity.m_7292_(new MobEffectInstance(MobEffects.f_19590_, Mth.m_216271_(RandomSource.m_216327_(), 180, 720) * 20, 1, (false), (false)));
												}
												entityiterator.getPersistentData().m_128347_("hangry", 3);
											} else if (entityiterator.getPersistentData().m_128459_("hangry") == 3) {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " considers leaving you for food."))),
															(false));
												if (entityiterator instanceof LivingEntity _entity) {
													if (!_entity.f_19853_.m_5776_())
														_entity.m_7292_(new MobEffectInstance(MobEffects.f_19590_, Mth.m_216271_(RandomSource.m_216327_(), 180, 720) * 20, 1, (false), (false)));
												}
												entityiterator.getPersistentData().m_128347_("hangry", 4);
											} else if (entityiterator.getPersistentData().m_128459_("hangry") == 4) {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " has left you,."))), (false));
												// Same ending as the naming ladder: a final message
												// to the owner and m_146870_ on the squid.
												if (!entityiterator.f_19853_.m_5776_())
													entityiterator.m_146870_();
											}
										}
									}
								}
							}
							// While m_20069_ is true, the squid's current position is saved as
							// lastfound, which later serves as the point a stranded companion is
							// pushed back to and as the fallback boss anchor.
							if (entityiterator.m_20069_()) {
								entityiterator.getPersistentData().m_128347_("lastfoundy", entityiterator.m_20186_());
								entityiterator.getPersistentData().m_128347_("lastfoundz", entityiterator.m_20189_());
								entityiterator.getPersistentData().m_128347_("lastfoundx", entityiterator.m_20185_());
							}
						}
						// Wolf perks are kept topped up rather than timed: each pass re-applies
						// the effect at duration 19999980 only when it is missing, so removing it
						// by other means restores it on the next pass for this pet.
						if (entityiterator instanceof Wolf) {
							if (!((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19596_) : false))
									&& ((entityiterator.getPersistentData().m_128459_("perkquicknfrenzy") == 1) && (entityiterator instanceof LivingEntity _entity))) {
								if (!_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 19999980, 0, (false), (false)));
							}
							// The steel-coat perk maps to MobEffects.f_19606_ at amplifier 0, by
							// the same missing-effect check as the frenzy perk.
							if (!((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19606_) : false))
									&& ((entityiterator.getPersistentData().m_128459_("perksteelcoat") == 1) && (entityiterator instanceof LivingEntity _entity))) {
								if (!_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 19999980, 0, (false), (false)));
							}
						}
						// Horse speed perks are tiered by two flags: exactly one of perklightning
						// and perkbolt gives MobEffects.f_19596_ at amplifier 0, and both together
						// give amplifier 1.
						if (entityiterator instanceof Horse) {
							// The XOR makes this branch skip a horse with both flags, which the
							// next block handles; a horse with neither flag gets nothing here.
							if (!((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19596_) : false))
									&& (((entityiterator.getPersistentData().m_128459_("perklightning") == 1) ^ (entityiterator.getPersistentData().m_128459_("perkbolt") == 1))
											&& (entityiterator instanceof LivingEntity _entity))) {
								if (!_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 19999980, 0, (false), (false)));
							}
							// With both flags set, a current amplifier other than 1, or no effect
							// at all (read as 0), causes remove then re-add at amplifier 1; for
							// example amplifier 0 is replaced on this pass and an amplifier of 1
							// is left alone on the next.
							if ((((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21124_(MobEffects.f_19596_) : null) != null
									? (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21124_(MobEffects.f_19596_).m_19564_() : 0) : 0) != 1)
									&& ((entityiterator.getPersistentData().m_128459_("perklightning") == 1) && (entityiterator.getPersistentData().m_128459_("perkbolt") == 1))) {
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_21195_(MobEffects.f_19596_);
								if (entityiterator instanceof LivingEntity _entity) {
									if (!_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 19999980, 1, (false), (false)));
								}
							}
							// The pattern variable _entity here is bound to the player, not the
							// horse, so when the horse lacks MobEffects.f_19606_ and the player
							// owns it, the 400-tick effect lands on the player.
							if (!((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19606_) : false))
									&& ((entityiterator.getPersistentData().m_128459_("perksanctuary") == 1) && ((entity == (world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
										public Entity apply(String _uuidForEntity) {
											Entity _entityFromUUID = null;
											try {
												_entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
											} catch (Exception e) {
											}
											return _entityFromUUID;
										}
									}.apply(entityiterator.getPersistentData().m_128461_("ownid")) : null)) && (entity instanceof LivingEntity _entity)))) {
								if (!_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 400, 0, (false), (false)));
							}
							// The second sanctuary block adds the tranquility perk; the horse
							// still lacks f_19606_ because the first block gave it to the player,
							// so both blocks run on the same pass.
							if (!((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19606_) : false))
									&& ((entityiterator.getPersistentData().m_128459_("perksanctuary") == 1) && ((entity == (world instanceof ServerLevel _serverLevelForGettingEntity
											? new Function<String, Entity>() {
												public Entity apply(String _uuidForEntity) {
													Entity _entityFromUUID = null;
													try {
														_entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
													} catch (Exception e) {
													}
													return _entityFromUUID;
												}
											}.apply(entityiterator.getPersistentData().m_128461_("ownid")) : null))
											&& (entityiterator.getPersistentData().m_128459_("perktranquility") == 1)))) {
								// The player is healed by 1 only while m_21223_ is at most 19, and
								// the horse gets MobEffects.f_19608_ for 400 ticks at amplifier 1
								// in the same step.
								if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 19) {
									if (entity instanceof LivingEntity _entity) {
										_entity.m_21153_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 1);
									}
									// This is the only effect in the sanctuary step that targets
									// the horse before the cooldown effect below.
									if (entityiterator instanceof LivingEntity _entity) {
										if (!_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 400, 1, (false), (false)));
									}
									if (entity instanceof LivingEntity _entity) {
										_entity.m_21195_(MobEffects.f_19615_);
									}
									if (entity instanceof LivingEntity _entity) {
										_entity.m_21195_(MobEffects.f_19614_);
									}
									if (entity instanceof LivingEntity _entity) {
										_entity.m_21195_(MobEffects.f_19620_);
									}
									// The player then has the same three effects removed and
									// m_20095_ called, mirroring the tranquility step for pets.
									entity.m_20095_();
								}
								// Giving the horse f_19606_ for 400 ticks makes both sanctuary
								// blocks skip it until the effect ends, which limits how often the
								// heal and the capability update repeat.
								if (entityiterator instanceof LivingEntity _entity) {
									if (!_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 400, 0, (false), (false)));
								}
								// Two ticks later the player capability gets grandhorse = 1 and
								// the horse position, each field synced separately; the first
								// pass, queued 5 ticks after a later call, reads these values and
								// clears the flag.
								BetterpetsMod.queueServerWork(2, () -> {
									{
										double _setval = 1;
										entity.getCapability(BetterpetsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.grandhorse = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										// Math.round on a double returns a long, stored back as a
										// double; for example a horse x of 12.6 is stored as 13.0
										// and -3.5 as -3.0.
										double _setval = Math.round(entityiterator.m_20185_());
										entity.getCapability(BetterpetsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.horsex = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = Math.round(entityiterator.m_20186_());
										entity.getCapability(BetterpetsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.horsey = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = Math.round(entityiterator.m_20189_());
										entity.getCapability(BetterpetsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.horsez = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
								});
							}
						}
					}
				}
			}
		}
		{
			// This pass has no WAITPOTION gate and runs on every END tick; the box is centred at
			// height 100 whatever the player's y, and m_82400_ by 250 covers y from -150 to 350
			// across a 500-wide square.
			final Vec3 _center = new Vec3(x, 100, z);
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(250), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				// Only tamed or owned entities are handled, which includes pets of other owners,
				// so most branches that follow test the owner or the squid flags again.
				if (((entityiterator instanceof TamableAnimal _tamIsTamed ? _tamIsTamed.m_21824_() : false) || (entityiterator.getPersistentData().m_128459_("owned") == 1))) {
					// While m_20096_ is false, f_19789_ is reset to 0 on every tick, so it never
					// builds up for a pet inside this box.
					if (!entityiterator.m_20096_()) {
						entityiterator.f_19789_ = 0;
					}
					// The drown sequences toggle squidheavy; while it is 1, a boss squid owned by
					// this player drags the player down by 0.5 each tick, but only if the fluid
					// 0.5 below the player matches the default state of Blocks.f_49990_.
					if ((entityiterator.getPersistentData().m_128459_("squidheavy") == 1)
							&& (world.m_6425_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.5, entity.m_20189_())).m_76188_() == Blocks.f_49990_.m_49966_())
							&& (entityiterator.getPersistentData().m_128459_("squidboss") == 1)
							&& (entity == (world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
								public Entity apply(String _uuidForEntity) {
									Entity _entityFromUUID = null;
									try {
										_entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
									} catch (Exception e) {
									}
									return _entityFromUUID;
								}
							}.apply(entityiterator.getPersistentData().m_128461_("ownid")) : null))) {
						{
							Entity _ent = entity;
							// Every teleport in this method follows this pattern: m_6021_ moves
							// the entity, and a ServerPlayer also gets the same position sent
							// through its f_8906_ connection with its current m_146908_ and
							// m_146909_.
							_ent.m_6021_(entity.m_20185_(), entity.m_20186_() - 0.5, entity.m_20189_());
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_(_ent.m_20185_(), _ent.m_20186_(), _ent.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
						}
					}
					// MobEffects.f_19612_ acts as a skip marker for the rest of this iteration;
					// entities above 11 receive it for 20 ticks below, so those are handled about
					// once per 20 ticks, and the ridden-squid tasks remove it a tick later to keep
					// a ridden squid handled every tick.
					if (entityiterator instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19612_))
						continue;
					// Above 11 the pet is only marked; at or below 11, a boss in its pre-fight
					// stage schedules the surrender step instead, and this else branch can run
					// again on each later tick while the value stays at or below 11.
					if (((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 11)) {
						if (entityiterator instanceof LivingEntity _entity) {
							if (!_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 20, 1, (false), (false)));
						}
					} else if ((entityiterator.getPersistentData().m_128459_("squidboss") == 1) && (entityiterator.getPersistentData().m_128459_("squidprefight") == 1)) {
						// The flags are tested again when the task runs 3 ticks later, since the
						// post-fight step may have cleared squidboss or squidprefight in between;
						// passing it adds 10 to m_21223_ and sets squidpostfight, which the boss
						// branch consumes.
						BetterpetsMod.queueServerWork(3, () -> {
							if ((entityiterator.getPersistentData().m_128459_("squidboss") == 1) && (entityiterator.getPersistentData().m_128459_("squidprefight") == 1)) {
								if (entityiterator instanceof LivingEntity _entity) {
									_entity.m_21153_((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 10);
								}
								entityiterator.getPersistentData().m_128347_("squidpostfight", 1);
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_(("You have subdued your glowfriend! Congratz!")), (false));
							}
						});
					}
					// A pet at or below 4 that still carries MobEffects.f_19616_ from an earlier
					// low point is reset to m_21233_ and then takes 100 from a petkeeper.player
					// source naming the player; the f_19616_ marker decides between this and the
					// first-time rescue below.
					if (((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 4)
							&& ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19616_) : false))) {
						if (entityiterator instanceof LivingEntity _entity) {
							_entity.m_21153_(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
						}
						// When m_20160_ is true, the damage only happens if the player is in
						// survival, creative or adventure; each case switches the player to
						// SPECTATOR and straight back to the same mode on the same tick before the
						// damage, and a spectator matches no case and deals none.
						if (entityiterator.m_20160_()) {
							if (new Object() {
								// On a ServerPlayer the mode comes from f_8941_; on a client-side
								// Player it is looked up in the Minecraft instance's player info
								// by profile id, with a null entry giving false; any other entity
								// gives false. The two later copies differ only in the GameType
								// compared.
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer) {
										return _serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
									} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
										return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
												&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SURVIVAL;
									}
									return false;
								}
							}.checkGamemode(entity)) {
								if (entity instanceof ServerPlayer _player)
									_player.m_143403_(GameType.SPECTATOR);
								if (entity instanceof ServerPlayer _player)
									_player.m_143403_(GameType.SURVIVAL);
								entityiterator.m_6469_(new EntityDamageSource("petkeeper.player", entity), 100);
							} else if (new Object() {
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer) {
										return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
									} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
										return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
												&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
									}
									return false;
								}
							}.checkGamemode(entity)) {
								if (entity instanceof ServerPlayer _player)
									_player.m_143403_(GameType.SPECTATOR);
								if (entity instanceof ServerPlayer _player)
									_player.m_143403_(GameType.CREATIVE);
								entityiterator.m_6469_(new EntityDamageSource("petkeeper.player", entity), 100);
							} else if (new Object() {
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer) {
										return _serverPlayer.f_8941_.m_9290_() == GameType.ADVENTURE;
									} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
										return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
												&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.ADVENTURE;
									}
									return false;
								}
							}.checkGamemode(entity)) {
								if (entity instanceof ServerPlayer _player)
									_player.m_143403_(GameType.SPECTATOR);
								if (entity instanceof ServerPlayer _player)
									_player.m_143403_(GameType.ADVENTURE);
								entityiterator.m_6469_(new EntityDamageSource("petkeeper.player", entity), 100);
							}
						} else {
							// Without m_20160_ the 100 damage is applied directly, with no
							// game-mode check.
							entityiterator.m_6469_(new EntityDamageSource("petkeeper.player", entity), 100);
						}
					}
					// The first time a pet drops to 4 or less without the marker, it gains 4 and
					// gets f_19616_ at duration 19999980 with the last flag true; for example 3
					// becomes 7, which also keeps the next check from firing on this pass.
					if ((((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 4) && !(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19616_) : false))) {
						if (entityiterator instanceof LivingEntity _entity) {
							_entity.m_21153_((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 4);
						}
						if (entityiterator instanceof LivingEntity _entity) {
							if (!_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 19999980, 0, (false), (true)));
						}
					}
					// At 5 or less while marked, MobEffects.f_19614_ is removed; a pet just
					// rescued from 3 to 7 does not match here.
					if (((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 5)
							&& (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19616_) : false)
							&& (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19614_) : false)) {
						if (entityiterator instanceof LivingEntity _entity) {
							_entity.m_21195_(MobEffects.f_19614_);
						}
					}
					// Once a marked pet reaches 9 or more, the marker is removed, so the next drop
					// to 4 takes the first-time rescue again instead of the 100 damage.
					if ((((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19616_) : false)
							&& ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) >= 9))
							&& (entityiterator instanceof LivingEntity _entity))) {
						_entity.m_21195_(MobEffects.f_19616_);
					}
					// Below -64 the pet is reset to m_21233_; below -128 it is reset again, and 20
					// ticks later reset once more before taking 30 from the petkeeper.player
					// source, repeated on each tick it stays that low.
					if (entityiterator.m_20186_() < -64) {
						if (entityiterator instanceof LivingEntity _entity) {
							_entity.m_21153_(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
						}
						if (entityiterator.m_20186_() < -128) {
							if (entityiterator instanceof LivingEntity _entity) {
								_entity.m_21153_(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
							}
							BetterpetsMod.queueServerWork(20, () -> {
								if (entityiterator instanceof LivingEntity _entity) {
									_entity.m_21153_(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
								}
								entityiterator.m_6469_(new EntityDamageSource("petkeeper.player", entity), 30);
							});
						}
					}
					// Two booleans are compared with ==: the branch runs when respawnin is 0 and
					// the owner is this player, and also when respawnin is nonzero and the owner
					// is someone else; for example a respawning squid owned by another player in
					// range passes here.
					if (((entityiterator instanceof GlowSquid) && (((entityiterator.getPersistentData().m_128459_("respawnin") == 0)) == (((entity == (world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
						public Entity apply(String _uuidForEntity) {
							Entity _entityFromUUID = null;
							try {
								_entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
							} catch (Exception e) {
							}
							return _entityFromUUID;
						}
					}.apply(entityiterator.getPersistentData().m_128461_("ownid")) : null))))))) {
						// squidboss splits companion behaviour (0) from the boss fight (else
						// branch), and within companion mode perkairtime picks flying or water
						// movement.
						if (entityiterator.getPersistentData().m_128459_("squidboss") == 0) {
							// At petlvl 5 with perkshieldcrush at least 2, the draw from
							// Mth.m_216271_ with bounds 1 and 250 must equal 127 to grant
							// squidguard; level 3 of perkshieldcrush also grants squidguard on the
							// player's own persistent data.
							if (((entityiterator.getPersistentData().m_128459_("petlvl") == 5)
									&& ((entityiterator.getPersistentData().m_128459_("perkshieldcrush") >= 2) && ((Mth.m_216271_(RandomSource.m_216327_(), 1, 250) == 127))))) {
								if ((entityiterator.getPersistentData().m_128459_("squidguard") == 0)) {
									entityiterator.getPersistentData().m_128347_("squidguard", 1);
								}
								if ((entityiterator.getPersistentData().m_128459_("perkshieldcrush") == 3)) {
									if ((entity.getPersistentData().m_128459_("squidguard") == 0)) {
										entity.getPersistentData().m_128347_("squidguard", 1);
									}
								}
							}
							if (entityiterator.getPersistentData().m_128459_("perkairtime") == 1) {
								// An airtime squid that is not m_20160_ follows the player by
								// itself; the ridden case is handled in the else branch further
								// down.
								if (!entityiterator.m_20160_()) {
									// The m_6443_ query can include this squid itself, so an empty
									// list within the 15-size box around the player means this
									// squid and every other glow squid are outside it.
									if (world.m_6443_(GlowSquid.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 15, 15, 15), e -> true).isEmpty()) {
										// With a glow squid inside the 125-size box and this squid
										// out of water, it chases at a steep pace; in water it is
										// launched upward; with none inside the 125 box it is
										// teleported to the player.
										if (!world.m_6443_(GlowSquid.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 125, 125, 125), e -> true).isEmpty()
												&& !entityiterator.m_20069_()) {
											{
												// The command runs from the squid's own source at
												// permission level 4 and only turns it to face the
												// player; the motion lines then read that facing
												// back through m_20154_ to scale the push.
												Entity _ent = entityiterator;
												if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
													_ent.m_20194_().m_129892_().m_230957_(
															new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
																	_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
															("execute as " + (entityiterator.m_20149_()) + " at @s run tp @s ~ ~ ~ facing entity " + (entity.m_20149_())));
											}
											// The sign test compares the squid's height with the
											// player's plus 5; for example player at 64 and squid
											// at 70 gives (69 - 70) * -1 = 1 > 0, so the squid
											// loses f_19620_ and drifts down at -0.1 while pushed
											// 5 times its facing.
											if ((((entity.m_20186_() + 5) - entityiterator.m_20186_()) * -1) > 0) {
												if (entityiterator instanceof LivingEntity _entity)
													_entity.m_21195_(MobEffects.f_19620_);
												entityiterator.m_20256_(new Vec3((entityiterator.m_20154_().f_82479_ * 5), -0.1, (entityiterator.m_20154_().f_82481_ * 5)));
											} else if ((((entity.m_20186_() + 5) - entityiterator.m_20186_()) * -1) < 0) {
												entityiterator.m_20256_(new Vec3((entityiterator.m_20154_().f_82479_ * 5), 0, (entityiterator.m_20154_().f_82481_ * 5)));
												if ((((entity.m_20186_() + 10) - entityiterator.m_20186_()) * -1) < 0) {
													if (entityiterator instanceof LivingEntity _entity) {
														if (!_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 20, 2, (false), (false)));
													}
												} else {
													if (entityiterator instanceof LivingEntity _entity) {
														if (!_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 20, 0, (false), (false)));
													}
												}
											}
										} else if (entityiterator.m_20069_()) {
											{
												Entity _ent = entityiterator;
												if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
													_ent.m_20194_().m_129892_().m_230957_(
															new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
																	_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
															("execute as " + (entityiterator.m_20149_()) + " at @s run tp @s ~ ~ ~ facing entity " + (entity.m_20149_())));
											}
											// A squid in water gets y motion 2 together with the
											// 5-times facing push, which lifts it out toward the
											// player.
											entityiterator.m_20256_(new Vec3((entityiterator.m_20154_().f_82479_ * 5), 2, (entityiterator.m_20154_().f_82481_ * 5)));
										} else {
											// This else is reached only when the squid is out of
											// water and the 125-size list around the player is
											// empty, and the squid then jumps straight to the
											// player's position.
											if (world.m_6443_(GlowSquid.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 125, 125, 125), e -> true).isEmpty()) {
												{
													Entity _ent = entityiterator;
													_ent.m_6021_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
													if (_ent instanceof ServerPlayer _serverPlayer)
														_serverPlayer.f_8906_.m_9774_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
												}
											}
										}
									} else {
										// Inside the 15-size box the squid turns toward the player
										// and moves at 1.5 times its facing instead of 5; the
										// height threshold is the player's y plus 4, tested with
										// >=.
										if (!world.m_6443_(GlowSquid.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 15, 15, 15), e -> true).isEmpty()) {
											{
												Entity _ent = entityiterator;
												if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
													_ent.m_20194_().m_129892_().m_230957_(
															new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
																	_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
															("execute as " + (entityiterator.m_20149_()) + " at @s run tp @s ~ ~ ~ facing entity " + (entity.m_20149_())));
											}
											// For example player at 64 and squid at 68: (68 - 68)
											// * -1 = 0 >= 0, so f_19620_ is removed and the squid
											// sinks at -0.1; at 67 it gets f_19620_ for 20 ticks
											// instead.
											if ((((entity.m_20186_() + 4) - entityiterator.m_20186_()) * -1) >= 0) {
												if (entityiterator instanceof LivingEntity _entity)
													_entity.m_21195_(MobEffects.f_19620_);
												entityiterator.m_20256_(new Vec3((entityiterator.m_20154_().f_82479_ * 1.5), -0.1, (entityiterator.m_20154_().f_82481_ * 1.5)));
											} else if ((((entity.m_20186_() + 4) - entityiterator.m_20186_()) * -1) < 0) {
												entityiterator.m_20256_(new Vec3((entityiterator.m_20154_().f_82479_ * 1.5), 0, (entityiterator.m_20154_().f_82481_ * 1.5)));
												if (entityiterator instanceof LivingEntity _entity) {
													if (!_entity.f_19853_.m_5776_())
														_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 20, 0, (false), (false)));
												}
											}
										}
									}
								} else {
									// Ridden airtime squid: the rider steers. The 1-tick task
									// removes the f_19612_ skip marker so this squid is handled
									// again on the next tick.
									if (entityiterator.m_20160_()) {
										BetterpetsMod.queueServerWork(1, () -> {
											if (entityiterator instanceof LivingEntity _entity) {
												_entity.m_21195_(MobEffects.f_19612_);
											}
										});
										// At y 300 or above the squid is forced down at -8 while
										// keeping half of the player's horizontal facing.
										if (entityiterator.m_20186_() >= 300) {
											entityiterator.m_20256_(new Vec3((entity.m_20154_().f_82479_ / 2), -8, (entity.m_20154_().f_82481_ / 2)));
										} else if (entityiterator.m_20186_() < 300) {
											{
												Entity _ent = entityiterator;
												if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
													_ent.m_20194_().m_129892_().m_230957_(
															new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
																	_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
															("execute as " + (entityiterator.m_20149_()) + " at @s run tp @s ~ ~ ~ facing entity " + (entity.m_20149_())));
											}
											// The column under the player is probed at a fixed y
											// of 62: dry there means free flight along the
											// player's facing at half strength in all three axes.
											if (!(world.m_8055_(new BlockPos(entity.m_20185_(), 62, entity.m_20189_())).m_60734_() instanceof LiquidBlock)) {
												entityiterator.m_20256_(new Vec3((entity.m_20154_().f_82479_ / 2), (entity.m_20154_().f_82480_ / 2), (entity.m_20154_().f_82481_ / 2)));
											} else if ((world.m_8055_(new BlockPos(entity.m_20185_(), 62, entity.m_20189_())).m_60734_() instanceof LiquidBlock)) {
												// Over liquid the sign of m_146909_ divided by -60
												// decides: a positive m_146909_ gives a negative
												// result, so for example 30 gives -0.5, and the
												// squid follows the player only while above 62; a
												// negative m_146909_ follows freely; zero matches no
												// branch.
												if (((entity.m_146909_() / -60) < 0) && (entityiterator.m_20186_() > 62)) {
													entityiterator.m_20256_(new Vec3((entity.m_20154_().f_82479_ / 2), (entity.m_20154_().f_82480_ / 2), (entity.m_20154_().f_82481_ / 2)));
												} else if ((entity.m_146909_() / -60) > 0) {
													entityiterator.m_20256_(new Vec3((entity.m_20154_().f_82479_ / 2), (entity.m_20154_().f_82480_ / 2), (entity.m_20154_().f_82481_ / 2)));
												} else if (((entity.m_146909_() / -60) < 0) && (entityiterator.m_20186_() < 62)) {
													{
														Entity _ent = entityiterator;
														// A squid below 62 with a positive m_146909_ is
														// lifted to 63 and given level horizontal motion,
														// which keeps it from following the facing deeper
														// into the liquid.
														_ent.m_6021_(entityiterator.m_20185_(), 63, entityiterator.m_20189_());
														if (_ent instanceof ServerPlayer _serverPlayer)
															_serverPlayer.f_8906_.m_9774_(entityiterator.m_20185_(), 63, entityiterator.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
													}
													entityiterator.m_20256_(new Vec3((entity.m_20154_().f_82479_ / 2), 0, (entity.m_20154_().f_82481_ / 2)));
												}
											}
										}
									}
								}
							} else {
								// Water companion with perkairtime 0: riding, player in water and
								// stranded squid each get their own movement.
								if (entityiterator.getPersistentData().m_128459_("perkairtime") == 0) {
									if (entityiterator.m_20160_()) {
										{
											// NoAI is switched to 1 through the same save, edit
											// and reload round-trip used for AbsorptionAmount, so
											// the ridden squid stops its own movement while the
											// rider steers.
											CompoundTag dataIndex337 = new CompoundTag();
											entityiterator.m_20240_(dataIndex337);
											dataIndex337.m_128347_("NoAI", 1);
											entityiterator.m_20258_(dataIndex337);
										}
										{
											Entity _ent = entityiterator;
											if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
												_ent.m_20194_().m_129892_().m_230957_(
														new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
																_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
														("execute as " + (entityiterator.m_20149_()) + " at @s run tp @s ~ ~ ~ facing entity " + (entity.m_20149_())));
										}
										// The rider's facing sets horizontal motion at half
										// strength, while y motion is fixed by where the squid is:
										// -0.2 out of water, 0 in water, and 0.2 when m_6069_ is
										// true on the player.
										if (!entityiterator.m_20069_()) {
											entityiterator.m_20256_(new Vec3((entity.m_20154_().f_82479_ / 2), -0.2, (entity.m_20154_().f_82481_ / 2)));
										} else if ((!(entity.m_6069_())) && entityiterator.m_20069_()) {
											entityiterator.m_20256_(new Vec3((entity.m_20154_().f_82479_ / 2), 0, (entity.m_20154_().f_82481_ / 2)));
										} else if (entity.m_6069_()) {
											entityiterator.m_20256_(new Vec3((entity.m_20154_().f_82479_ / 2), 0.2, (entity.m_20154_().f_82481_ / 2)));
										}
										// One tick later the skip marker is removed and NoAI is
										// set by m_20160_: 0 once no longer ridden, otherwise 1
										// again with one more check a tick after that, so AI comes
										// back within about two ticks of dismounting.
										BetterpetsMod.queueServerWork(1, () -> {
											if (entityiterator instanceof LivingEntity _entity) {
												_entity.m_21195_(MobEffects.f_19612_);
											}
											if (!entityiterator.m_20160_()) {
												{
													CompoundTag dataIndex354 = new CompoundTag();
													entityiterator.m_20240_(dataIndex354);
													dataIndex354.m_128347_("NoAI", 0);
													entityiterator.m_20258_(dataIndex354);
												}
											} else if (entityiterator.m_20160_()) {
												{
													CompoundTag dataIndex356 = new CompoundTag();
													entityiterator.m_20240_(dataIndex356);
													dataIndex356.m_128347_("NoAI", 1);
													entityiterator.m_20258_(dataIndex356);
												}
												BetterpetsMod.queueServerWork(1, () -> {
													if (!entityiterator.m_20160_()) {
														{
															CompoundTag dataIndex358 = new CompoundTag();
															entityiterator.m_20240_(dataIndex358);
															dataIndex358.m_128347_("NoAI", 0);
															entityiterator.m_20258_(dataIndex358);
														}
													}
												});
											}
										});
									} else if (entity.m_20069_()) {
										{
											// With the player in water but not riding, the squid
											// turns to face the player and swims at 1.5 times its
											// facing, with y motion of -0.2 when it is above the
											// player and 0.2 when below.
											Entity _ent = entityiterator;
											if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
												_ent.m_20194_().m_129892_().m_230957_(
														new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
																_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
														("execute as " + (entityiterator.m_20149_()) + " at @s run tp @s ~ ~ ~ facing entity " + (entity.m_20149_())));
										}
										if (((entity.m_20186_() - entityiterator.m_20186_()) * -1) > 0) {
											entityiterator.m_20256_(new Vec3((entityiterator.m_20154_().f_82479_ * 1.5), -0.2, (entityiterator.m_20154_().f_82481_ * 1.5)));
										} else if (((entity.m_20186_() - entityiterator.m_20186_()) * -1) < 0) {
											entityiterator.m_20256_(new Vec3((entityiterator.m_20154_().f_82479_ * 1.5), 0.2, (entityiterator.m_20154_().f_82481_ * 1.5)));
										}
									} else if (!entityiterator.m_20069_()) {
										// A stranded squid out of water waits 40 ticks, then, if
										// still out of water and without airtime, is pushed toward
										// its lastfound position by fixed steps of 3 horizontally
										// and 0.2 vertically.
										BetterpetsMod.queueServerWork(40, () -> {
											if ((entityiterator.getPersistentData().m_128459_("perkairtime") == 0) && !entityiterator.m_20069_()) {
												// Each axis picks its sign from the saved water
												// position; for example lastfoundx 100 and squid x
												// 105 gives (100 - 105) * -1 = 5 > 0, so the x
												// motion is -3, back toward the water.
												entityiterator.m_20256_(new Vec3(((((entityiterator.getPersistentData().m_128459_("lastfoundx")) - entityiterator.m_20185_()) * -1) > 0) ? -3 : 3,
														((((entityiterator.getPersistentData().m_128459_("lastfoundy")) - entityiterator.m_20186_()) * -1) > 0) ? -0.2 : 0.2,
														((((entityiterator.getPersistentData().m_128459_("lastfoundz")) - entityiterator.m_20189_()) * -1) > 0) ? -3 : 3));
											}
										});
									}
								}
							}
						} else {
							if (entityiterator.getPersistentData().m_128459_("squidboss") == 1) {
								// The boss acts only while the player's m_21223_ is above 0;
								// otherwise the last else branch removes the squid with a message.
								if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0) {
									// The boss is given m_20301_ of 1000000 and
									// MobEffects.f_19619_ at duration 100000 every pass it is
									// handled.
									entityiterator.m_20301_(1000000);
									if (entityiterator instanceof LivingEntity _entity) {
										if (!_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100000, 1, (false), (false)));
									}
									// When m_5830_ is true, the boss is moved to 1 above the
									// MOTION_BLOCKING_NO_LEAVES height at its own column.
									if (entityiterator.m_5830_()) {
										{
											Entity _ent = entityiterator;
											_ent.m_6021_(entityiterator.m_20185_(),
													world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) entityiterator.m_20185_(), (int) entityiterator.m_20189_()) + 1,
													entityiterator.m_20189_());
											if (_ent instanceof ServerPlayer _serverPlayer)
												_serverPlayer.f_8906_.m_9774_(entityiterator.m_20185_(),
														world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) entityiterator.m_20185_(), (int) entityiterator.m_20189_()) + 1,
														entityiterator.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
										}
									}
									// The fight runs while squidprefight is nonzero and
									// squidpostfight is not 1; otherwise the else branch either
									// starts the fight or closes it.
									if ((entityiterator.getPersistentData().m_128459_("squidprefight") != 0) && (entityiterator.getPersistentData().m_128459_("squidpostfight") != 1)) {
										// Since squidboss is 1 here, the != holds only when no
										// glow squid is found in the 150-size box around the
										// player, and then the boss pulls the player back to it.
										if (((!world.m_6443_(GlowSquid.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 150, 150, 150), e -> true).isEmpty())) != ((entityiterator
												.getPersistentData().m_128459_("squidboss") == 1))) {
											{
												Entity _ent = entity;
												if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
													_ent.m_20194_().m_129892_().m_230957_(
															new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
																	_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
															("execute as " + (entity.m_20149_()) + " at @s run tp @s ~ ~ ~ facing entity " + (entityiterator.m_20149_())));
											}
											if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
												_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " decided to help bring you back! "
														+ Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
														+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))), (false));
											// sx and sz come from Mth.m_216271_ with bounds -30
											// and 30, so the player lands in a square around the
											// boss at a height taken from the heightmap at that
											// offset column plus a separate random 2 to 17.
											sx = Mth.m_216271_(RandomSource.m_216327_(), -30, 30);
											sz = Mth.m_216271_(RandomSource.m_216327_(), -30, 30);
											{
												Entity _ent = entity;
												// m_6021_ and the connection update each draw their
												// own extra height from Mth.m_216271_.
												_ent.m_6021_(entityiterator.m_20185_() + sx,
														world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entityiterator.m_20185_() + sx), (int) (entityiterator.m_20189_() + sz))
																+ Mth.m_216271_(RandomSource.m_216327_(), 2, 17),
														entityiterator.m_20189_() + sz);
												if (_ent instanceof ServerPlayer _serverPlayer)
													_serverPlayer.f_8906_.m_9774_(entityiterator.m_20185_() + sx,
															world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entityiterator.m_20185_() + sx), (int) (entityiterator.m_20189_() + sz))
																	+ Mth.m_216271_(RandomSource.m_216327_(), 2, 17),
															entityiterator.m_20189_() + sz, _ent.m_146908_(), _ent.m_146909_());
											}
											// When m_21255_ is true on the player after the
											// teleport, the player gets 10 times their facing
											// horizontally and -5 vertically.
											if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21255_() : false) == true)) {
												entity.m_20256_(new Vec3((entity.m_20154_().f_82479_ * 10), -5, (entity.m_20154_().f_82481_ * 10)));
											}
										}
										// In water the player's column is probed for depth: the
										// count in shallowsquid is rebuilt from 0 on each pass and
										// drives notshallow, which the offence action reads.
										if (entity.m_20069_()) {
											entityiterator.getPersistentData().m_128347_("shallowsquid", 0);
											sy = -10;
											// sy starts at -10 and rises by 1 for up to 20
											// positions, counting those whose block is
											// Blocks.f_49990_ and stopping at 7; for example water
											// from 10 below to 2 above reaches 7 after seven
											// matches and breaks.
											for (int index0 = 0; index0 < 20; index0++) {
												if ((world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() + sy, entity.m_20189_())).m_60734_() == Blocks.f_49990_)) {
													entityiterator.getPersistentData().m_128347_("shallowsquid", (entityiterator.getPersistentData().m_128459_("shallowsquid") + 1));
												}
												sy = (sy + 1);
												if ((entityiterator.getPersistentData().m_128459_("shallowsquid") >= 7))
													break;
											}
											// More than 6 matching positions set notshallow to 1,
											// and 6 or fewer set it to 0, so the flag always holds
											// the result of this pass's probe.
											if ((entityiterator.getPersistentData().m_128459_("shallowsquid") > 6)) {
												entityiterator.getPersistentData().m_128347_("notshallow", 1);
											} else if ((entityiterator.getPersistentData().m_128459_("shallowsquid") <= 6)) {
												entityiterator.getPersistentData().m_128347_("notshallow", 0);
											}
										} else {
											// Out of water, when m_21255_ is true and a glow squid
											// is found in the 150-size box, the player is turned
											// through m_7618_ toward the heightmap point under
											// their column and sent down at -5 with triple
											// horizontal motion.
											if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21255_() : false) == true)
													&& ((((!world.m_6443_(GlowSquid.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 150, 150, 150), e -> true).isEmpty()) ? true
															: false) == ((entityiterator.getPersistentData().m_128459_("squidboss") == 1))))) {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " decided to give you a boost! "
															+ Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
															+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))), (false));
												{
													final Vec3 _setpval = new Vec3(entity.m_20185_(),
															world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) entity.m_20185_(), (int) entity.m_20189_()), entity.m_20189_());
													entity.m_7618_(EntityAnchorArgument.Anchor.EYES, _setpval);
												}
												entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() * 3), -5, (entity.m_20184_().m_7094_() * 3)));
											} else if (entity.m_20159_()) {
												// Otherwise a player for whom m_20159_ is true gets
												// m_8127_.
												entity.m_8127_();
											} else {
												// A player for whom m_20096_ is true and m_46861_ is
												// false at their own position is moved above ground:
												// to 2 over the heightmap when m_46861_ is true
												// there, else to the first height found by the probe
												// below.
												if (entity.m_20096_()
														&& !world.m_46861_(
																new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))) {
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " moves you above ground! "
																+ Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))), (false));
													if (world.m_46861_(new BlockPos(entity.m_20185_(),
															world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) entity.m_20185_(), (int) entity.m_20189_()) + 2, entity.m_20189_()))) {
														{
															Entity _ent = entity;
															_ent.m_6021_(entity.m_20185_(),
																	world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) entity.m_20185_(), (int) entity.m_20189_()) + 2,
																	entity.m_20189_());
															if (_ent instanceof ServerPlayer _serverPlayer)
																_serverPlayer.f_8906_.m_9774_(entity.m_20185_(),
																		world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) entity.m_20185_(), (int) entity.m_20189_()) + 2,
																		entity.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
														}
													} else {
														// The probe starts 4 over the heightmap and climbs
														// by 2 while m_46861_ stays false, for at most 20
														// checks; for example a heightmap of 70 tries 74, 76
														// and so on, ending at 114 if none pass.
														squidsky = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) entity.m_20185_(), (int) entity.m_20189_()) + 4;
														for (int index1 = 0; index1 < 20; index1++) {
															if (world.m_46861_(new BlockPos(entity.m_20185_(), squidsky, entity.m_20189_()))) {
																break;
															}
															if (!world.m_46861_(new BlockPos(entity.m_20185_(), squidsky, entity.m_20189_()))) {
																squidsky = (squidsky + 2);
															}
														}
														{
															Entity _ent = entity;
															_ent.m_6021_(entity.m_20185_(), squidsky, entity.m_20189_());
															if (_ent instanceof ServerPlayer _serverPlayer)
																_serverPlayer.f_8906_.m_9774_(entity.m_20185_(), squidsky, entity.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
														}
													}
												}
											}
										}
										// squidstop pauses the anchor steering while the grab
										// action has the squid on the player; otherwise the boss
										// is steered horizontally toward squidbossx and squidbossz
										// each pass.
										if (entityiterator.getPersistentData().m_128459_("squidstop") == 0) {
											// The first value is only a direction: -8 when the
											// boss is past the anchor on that axis and 8 when it
											// is at or before it.
											entityiterator.getPersistentData().m_128347_("squidbossxx", ((entityiterator.getPersistentData().m_128459_("squidbossx") - entityiterator.m_20185_()) * -1) > 0 ? -8 : 8);
											entityiterator.getPersistentData().m_128347_("squidbosszz", ((entityiterator.getPersistentData().m_128459_("squidbossz") - entityiterator.m_20189_()) * -1) > 0 ? -8 : 8);
											// The direction is then turned into a speed: 3 when
											// more than 8 blocks from the anchor, else 1.5; for
											// example anchor x 100 and boss at 90 gives (100 - 90)
											// * -1 = -10 < -8, so 3, and at 96 it gives 1.5.
											if (entityiterator.getPersistentData().m_128459_("squidbossxx") == 8) {
												entityiterator.getPersistentData().m_128347_("squidbossxx", ((entityiterator.getPersistentData().m_128459_("squidbossx") - entityiterator.m_20185_()) * -1) < -8 ? 3 : 1.5);
											} else if (entityiterator.getPersistentData().m_128459_("squidbossxx") == -8) {
												entityiterator.getPersistentData().m_128347_("squidbossxx", ((entityiterator.getPersistentData().m_128459_("squidbossx") - entityiterator.m_20185_()) * -1) > 8 ? -3 : -1.5);
											}
											if (entityiterator.getPersistentData().m_128459_("squidbosszz") == 8) {
												entityiterator.getPersistentData().m_128347_("squidbosszz", ((entityiterator.getPersistentData().m_128459_("squidbossz") - entityiterator.m_20189_()) * -1) < -8 ? 3 : 1.5);
											} else if (entityiterator.getPersistentData().m_128459_("squidbosszz") == -8) {
												entityiterator.getPersistentData().m_128347_("squidbosszz", ((entityiterator.getPersistentData().m_128459_("squidbossz") - entityiterator.m_20189_()) * -1) > 8 ? -3 : -1.5);
											}
											// Vertical motion is set to 0 here, leaving height to
											// the f_19620_ handling for airtime bosses and to the
											// anchor teleports.
											entityiterator.m_20256_(new Vec3((entityiterator.getPersistentData().m_128459_("squidbossxx")), 0, (entityiterator.getPersistentData().m_128459_("squidbosszz"))));
											// An airtime boss above squidbossy loses f_19620_;
											// when it is below the player's y plus 5, it gets
											// f_19620_ for 20 ticks, at amplifier 2 when below
											// squidbossy plus 5 and 0 otherwise.
											if (entityiterator.getPersistentData().m_128459_("perkairtime") == 1) {
												if ((((entityiterator.getPersistentData().m_128459_("squidbossy")) - entityiterator.m_20186_()) * -1) > 0) {
													if (entityiterator instanceof LivingEntity _entity)
														_entity.m_21195_(MobEffects.f_19620_);
												} else if (((entity.m_20186_() + 5) - entityiterator.m_20186_()) * -1 < 0) {
													if (((((entityiterator.getPersistentData().m_128459_("squidbossy")) + 5) - entityiterator.m_20186_()) * -1) < 0) {
														if (entityiterator instanceof LivingEntity _entity) {
															if (!_entity.f_19853_.m_5776_())
																_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 20, 2, (false), (false)));
														}
													} else {
														if (entityiterator instanceof LivingEntity _entity) {
															if (!_entity.f_19853_.m_5776_())
																_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 20, 0, (false), (false)));
														}
													}
												}
											}
										}
										// squidelay is the action cooldown counted in passes; when
										// it reaches 0 a new action is drawn, and because a boss
										// above 11 is marked and skipped for 20 ticks at a time,
										// each count lasts about that long.
										if (entityiterator.getPersistentData().m_128459_("squidelay") == 0) {
											// squidact comes from Mth.m_216271_ with bounds 1 and
											// 8, and each value maps to one branch below; a branch
											// whose perk or level is missing still sets a
											// cooldown, except action 6, which leaves squidelay at
											// 0 so a new draw happens on the next pass.
											squidact = Mth.m_216271_(RandomSource.m_216327_(), 1, 8);
											if (squidact == 1) {
												// Offence sets cooldown 3, then picks by water and
												// ground: damage over deep or unprobed water, a
												// launch from the ground, or a drowning sequence
												// when notshallow is 1 and m_20072_ is true.
												if (entityiterator.getPersistentData().m_128459_("perktelekineticoffence") == 1) {
													entityiterator.getPersistentData().m_128347_("squidelay", 3);
													if ((entityiterator.getPersistentData().m_128459_("notshallow") != 1) && !entity.m_20096_()) {
														if ((entityiterator.getPersistentData().m_128459_("notshallow") == 0) && entity.m_20069_()) {
															if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " begins boiling the water around you! "
																		+ Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																		+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))), (false));
															// The player's m_21223_ drops by a random 1 to 7
															// from Mth.m_216271_, and MobEffects.f_19615_ is
															// applied for 1 tick at amplifier 10.
															if (entity instanceof LivingEntity _entity) {
																_entity.m_21153_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - Mth.m_216271_(RandomSource.m_216327_(), 1, 7));
															}
															if (entity instanceof LivingEntity _entity) {
																if (!_entity.f_19853_.m_5776_())
																	_entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 1, 10, (false), (false)));
															}
														}
													} else if (entity.m_20096_()) {
														// This branch also runs when notshallow is 1 and the
														// player is on the ground, since the first test
														// needs both notshallow not 1 and m_20096_ false.
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " flicks you off the ground like a toy! "
																	+ Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																	+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))), (false));
														// The launch is a short chain of MobEffects.f_19620_
														// pulses 2 ticks apart, amplifiers 120, 240, 120 and
														// 240, after a 10-tick MobEffects.f_19619_.
														if (entity instanceof LivingEntity _entity) {
															if (!_entity.f_19853_.m_5776_())
																_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 10, 1, (false), (false)));
														}
														if (entity instanceof LivingEntity _entity) {
															if (!_entity.f_19853_.m_5776_())
																_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 2, 120, (false), (false)));
														}
														BetterpetsMod.queueServerWork(2, () -> {
															if (entity instanceof LivingEntity _entity) {
																if (!_entity.f_19853_.m_5776_())
																	_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 2, 240, (false), (false)));
															}
															BetterpetsMod.queueServerWork(2, () -> {
																if (entity instanceof LivingEntity _entity) {
																	if (!_entity.f_19853_.m_5776_())
																		_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 1, 120, (false), (false)));
																}
																BetterpetsMod.queueServerWork(2, () -> {
																	if (entity instanceof LivingEntity _entity) {
																		if (!_entity.f_19853_.m_5776_())
																			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 2, 240, (false), (false)));
																	}
																});
															});
														});
													} else if (entity.m_20072_()) {
														// Only reached when notshallow is 1 and the player
														// is not on the ground.
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " attempts to drown you! "
																	+ Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																	+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))), (false));
														// squidheavy goes 1, then 0 after 10 ticks, then 1
														// after 15 more, then 0 after 10 more; while it is 1
														// the drag step pulls the player down, and
														// m_20301_(0) is applied at each stage.
														entityiterator.getPersistentData().m_128347_("squidheavy", 1);
														if (entity instanceof LivingEntity _entity) {
															if (!_entity.f_19853_.m_5776_())
																_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 10, 1, (false), (false)));
														}
														entity.m_20301_(0);
														BetterpetsMod.queueServerWork(10, () -> {
															entity.m_20301_(0);
															entityiterator.getPersistentData().m_128347_("squidheavy", 0);
															BetterpetsMod.queueServerWork(15, () -> {
																if (entity instanceof LivingEntity _entity) {
																	if (!_entity.f_19853_.m_5776_())
																		_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 10, 1, (false), (false)));
																}
																entity.m_20301_(0);
																entityiterator.getPersistentData().m_128347_("squidheavy", 1);
																BetterpetsMod.queueServerWork(10, () -> {
																	entity.m_20301_(0);
																	entityiterator.getPersistentData().m_128347_("squidheavy", 0);
																});
															});
														});
													}
												} else {
													// Without the offence perk this action only costs a
													// 2-pass cooldown.
													entityiterator.getPersistentData().m_128347_("squidelay", 2);
												}
											} else if (squidact == 2) {
												// Defence needs perkairtime: cooldown 3, squidguard
												// set if it was 0, and from petlvl 2 up
												// MobEffects.f_19606_ scaled by level.
												if (entityiterator.getPersistentData().m_128459_("perkairtime") == 1) {
													entityiterator.getPersistentData().m_128347_("squidelay", 3);
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " Bolsters its defences! "
																+ Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))), (false));
													if ((entityiterator.getPersistentData().m_128459_("squidguard") == 0)) {
														entityiterator.getPersistentData().m_128347_("squidguard", 1);
													}
													if ((entityiterator.getPersistentData().m_128459_("petlvl") >= 2)) {
														if (entityiterator instanceof LivingEntity _entity) {
															// Duration is petlvl times 100 and amplifier petlvl
															// minus 2; for example petlvl 4 gives 400 ticks at
															// amplifier 2.
															if (!_entity.f_19853_.m_5776_())
																_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) (entityiterator.getPersistentData().m_128459_("petlvl") * 100), (int) ((entityiterator
																		.getPersistentData().m_128459_("petlvl"))
																		- 2)));
														}
													}
												} else {
													entityiterator.getPersistentData().m_128347_("squidelay", 2);
												}
											} else if (squidact == 3) {
												// The 2-pass cooldown is set before the perk test,
												// so this action costs the same with or without
												// tranquility.
												entityiterator.getPersistentData().m_128347_("squidelay", 2);
												if (entityiterator.getPersistentData().m_128459_("perktranquility") == 1) {
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " takes a second to heal itself! "
																+ Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))), (false));
													// MobEffects.f_19605_ lasts 50 ticks at amplifier
													// petlvl minus 1; for example petlvl 3 gives
													// amplifier 2.
													if (entityiterator instanceof LivingEntity _entity) {
														if (!_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 50, (int) ((entityiterator.getPersistentData().m_128459_("petlvl")) - 1)));
													}
												}
											} else if (squidact == 4) {
												// Grab needs perkglowrider: cooldown 3, squidstop 1
												// to pause anchor steering, and the boss moves to 2
												// above the player before the outcome is picked by
												// whether the player is in water.
												if (entityiterator.getPersistentData().m_128459_("perkglowrider") == 1) {
													entityiterator.getPersistentData().m_128347_("squidelay", 3);
													entityiterator.getPersistentData().m_128347_("squidstop", 1);
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(Component.m_237113_(("Your glowfriend " + (((entityiterator.m_5446_().getString()) + " grabs you...")))), (false));
													{
														Entity _ent = entityiterator;
														_ent.m_6021_(entity.m_20185_(), entity.m_20186_() + 2, entity.m_20189_());
														if (_ent instanceof ServerPlayer _serverPlayer)
															_serverPlayer.f_8906_.m_9774_(entity.m_20185_(), entity.m_20186_() + 2, entity.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
													}
													// On land squidstop is cleared at once; after 5
													// ticks the player gets 30 ticks of
													// MobEffects.f_19620_ at amplifier 14 plus f_19619_,
													// and at 35 ticks the message is sent and the
													// squid's f_19789_ is reset to 0.
													if (!entity.m_20069_()) {
														entityiterator.getPersistentData().m_128347_("squidstop", 0);
														BetterpetsMod.queueServerWork(5, () -> {
															if (entity instanceof LivingEntity _entity) {
																if (!_entity.f_19853_.m_5776_())
																	_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 30, 14, (false), (false)));
															}
															if (entity instanceof LivingEntity _entity) {
																if (!_entity.f_19853_.m_5776_())
																	_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 30, 1, (false), (false)));
															}
														});
														BetterpetsMod.queueServerWork(35, () -> {
															if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																_player.m_5661_(Component
																		.m_237113_(("And drops you from a crazy height! " + Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																				+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1))),
																				(false));
															entityiterator.f_19789_ = 0;
														});
													} else {
														// In water the boss calls m_20329_ with the player
														// three times while toggling squidheavy and setting
														// the player's m_20301_ to 0; squidstop stays 1
														// until the last step, 55 ticks in.
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_(("And forces you underwater! " + Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
																	+ "/" + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1))), (false));
														entityiterator.m_20329_(entity);
														entityiterator.getPersistentData().m_128347_("squidheavy", 1);
														entity.m_20301_(0);
														if (entity instanceof LivingEntity _entity) {
															if (!_entity.f_19853_.m_5776_())
																_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20, 1, (false), (false)));
														}
														BetterpetsMod.queueServerWork(20, () -> {
															entity.m_20301_(0);
															entityiterator.getPersistentData().m_128347_("squidheavy", 0);
															BetterpetsMod.queueServerWork(5, () -> {
																if (entity instanceof LivingEntity _entity) {
																	if (!_entity.f_19853_.m_5776_())
																		_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20, 1, (false), (false)));
																}
																entityiterator.m_20329_(entity);
																entity.m_20301_(0);
																entityiterator.getPersistentData().m_128347_("squidheavy", 1);
																BetterpetsMod.queueServerWork(20, () -> {
																	entityiterator.getPersistentData().m_128347_("squidheavy", 0);
																	BetterpetsMod.queueServerWork(5, () -> {
																		if (entity instanceof LivingEntity _entity) {
																			if (!_entity.f_19853_.m_5776_())
																				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 5, 1, (false), (false)));
																		}
																		entityiterator.m_20329_(entity);
																		entity.m_20301_(0);
																		entityiterator.getPersistentData().m_128347_("squidheavy", 1);
																		// The last step calls m_8127_ on the boss, clears
																		// squidstop and squidheavy, and teleports the boss
																		// back to its squidbossx, squidbossy and squidbossz
																		// anchor.
																		BetterpetsMod.queueServerWork(5, () -> {
																			entityiterator.m_8127_();
																			entityiterator.getPersistentData().m_128347_("squidstop", 0);
																			{
																				Entity _ent = entityiterator;
																				_ent.m_6021_((entityiterator.getPersistentData().m_128459_("squidbossx")),
																						(entityiterator.getPersistentData().m_128459_("squidbossy")),
																						(entityiterator.getPersistentData().m_128459_("squidbossz")));
																				if (_ent instanceof ServerPlayer _serverPlayer)
																					_serverPlayer.f_8906_.m_9774_((entityiterator.getPersistentData().m_128459_("squidbossx")),
																							(entityiterator.getPersistentData().m_128459_("squidbossy")),
																							(entityiterator.getPersistentData().m_128459_("squidbossz")), _ent.m_146908_(), _ent.m_146909_());
																			}
																			entityiterator.getPersistentData().m_128347_("squidheavy", 0);
																		});
																	});
																});
															});
														});
													}
												} else {
													entityiterator.getPersistentData().m_128347_("squidelay", 2);
												}
											} else if (squidact == 5) {
												// Throw needs perktelekineticdefence: the player's
												// own persistent data gets squidthrow, a random 10
												// to 40 that also sets how long their
												// MobEffects.f_19619_ lasts, and squidthrows = 1,
												// before SquidthrowProcedure.execute receives the
												// world and player.
												if (entityiterator.getPersistentData().m_128459_("perktelekineticdefence") == 1) {
													entity.getPersistentData().m_128347_("squidthrow", Mth.m_216271_(RandomSource.m_216327_(), 10, 40));
													if (entity instanceof LivingEntity _entity) {
														if (!_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, (int) (entity.getPersistentData().m_128459_("squidthrow")), 1, (false), (false)));
													}
													entity.getPersistentData().m_128347_("squidthrows", 1);
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(Component
																.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " throws you in a random direction!"
																		+ Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																		+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))),
																(false));
													entityiterator.getPersistentData().m_128347_("squidelay", 3);
													SquidthrowProcedure.execute(world, entity);
												} else {
													entityiterator.getPersistentData().m_128347_("squidelay", 2);
												}
											} else if (squidact == 6) {
												// Move-anchor action from petlvl 1 up: cooldown 4,
												// with a new squidbossx and squidbossz within 20 of
												// the player on each axis.
												if (entityiterator.getPersistentData().m_128459_("petlvl") >= 1) {
													entityiterator.getPersistentData().m_128347_("squidelay", 4);
													entityiterator.getPersistentData().m_128347_("squidbossx", (entity.m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -20, 20)));
													entityiterator.getPersistentData().m_128347_("squidbossz", (entity.m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -20, 20)));
													if (entityiterator.getPersistentData().m_128459_("perkairtime") == 1) {
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " picks a new favorite spot! "
																	+ Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																	+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))), (false));
														// An airtime boss anchors at a random 3 to 20 above
														// the heightmap at the new column.
														entityiterator.getPersistentData().m_128347_("squidbossy", world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) entityiterator.getPersistentData().m_128459_("squidbossx"),
																(int) entityiterator.getPersistentData().m_128459_("squidbossz")) + Mth.m_216271_(RandomSource.m_216327_(), 3, 20));
													} else {
														// A water boss keeps its current y, and the new spot
														// is kept only when the fluid there is a
														// LiquidBlock, which also stores it as lastfound;
														// otherwise the anchor reverts to the lastfound
														// position.
														entityiterator.getPersistentData().m_128347_("squidbossy", entityiterator.m_20186_());
														if (world.m_6425_(new BlockPos(entityiterator.getPersistentData().m_128459_("squidbossx"), entityiterator.getPersistentData().m_128459_("squidbossy"),
																entityiterator.getPersistentData().m_128459_("squidbossz"))).m_76188_().m_60734_() instanceof LiquidBlock) {
															entityiterator.getPersistentData().m_128347_("lastfoundx", (entityiterator.getPersistentData().m_128459_("squidbossx")));
															entityiterator.getPersistentData().m_128347_("lastfoundy", (entityiterator.getPersistentData().m_128459_("squidbossy")));
															entityiterator.getPersistentData().m_128347_("lastfoundz", (entityiterator.getPersistentData().m_128459_("squidbossz")));
														} else {
															entityiterator.getPersistentData().m_128347_("squidbossx", (entityiterator.getPersistentData().m_128459_("lastfoundx")));
															entityiterator.getPersistentData().m_128347_("squidbossy", (entityiterator.getPersistentData().m_128459_("lastfoundy")));
															entityiterator.getPersistentData().m_128347_("squidbossz", (entityiterator.getPersistentData().m_128459_("lastfoundz")));
														}
													}
												}
											} else if (squidact == 7) {
												// Same anchor move as action 6 but from petlvl 3,
												// with cooldown 1 when it acts and 4 when the level
												// is too low.
												if (entityiterator.getPersistentData().m_128459_("petlvl") >= 3) {
													entityiterator.getPersistentData().m_128347_("squidelay", 1);
													entityiterator.getPersistentData().m_128347_("squidbossx", (entity.m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -20, 20)));
													entityiterator.getPersistentData().m_128347_("squidbossz", (entity.m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -20, 20)));
													if (entityiterator.getPersistentData().m_128459_("perkairtime") == 1) {
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " picks a new favorite spot! "
																	+ Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																	+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))), (false));
														entityiterator.getPersistentData().m_128347_("squidbossy", world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) entityiterator.getPersistentData().m_128459_("squidbossx"),
																(int) entityiterator.getPersistentData().m_128459_("squidbossz")) + Mth.m_216271_(RandomSource.m_216327_(), 3, 20));
													} else {
														entityiterator.getPersistentData().m_128347_("squidbossy", entityiterator.m_20186_());
														if (world.m_6425_(new BlockPos(entityiterator.getPersistentData().m_128459_("squidbossx"), entityiterator.getPersistentData().m_128459_("squidbossy"),
																entityiterator.getPersistentData().m_128459_("squidbossz"))).m_76188_().m_60734_() instanceof LiquidBlock) {
															entityiterator.getPersistentData().m_128347_("lastfoundx", (entityiterator.getPersistentData().m_128459_("squidbossx")));
															entityiterator.getPersistentData().m_128347_("lastfoundy", (entityiterator.getPersistentData().m_128459_("squidbossy")));
															entityiterator.getPersistentData().m_128347_("lastfoundz", (entityiterator.getPersistentData().m_128459_("squidbossz")));
														} else {
															entityiterator.getPersistentData().m_128347_("squidbossx", (entityiterator.getPersistentData().m_128459_("lastfoundx")));
															entityiterator.getPersistentData().m_128347_("squidbossy", (entityiterator.getPersistentData().m_128459_("lastfoundy")));
															entityiterator.getPersistentData().m_128347_("squidbossz", (entityiterator.getPersistentData().m_128459_("lastfoundz")));
														}
													}
												} else {
													entityiterator.getPersistentData().m_128347_("squidelay", 4);
												}
											} else if (squidact == 8) {
												// At petlvl 5 the crush sets cooldown 2 and gives
												// the player four effects with the default flags
												// plus f_19619_; lower levels give a weaker pair of
												// effects and cooldown 4.
												if (entityiterator.getPersistentData().m_128459_("petlvl") == 5) {
													entityiterator.getPersistentData().m_128347_("squidelay", 2);
													if (entity instanceof LivingEntity _entity) {
														if (!_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 1, 1));
													}
													if (entity instanceof LivingEntity _entity) {
														if (!_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 150, 0));
													}
													if (entity instanceof LivingEntity _entity) {
														if (!_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
													}
													if (entity instanceof LivingEntity _entity) {
														if (!_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 50, 0));
													}
													if (entity instanceof LivingEntity _entity) {
														if (!_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20, 1, (false), (false)));
													}
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " Crushes you! things go a lil dark...??/"
																+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))), (false));
												} else {
													// Below petlvl 5 the player gets f_19619_ for 20
													// ticks and MobEffects.f_19602_ for 1 tick at
													// amplifier 0.
													if (entity instanceof LivingEntity _entity) {
														if (!_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20, 1, (false), (false)));
													}
													if (entity instanceof LivingEntity _entity) {
														if (!_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 1, 0));
													}
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(
																Component.m_237113_(("Your glowfriend " + ((entityiterator.m_5446_().getString()) + " attempts to crush you... "
																		+ Math.round(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																		+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))),
																(false));
													entityiterator.getPersistentData().m_128347_("squidelay", 4);
												}
											}
										} else {
											// While cooling down, each pass lowers squidelay by 1,
											// and the new value is shown to the player 5 and 10
											// ticks later with the overlay flag true.
											if (entityiterator.getPersistentData().m_128459_("squidelay") != 0) {
												entityiterator.getPersistentData().m_128347_("squidelay", entityiterator.getPersistentData().m_128459_("squidelay") - 1);
												BetterpetsMod.queueServerWork(5, () -> {
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(Component.m_237113_("" + Math.round(entityiterator.getPersistentData().m_128459_("squidelay"))), (true));
													BetterpetsMod.queueServerWork(5, () -> {
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_("" + Math.round(entityiterator.getPersistentData().m_128459_("squidelay"))), (true));
													});
												});
											}
										}
									} else {
										// The fight begins when squidprefight is still 0: it is
										// set to 1 at once, so the setup below runs a single time
										// per fight.
										if (entityiterator.getPersistentData().m_128459_("squidprefight") == 0) {
											// Max health base becomes perktranquility * 20 + 30 +
											// petlvl * 10; for example tranquility 1 and petlvl 3
											// gives 20 + 30 + 30 = 80, and the squid's m_21223_ is
											// then set to that maximum.
											entityiterator.getPersistentData().m_128347_("squidprefight", 1);
											((LivingEntity) entityiterator).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_((entityiterator.getPersistentData().m_128459_("perktranquility") * 20 + 30 + (entityiterator.getPersistentData().m_128459_("petlvl")) * 10));
											if (entityiterator instanceof LivingEntity _entity) {
												_entity.m_21153_(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
											}
											// Setup gives m_20301_ of 1000000 and 720 ticks of
											// MobEffects.f_19606_ at amplifier 10 at the start.
											entityiterator.m_20301_(1000000);
											if (entityiterator instanceof LivingEntity _entity) {
												if (!_entity.f_19853_.m_5776_())
													_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 720, 10, (false), (false)));
											}
											entityiterator.getPersistentData().m_128347_("squidfeed", 0);
											// squidelay 36 delays the first action by 36 passes,
											// and the anchor squidbossx/y/z starts at the boss's
											// current position.
											entityiterator.getPersistentData().m_128347_("squidelay", 36);
											entityiterator.getPersistentData().m_128347_("squidbossx", entityiterator.m_20185_());
											entityiterator.getPersistentData().m_128347_("squidbossy", entityiterator.m_20186_());
											entityiterator.getPersistentData().m_128347_("squidbossz", entityiterator.m_20189_());
											if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
												_player.m_5661_(Component
														.m_237113_(("Your glowfriend "
																+ ((entityiterator.m_5446_().getString()) + " has now decided to challange you! "
																		+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																		+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))),
														(false));
											// When the player is not in Level.f_46428_, the player
											// and then the boss are moved there keeping their
											// coordinates, and a message follows.
											if (!(entity.f_19853_.m_46472_() == Level.f_46428_)) {
												if (entity instanceof ServerPlayer player && !player.f_19853_.m_5776_()) {
													ResourceKey<Level> destinationType = Level.f_46428_;
													if (player.f_19853_.m_46472_() == destinationType)
														return;
													ServerLevel nextLevel = player.f_8924_.m_129880_(destinationType);
													if (nextLevel != null) {
														// A ServerPlayer is sent a game event, moved with
														// m_8999_ at the same position and rotation, then
														// sent its abilities, each active effect and a level
														// event, in that order.
														player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
														player.m_8999_(nextLevel, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
														player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(player.m_150110_()));

														for (MobEffectInstance effect : player.m_21220_())
															player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(player.m_19879_(), effect));
														player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
													}
												}
												// This block only applies when the boss entity is
												// itself a ServerPlayer.
												if (entityiterator instanceof ServerPlayer player && !player.f_19853_.m_5776_()) {
													ResourceKey<Level> destinationType = Level.f_46428_;
													if (player.f_19853_.m_46472_() == destinationType)
														return;
													ServerLevel nextLevel = player.f_8924_.m_129880_(destinationType);
													if (nextLevel != null) {
														player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
														player.m_8999_(nextLevel, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
														player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(player.m_150110_()));

														for (MobEffectInstance effect : player.m_21220_())
															player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(player.m_19879_(), effect));
														player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
													}
												}
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_(("Your glowfriend "
															+ ((entityiterator.m_5446_().getString()) + " has thrown you both back into the overworld!"
																	+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "/"
																	+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)))),
															(false));
											}
										} else if (entityiterator.getPersistentData().m_128459_("squidpostfight") == 1) {
											// Closing the fight clears squidboss and
											// squidpostfight, so on later passes the squid takes
											// the companion branch.
											entityiterator.getPersistentData().m_128347_("squidboss", 0);
											// Max health base drops to perktranquility * 10 + 15 +
											// petlvl * 5; for example tranquility 1 and petlvl 3
											// gives 10 + 15 + 15 = 40.
											entityiterator.getPersistentData().m_128347_("squidpostfight", 0);
											((LivingEntity) entityiterator).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_((entityiterator.getPersistentData().m_128459_("perktranquility") * 10 + 15 + (entityiterator.getPersistentData().m_128459_("petlvl")) * 5));
											if (entityiterator instanceof LivingEntity _entity) {
												if (!_entity.f_19853_.m_5776_())
													_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 1, 2, (false), (false)));
											}
											// Clearing squidprefight resets the fight state, so
											// the fight can start again if squidboss is set to 1
											// later.
											entityiterator.getPersistentData().m_128347_("squidprefight", 0);
											// Twenty ticks later a level-5 squid gets its shield
											// reward once, guarded by squidceo; squidpassivist of
											// at least 4 gives perkshieldcrush 3, at least 2 gives
											// 2, anything lower gives 1, and the companion shield
											// roll reads this value.
											BetterpetsMod.queueServerWork(20, () -> {
												if ((entityiterator.getPersistentData().m_128459_("petlvl") == 5) && (entityiterator.getPersistentData().m_128459_("squidceo") == 0)) {
													entityiterator.getPersistentData().m_128347_("squidceo", 1);
													if ((entityiterator.getPersistentData().m_128459_("squidpassivist") >= 4)) {
														entityiterator.getPersistentData().m_128347_("perkshieldcrush", 3);
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_(("Your glowfriend " + (((entityiterator.m_5446_().getString()) + " now loves you. telekenetic shield perk unlocked for you and your glowfriend!")))),
																	(false));
													} else if ((entityiterator.getPersistentData().m_128459_("squidpassivist") >= 2)) {
														entityiterator.getPersistentData().m_128347_("perkshieldcrush", 2);
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component
																	.m_237113_(("Your glowfriend "
																			+ ((entityiterator.m_5446_().getString()) + " now respects you. telekenetic shield perk your glowfriend, aswell as a small damage boost!"))),
																	(false));
													} else {
														entityiterator.getPersistentData().m_128347_("perkshieldcrush", 1);
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component
																	.m_237113_(("Your glowfriend "
																			+ ((entityiterator.m_5446_().getString()) + " now fears you. your glowsquid now does more damage!"))),
																	(false));
													}
												}
											});
										}
									}
								} else {
									// When the player's m_21223_ is 0 or less, the boss squid is
									// removed with m_146870_, but only when m_5776_ on its level
									// is false, after a message to the player.
									if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
										_player.m_5661_(Component.m_237113_(("Your Glowsquid has decided you are not worthy, and has left.")), (false));
									if (!entityiterator.f_19853_.m_5776_())
										entityiterator.m_146870_();
								}
							}
						}
					}
				}
			}
		}
	}
}
