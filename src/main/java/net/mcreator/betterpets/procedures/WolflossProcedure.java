/*
 * Removes one random perk from a pet that is flagged for a level loss. The flag is the
 * persistent-data value "imlvlindown" equal to 1, and the method acts only if the pet also holds
 * at least one name returned by WolfVenganceProcedure.perks. A roll from 1 to 5 is stored in the
 * shared world variable losslevelrandomizer. Within the branch for the pet's kind (wolf, horse,
 * cat or glow squid), that roll picks one perk key. If the pet holds that perk, the perk and the
 * loss flag are cleared and the owner is told in chat. If the pet lacks it, the method calls
 * itself and rolls again.
 */
package net.mcreator.betterpets.procedures;

import com.mojang.util.UUIDTypeAdapter;

import java.util.Arrays;
import java.util.function.Function;

import net.mcreator.betterpets.network.BetterpetsModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stateless holder for the level-loss procedure. The only state it touches is the pet's persistent
 * data and the world variables object.
 */
public class WolflossProcedure {
	/**
	 * Called with the pet that may lose a perk. The argument sourceentity is never read; it is
	 * only passed unchanged into each recursive reroll. The world must be one that
	 * BetterpetsModVariables.WorldVariables.get accepts, since every roll is written there.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// A null pet returns before any world variable is touched. No other argument is checked
		// for null.
		if (entity == null)
			return;
		// a pet that owns none of the perks of its kind has none left to lose
		if (entity.getPersistentData().m_128459_("imlvlindown") == 1 && Arrays.stream(WolfVenganceProcedure.perks(entity)).anyMatch(perk -> entity.getPersistentData().m_128459_(perk) == 1)) {
			// Mth.nextInt includes both bounds, so the roll is 1, 2, 3, 4 or 5. A fresh
			// RandomSource is created on every call, including each reroll. The result goes into a
			// world-wide variable rather than a local, so every branch below reads it back through
			// WorldVariables.get(world).
			BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
			// The sync runs once per roll. A pet that needs several rerolls therefore writes and
			// syncs the variable several times, and only the last roll is left in it.
			BetterpetsModVariables.WorldVariables.get(world).syncData(world);
			// Nothing between the outer test and here changes the flag, so within one call this
			// test gives the same answer as the first half of the outer condition.
			if (entity.getPersistentData().m_128459_("imlvlindown") == 1) {
				// Wolves find their owner through the tamable-animal owner. The other three kinds
				// look the owner up from the stored "ownid" string instead.
				if (entity instanceof Wolf) {
					// In each kind's branch the roll values map to five perk keys, one per value.
					// For a wolf: 1 is lifesteal, 2 ironfangs, 3 tranquility, 4 quicknfrenzy and 5
					// steelcoat.
					if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 1) {
						// Only a flag of exactly 1 counts as held. That matches the way the guard
						// tested perks.
						if (entity.getPersistentData().m_128459_("perklifesteal") == 1) {
							// Clearing the loss flag along with the perk ends the pending loss, so
							// one flag costs at most one perk.
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							entity.getPersistentData().m_128347_("perklifesteal", 0);
							// The message goes only to a Player owner and only when that player's
							// level is not client side. Passing false to displayClientMessage
							// shows it in chat rather than above the hotbar. A wolf with no owner,
							// or an owner that is not a Player, still loses the perk silently.
							if (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null)) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your wolf, " + entity.m_5446_().getString() + " has lost the perk lifesteal!")), false);
						} else {
							// A reroll happens only when the rolled flag is exactly 0. Any other
							// stored value ends this call with nothing changed. For example, if
							// this wolf holds only steelcoat, rolls of 1 to 4 each recurse, and a
							// roll of 5 removes steelcoat. Each roll has a 1-in-5 chance, so this
							// takes about five rolls on average.
							if (entity.getPersistentData().m_128459_("perklifesteal") == 0) {
								// The recursive call repeats the guard, a new roll and a new sync.
								// Recursion depth equals the number of misses, so it is bounded
								// only by chance.
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 2) {
						// Roll 2 for a wolf targets ironfangs. It is cleared the same way as
						// lifesteal, with the two flags written in the opposite order, which has
						// the same effect.
						if (entity.getPersistentData().m_128459_("perkironfangs") == 1) {
							entity.getPersistentData().m_128347_("perkironfangs", 0);
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							if (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null)) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your wolf, " + entity.m_5446_().getString() + " has lost the perk Ironfangs!")), false);
						} else {
							// Same reroll rule: the call recurses only when ironfangs is exactly
							// 0.
							if (entity.getPersistentData().m_128459_("perkironfangs") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 3) {
						if (entity.getPersistentData().m_128459_("perktranquility") == 1) {
							// Losing tranquility also lowers health. The following statement sets
							// the max-health attribute's base value to the current max health
							// minus 10. For example, a wolf at 40 max health with no modifiers
							// gets a base of 30. Because getMaxHealth includes modifiers, the new
							// base ends 10 below the modified total. Current health is not changed
							// here.
							entity.getPersistentData().m_128347_("perktranquility", 0);
							((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) - 10);
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							if (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null)) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your wolf, " + entity.m_5446_().getString() + " has lost the perk Tranquility!")), false);
						} else {
							// Recurses only when tranquility is exactly 0, as in the other slots.
							if (entity.getPersistentData().m_128459_("perktranquility") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 4) {
						// Roll 4 for a wolf targets quicknfrenzy. The flags and the message follow
						// the same pattern as roll 1.
						if (entity.getPersistentData().m_128459_("perkquicknfrenzy") == 1) {
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							entity.getPersistentData().m_128347_("perkquicknfrenzy", 0);
							if (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null)) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your wolf, " + entity.m_5446_().getString() + " has lost the perk QuicknFrenzy!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perkquicknfrenzy") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 5) {
						// Roll 5 for a wolf targets steelcoat, the last of the five wolf slots.
						if (entity.getPersistentData().m_128459_("perksteelcoat") == 1) {
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							entity.getPersistentData().m_128347_("perksteelcoat", 0);
							if (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null)) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your wolf, " + entity.m_5446_().getString() + " has lost the perk Steelcoat!")), false);
						} else {
							// Recurses only when steelcoat is exactly 0. A wolf whose steelcoat is
							// unset keeps rerolling until a held perk comes up.
							if (entity.getPersistentData().m_128459_("perksteelcoat") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					}
				} else if (entity instanceof Horse) {
					// Horse slots are bolt, sanctuary, tranquility, lightning and interventionist.
					// Unlike wolves, the owner is found from the "ownid" string in persistent
					// data, not from a tamable-animal owner.
					if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 1) {
						if (entity.getPersistentData().m_128459_("perkbolt") == 1) {
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							entity.getPersistentData().m_128347_("perkbolt", 0);
							// The inline Function resolves that id only when the world is a
							// ServerLevel. On any other world the expression is null and no
							// message is sent, but the perk has already been cleared.
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
								@Override
								public Entity apply(String _uuidForEntity) {
									Entity _entityFromUUID = null;
									try {
										// UUIDTypeAdapter.fromString parses the stored string, and
										// getEntity finds an entity with that id in this level
										// only. An owner who is offline or in another dimension
										// gives null, and no message is sent.
										_entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
									} catch (Exception e) {
										// A parse failure, or any other exception from the lookup,
										// is turned into null. So a bad stored id only skips the
										// message and never stops the perk removal.
										_entityFromUUID = null;
									}
									return _entityFromUUID;
								}
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your horse, " + entity.m_5446_().getString() + " has lost the perk Bolt!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perkbolt") == 0) {
								// The same reroll rule applies: recurse only when bolt is exactly
								// 0.
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 2) {
						// Roll 2 for a horse targets sanctuary. It uses the same clear-then-notify
						// steps as bolt.
						if (entity.getPersistentData().m_128459_("perksanctuary") == 1) {
							entity.getPersistentData().m_128347_("perksanctuary", 0);
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your horse, " + entity.m_5446_().getString() + " has lost the perk Sanctuary!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perksanctuary") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 3) {
						if (entity.getPersistentData().m_128459_("perktranquility") == 1) {
							// Horses use the same max-health formula as wolves on losing
							// tranquility: base set to current max health minus 10. For example,
							// 30 becomes 20.
							entity.getPersistentData().m_128347_("perktranquility", 0);
							((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) - 10);
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your horse, " + entity.m_5446_().getString() + " has lost the perk Tranquility!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perktranquility") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 4) {
						// Roll 4 for a horse targets lightning.
						if (entity.getPersistentData().m_128459_("perklightning") == 1) {
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							entity.getPersistentData().m_128347_("perklightning", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your horse, " + entity.m_5446_().getString() + " has lost the perk Lightning!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perklightning") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 5) {
						// Roll 5 for a horse targets interventionist, the last horse slot.
						if (entity.getPersistentData().m_128459_("perkinterventionist") == 1) {
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							entity.getPersistentData().m_128347_("perkinterventionist", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your horse, " + entity.m_5446_().getString() + " has lost the perk Interventionist!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perkinterventionist") == 0) {
								// Recurses only when interventionist is exactly 0.
								execute(world, entity, sourceentity);
							}
						}
					}
				} else if (entity instanceof Cat) {
					// Cat slots are defuse, reflexes, tranquility, entrance and dropclaw. The
					// owner is resolved from "ownid", the same way as for horses.
					if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 1) {
						if (entity.getPersistentData().m_128459_("perkdefuse") == 1) {
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							entity.getPersistentData().m_128347_("perkdefuse", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your cat, " + entity.m_5446_().getString() + " has lost the perk Defuse!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perkdefuse") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 2) {
						// Roll 2 for a cat targets reflexes.
						if (entity.getPersistentData().m_128459_("perkreflexes") == 1) {
							entity.getPersistentData().m_128347_("perkreflexes", 0);
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your cat, " + entity.m_5446_().getString() + " has lost the perk Reflexes!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perkreflexes") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 3) {
						if (entity.getPersistentData().m_128459_("perktranquility") == 1) {
							// Cats also drop their max-health base to current max health minus 10
							// when tranquility is lost.
							entity.getPersistentData().m_128347_("perktranquility", 0);
							((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) - 10);
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your cat, " + entity.m_5446_().getString() + " has lost the perk Tranquility!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perktranquility") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 4) {
						// Roll 4 for a cat targets the perk key "perkentrance" whatever the cat is
						// called. Only the message text below depends on its name.
						if (entity.getPersistentData().m_128459_("perkentrance") == 1) {
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							entity.getPersistentData().m_128347_("perkentrance", 0);
							// In the message, a cat whose display name is exactly "clown" is told
							// it lost Hypnagogic, and any other name reads Entrance. The
							// comparison is case-sensitive.
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your cat, " + entity.m_5446_().getString() + " has lost the perk " + (entity.m_5446_().getString().equals("clown") ? "Hypnagogic!" : "Entrance!"))), false);
						} else {
							if (entity.getPersistentData().m_128459_("perkentrance") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 5) {
						// Roll 5 for a cat targets dropclaw, the last cat slot.
						if (entity.getPersistentData().m_128459_("perkdropclaw") == 1) {
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							entity.getPersistentData().m_128347_("perkdropclaw", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your cat, " + entity.m_5446_().getString() + " has lost the perk Dropclaw!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perkdropclaw") == 0) {
								// Recurses only when dropclaw is exactly 0.
								execute(world, entity, sourceentity);
							}
						}
					}
				} else if (entity instanceof GlowSquid) {
					// Glow squid slots are glowrider, airtime, tranquility, telekineticdefence and
					// telekineticoffence. The owner is resolved from "ownid" as for horses and
					// cats.
					if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 1) {
						if (entity.getPersistentData().m_128459_("perkglowrider") == 1) {
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							entity.getPersistentData().m_128347_("perkglowrider", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your glowsquid, " + entity.m_5446_().getString() + " has lost the perk GLOWRIDER!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perkglowrider") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 2) {
						// Roll 2 for a glow squid targets airtime.
						if (entity.getPersistentData().m_128459_("perkairtime") == 1) {
							entity.getPersistentData().m_128347_("perkairtime", 0);
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your glowsquid, " + entity.m_5446_().getString() + " has lost the perk Airtime!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perkairtime") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 3) {
						if (entity.getPersistentData().m_128459_("perktranquility") == 1) {
							// Unlike the other kinds, a glow squid's max-health base is rebuilt
							// from its level: 15 plus 5 times "petlvl". For example, petlvl 3
							// gives 30, and a missing petlvl reads as 0 and gives 15. The current
							// max health is not used.
							entity.getPersistentData().m_128347_("perktranquility", 0);
							((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_(15 + entity.getPersistentData().m_128459_("petlvl") * 5);
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your glowsquid, " + entity.m_5446_().getString() + " has lost the perk Tranquility!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perktranquility") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 4) {
						// Roll 4 for a glow squid targets telekineticdefence.
						if (entity.getPersistentData().m_128459_("perktelekineticdefence") == 1) {
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							entity.getPersistentData().m_128347_("perktelekineticdefence", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your glowsquid, " + entity.m_5446_().getString() + " has lost the perk TelekineticDefence!")), false);
						} else {
							if (entity.getPersistentData().m_128459_("perktelekineticdefence") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					} else if (BetterpetsModVariables.WorldVariables.get(world).losslevelrandomizer == 5) {
						// Roll 5 for a glow squid targets telekineticoffence, the last glow squid
						// slot.
						if (entity.getPersistentData().m_128459_("perktelekineticoffence") == 1) {
							entity.getPersistentData().m_128347_("imlvlindown", 0);
							entity.getPersistentData().m_128347_("perktelekineticoffence", 0);
							if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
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
							}.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("Your glowsquid, " + entity.m_5446_().getString() + " has lost the perk TelekineticOffence!")), false);
						} else {
							// Recurses only when telekineticoffence is exactly 0. A pet of any
							// other kind passes the guard and sets the roll, but no branch
							// matches, so nothing changes and there is no recursion.
							if (entity.getPersistentData().m_128459_("perktelekineticoffence") == 0) {
								execute(world, entity, sourceentity);
							}
						}
					}
				}
			}
		}
	}
}
