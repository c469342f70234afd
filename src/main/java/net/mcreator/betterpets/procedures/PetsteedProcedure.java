/*
 * Tracks ownership and riding experience for horse-family mounts when a player interacts with one.
 * Forge calls the static handler on each player-entity interaction, and the handler passes the
 * clicked entity and the player into a private execute. From there two independent jobs run on the
 * mount's persistent data. The first is a delayed sampling loop that turns ridden distance into
 * "petexp". The second is an ownership claim that reads the serialized "Tame" value and retries on
 * a fixed schedule. All state is kept in string keys on the mount's persistent data, and every
 * delayed step goes through BetterpetsMod.queueServerWork, so the code depends on the order of
 * those queued callbacks and not on anything held in local variables.
 */
package net.mcreator.betterpets.procedures;

import com.mojang.util.UUIDTypeAdapter;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.mcreator.betterpets.BetterpetsMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.TraderLlama;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PetsteedProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// Events whose hand differs from event.getEntity().m_7655_() are dropped, so only the
		// event for that one hand ever reaches execute.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getLevel(), event.getTarget(), event.getEntity());
	}

	/**
	 * Event-less overload; the riding loop calls this to restart itself, so those later passes run
	 * with a null event.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	/**
	 * The event parameter is never read in the body, so the two overloads behave the same for the
	 * same entities.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both entities are dereferenced unconditionally below and inside the queued lambdas, so
		// either one being null ends the call here.
		if (entity == null || sourceentity == null)
			return;
		// Ownership handling applies to all four listed types, while the ride tracking inside
		// applies only to Horse.
		if ((((entity instanceof Llama) || (entity instanceof TraderLlama) || (entity instanceof Horse) || (entity instanceof Donkey)))) {
			{
				// Samples the ridden vehicle's position twice and awards pet exp for the distance travelled
				if ((entity instanceof Horse) && (sourceentity.m_20202_() == entity)) {
					// "ridechain" works as a generation counter: each pass adds 1, and a missing
					// key starts it from 0.
					entity.getPersistentData().m_128347_("ridechain", entity.getPersistentData().m_128459_("ridechain") + 1);
					// This snapshot is captured by the delayed check below, which goes on only if
					// no newer pass has bumped the counter since.
					double ridechain = entity.getPersistentData().m_128459_("ridechain");
					// Both branches store the same thing, the coordinate rounded to a whole number
					// and written back as a double, so 12.6 is stored as 13.0 and -3.4 as -3.0.
					if (-1 >= (long) Math.round(sourceentity.m_20202_().m_20189_())) {
						{
							Entity _ent = entity;
							_ent.getPersistentData().m_128347_("entiz", (long) Math.round(sourceentity.m_20202_().m_20189_()));
						}
					} else {
						{
							Entity _ent = entity;
							_ent.getPersistentData().m_128347_("entiz", (long) Math.round(sourceentity.m_20202_().m_20189_()));
						}
					}
					// "entix" is filled from m_20185_() exactly as "entiz" was filled from
					// m_20189_(), giving the starting sample of the pair.
					if (-1 >= (long) Math.round(sourceentity.m_20202_().m_20185_())) {
						{
							Entity _ent = entity;
							_ent.getPersistentData().m_128347_("entix", (long) Math.round(sourceentity.m_20202_().m_20185_()));
						}
					} else {
						{
							Entity _ent = entity;
							_ent.getPersistentData().m_128347_("entix", (long) Math.round(sourceentity.m_20202_().m_20185_()));
						}
					}
					// After a delay of 375 the starting samples are copied into the "saven" keys,
					// which later hold the distance; a newer pass may have rewritten
					// "entiz"/"entix" before this copy runs.
					BetterpetsMod.queueServerWork(375, () -> {
						{
							Entity _ent = entity;
							_ent.getPersistentData().m_128347_("saventiz", entity.getPersistentData().m_128459_("entiz"));
						}
						{
							Entity _ent = entity;
							_ent.getPersistentData().m_128347_("saventix", entity.getPersistentData().m_128459_("entix"));
						}
						// Debug output is sent only when sourceentity's m_5446_() string equals
						// "Dev" and the player's level is not client-side; it prints the mount
						// name, both saved values and the current "petexp".
						if (sourceentity.m_5446_().getString().equals("Dev") && (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())) {
							_player.m_5661_(Component.m_237113_(entity.m_5446_().getString() + Math.round(entity.getPersistentData().m_128459_("saventiz")) + Math.round(entity.getPersistentData().m_128459_("saventix")) + "<200 ticks>"
									+ entity.getPersistentData().m_128459_("petexp")), false);
						}
					});
					// Runs after a delay of 380, just after the copy queued at 375, so the saved
					// start values are already in place when the end sample is taken.
					BetterpetsMod.queueServerWork(380, () -> {
						// The chain ends here, with no exp and no restart, if the player is no
						// longer on this mount or another pass has raised "ridechain" beyond the
						// captured value.
						if (sourceentity.m_20202_() == entity && entity.getPersistentData().m_128459_("ridechain") == ridechain) {
							// Overwrites "entiz" with the ending sample; the starting value now
							// lives only in "saventiz".
							if (-1 >= (long) Math.round(sourceentity.m_20202_().m_20189_())) {
								{
									Entity _ent = entity;
									_ent.getPersistentData().m_128347_("entiz", (long) Math.round(sourceentity.m_20202_().m_20189_()));
								}
							} else {
								{
									Entity _ent = entity;
									_ent.getPersistentData().m_128347_("entiz", (long) Math.round(sourceentity.m_20202_().m_20189_()));
								}
							}
							// Same ending sample for "entix"; from here on both "entiz"/"entix"
							// hold the end position.
							if (-1 >= (long) Math.round(sourceentity.m_20202_().m_20185_())) {
								{
									Entity _ent = entity;
									_ent.getPersistentData().m_128347_("entix", (long) Math.round(sourceentity.m_20202_().m_20185_()));
								}
							} else {
								{
									Entity _ent = entity;
									_ent.getPersistentData().m_128347_("entix", (long) Math.round(sourceentity.m_20202_().m_20185_()));
								}
							}
							// A delay of 5 later the saved value becomes start minus end, for
							// example a start z of 40 and an end z of 10 give "saventiz" = 30.
							BetterpetsMod.queueServerWork(5, () -> {
								{
									Entity _ent = entity;
									_ent.getPersistentData().m_128347_("saventiz", entity.getPersistentData().m_128459_("saventiz") - entity.getPersistentData().m_128459_("entiz"));
								}
								{
									Entity _ent = entity;
									_ent.getPersistentData().m_128347_("saventix", entity.getPersistentData().m_128459_("saventix") - entity.getPersistentData().m_128459_("entix"));
								}
								BetterpetsMod.queueServerWork(5, () -> {
									// Because both samples are whole numbers, any negative
									// difference is at most -1, so this pair of branches turns
									// each difference into its absolute value: -25 becomes 25, and
									// 0 or positive stays as it is.
									if (-1 >= entity.getPersistentData().m_128459_("saventiz")) {
										{
											Entity _ent = entity;
											_ent.getPersistentData().m_128347_("saventiz", entity.getPersistentData().m_128459_("saventiz") * -1);
										}
									} else {
										{
											Entity _ent = entity;
											_ent.getPersistentData().m_128347_("saventiz", entity.getPersistentData().m_128459_("saventiz"));
										}
									}
									if (-1 >= entity.getPersistentData().m_128459_("saventix")) {
										{
											Entity _ent = entity;
											_ent.getPersistentData().m_128347_("saventix", entity.getPersistentData().m_128459_("saventix") * -1);
										}
									} else {
										{
											Entity _ent = entity;
											_ent.getPersistentData().m_128347_("saventix", entity.getPersistentData().m_128459_("saventix"));
										}
									}
									// The award runs 5 later, once both differences are
									// non-negative.
									BetterpetsMod.queueServerWork(5, () -> {
										// Picks the branch by which axis moved farther; a tie
										// (including 0 and 0) takes this first branch.
										if (entity.getPersistentData().m_128459_("saventix") <= entity.getPersistentData().m_128459_("saventiz")) {
											{
												Entity _ent = entity;
												// Adds (larger + smaller / 2) / 15, where only the
												// smaller axis is halved; with z = 30 and x = 10
												// that is (30 + 5) / 15 ≈ 2.33, and with no movement
												// it adds 0.
												_ent.getPersistentData().m_128347_("petexp", entity.getPersistentData().m_128459_("petexp") + ((entity.getPersistentData().m_128459_("saventiz") + entity.getPersistentData().m_128459_("saventix") / 2) / 15));
											}
											// Debug line for the "Dev" player, shown after the
											// update, so it prints the new "petexp" total.
											if (sourceentity.m_5446_().getString().equals("Dev") && (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())) {
												_player.m_5661_(Component.m_237113_("horse exp for " + entity.m_5446_().getString() + entity.getPersistentData().m_128459_("petexp")), false);
											}
										} else if (entity.getPersistentData().m_128459_("saventix") > entity.getPersistentData().m_128459_("saventiz")) {
											{
												Entity _ent = entity;
												// Mirror of the first branch with x as the larger
												// axis: x = 60 and z = 20 add (60 + 10) / 15 ≈ 4.67.
												_ent.getPersistentData().m_128347_("petexp", entity.getPersistentData().m_128459_("petexp") + ((entity.getPersistentData().m_128459_("saventix") + entity.getPersistentData().m_128459_("saventiz") / 2) / 15));
											}
											if (sourceentity.m_5446_().getString().equals("Dev") && (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())) {
												_player.m_5661_(Component.m_237113_("horse exp for " + entity.m_5446_().getString() + entity.getPersistentData().m_128459_("petexp")), false);
											}
										}
										// Restarts the whole method for the same pair, which bumps
										// "ridechain" and schedules the next sample, so exp keeps
										// building while the player stays mounted. The ownership
										// code also runs again on each pass.
										execute(world, entity, sourceentity);
									});
								});
							});
						}
					});
				}
			}
			// Fills "ownad" once while it is empty, and only when the clicking entity is the very
			// entity whose UUID string is stored in "ownid". Outside a ServerLevel the right side
			// is null, and since sourceentity is non-null the test fails.
			if (entity.getPersistentData().m_128461_("ownad").isEmpty() && sourceentity == (world instanceof ServerLevel _level ? new Function<String, Entity>() {
				@Override
				public Entity apply(String _uuidForEntity) {
					Entity _entityFromUUID = null;
					try {
						// Any exception from parsing the stored string or from the lookup yields
						// null, so an unset or malformed "ownid" simply fails the identity test
						// above.
						_entityFromUUID = _level.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
					} catch (Exception e) {
						_entityFromUUID = null;
					}
					return _entityFromUUID;
				}
			}.apply(entity.getPersistentData().m_128461_("ownid")) : null)) {
				{
					{
						Entity _ent = entity;
						// Repeats the same lookup to store the owner's m_5446_() string; the test
						// just above has already shown it resolves to sourceentity.
						_ent.getPersistentData().m_128359_("ownad", "" + (world instanceof ServerLevel _level ? new Function<String, Entity>() {
							@Override
							public Entity apply(String _uuidForEntity) {
								Entity _entityFromUUID = null;
								try {
									_entityFromUUID = _level.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
								} catch (Exception e) {
									_entityFromUUID = null;
								}
								return _entityFromUUID;
							}
						}.apply(entity.getPersistentData().m_128461_("ownid")) : null).m_5446_().getString());
					}
				}
			}
			// Checks the vanilla Tame tag; while untamed, re-checks every 20 ticks for a limited number of rounds
			if ((new Object() {
				// Reads "Tame" by serializing the whole entity into a fresh tag through m_20240_,
				// rather than from persistent data; each check in this file repeats this to see
				// the current value.
				public double getValue() {
					CompoundTag dataIndex98 = new CompoundTag();
					entity.m_20240_(dataIndex98);
					return dataIndex98.m_128459_("Tame");
				}
			}.getValue()) == 1) {
				// "owned" is written as a boolean but read back as a number, so this branch runs
				// only while that read gives 0, which keeps an already claimed mount from being
				// claimed again.
				if ((entity.getPersistentData().m_128459_("owned")) == 0) {
					{
						Entity _ent = entity;
						// The flag is set at once, before the delayed write, so another
						// interaction arriving before that write runs finds it non-zero and does
						// not queue a second claim.
						_ent.getPersistentData().m_128379_("owned", true);
					}
					// The owner data is written after a delay of 1, not inline.
					BetterpetsMod.queueServerWork(1, () -> {
						{
							Entity _ent = entity;
							// Stores the clicker's m_20149_() string as "ownid"; the lookup at the
							// top of the ownership code compares against this value.
							_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
						}
						{
							Entity _ent = entity;
							// Only this immediate-claim path sets "ownad" directly; the delayed
							// retry paths below leave it for the fill-in at the top of a later
							// pass.
							_ent.getPersistentData().m_128359_("ownad", "" + sourceentity.m_5446_().getString());
						}
						// The chat message goes only to a Player on a server-side level; other
						// source entities are still recorded as owner, but no message is sent.
						if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
					});
				}
			} else if ((new Object() {
				public double getValue() {
					CompoundTag dataIndex107 = new CompoundTag();
					entity.m_20240_(dataIndex107);
					return dataIndex107.m_128459_("Tame");
				}
			}.getValue()) == 0) {
				{
					Entity _ent = entity;
					// An untamed reading clears "owned", so after a later taming an owner can be
					// recorded again.
					_ent.getPersistentData().m_128379_("owned", false);
				}
				// First recheck, 20 after the untamed reading. Each level below either claims the
				// mount on "Tame" == 1, queues the next check on "Tame" == 0, or stops for any
				// other value.
				BetterpetsMod.queueServerWork(20, () -> {
					if ((new Object() {
						public double getValue() {
							CompoundTag dataIndex109 = new CompoundTag();
							entity.m_20240_(dataIndex109);
							return dataIndex109.m_128459_("Tame");
						}
					}.getValue()) == 1) {
						// Claims in the retry path are guarded the same way, so at most one
						// pending claim exists however many checks find the mount tamed.
						if ((entity.getPersistentData().m_128459_("owned")) == 0) {
							{
								Entity _ent = entity;
								_ent.getPersistentData().m_128379_("owned", true);
							}
							BetterpetsMod.queueServerWork(1, () -> {
								{
									Entity _ent = entity;
									// Retry claims record only "ownid"; "ownad" stays empty until
									// a later interaction by this owner runs the fill-in near the
									// top.
									_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
								}
								// Confirms ownership to the clicking player on the server side;
								// the player who clicked before the taming gets the credit.
								if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
							});
						}
					} else if ((new Object() {
						public double getValue() {
							CompoundTag dataIndex116 = new CompoundTag();
							entity.m_20240_(dataIndex116);
							return dataIndex116.m_128459_("Tame");
						}
					}.getValue()) == 0) {
						// Second recheck, 40 after the untamed reading.
						BetterpetsMod.queueServerWork(20, () -> {
							if ((new Object() {
								public double getValue() {
									CompoundTag dataIndex117 = new CompoundTag();
									entity.m_20240_(dataIndex117);
									return dataIndex117.m_128459_("Tame");
								}
							}.getValue()) == 1) {
								if ((entity.getPersistentData().m_128459_("owned")) == 0) {
									{
										Entity _ent = entity;
										_ent.getPersistentData().m_128379_("owned", true);
									}
									BetterpetsMod.queueServerWork(1, () -> {
										{
											Entity _ent = entity;
											_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
										}
										if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
											_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
									});
								}
							} else if ((new Object() {
								public double getValue() {
									CompoundTag dataIndex124 = new CompoundTag();
									entity.m_20240_(dataIndex124);
									return dataIndex124.m_128459_("Tame");
								}
							}.getValue()) == 0) {
								// Third recheck, 60 in.
								BetterpetsMod.queueServerWork(20, () -> {
									if ((new Object() {
										public double getValue() {
											CompoundTag dataIndex125 = new CompoundTag();
											entity.m_20240_(dataIndex125);
											return dataIndex125.m_128459_("Tame");
										}
									}.getValue()) == 1) {
										if ((entity.getPersistentData().m_128459_("owned")) == 0) {
											{
												Entity _ent = entity;
												_ent.getPersistentData().m_128379_("owned", true);
											}
											BetterpetsMod.queueServerWork(1, () -> {
												{
													Entity _ent = entity;
													_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
												}
												if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
											});
										}
									} else if ((new Object() {
										public double getValue() {
											CompoundTag dataIndex132 = new CompoundTag();
											entity.m_20240_(dataIndex132);
											return dataIndex132.m_128459_("Tame");
										}
									}.getValue()) == 0) {
										// Fourth recheck, 80 in.
										BetterpetsMod.queueServerWork(20, () -> {
											if ((new Object() {
												public double getValue() {
													CompoundTag dataIndex133 = new CompoundTag();
													entity.m_20240_(dataIndex133);
													return dataIndex133.m_128459_("Tame");
												}
											}.getValue()) == 1) {
												if ((entity.getPersistentData().m_128459_("owned")) == 0) {
													{
														Entity _ent = entity;
														_ent.getPersistentData().m_128379_("owned", true);
													}
													BetterpetsMod.queueServerWork(1, () -> {
														{
															Entity _ent = entity;
															_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
														}
														if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
													});
												}
											} else if ((new Object() {
												public double getValue() {
													CompoundTag dataIndex140 = new CompoundTag();
													entity.m_20240_(dataIndex140);
													return dataIndex140.m_128459_("Tame");
												}
											}.getValue()) == 0) {
												// Fifth recheck, 100 in.
												BetterpetsMod.queueServerWork(20, () -> {
													if ((new Object() {
														public double getValue() {
															CompoundTag dataIndex141 = new CompoundTag();
															entity.m_20240_(dataIndex141);
															return dataIndex141.m_128459_("Tame");
														}
													}.getValue()) == 1) {
														if ((entity.getPersistentData().m_128459_("owned")) == 0) {
															{
																Entity _ent = entity;
																_ent.getPersistentData().m_128379_("owned", true);
															}
															BetterpetsMod.queueServerWork(1, () -> {
																{
																	Entity _ent = entity;
																	_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
																}
																if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
																	_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
															});
														}
													} else if ((new Object() {
														public double getValue() {
															CompoundTag dataIndex148 = new CompoundTag();
															entity.m_20240_(dataIndex148);
															return dataIndex148.m_128459_("Tame");
														}
													}.getValue()) == 0) {
														// Sixth recheck, 120 in.
														BetterpetsMod.queueServerWork(20, () -> {
															if ((new Object() {
																public double getValue() {
																	CompoundTag dataIndex149 = new CompoundTag();
																	entity.m_20240_(dataIndex149);
																	return dataIndex149.m_128459_("Tame");
																}
															}.getValue()) == 1) {
																if ((entity.getPersistentData().m_128459_("owned")) == 0) {
																	{
																		Entity _ent = entity;
																		_ent.getPersistentData().m_128379_("owned", true);
																	}
																	BetterpetsMod.queueServerWork(1, () -> {
																		{
																			Entity _ent = entity;
																			_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
																		}
																		if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
																			_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
																	});
																}
															} else if ((new Object() {
																public double getValue() {
																	CompoundTag dataIndex156 = new CompoundTag();
																	entity.m_20240_(dataIndex156);
																	return dataIndex156.m_128459_("Tame");
																}
															}.getValue()) == 0) {
																// Seventh recheck, 140 in.
																BetterpetsMod.queueServerWork(20, () -> {
																	if ((new Object() {
																		public double getValue() {
																			CompoundTag dataIndex157 = new CompoundTag();
																			entity.m_20240_(dataIndex157);
																			return dataIndex157.m_128459_("Tame");
																		}
																	}.getValue()) == 1) {
																		if ((entity.getPersistentData().m_128459_("owned")) == 0) {
																			{
																				Entity _ent = entity;
																				_ent.getPersistentData().m_128379_("owned", true);
																			}
																			BetterpetsMod.queueServerWork(1, () -> {
																				{
																					Entity _ent = entity;
																					_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
																				}
																				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
																					_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
																			});
																		}
																	} else if ((new Object() {
																		public double getValue() {
																			CompoundTag dataIndex164 = new CompoundTag();
																			entity.m_20240_(dataIndex164);
																			return dataIndex164.m_128459_("Tame");
																		}
																	}.getValue()) == 0) {
																		// Eighth recheck, 160 in.
																		BetterpetsMod.queueServerWork(20, () -> {
																			if ((new Object() {
																				public double getValue() {
																					CompoundTag dataIndex165 = new CompoundTag();
																					entity.m_20240_(dataIndex165);
																					return dataIndex165.m_128459_("Tame");
																				}
																			}.getValue()) == 1) {
																				if ((entity.getPersistentData().m_128459_("owned")) == 0) {
																					{
																						Entity _ent = entity;
																						_ent.getPersistentData().m_128379_("owned", true);
																					}
																					BetterpetsMod.queueServerWork(1, () -> {
																						{
																							Entity _ent = entity;
																							_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
																						}
																						if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
																							_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
																					});
																				}
																			} else if ((new Object() {
																				public double getValue() {
																					CompoundTag dataIndex172 = new CompoundTag();
																					entity.m_20240_(dataIndex172);
																					return dataIndex172.m_128459_("Tame");
																				}
																			}.getValue()) == 0) {
																				// Ninth recheck, 180 in.
																				BetterpetsMod.queueServerWork(20, () -> {
																					if ((new Object() {
																						public double getValue() {
																							CompoundTag dataIndex173 = new CompoundTag();
																							entity.m_20240_(dataIndex173);
																							return dataIndex173.m_128459_("Tame");
																						}
																					}.getValue()) == 1) {
																						if ((entity.getPersistentData().m_128459_("owned")) == 0) {
																							{
																								Entity _ent = entity;
																								_ent.getPersistentData().m_128379_("owned", true);
																							}
																							BetterpetsMod.queueServerWork(1,
																									() -> {
																										{
																											Entity _ent = entity;
																											_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
																										}
																										if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
																											_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
																									});
																						}
																					} else if ((new Object() {
																						public double getValue() {
																							CompoundTag dataIndex180 = new CompoundTag();
																							entity.m_20240_(dataIndex180);
																							return dataIndex180.m_128459_("Tame");
																						}
																					}.getValue()) == 0) {
																						// Tenth recheck, 200 in.
																						BetterpetsMod.queueServerWork(20, () -> {
																							if ((new Object() {
																								public double getValue() {
																									CompoundTag dataIndex181 = new CompoundTag();
																									entity.m_20240_(dataIndex181);
																									return dataIndex181.m_128459_("Tame");
																								}
																							}.getValue()) == 1) {
																								if ((entity.getPersistentData().m_128459_("owned")) == 0) {
																									{
																										Entity _ent = entity;
																										_ent.getPersistentData().m_128379_("owned", true);
																									}
																									BetterpetsMod.queueServerWork(1,
																											() -> {
																												{
																													Entity _ent = entity;
																													_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
																												}
																												if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
																													_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
																											});
																								}
																							} else if ((new Object() {
																								public double getValue() {
																									CompoundTag dataIndex188 = new CompoundTag();
																									entity.m_20240_(dataIndex188);
																									return dataIndex188.m_128459_("Tame");
																								}
																							}.getValue()) == 0) {
																								// Eleventh recheck, 220 in.
																								BetterpetsMod.queueServerWork(20, () -> {
																									if ((new Object() {
																										public double getValue() {
																											CompoundTag dataIndex189 = new CompoundTag();
																											entity.m_20240_(dataIndex189);
																											return dataIndex189.m_128459_("Tame");
																										}
																									}.getValue()) == 1) {
																										if ((entity.getPersistentData().m_128459_("owned")) == 0) {
																											{
																												Entity _ent = entity;
																												_ent.getPersistentData().m_128379_("owned", true);
																											}
																											BetterpetsMod.queueServerWork(1,
																													() -> {
																														{
																															Entity _ent = entity;
																															_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
																														}
																														if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
																															_player.m_5661_(
																																	Component.m_237113_("This steed is now owned by you"),
																																	false);
																													});
																										}
																									} else if ((new Object() {
																										public double getValue() {
																											CompoundTag dataIndex196 = new CompoundTag();
																											entity.m_20240_(dataIndex196);
																											return dataIndex196.m_128459_("Tame");
																										}
																									}.getValue()) == 0) {
																										// Twelfth recheck, 240 in.
																										BetterpetsMod.queueServerWork(20, () -> {
																											if ((new Object() {
																												public double getValue() {
																													CompoundTag dataIndex197 = new CompoundTag();
																													entity.m_20240_(dataIndex197);
																													return dataIndex197.m_128459_("Tame");
																												}
																											}.getValue()) == 1) {
																												if ((entity.getPersistentData().m_128459_("owned")) == 0) {
																													{
																														Entity _ent = entity;
																														_ent.getPersistentData().m_128379_("owned", true);
																													}
																													BetterpetsMod.queueServerWork(1, () -> {
																														{
																															Entity _ent = entity;
																															_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
																														}
																														if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
																															_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
																													});
																												}
																											} else if ((new Object() {
																												public double getValue() {
																													CompoundTag dataIndex204 = new CompoundTag();
																													entity.m_20240_(dataIndex204);
																													return dataIndex204.m_128459_("Tame");
																												}
																											}.getValue()) == 0) {
																												// Thirteenth recheck, 260 in.
																												BetterpetsMod.queueServerWork(20, () -> {
																													if ((new Object() {
																														public double getValue() {
																															CompoundTag dataIndex205 = new CompoundTag();
																															entity.m_20240_(dataIndex205);
																															return dataIndex205.m_128459_("Tame");
																														}
																													}.getValue()) == 1) {
																														if ((entity.getPersistentData().m_128459_("owned")) == 0) {
																															{
																																Entity _ent = entity;
																																_ent.getPersistentData().m_128379_("owned", true);
																															}
																															BetterpetsMod.queueServerWork(1, () -> {
																																{
																																	Entity _ent = entity;
																																	_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
																																}
																																if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
																																	_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
																															});
																														}
																													} else if ((new Object() {
																														public double getValue() {
																															CompoundTag dataIndex212 = new CompoundTag();
																															entity.m_20240_(dataIndex212);
																															return dataIndex212.m_128459_("Tame");
																														}
																													}.getValue()) == 0) {
																														// Fourteenth recheck, 280 in.
																														BetterpetsMod.queueServerWork(20, () -> {
																															if ((new Object() {
																																public double getValue() {
																																	CompoundTag dataIndex213 = new CompoundTag();
																																	entity.m_20240_(dataIndex213);
																																	return dataIndex213.m_128459_("Tame");
																																}
																															}.getValue()) == 1) {
																																if ((entity.getPersistentData().m_128459_("owned")) == 0) {
																																	{
																																		Entity _ent = entity;
																																		_ent.getPersistentData().m_128379_("owned", true);
																																	}
																																	BetterpetsMod.queueServerWork(1, () -> {
																																		{
																																			Entity _ent = entity;
																																			_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
																																		}
																																		if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
																																			_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
																																	});
																																}
																															} else if ((new Object() {
																																public double getValue() {
																																	CompoundTag dataIndex220 = new CompoundTag();
																																	entity.m_20240_(dataIndex220);
																																	return dataIndex220.m_128459_("Tame");
																																}
																															}.getValue()) == 0) {
																																// Fifteenth recheck, 300 in.
																																BetterpetsMod.queueServerWork(20, () -> {
																																	if ((new Object() {
																																		public double getValue() {
																																			CompoundTag dataIndex221 = new CompoundTag();
																																			entity.m_20240_(dataIndex221);
																																			return dataIndex221.m_128459_("Tame");
																																		}
																																	}.getValue()) == 1) {
																																		if ((entity.getPersistentData().m_128459_("owned")) == 0) {
																																			{
																																				Entity _ent = entity;
																																				_ent.getPersistentData().m_128379_("owned", true);
																																			}
																																			BetterpetsMod.queueServerWork(1, () -> {
																																				{
																																					Entity _ent = entity;
																																					_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
																																				}
																																				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
																																					_player.m_5661_(
																																							Component.m_237113_("This steed is now owned by you"), false);
																																			});
																																		}
																																	} else if ((new Object() {
																																		public double getValue() {
																																			CompoundTag dataIndex228 = new CompoundTag();
																																			entity.m_20240_(dataIndex228);
																																			return dataIndex228.m_128459_("Tame");
																																		}
																																	}.getValue()) == 0) {
																																		// Sixteenth and final recheck, 320 after the untamed
																																		// reading; if the mount is still untamed here
																																		// nothing more is queued, and a later interaction
																																		// has to start a new round.
																																		BetterpetsMod.queueServerWork(20, () -> {
																																			if ((new Object() {
																																				public double getValue() {
																																					CompoundTag dataIndex229 = new CompoundTag();
																																					entity.m_20240_(dataIndex229);
																																					return dataIndex229.m_128459_("Tame");
																																				}
																																			}.getValue()) == 1
																																					&& (entity.getPersistentData().m_128459_("owned")) == 0) {
																																				{
																																					// Same claim as at every other level: mark "owned"
																																					// first, then write the owner id after a delay of 1.
																																					Entity _ent = entity;
																																					_ent.getPersistentData().m_128379_("owned", true);
																																				}
																																				BetterpetsMod.queueServerWork(1, () -> {
																																					{
																																						Entity _ent = entity;
																																						// As in the other retry paths, only "ownid" is
																																						// written here, not "ownad".
																																						_ent.getPersistentData().m_128359_("ownid", "" + sourceentity.m_20149_());
																																					}
																																					// Final confirmation message, sent only when the
																																					// clicker is a server-side Player.
																																					if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
																																						_player.m_5661_(Component.m_237113_("This steed is now owned by you"), false);
																																				});
																																			}
																																		});
																																	}
																																});
																															}
																														});
																													}
																												});
																											}
																										});
																									}
																								});
																							}
																						});
																					}
																				});
																			}
																		});
																	}
																});
															}
														});
													}
												});
											}
										});
									}
								});
							}
						});
					}
				});
			}
		}
	}
}
