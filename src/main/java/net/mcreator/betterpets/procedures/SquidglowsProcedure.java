/*
 * Runs on every living-entity tick and turns an unowned or owned glow squid into a light source
 * that follows it, by placing a glow block at the squid's rounded position and putting back water
 * or air where it has left. Per-entity NBT keys are the shared state: "sqx", "sqy" and "sqz" hold
 * the tracked block, "sqw" says what to restore there, and "owned", "telekinetic", "petlvl" and
 * "perkshieldcrush" choose the mode and the block's level. The mod's SQUIDGLOW effect gates each
 * pass: every branch that does work applies it, and the main logic runs only while the squid lacks
 * it. Unowned squids also have their persistence flag and maximum health changed, depending on
 * whether a player is near and on their health.
 */
package net.mcreator.betterpets.procedures;

import java.util.Map;

import javax.annotation.Nullable;

import net.mcreator.betterpets.init.BetterpetsModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class SquidglowsProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The position handed on is the entity's own coordinates, so x, y and z always describe
		// the entity being processed.
		execute(event, event.getEntity().f_19853_, event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Public entry point for callers without an event; it forwards a null event, which the private
	 * overload never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Does nothing unless the entity is a glow squid that does not currently have the SQUIDGLOW
	 * effect, so each effect duration applied below acts as a cooldown in ticks before the next
	 * pass.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// "sqw" remembers whether the glow block replaced water (1) or air (0)
		if (entity instanceof GlowSquid
				&& !((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(BetterpetsModMobEffects.SQUIDGLOW.get())))) {
			// A missing "owned" key reads as 0, so squids that were never tagged take this unowned
			// branch; values other than 0 or 1 skip all logic.
			if (entity.getPersistentData().m_128459_("owned") == 0) {
				// Looks for any player inside a 100-block-wide box centred on the squid, which is
				// 50 blocks in each direction; the filter accepts every player.
				if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 100, 100, 100), e -> true).isEmpty()) {
					// Health of 90 or more means the squid has already been raised to 100 maximum
					// health by the branch below and is treated as active.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) >= 90) {
						{
							// Entity NBT is edited by saving the whole entity into a new tag,
							// changing "PersistenceRequired" and loading the tag back, so the flag
							// takes effect on the live entity.
							CompoundTag _compound = new CompoundTag();
							entity.m_20240_(_compound);
							_compound.m_128347_("PersistenceRequired", 1);
							entity.m_20258_(_compound);
						}
						// Coordinates are compared after rounding, and "sqx", "sqy" and "sqz" hold
						// rounded values, so a squid counts as unmoved while it stays within the
						// same rounded cell; before anything is stored, these keys read as 0.
						if (Math.round(entity.m_20185_()) == entity.getPersistentData().m_128459_("sqx")) {
							if (Math.round(entity.m_20186_()) == entity.getPersistentData().m_128459_("sqy")) {
								if (Math.round(entity.m_20189_()) == entity.getPersistentData().m_128459_("sqz")) {
									// The 5-tick SQUIDGLOW effect is added on the server only,
									// which keeps later runs from redoing this placement for those
									// ticks.
									if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SQUIDGLOW.get(), 5, 1, false, false));
									// The glow block is placed only when the tracked cell does not
									// already hold one, so it is not placed again on every pass.
									if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
											entity.getPersistentData().m_128459_("sqz"))).m_60734_() != Blocks.f_152480_) {
										if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
												entity.getPersistentData().m_128459_("sqz"))).m_60734_() == Blocks.f_50016_) {
											// Recording 0 means that when the squid moves away,
											// the cell is set back to air.
											entity.getPersistentData().m_128347_("sqw", 0);
											{
												BlockPos _bp = new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
														entity.getPersistentData().m_128459_("sqz"));
												// The anonymous helper sets the integer property
												// named by the string only if the block has that
												// property and the value is allowed, and otherwise
												// it returns the state unchanged; here it asks for
												// level 7.
												BlockState _bs = new Object() {
													public BlockState with(BlockState _bs, String _property, int _newValue) {
														Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_(_property);
														return _prop instanceof IntegerProperty _ip && _prop.m_6908_().contains(_newValue) ? _bs.m_61124_(_ip, _newValue) : _bs;
													}
												}.with(Blocks.f_152480_.m_49966_(), "level", 7);
												BlockState _bso = world.m_8055_(_bp);
												// Copies each property of the current state whose
												// name also exists on the glow block onto the new
												// state. Properties the glow block lacks are skipped
												// because their lookup returns null.
												for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
													Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
													if (_property != null && _bs.m_61143_(_property) != null)
														try {
															// Setting a copied value can throw when the value is
															// not allowed for the target property, and the
															// exception is caught so the copy goes on with the
															// remaining properties.
															_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
														} catch (Exception e) {
														}
												}
												// Flag 3 both updates neighbours and sends the
												// change to clients.
												world.m_7731_(_bp, _bs, 3);
											}
										} else if (world.m_6425_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
												entity.getPersistentData().m_128459_("sqz"))).m_76188_().m_60734_() instanceof LiquidBlock) {
											// A cell whose fluid is a liquid block is recorded as
											// 1, so it is restored as water later; cells that are
											// neither air nor liquid are left untouched and get no
											// "sqw" update.
											entity.getPersistentData().m_128347_("sqw", 1);
											// If the glow block defines a "waterlogged" boolean,
											// the level-7 state is placed with it set to true so
											// the cell keeps its water, and otherwise the plain
											// level-7 state is used.
											world.m_7731_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
													entity.getPersistentData().m_128459_("sqz")),
													new Object() {
														public BlockState with(BlockState _bs, String _property, int _newValue) {
															Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_(_property);
															return _prop instanceof IntegerProperty _ip && _prop.m_6908_().contains(_newValue) ? _bs.m_61124_(_ip, _newValue) : _bs;
														}
													}.with(Blocks.f_152480_.m_49966_(), "level", 7).m_60734_().m_49965_().m_61081_("waterlogged") instanceof BooleanProperty _withbp
															? new Object() {
																public BlockState with(BlockState _bs, String _property, int _newValue) {
																	Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_(_property);
																	return _prop instanceof IntegerProperty _ip && _prop.m_6908_().contains(_newValue) ? _bs.m_61124_(_ip, _newValue) : _bs;
																}
															}.with(Blocks.f_152480_.m_49966_(), "level", 7).m_61124_(_withbp, true)
															: new Object() {
																public BlockState with(BlockState _bs, String _property, int _newValue) {
																	Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_(_property);
																	return _prop instanceof IntegerProperty _ip && _prop.m_6908_().contains(_newValue) ? _bs.m_61124_(_ip, _newValue) : _bs;
																}
															}.with(Blocks.f_152480_.m_49966_(), "level", 7),
													3);
										}
									}
								} else if (Math.round(entity.m_20189_()) != entity.getPersistentData().m_128459_("sqz")) {
									// The rounded z has changed: a 1-tick effect is applied, the
									// old glow block is removed if it is still there, and only
									// "sqz" is updated.
									if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SQUIDGLOW.get(), 1, 1, false, false));
									if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
											entity.getPersistentData().m_128459_("sqz"))).m_60734_() == Blocks.f_152480_) {
										// The old cell is restored from "sqw", 1 giving water and
										// 0 giving air, but only when it still holds the glow
										// block, so blocks placed there by others are not
										// overwritten.
										world.m_7731_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
												entity.getPersistentData().m_128459_("sqz")),
												entity.getPersistentData().m_128459_("sqw") == 1 ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
										// Only one axis is resynced per pass. For example, if the
										// squid goes from stored (10,64,5) to (11,65,5), this pass
										// updates "sqx" to 11, a later pass updates "sqy" to 65,
										// and only then do all three match, so a new glow block is
										// placed.
										entity.getPersistentData().m_128347_("sqz", Math.round(entity.m_20189_()));
									} else {
										entity.getPersistentData().m_128347_("sqz", Math.round(entity.m_20189_()));
									}
								}
							} else if (Math.round(entity.m_20186_()) != entity.getPersistentData().m_128459_("sqy")) {
								// Same as the z case for a changed rounded y, reached only once x
								// already matches.
								if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SQUIDGLOW.get(), 1, 1, false, false));
								if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
										entity.getPersistentData().m_128459_("sqz"))).m_60734_() == Blocks.f_152480_) {
									world.m_7731_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
											entity.getPersistentData().m_128459_("sqz")),
											entity.getPersistentData().m_128459_("sqw") == 1 ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
									entity.getPersistentData().m_128347_("sqy", Math.round(entity.m_20186_()));
								} else {
									entity.getPersistentData().m_128347_("sqy", Math.round(entity.m_20186_()));
								}
							}
						} else if (Math.round(entity.m_20185_()) != entity.getPersistentData().m_128459_("sqx")) {
							// Same update for a changed rounded x, which is checked first, so x is
							// always corrected before y and z.
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SQUIDGLOW.get(), 1, 1, false, false));
							if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
									entity.getPersistentData().m_128459_("sqz"))).m_60734_() == Blocks.f_152480_) {
								world.m_7731_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
										entity.getPersistentData().m_128459_("sqz")),
										entity.getPersistentData().m_128459_("sqw") == 1 ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
								entity.getPersistentData().m_128347_("sqx", Math.round(entity.m_20185_()));
							} else {
								entity.getPersistentData().m_128347_("sqx", Math.round(entity.m_20185_()));
							}
						}
					} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) < 90) {
						// A squid whose maximum health is not yet 100 is set up here: its maximum
						// health becomes 100 and it is healed to full, so the next pass sees
						// health of at least 90.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) != 100) {
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SQUIDGLOW.get(), 5, 1, false, false));
							((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_(100);
							if (entity instanceof LivingEntity _entity)
								_entity.m_21153_(entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
						} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) == 100) {
							// Maximum health is already 100 but health has fallen below 90. The
							// squid gets a 1000-tick SQUIDGLOW cooldown, loses its glow block and
							// persistence, has its maximum health set to 1 and gets a 60-tick
							// vanilla effect at amplifier 10.
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SQUIDGLOW.get(), 1000, 1, false, false));
							// The glow block is removed only when it is still present; the
							// persistence, health and effect changes below happen in both
							// branches.
							if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
									entity.getPersistentData().m_128459_("sqz"))).m_60734_() == Blocks.f_152480_) {
								world.m_7731_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
										entity.getPersistentData().m_128459_("sqz")),
										entity.getPersistentData().m_128459_("sqw") == 1 ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
								{
									CompoundTag _compound = new CompoundTag();
									entity.m_20240_(_compound);
									_compound.m_128347_("PersistenceRequired", 0);
									entity.m_20258_(_compound);
								}
								((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_(1);
								if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 60, 10, false, false));
							} else {
								{
									CompoundTag _compound = new CompoundTag();
									entity.m_20240_(_compound);
									_compound.m_128347_("PersistenceRequired", 0);
									entity.m_20258_(_compound);
								}
								((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_(1);
								if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 60, 10, false, false));
							}
						}
					}
				} else if (world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 100, 100, 100), e -> true).isEmpty()) {
					// With no player within range, a 1000-tick SQUIDGLOW effect at amplifier 5
					// pauses this squid's logic for that long.
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SQUIDGLOW.get(), 1000, 5, false, false));
					// The current flag is read by saving the entity into a fresh tag; a missing
					// key reads as 0, so only squids that were made persistent are handled here.
					if (new Object() {
						public double getValue() {
							CompoundTag _compound = new CompoundTag();
							entity.m_20240_(_compound);
							return _compound.m_128459_("PersistenceRequired");
						}
					}.getValue() == 1) {
						// Both branches clear persistence; this one also restores the tracked cell
						// from "sqw" when it still holds the glow block.
						if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
								entity.getPersistentData().m_128459_("sqz"))).m_60734_() == Blocks.f_152480_) {
							world.m_7731_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
									entity.getPersistentData().m_128459_("sqz")),
									entity.getPersistentData().m_128459_("sqw") == 1 ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
							{
								CompoundTag _compound = new CompoundTag();
								entity.m_20240_(_compound);
								_compound.m_128347_("PersistenceRequired", 0);
								entity.m_20258_(_compound);
							}
						} else {
							{
								CompoundTag _compound = new CompoundTag();
								entity.m_20240_(_compound);
								_compound.m_128347_("PersistenceRequired", 0);
								entity.m_20258_(_compound);
							}
						}
					}
				}
			} else if (entity.getPersistentData().m_128459_("owned") == 1) {
				// Owned squids get a glow level in "squidglowlvl": 8 without telekinesis, or 9 to
				// 15 with telekinesis, depending on "petlvl" and the perk.
				if (entity.getPersistentData().m_128459_("telekinetic") == 0) {
					entity.getPersistentData().m_128347_("squidglowlvl", 8);
				} else if (entity.getPersistentData().m_128459_("telekinetic") == 1) {
					// "petlvl" values 0 to 4 map to 9 to 13; for example, "petlvl" 2 gives 11.
					// Other values leave "squidglowlvl" as it was, or 0 if it was never set.
					if (entity.getPersistentData().m_128459_("petlvl") == 0) {
						entity.getPersistentData().m_128347_("squidglowlvl", 9);
					} else if (entity.getPersistentData().m_128459_("petlvl") == 1) {
						entity.getPersistentData().m_128347_("squidglowlvl", 10);
					} else if (entity.getPersistentData().m_128459_("petlvl") == 2) {
						entity.getPersistentData().m_128347_("squidglowlvl", 11);
					} else if (entity.getPersistentData().m_128459_("petlvl") == 3) {
						entity.getPersistentData().m_128347_("squidglowlvl", 12);
					} else if (entity.getPersistentData().m_128459_("petlvl") == 4) {
						entity.getPersistentData().m_128347_("squidglowlvl", 13);
					} else if (entity.getPersistentData().m_128459_("petlvl") == 5) {
						// At "petlvl" 5 the level is 14, rising to 15 only when "perkshieldcrush"
						// is exactly 3.
						if (entity.getPersistentData().m_128459_("perkshieldcrush") != 3) {
							entity.getPersistentData().m_128347_("squidglowlvl", 14);
						} else if (entity.getPersistentData().m_128459_("perkshieldcrush") == 3) {
							entity.getPersistentData().m_128347_("squidglowlvl", 15);
						}
					}
				}
				// Same axis-by-axis tracking as for unowned squids, with no player-range or health
				// checks and no persistence changes.
				if (Math.round(entity.m_20185_()) == entity.getPersistentData().m_128459_("sqx")) {
					if (Math.round(entity.m_20186_()) == entity.getPersistentData().m_128459_("sqy")) {
						if (Math.round(entity.m_20189_()) == entity.getPersistentData().m_128459_("sqz")) {
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SQUIDGLOW.get(), 5, 1, false, false));
							if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
									entity.getPersistentData().m_128459_("sqz"))).m_60734_() != Blocks.f_152480_) {
								if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
										entity.getPersistentData().m_128459_("sqz"))).m_60734_() == Blocks.f_50016_) {
									entity.getPersistentData().m_128347_("sqw", 0);
									{
										BlockPos _bp = new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
												entity.getPersistentData().m_128459_("sqz"));
										// The level comes from "squidglowlvl" cast to int; if the
										// glow block does not allow that value, the helper leaves
										// the default state's level unchanged.
										BlockState _bs = new Object() {
											public BlockState with(BlockState _bs, String _property, int _newValue) {
												Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_(_property);
												return _prop instanceof IntegerProperty _ip && _prop.m_6908_().contains(_newValue) ? _bs.m_61124_(_ip, _newValue) : _bs;
											}
										}.with(Blocks.f_152480_.m_49966_(), "level", (int) entity.getPersistentData().m_128459_("squidglowlvl"));
										BlockState _bso = world.m_8055_(_bp);
										for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
											Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
											if (_property != null && _bs.m_61143_(_property) != null)
												try {
													_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
												} catch (Exception e) {
												}
										}
										world.m_7731_(_bp, _bs, 3);
									}
								} else if (world.m_6425_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
										entity.getPersistentData().m_128459_("sqz"))).m_76188_().m_60734_() instanceof LiquidBlock) {
									// As in the unowned case, liquid cells are recorded as 1 and
									// receive a waterlogged glow block when the property exists,
									// here at the owned level.
									entity.getPersistentData().m_128347_("sqw", 1);
									world.m_7731_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
											entity.getPersistentData().m_128459_("sqz")),
											new Object() {
												public BlockState with(BlockState _bs, String _property, int _newValue) {
													Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_(_property);
													return _prop instanceof IntegerProperty _ip && _prop.m_6908_().contains(_newValue) ? _bs.m_61124_(_ip, _newValue) : _bs;
												}
											}.with(Blocks.f_152480_.m_49966_(), "level", (int) entity.getPersistentData().m_128459_("squidglowlvl")).m_60734_().m_49965_()
													.m_61081_("waterlogged") instanceof BooleanProperty _withbp
															? new Object() {
																public BlockState with(BlockState _bs, String _property, int _newValue) {
																	Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_(_property);
																	return _prop instanceof IntegerProperty _ip && _prop.m_6908_().contains(_newValue) ? _bs.m_61124_(_ip, _newValue) : _bs;
																}
															}.with(Blocks.f_152480_.m_49966_(), "level", (int) entity.getPersistentData().m_128459_("squidglowlvl"))
																	.m_61124_(_withbp, true)
															: new Object() {
																public BlockState with(BlockState _bs, String _property, int _newValue) {
																	Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_(_property);
																	return _prop instanceof IntegerProperty _ip && _prop.m_6908_().contains(_newValue) ? _bs.m_61124_(_ip, _newValue) : _bs;
																}
															}.with(Blocks.f_152480_.m_49966_(), "level", (int) entity.getPersistentData().m_128459_("squidglowlvl")),
											3);
								}
							}
						} else if (Math.round(entity.m_20189_()) != entity.getPersistentData().m_128459_("sqz")) {
							// A changed rounded z: the old glow block is restored from "sqw" if
							// still present, then "sqz" is updated.
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SQUIDGLOW.get(), 1, 1, false, false));
							if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
									entity.getPersistentData().m_128459_("sqz"))).m_60734_() == Blocks.f_152480_) {
								world.m_7731_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
										entity.getPersistentData().m_128459_("sqz")),
										entity.getPersistentData().m_128459_("sqw") == 1 ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
								entity.getPersistentData().m_128347_("sqz", Math.round(entity.m_20189_()));
							} else {
								entity.getPersistentData().m_128347_("sqz", Math.round(entity.m_20189_()));
							}
						}
					} else if (Math.round(entity.m_20186_()) != entity.getPersistentData().m_128459_("sqy")) {
						// A changed rounded y: the old glow block is restored from "sqw" if still
						// present, then "sqy" is updated.
						if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SQUIDGLOW.get(), 1, 1, false, false));
						if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
								entity.getPersistentData().m_128459_("sqz"))).m_60734_() == Blocks.f_152480_) {
							world.m_7731_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
									entity.getPersistentData().m_128459_("sqz")),
									entity.getPersistentData().m_128459_("sqw") == 1 ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
							entity.getPersistentData().m_128347_("sqy", Math.round(entity.m_20186_()));
						} else {
							entity.getPersistentData().m_128347_("sqy", Math.round(entity.m_20186_()));
						}
					}
				} else if (Math.round(entity.m_20185_()) != entity.getPersistentData().m_128459_("sqx")) {
					// A changed rounded x is handled first; after it is corrected, y and z are
					// resynced on later passes.
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(BetterpetsModMobEffects.SQUIDGLOW.get(), 1, 1, false, false));
					if (world.m_8055_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
							entity.getPersistentData().m_128459_("sqz"))).m_60734_() == Blocks.f_152480_) {
						world.m_7731_(new BlockPos(entity.getPersistentData().m_128459_("sqx"), entity.getPersistentData().m_128459_("sqy"),
								entity.getPersistentData().m_128459_("sqz")),
								entity.getPersistentData().m_128459_("sqw") == 1 ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
						entity.getPersistentData().m_128347_("sqx", Math.round(entity.m_20185_()));
					} else {
						entity.getPersistentData().m_128347_("sqx", Math.round(entity.m_20185_()));
					}
				}
			}
		}
	}
}
