/*
 * Runs a multi-stage "summon" and a "set home" action when a player right-clicks a block while
 * aiming at a block within 12 units, with Items.f_42500_ in the main hand (summon) or the off hand
 * (set home). Each click adds one to a "summoner" counter in the player's persistent data. The
 * first click also starts a chain of queued server work that checks the counter at five spaced
 * points against thresholds 3, 8, 13, 18 and 23. Each summon stage that passes moves pets whose
 * "ownid" resolves to this player to the player's current position, sweeping a wider box each
 * time. A failed check, or the last home stage, resets the counter and applies SUMMONERSCOOLDOWN
 * as a timed penalty.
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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SummonWolfProcedure {
	/**
	 * Entry point for right-clicks on a block; passes the clicked block's integer coordinates as
	 * doubles, which later become the fixed centre of every summon sweep.
	 */
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Returns unless event.getHand() matches what m_7655_ reports for the clicking entity, so
		// only one of the per-hand events reaches the summon logic.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		Level world = event.getLevel();
		// These are the clicked block's coordinates, not the player's; the sweeps are centred here
		// while teleports target the player's own position.
		double i = event.getPos().m_123341_();
		double j = event.getPos().m_123342_();
		double k = event.getPos().m_123343_();
		Entity entity = event.getEntity();
		// Passes the event to the private overload, although nothing below reads it.
		execute(event, world, i, j, k, entity);
	}

	/**
	 * Entry for callers that have no event; it delegates with a null event, which is harmless
	 * because the private overload never reads it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Holds all of the logic: a null entity returns at once, the main-hand branch runs the summon
	 * chain, and the off-hand branch runs the home chain. The queued lambdas capture entity, world
	 * and x, y, z, so every later stage reuses the click-time block centre but reads the entity's
	 * position, persistent data and effects as they are when that stage runs.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Nothing at all happens while m_20069_ is true for the entity, including no counter
		// increment and no cooldown message.
		if (!entity.m_20069_()) {
			// Traces a ray from m_20299_(1f) to that point plus m_20252_(1f) scaled by 12,
			// stopping on block outlines and any fluid; it must hit a BLOCK and the main-hand item
			// must be Items.f_42500_. Because the main-hand test comes first, the off-hand home
			// branch runs only when the main hand fails this test.
			if (((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(12)),
					ClipContext.Block.OUTLINE, ClipContext.Fluid.ANY, entity))).m_6662_() == HitResult.Type.BLOCK ? 1 : 0) == 1
					&& (((entity instanceof LivingEntity _livEnt
							? _livEnt.m_21205_()
							: ItemStack.f_41583_)).m_41720_() == Items.f_42500_)) {
				// Charging applies SUMMONERSCOOLDOWN with 1 as its third argument, and penalties
				// use 5; the gate compares the m_19564_ value with 2, reading 0 when the effect is
				// absent. So clicks keep adding to the counter during a charge, while the penalty
				// sends execution to the cooldown message instead.
				if ((((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get()))
						? (_livEnt.m_21124_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get())).m_19564_()
						: 0)) < 2) {
					// every click while holding adds to the charge counter that the delayed stages check
					entity.getPersistentData().m_128347_("summoner", (entity.getPersistentData().m_128459_("summoner") + 1));
					// Only the first click, made while no SUMMONERSCOOLDOWN is present, starts the
					// chain. Later clicks during the charge only raise the counter, which the
					// queued checks read.
					if (!((entity instanceof LivingEntity _livEnt
							&& _livEnt.m_21023_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get())))) {
						{
							// Sweeps a box grown by 25 in each direction around the clicked block,
							// so it spans 50 on each axis.
							final Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world
									.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(25), e -> true).stream()
									.sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
										}
									}.compareDistOf(x, y, z)).collect(Collectors.toList());
							for (Entity entityiterator : _entfound) {
								// Gives every living entity in the sweep, not only pets, the
								// 100-long charging effect. The later summon loops skip any entity
								// that still carries it, so entities marked here stay put while it
								// lasts.
								if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false, false));
								if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false, false));
							}
						}
						// The text message and the three queued ones only report progress; nothing
						// in this part affects the counter or the checks.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("charging up 50 block summon..."), (true));
						// The three progress messages chain, each queued from inside the one
						// before with argument 5, while the stage check below is queued on its own
						// with argument 20.
						BetterpetsMod.queueServerWork(5, () -> {
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("charging up 100 block summon..."), (true));
							BetterpetsMod.queueServerWork(5, () -> {
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("charging up 100 block summon..."), (true));
								BetterpetsMod.queueServerWork(5, () -> {
									if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
										_player.m_5661_(Component.m_237113_("releasing up 100 block summon..."), (true));
								});
							});
						});
						// First stage check. It passes only if the counter rose above 3, meaning
						// at least four clicks were recorded, including the first, by the time it
						// runs.
						BetterpetsMod.queueServerWork(20, () -> {
							// Example: with four clicks recorded the value is 4.0, which is above
							// 3, so pets within 100 are pulled; with 3.0 the else branch at the
							// end of this lambda applies the 100-long penalty.
							if ((entity.getPersistentData().m_128459_("summoner")) > 3) {
								{
									final Vec3 _center = new Vec3(x, y, z);
									// Same sweep as before, but grown by 100 and centred on the
									// clicked block as captured at click time, even if the player
									// has moved since.
									List<Entity> _entfound = world
											.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(100), e -> true).stream()
											.sorted(new Object() {
												Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
													return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
												}
											}.compareDistOf(x, y, z)).collect(Collectors.toList());
									for (Entity entityiterator : _entfound) {
										// Runs once for every entity in the list, so the same
										// success text is sent as many times as entities were
										// found.
										if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
											_player.m_5661_(Component.m_237113_("releasing up 100 block summon successfully"), (true));
										// A listed entity is treated as the player's pet only if
										// the UUID string in its "ownid" resolves, in this
										// ServerLevel, to this exact entity instance. Outside a
										// ServerLevel the lookup yields null, so nothing matches.
										if (entity == (world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
											public Entity apply(String _uuidForEntity) {
												Entity _entityFromUUID = null;
												try {
													// UUIDTypeAdapter.fromString parses the stored text;
													// a malformed value throws and is caught below.
													_entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
												} catch (Exception e) {
													// A parse or lookup failure becomes null, and since
													// the entity was already checked as non-null at the
													// top, such an entity never counts as a pet.
													_entityFromUUID = null;
												}
												return _entityFromUUID;
											}
										}.apply((entityiterator.getPersistentData().m_128461_("ownid"))) : null)
												&& (!(entityiterator instanceof LivingEntity _livEnt
														&& _livEnt.m_21023_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get())))
												&& ((entityiterator.getPersistentData().m_128459_("respawnin")) > 0)) {
											// When m_6144_ is true for the player, the pet is
											// moved whatever its "Sitting" state, leash or m_5803_
											// state; otherwise the else-if below applies those
											// three filters.
											if (entity.m_6144_()) {
												{
													Entity _ent = entityiterator;
													// Moves the pet to the player's position as read
													// now, at stage time, not to the clicked block.
													_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
													// A ServerPlayer target also gets its connection
													// (f_8906_) updated through m_9774_ with its own two
													// rotation values, so its position change goes
													// through the player's network handler as well.
													if (_ent instanceof ServerPlayer _serverPlayer)
														_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
																_ent.m_146908_(), _ent.m_146909_());
												}
												// Marks the moved pet with the charging effect, so
												// the wider sweeps in later stages skip it while the
												// effect lasts.
												if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
													_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false, false));
											} else if (((new Object() {
												// Saves the whole entity into a fresh tag through
												// m_20240_ just to read its "Sitting" value as a
												// double; only a value of exactly 0 lets the pet
												// move.
												public double getValue() {
													CompoundTag dataIndex31 = new CompoundTag();
													// The tag is new on every call, so this is a full
													// save of the entity for each candidate pet in each
													// stage.
													entityiterator.m_20240_(dataIndex31);
													return dataIndex31.m_128459_("Sitting");
												}
											}.getValue()) == 0)
													&& (!(entityiterator instanceof Mob _mobEnt && _mobEnt.m_21523_()))
													&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_5803_()))) {
												{
													Entity _ent = entityiterator;
													_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
													if (_ent instanceof ServerPlayer _serverPlayer)
														_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
																_ent.m_146908_(), _ent.m_146909_());
												}
												if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
													_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false, false));
											}
										}
									}
								}
								// Progress messages for the second stage, built in the same
								// chained way as the first stage's.
								BetterpetsMod.queueServerWork(5, () -> {
									if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
										_player.m_5661_(Component.m_237113_("charging up 200 block summon..."), (true));
									BetterpetsMod.queueServerWork(5, () -> {
										if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
											_player.m_5661_(Component.m_237113_("charging up 200 block summon..."), (true));
										BetterpetsMod.queueServerWork(5, () -> {
											if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
												_player.m_5661_(Component.m_237113_("releasing up 200 block summon..."), (true));
										});
									});
								});
								// Second check, queued only after the first check passed; it needs
								// the counter above 8, so at least five more clicks than stage
								// one.
								BetterpetsMod.queueServerWork(20, () -> {
									// Example: after 9 recorded clicks this passes with 9.0 > 8;
									// at 8.0 the penalty branch applies 150 and resets the
									// counter.
									if ((entity.getPersistentData().m_128459_("summoner")) > 8) {
										{
											final Vec3 _center = new Vec3(x, y, z);
											// Box grown by 200 around the same block centre; the
											// owner test, filters and teleport below are the same
											// as in stage one.
											List<Entity> _entfound = world
													.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(200), e -> true).stream()
													.sorted(new Object() {
														Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
														}
													}.compareDistOf(x, y, z)).collect(Collectors.toList());
											for (Entity entityiterator : _entfound) {
												// Same owner resolution as stage one, repeated per
												// entity in the larger list.
												if (entity == (world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
													public Entity apply(String _uuidForEntity) {
														Entity _entityFromUUID = null;
														try {
															_entityFromUUID = _serverLevelForGettingEntity
																	.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
														} catch (Exception e) {
															_entityFromUUID = null;
														}
														return _entityFromUUID;
													}
												}.apply((entityiterator.getPersistentData().m_128461_("ownid"))) : null)
														&& (!(entityiterator instanceof LivingEntity _livEnt
																&& _livEnt.m_21023_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get())))
														&& ((entityiterator.getPersistentData().m_128459_("respawnin")) > 0)) {
													// Same crouch-style branch as stage one, driven by
													// m_6144_ as read at this later time.
													if (entity.m_6144_()) {
														{
															Entity _ent = entityiterator;
															_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
															if (_ent instanceof ServerPlayer _serverPlayer)
																_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
																		_ent.m_146908_(), _ent.m_146909_());
														}
														if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false, false));
													} else if (((new Object() {
														public double getValue() {
															CompoundTag dataIndex58 = new CompoundTag();
															entityiterator.m_20240_(dataIndex58);
															return dataIndex58.m_128459_("Sitting");
														}
													}.getValue()) == 0)
															&& (!(entityiterator instanceof Mob _mobEnt && _mobEnt.m_21523_()))
															&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_5803_()))) {
														{
															Entity _ent = entityiterator;
															_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
															if (_ent instanceof ServerPlayer _serverPlayer)
																_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
																		_ent.m_146908_(), _ent.m_146909_());
														}
														// Pets already moved and marked in stage one still
														// carry the effect here, so only newly reachable
														// pets are added.
														if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
															_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false, false));
													}
												}
											}
										}
										// Sent once after the loop, unlike the stage-one text,
										// which is sent per entity.
										if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
											_player.m_5661_(Component.m_237113_("releasing up 200 block summon successfully"), (true));
										BetterpetsMod.queueServerWork(5, () -> {
											if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
												_player.m_5661_(Component.m_237113_("charging up 300 block summon..."), (true));
											BetterpetsMod.queueServerWork(5, () -> {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_("charging up 300 block summon..."), (true));
												BetterpetsMod.queueServerWork(5, () -> {
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(Component.m_237113_("releasing up 300 block summon..."), (true));
												});
											});
										});
										// Third check needs the counter above 13; the thresholds
										// step by 5 (3, 8, 13, 18, 23), so each stage needs five
										// more clicks than the one before.
										BetterpetsMod.queueServerWork(20, () -> {
											if ((entity.getPersistentData().m_128459_("summoner")) > 13) {
												{
													// Box grown by 300 around the clicked block.
													final Vec3 _center = new Vec3(x, y, z);
													List<Entity> _entfound = world
															.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(300), e -> true)
															.stream().sorted(new Object() {
																Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																	return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
																}
															}.compareDistOf(x, y, z)).collect(Collectors.toList());
													for (Entity entityiterator : _entfound) {
														// Same owner match, cooldown filter and "respawnin"
														// rule as the earlier stages.
														if (entity == (world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
															public Entity apply(String _uuidForEntity) {
																Entity _entityFromUUID = null;
																try {
																	_entityFromUUID = _serverLevelForGettingEntity
																			.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
																} catch (Exception e) {
																	_entityFromUUID = null;
																}
																return _entityFromUUID;
															}
														}.apply((entityiterator.getPersistentData().m_128461_("ownid"))) : null)
																&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt
																		.m_21023_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get())))
																&& ((entityiterator.getPersistentData().m_128459_("respawnin")) > 0)) {
															if (entity.m_6144_()) {
																{
																	Entity _ent = entityiterator;
																	_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
																	if (_ent instanceof ServerPlayer _serverPlayer)
																		_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()),
																				(entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
																}
																if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
																	_entity.m_7292_(new MobEffectInstance(
																			BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false,
																			false));
															} else if (((new Object() {
																public double getValue() {
																	CompoundTag dataIndex86 = new CompoundTag();
																	entityiterator.m_20240_(dataIndex86);
																	return dataIndex86.m_128459_("Sitting");
																}
															}.getValue()) == 0)
																	&& (!(entityiterator instanceof Mob _mobEnt && _mobEnt.m_21523_()))
																	&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_5803_()))) {
																{
																	Entity _ent = entityiterator;
																	_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
																	if (_ent instanceof ServerPlayer _serverPlayer)
																		_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()),
																				(entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
																}
																if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
																	_entity.m_7292_(new MobEffectInstance(
																			BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false,
																			false));
															}
														}
													}
												}
												// Confirms stage three after its sweep, before the
												// stage-four messages are queued.
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_("releasing up 300 block summon successfully!"), (true));
												BetterpetsMod.queueServerWork(5, () -> {
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(Component.m_237113_("charging up 400 block summon..."), (true));
													BetterpetsMod.queueServerWork(5, () -> {
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_("charging up 400 block summon..."), (true));
														BetterpetsMod.queueServerWork(5, () -> {
															if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																_player.m_5661_(Component.m_237113_("releasing up 400 block summon..."), (true));
														});
													});
												});
												// Fourth check needs the counter above 18.
												BetterpetsMod.queueServerWork(20, () -> {
													if ((entity.getPersistentData().m_128459_("summoner")) > 18) {
														{
															// Box grown by 400 around the clicked block.
															final Vec3 _center = new Vec3(x, y, z);
															List<Entity> _entfound = world.m_6443_(Entity.class,
																	new AABB(_center, _center).m_82400_(400), e -> true).stream()
																	.sorted(new Object() {
																		Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																			return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
																		}
																	}.compareDistOf(x, y, z)).collect(Collectors.toList());
															for (Entity entityiterator : _entfound) {
																// Same owner match as the earlier stages.
																if (entity == (world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
																	public Entity apply(String _uuidForEntity) {
																		Entity _entityFromUUID = null;
																		try {
																			_entityFromUUID = _serverLevelForGettingEntity
																					.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
																		} catch (Exception e) {
																			_entityFromUUID = null;
																		}
																		return _entityFromUUID;
																	}
																}.apply((entityiterator.getPersistentData().m_128461_("ownid"))) : null)
																		&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt
																				.m_21023_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get())))
																		&& ((entityiterator.getPersistentData().m_128459_("respawnin")) > 0)) {
																	if (entity.m_6144_()) {
																		{
																			Entity _ent = entityiterator;
																			_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
																			if (_ent instanceof ServerPlayer _serverPlayer)
																				_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()),
																						(entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
																		}
																		if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
																			_entity.m_7292_(new MobEffectInstance(
																					BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false,
																					false));
																	} else if (((new Object() {
																		public double getValue() {
																			CompoundTag dataIndex114 = new CompoundTag();
																			entityiterator.m_20240_(dataIndex114);
																			return dataIndex114.m_128459_("Sitting");
																		}
																	}.getValue()) == 0)
																			&& (!(entityiterator instanceof Mob _mobEnt && _mobEnt.m_21523_()))
																			&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_5803_()))) {
																		{
																			Entity _ent = entityiterator;
																			_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
																			if (_ent instanceof ServerPlayer _serverPlayer)
																				_serverPlayer.f_8906_.m_9774_((entity.m_20185_()),
																						(entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(),
																						_ent.m_146909_());
																		}
																		if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
																			_entity.m_7292_(new MobEffectInstance(
																					BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false,
																					false));
																	}
																}
															}
														}
														// Confirms stage four once, after the loop.
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_("releasing up 400 block summon successfully!"), (true));
														BetterpetsMod.queueServerWork(5, () -> {
															if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																_player.m_5661_(Component.m_237113_("charging up 500 block summon..."), (true));
															BetterpetsMod.queueServerWork(5, () -> {
																if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																	_player.m_5661_(Component.m_237113_("charging up 500 block summon..."), (true));
																BetterpetsMod.queueServerWork(5, () -> {
																	if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																		_player.m_5661_(Component.m_237113_("releasing up 500 block summon..."), (true));
																});
															});
														});
														// Final check needs the counter above 23, so at
														// least 24 recorded clicks by the time it runs.
														BetterpetsMod.queueServerWork(20, () -> {
															if ((entity.getPersistentData().m_128459_("summoner")) > 23) {
																{
																	// Largest sweep, grown by 500, so it spans 1000 on
																	// each axis.
																	final Vec3 _center = new Vec3(x, y, z);
																	List<Entity> _entfound = world.m_6443_(Entity.class,
																			new AABB(_center, _center).m_82400_(500), e -> true).stream()
																			.sorted(new Object() {
																				Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																					return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
																				}
																			}.compareDistOf(x, y, z)).collect(Collectors.toList());
																	for (Entity entityiterator : _entfound) {
																		// Same owner match as the earlier stages.
																		if (entity == (world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
																			public Entity apply(String _uuidForEntity) {
																				Entity _entityFromUUID = null;
																				try {
																					_entityFromUUID = _serverLevelForGettingEntity
																							.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
																				} catch (Exception e) {
																					_entityFromUUID = null;
																				}
																				return _entityFromUUID;
																			}
																		}.apply((entityiterator.getPersistentData().m_128461_("ownid"))) : null)
																				&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt
																						.m_21023_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get())))
																				&& ((entityiterator.getPersistentData().m_128459_("respawnin")) > 0)) {
																			if (entity.m_6144_()) {
																				{
																					Entity _ent = entityiterator;
																					_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
																					if (_ent instanceof ServerPlayer _serverPlayer)
																						_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()),
																								(entity.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
																				}
																				if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
																					_entity.m_7292_(new MobEffectInstance(
																							BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false,
																							false));
																			} else if (((new Object() {
																				public double getValue() {
																					CompoundTag dataIndex142 = new CompoundTag();
																					entityiterator.m_20240_(dataIndex142);
																					return dataIndex142.m_128459_("Sitting");
																				}
																			}.getValue()) == 0)
																					&& (!(entityiterator instanceof Mob _mobEnt && _mobEnt.m_21523_()))
																					&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_5803_()))) {
																				{
																					Entity _ent = entityiterator;
																					_ent.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
																					if (_ent instanceof ServerPlayer _serverPlayer)
																						_serverPlayer.f_8906_.m_9774_((entity.m_20185_()),
																								(entity.m_20186_()), (entity.m_20189_()), _ent.m_146908_(),
																								_ent.m_146909_());
																				}
																				if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
																					_entity.m_7292_(new MobEffectInstance(
																							BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false,
																							false));
																			}
																		}
																	}
																}
																// Clears the counter so the next chain starts
																// counting from 0.
																entity.getPersistentData().m_128347_("summoner", 0);
																// Applies the success cooldown with 500 and third
																// argument 5; the cooldown message divides by 20, so
																// 500 shows as 25, matching the text.
																if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
																	_entity.m_7292_(
																			new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 500, 5, false, false));
																if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																	_player.m_5661_(Component.m_237113_("cast 500 block summon SUCCESSFULLY, 25 second cooldown added!"), (true));
																// Repeats the same text once more from a queued
																// task.
																BetterpetsMod.queueServerWork(5, () -> {
																	if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																		_player.m_5661_(Component.m_237113_("cast 500 block summon SUCCESSFULLY, 25 second cooldown added!"), (true));
																});
															} else {
																// A failed final stage resets the counter and
																// applies 400 with 5, which is 400 / 20 = 20 as the
																// message says.
																entity.getPersistentData().m_128347_("summoner", 0);
																if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
																	_entity.m_7292_(
																			new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 400, 5, false, false));
																if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																	_player.m_5661_(Component.m_237113_("Failed 500 block summon, 20 second cooldown added"), (true));
																BetterpetsMod.queueServerWork(5, () -> {
																	if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																		_player.m_5661_(Component.m_237113_("Failed 500 block summon, 20 second cooldown added"), (true));
																});
															}
														});
													} else {
														// Failed fourth stage: 300 / 20 = 15, and no later
														// stage is queued, so the chain ends here.
														entity.getPersistentData().m_128347_("summoner", 0);
														if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
															_entity.m_7292_(
																	new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 300, 5, false, false));
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_("Failed 400 block summon, 15 second cooldown added"), (true));
														BetterpetsMod.queueServerWork(5, () -> {
															if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																_player.m_5661_(Component.m_237113_("Failed 400 block summon, 15 second cooldown added"), (true));
														});
													}
												});
											} else {
												// Failed third stage: 200 / 20 = 10.
												entity.getPersistentData().m_128347_("summoner", 0);
												if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
													_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 200, 5, false, false));
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_("Failed 300 block summon, 10 second cooldown added"), (true));
												BetterpetsMod.queueServerWork(5, () -> {
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(Component.m_237113_("Failed 300 block summon, 10 second cooldown added"), (true));
												});
											}
										});
									} else {
										// Failed second stage: 150 / 20 = 7.5, which the text
										// shows as 7, while the cooldown message below rounds up
										// to 8.0.
										entity.getPersistentData().m_128347_("summoner", 0);
										if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 150, 5, false, false));
										if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
											_player.m_5661_(Component.m_237113_("Failed 200 block summon, 7 second cooldown added"), (true));
										BetterpetsMod.queueServerWork(5, () -> {
											if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
												_player.m_5661_(Component.m_237113_("Failed 200 block summon, 7 second cooldown added"), (true));
										});
									}
								});
							} else {
								// Failed first stage: 100 with 5, so 100 / 20 = 5. Every failure
								// both resets the counter and uses 5, which blocks new clicks at
								// the gate above.
								entity.getPersistentData().m_128347_("summoner", 0);
								if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 5, false, false));
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("Failed 100 block summon, 5 second cooldown added"), (true));
								BetterpetsMod.queueServerWork(5, () -> {
									if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
										_player.m_5661_(Component.m_237113_("Failed 100 block summon, 5 second cooldown added"), (true));
								});
							}
						});
					}
				} else {
					// Divides the m_19557_ value by 20 and rounds up with Math.ceil, which returns
					// a double, so 150 shows as "8.0" and 500 as "25.0"; with no effect present it
					// would show 0.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(
								Component.m_237113_("Betterpets summonwand on cooldown for "
										+ Math.ceil(((((entity instanceof LivingEntity _livEnt
												&& _livEnt.m_21023_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get()))
														? (_livEnt.m_21124_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get())).m_19557_()
														: 0))
												/ 20d))
										+ " more seconds!"),
								(true));
				}
			} else if (((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(12)),
					ClipContext.Block.OUTLINE, ClipContext.Fluid.ANY, entity))).m_6662_() == HitResult.Type.BLOCK ? 1 : 0) == 1
					&& (((entity instanceof LivingEntity _livEnt
							? _livEnt.m_21206_()
							: ItemStack.f_41583_)).m_41720_() == Items.f_42500_)) {
				// Home branch, checked only when the main-hand test failed: the same 12-long ray
				// must hit a block and the off hand must hold Items.f_42500_. It uses the same
				// counter, effect and gate of 2 as the summon branch.
				if ((((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get()))
						? (_livEnt.m_21124_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get())).m_19564_()
						: 0)) < 2) {
					// Home setting proceeds only when the key from m_46472_ equals Level.f_46428_;
					// otherwise the player gets the overworld-only message.
					if ((entity.f_19853_.m_46472_()) == (Level.f_46428_)) {
						// Same counter as the summon branch, raised by one for each qualifying
						// click.
						entity.getPersistentData().m_128347_("summoner", (entity.getPersistentData().m_128459_("summoner") + 1));
						// As with the summon, only a click made with no SUMMONERSCOOLDOWN present
						// starts the home chain.
						if (!((entity instanceof LivingEntity _livEnt
								&& _livEnt.m_21023_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get())))) {
							// Applied once here, not per entity, and with 1 so later clicks still
							// pass the gate and raise the counter.
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 1, false, false));
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("hold for 5 seconds to set a Betterpetshome!"), (true));
							// Countdown messages; like the summon ones, they change nothing.
							BetterpetsMod.queueServerWork(5, () -> {
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("hold for 5 more seconds to set a betterpets home!"), (true));
								BetterpetsMod.queueServerWork(5, () -> {
									if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
										_player.m_5661_(Component.m_237113_("hold for 5 more seconds to set a betterpets home!"), (true));
									BetterpetsMod.queueServerWork(5, () -> {
										if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
											_player.m_5661_(Component.m_237113_("hold for 5 more seconds to set a betterpets home!"), (true));
									});
								});
							});
							// Same five thresholds as the summon (3, 8, 13, 18, 23), but the
							// passing stages only send messages; nothing moves until the last one.
							BetterpetsMod.queueServerWork(20, () -> {
								if ((entity.getPersistentData().m_128459_("summoner")) > 3) {
									if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
										_player.m_5661_(Component.m_237113_("hold for 4 seconds to set a Betterpetshome!"), (true));
									BetterpetsMod.queueServerWork(5, () -> {
										if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
											_player.m_5661_(Component.m_237113_("hold for 4 more seconds to set a betterpets home!"), (true));
										BetterpetsMod.queueServerWork(5, () -> {
											if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
												_player.m_5661_(Component.m_237113_("hold for 4 more seconds to set a betterpets home!"), (true));
											BetterpetsMod.queueServerWork(5, () -> {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_("hold for 4 more seconds to set a betterpets home!"), (true));
											});
										});
									});
									// Second home check, above 8.
									BetterpetsMod.queueServerWork(20, () -> {
										if ((entity.getPersistentData().m_128459_("summoner")) > 8) {
											if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
												_player.m_5661_(Component.m_237113_("hold for 3 more seconds to set a betterpets home!"), (true));
											BetterpetsMod.queueServerWork(5, () -> {
												if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
													_player.m_5661_(Component.m_237113_("hold for 3 more seconds to set a betterpets home!"), (true));
												BetterpetsMod.queueServerWork(5, () -> {
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(Component.m_237113_("hold for 3 more seconds to set a betterpets home!"), (true));
													BetterpetsMod.queueServerWork(5, () -> {
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_("hold for 3 more seconds to set a betterpets home!"), (true));
													});
												});
											});
											// Third home check, above 13.
											BetterpetsMod.queueServerWork(20, () -> {
												if ((entity.getPersistentData().m_128459_("summoner")) > 13) {
													if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
														_player.m_5661_(Component.m_237113_("hold for 2 more seconds to set a betterpets home!"), (true));
													BetterpetsMod.queueServerWork(5, () -> {
														if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
															_player.m_5661_(Component.m_237113_("hold for 2 more seconds to set a betterpets home!"), (true));
														BetterpetsMod.queueServerWork(5, () -> {
															if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																_player.m_5661_(Component.m_237113_("hold for 2 more seconds to set a betterpets home!"), (true));
															BetterpetsMod.queueServerWork(5, () -> {
																if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																	_player.m_5661_(Component.m_237113_("hold for 2 more seconds to set a betterpets home!"), (true));
															});
														});
													});
													// Fourth home check, above 18.
													BetterpetsMod.queueServerWork(20, () -> {
														if ((entity.getPersistentData().m_128459_("summoner")) > 18) {
															if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																_player.m_5661_(Component.m_237113_("hold for 1 more seconds to set a betterpets home!"), (true));
															BetterpetsMod.queueServerWork(5, () -> {
																if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																	_player.m_5661_(Component.m_237113_("hold for 1 more seconds to set a betterpets home!"), (true));
																BetterpetsMod.queueServerWork(5, () -> {
																	if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																		_player.m_5661_(Component.m_237113_("hold for 1 more second to set a betterpets home!"), (true));
																	BetterpetsMod.queueServerWork(5, () -> {
																		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																			_player.m_5661_(Component.m_237113_("hold for 1 more second to set a betterpets home!"), (true));
																	});
																});
															});
															// Last home check, above 23, is the only point where
															// the home is saved.
															BetterpetsMod.queueServerWork(20, () -> {
																if ((entity.getPersistentData().m_128459_("summoner")) > 23) {
																	// Resets the counter and applies 100 with 5, so a
																	// successful home set blocks new clicks at the gate.
																	entity.getPersistentData().m_128347_("summoner", 0);
																	if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
																		_entity.m_7292_(
																				new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 5, false, false));
																	// Saves the player's position as read at this last
																	// stage, not the clicked block, as three doubles in
																	// persistent data.
																	entity.getPersistentData().m_128347_("pethomex", (entity.m_20185_()));
																	entity.getPersistentData().m_128347_("pethomey", (entity.m_20186_()));
																	entity.getPersistentData().m_128347_("pethomez", (entity.m_20189_()));
																	if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																		_player.m_5661_(Component.m_237113_("Betterpets home set here!"), (true));
																	BetterpetsMod.queueServerWork(5, () -> {
																		// The "pethome" flag is set one queued step after
																		// the coordinates, so the three coordinate values
																		// exist before the flag turns true.
																		entity.getPersistentData().m_128379_("pethome", ((true)));
																		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																			_player.m_5661_(Component.m_237113_("betterpets home set here!"), (true));
																		// Math.round turns each double into a long, so the
																		// shown coordinates are whole numbers, for example
																		// 12.6 shows as 13.
																		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
																			_player.m_5661_(
																					Component.m_237113_("betterpets home set to x:"
																							+ (((Math.round(entity.m_20185_())) + " y:" + (Math.round(entity.m_20186_())) + " z:"
																									+ (Math.round(entity.m_20189_()))))),
																					(false));
																	});
																} else {
																	// Any failed home stage resets the counter and
																	// applies the same 100 penalty with 5, but sends no
																	// message.
																	entity.getPersistentData().m_128347_("summoner", 0);
																	if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
																		_entity.m_7292_(
																				new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 5, false, false));
																}
															});
														} else {
															entity.getPersistentData().m_128347_("summoner", 0);
															if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
																_entity.m_7292_(
																		new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 5, false, false));
														}
													});
												} else {
													entity.getPersistentData().m_128347_("summoner", 0);
													if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
														_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 5, false, false));
												}
											});
										} else {
											entity.getPersistentData().m_128347_("summoner", 0);
											if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
												_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 5, false, false));
										}
									});
								} else {
									entity.getPersistentData().m_128347_("summoner", 0);
									if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get(), 100, 5, false, false));
								}
							});
						}
					} else if ((entity.f_19853_.m_46472_()) != (Level.f_46428_)) {
						// The gate at 2 passed here, so the player gets this message instead of
						// the counter rising.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("Betterpets sethome only works in overworld!"), (true));
					}
				} else {
					// Same rounded-up cooldown text as the summon branch, shown when the off-hand
					// gate fails.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(
								Component.m_237113_("Betterpets sethome on cooldown for "
										+ Math.ceil(((((entity instanceof LivingEntity _livEnt
												&& _livEnt.m_21023_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get()))
														? (_livEnt.m_21124_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get())).m_19557_()
														: 0))
												/ 20d))
										+ " more seconds!"),
								(true));
				}
			}
		}
	}
}
