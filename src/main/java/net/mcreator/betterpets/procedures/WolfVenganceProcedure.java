/*
 * Grants one random perk to a pet that is flagged as levelling up, then tells its owner in chat.
 * execute first checks that the pet's imlvlinup value is 1 and that at least one perk from the
 * list returned by perks is still at 0. It then rolls a number into a shared world variable and
 * grants the perk in that slot. Wolves, horses, cats and glow squids each have their own branch,
 * and a roll that lands on an owned perk calls execute again to roll afresh. Tranquility also
 * raises the pet's max-health base value, and the owner is found either through the tamed owner or
 * through a UUID string stored on the pet.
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
 * Holds only static methods, and all state lives in the pet's persistent data and the world
 * variables, so no instance is ever needed.
 */
public class WolfVenganceProcedure {
    // the five perks a pet of each kind can gain
    public static String[] perks(Entity entity) {
        // Each array's position lines up with a roll in execute: index 0 is roll 1 and index 4 is
        // roll 5, for every kind. These keys must stay the same as the ones each branch checks and
        // sets. If a key listed here were never set by its branch, the guard would keep allowing
        // rolls and the re-roll chain would not end.
        if (entity instanceof Wolf)
            return new String[]{"perklifesteal", "perkironfangs", "perktranquility", "perkquicknfrenzy", "perksteelcoat"};
        // The instanceof tests run in order, so an entity matching more than one type gets the
        // first list that matches.
        if (entity instanceof Horse)
            return new String[]{"perkbolt", "perksanctuary", "perktranquility", "perklightning", "perkinterventionist"};
        if (entity instanceof Cat)
            return new String[]{"perkdefuse", "perkreflexes", "perktranquility", "perkentrance", "perkdropclaw"};
        if (entity instanceof GlowSquid)
            return new String[]{"perkglowrider", "perkairtime", "perktranquility", "perktelekineticdefence", "perktelekineticoffence"};
        // Any other entity gets an empty array, which makes the anyMatch in execute false, so the
        // method does nothing for it.
        return new String[0];
    }

    /**
     * Call with the world and the pet after something has set the pet's imlvlinup value to 1. Perk
     * flags are numbers under each perk's key, 1 for owned and 0 for free, and imlvlinup is
     * cleared to 0 only when a perk is actually granted. Re-rolls happen by recursion, so one call
     * may nest several times before a free slot comes up. For example, with four of five perks
     * owned, each nested roll has one chance in five of hitting the free slot.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null pet returns before any persistent data is read.
        if (entity == null)
            return;
        // a pet that owns every perk of its kind has none left to roll for
        if (entity.getPersistentData().m_128459_("imlvlinup") == 1 && Arrays.stream(perks(entity)).anyMatch(perk -> entity.getPersistentData().m_128459_(perk) == 0)) {
            {
                // gainlevelrandomizer lives in the world-wide variables, not on the pet, so every
                // pet and every nested call writes the same slot. Each call overwrites whatever
                // roll was stored before.
                BetterpetsModVariables.WorldVariables _vars = BetterpetsModVariables.WorldVariables.get(world);
                // The bounds 1 and 5 match the five else-if branches of each pet kind below. For
                // example, a roll of 3 selects perktranquility whatever the kind of pet.
                _vars.gainlevelrandomizer = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
                // The roll is synced as soon as it is written. Every branch below reads it back
                // from the world variables rather than from a local, so the value tested is the
                // one just stored.
                _vars.syncData(world);
            }
            // Wolves find their owner through TamableAnimal, unlike the other kinds, which look up
            // a UUID string stored under ownid.
            if (entity instanceof Wolf) {
                // Only one branch of this else-if chain runs per call. A nested re-roll overwrites
                // the world roll, but by the time it returns this chain has already made its
                // choice, so the new value is never read again here.
                if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 1) {
                    // A value of 0 means the perk is free to take, and 1 means owned, which leads
                    // to a re-roll. A value that is neither matches no branch, so this call ends
                    // with nothing granted and imlvlinup still at 1.
                    if (entity.getPersistentData().m_128459_("perklifesteal") == 0) {
                        {
                            // Clearing imlvlinup along with setting the perk is what stops further
                            // rolls: a later call sees the flag at 0 and returns at the guard.
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            entity.getPersistentData().m_128347_("perklifesteal", 1);
                            // If the wolf has no owner, or its owner is not a Player, the pattern
                            // fails and no message is sent. The perk stays granted because both
                            // flags were written first.
                            if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) instanceof Player _plr) {
                                // The message is sent only when the owner's level is not
                                // client-side, so just the server copy of the player receives the
                                // chat line.
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your wolf, " + entity.m_5446_().getString() + " has gained the perk lifesteal!"), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perklifesteal") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 2) {
                    // Roll 2 grants perkironfangs. Here the perk is set before the flag is
                    // cleared, which changes nothing, since both writes finish before the message.
                    if (entity.getPersistentData().m_128459_("perkironfangs") == 0) {
                        {
                            // Writing perkironfangs as 1 means a later roll of 2 for this wolf
                            // takes the re-roll path instead.
                            entity.getPersistentData().m_128347_("perkironfangs", 1);
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) instanceof Player _plr) {
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your wolf, " + entity.m_5446_().getString() + " has gained the perk Ironfangs!"), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perkironfangs") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 3) {
                    // perktranquility is slot 3 for every kind of pet, and it is the only wolf
                    // perk that changes a stat as well as setting its flag.
                    if (entity.getPersistentData().m_128459_("perktranquility") == 0) {
                        // Setting the flag before the health change means the 10 points are added
                        // once. A later roll of 3 finds the flag at 1 and re-rolls instead of
                        // raising max health again. The next step sets the max_health base to the
                        // current max health plus 10, so a wolf at 20 goes to 30. The cast to
                        // LivingEntity already holds for a wolf, so the -1 fallback never takes
                        // part.
                        entity.getPersistentData().m_128347_("perktranquility", 1);
                        ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) + 10);
                        // imlvlinup is cleared after the health change in this branch. All three
                        // writes still happen before the owner is told.
                        entity.getPersistentData().m_128347_("imlvlinup", 0);
                        // The same owner pattern as the other wolf branches: no tamed Player owner
                        // means no message, but the health gain and perk are kept.
                        if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) instanceof Player _plr) {
                            if (!_plr.f_19853_.m_5776_())
                                _plr.m_5661_(Component.m_237113_("Your wolf, " + entity.m_5446_().getString() + " has gained the perk Tranquility!"), (false));
                        }
                    } else if ((entity.getPersistentData().m_128459_("perktranquility") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 4) {
                    // Roll 4 grants perkquicknfrenzy, clearing imlvlinup in the same block as the
                    // perk flag.
                    if (entity.getPersistentData().m_128459_("perkquicknfrenzy") == 0) {
                        {
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            entity.getPersistentData().m_128347_("perkquicknfrenzy", 1);
                            if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) instanceof Player _plr) {
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your wolf, " + entity.m_5446_().getString() + " has gained the perk Quicknfrenzy!"), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perkquicknfrenzy") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 5) {
                    // Roll 5 is the last wolf slot. A roll outside 1 to 5 would match no branch
                    // and leave the wolf unchanged with imlvlinup still at 1.
                    if (entity.getPersistentData().m_128459_("perksteelcoat") == 0) {
                        {
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            entity.getPersistentData().m_128347_("perksteelcoat", 1);
                            if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_21826_() : null) instanceof Player _plr) {
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your wolf, " + entity.m_5446_().getString() + " has gained the perk Steelcoat!"), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perksteelcoat") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                }
            } else if (entity instanceof Horse) {
                // Horse, cat and glow squid branches share one shape: set the perk and clear the
                // flag, then resolve the owner from the ownid UUID string for the message.
                if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 1) {
                    if (entity.getPersistentData().m_128459_("perkbolt") == 0) {
                        {
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            entity.getPersistentData().m_128347_("perkbolt", 1);
                            // The lookup works only on a ServerLevel. On any other LevelAccessor
                            // the expression yields null, so no message is sent, though the perk
                            // is still granted.
                            if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                public Entity apply(String uuid) {
                                    Entity _entityFromUUID = null;
                                    try {
                                        // UUIDTypeAdapter.fromString parses the ownid text. Text
                                        // that does not parse throws, and that exception is caught
                                        // below.
                                        _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                    } catch (Exception e) {
                                        // Any exception from the parse or the lookup becomes null.
                                        // That fails the instanceof Player test, so the method
                                        // carries on without a message instead of aborting after
                                        // the perk was written.
                                        _entityFromUUID = null;
                                    }
                                    // The result is used once, for the instanceof Player test, and
                                    // is not kept between branches.
                                    return _entityFromUUID;
                                }
                            }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                // The same client-side check as the wolf branches, applied to the
                                // player found by UUID.
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your horse, " + entity.m_5446_().getString() + " has gained the perk Bolt!"), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perkbolt") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 2) {
                    // Roll 2 gives the horse perksanctuary, set ahead of clearing imlvlinup.
                    if (entity.getPersistentData().m_128459_("perksanctuary") == 0) {
                        {
                            entity.getPersistentData().m_128347_("perksanctuary", 1);
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            // The owner is resolved again from scratch in every branch; nothing is
                            // cached across calls or nested re-rolls.
                            if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                public Entity apply(String uuid) {
                                    Entity _entityFromUUID = null;
                                    try {
                                        _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                    } catch (Exception e) {
                                        _entityFromUUID = null;
                                    }
                                    return _entityFromUUID;
                                }
                            }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your horse, " + entity.m_5446_().getString() + " has gained the perk Sanctuary!"), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perksanctuary") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 3) {
                    // Horse Tranquility uses the same plus-10 max-health rule as the wolf, so a
                    // horse at 22 max health ends at 32.
                    if (entity.getPersistentData().m_128459_("perktranquility") == 0) {
                        {
                            // The flag is written first, so a repeat roll of 3 re-rolls instead of
                            // stacking another 10 points of max health.
                            entity.getPersistentData().m_128347_("perktranquility", 1);
                            ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) + 10);
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            // The owner lookup comes after the health change, so a missing or
                            // unloaded owner still leaves the horse with its raised max health.
                            if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                public Entity apply(String uuid) {
                                    Entity _entityFromUUID = null;
                                    try {
                                        _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                    } catch (Exception e) {
                                        _entityFromUUID = null;
                                    }
                                    return _entityFromUUID;
                                }
                            }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your horse, " + entity.m_5446_().getString() + " has gained the perk Tranquility!"), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perktranquility") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 4) {
                    // Roll 4 grants perklightning. Here imlvlinup is cleared before the perk flag,
                    // with the same end result.
                    if (entity.getPersistentData().m_128459_("perklightning") == 0) {
                        {
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            entity.getPersistentData().m_128347_("perklightning", 1);
                            // A nested re-roll would reach this lookup too, but only on the call
                            // that actually grants a perk, so the owner gets one message per
                            // granted perk.
                            if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                public Entity apply(String uuid) {
                                    Entity _entityFromUUID = null;
                                    try {
                                        _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                    } catch (Exception e) {
                                        _entityFromUUID = null;
                                    }
                                    return _entityFromUUID;
                                }
                            }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your horse, " + entity.m_5446_().getString() + " has gained the perk Lightning!"), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perklightning") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 5) {
                    // Roll 5, the last horse slot, grants perkinterventionist.
                    if (entity.getPersistentData().m_128459_("perkinterventionist") == 0) {
                        {
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            entity.getPersistentData().m_128347_("perkinterventionist", 1);
                            // The anonymous Function only wraps the try/catch, so a bad ownid
                            // string cannot throw past the perk writes above.
                            if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                public Entity apply(String uuid) {
                                    Entity _entityFromUUID = null;
                                    try {
                                        _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                    } catch (Exception e) {
                                        _entityFromUUID = null;
                                    }
                                    return _entityFromUUID;
                                }
                            }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your horse, " + entity.m_5446_().getString() + " has gained the perk Interventionist!"), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perkinterventionist") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                }
            } else if (entity instanceof Cat) {
                // Cats also read their owner from ownid rather than through TamableAnimal, so the
                // message depends on ownid holding the owner's UUID text.
                if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 1) {
                    // Roll 1 gives the cat perkdefuse when its flag is 0.
                    if (entity.getPersistentData().m_128459_("perkdefuse") == 0) {
                        {
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            entity.getPersistentData().m_128347_("perkdefuse", 1);
                            if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                public Entity apply(String uuid) {
                                    Entity _entityFromUUID = null;
                                    try {
                                        _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                    } catch (Exception e) {
                                        _entityFromUUID = null;
                                    }
                                    return _entityFromUUID;
                                }
                            }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your cat, " + entity.m_5446_().getString() + " has gained the perk Defuse!"), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perkdefuse") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 2) {
                    // Roll 2 gives perkreflexes. The order of the two writes does not matter,
                    // because nothing reads them in between.
                    if (entity.getPersistentData().m_128459_("perkreflexes") == 0) {
                        {
                            entity.getPersistentData().m_128347_("perkreflexes", 1);
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            // Without a ServerLevel this yields null, and the cat keeps
                            // perkreflexes with no message.
                            if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                public Entity apply(String uuid) {
                                    Entity _entityFromUUID = null;
                                    try {
                                        _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                    } catch (Exception e) {
                                        _entityFromUUID = null;
                                    }
                                    return _entityFromUUID;
                                }
                            }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your cat, " + entity.m_5446_().getString() + " has gained the perk Reflexes!"), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perkreflexes") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 3) {
                    // Cat Tranquility adds 10 to max health like the wolf and horse, so a cat at
                    // 10 max health goes to 20.
                    if (entity.getPersistentData().m_128459_("perktranquility") == 0) {
                        // Written before the health change, so the bonus cannot be applied twice
                        // by a later roll of 3.
                        entity.getPersistentData().m_128347_("perktranquility", 1);
                        ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) + 10);
                        // imlvlinup is cleared after the health change, which ends the level-up
                        // for this pet.
                        entity.getPersistentData().m_128347_("imlvlinup", 0);
                        // The owner lookup mirrors the other cat branches.
                        if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                            public Entity apply(String uuid) {
                                Entity _entityFromUUID = null;
                                try {
                                    _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                } catch (Exception e) {
                                    _entityFromUUID = null;
                                }
                                return _entityFromUUID;
                            }
                        }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                            if (!_plr.f_19853_.m_5776_())
                                _plr.m_5661_(Component.m_237113_("Your cat, " + entity.m_5446_().getString() + " has gained the perk Tranquility!"), (false));
                        }
                    } else if ((entity.getPersistentData().m_128459_("perktranquility") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 4) {
                    // Roll 4 stores perkentrance, whatever name the message later gives it.
                    if (entity.getPersistentData().m_128459_("perkentrance") == 0) {
                        {
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            entity.getPersistentData().m_128347_("perkentrance", 1);
                            if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                public Entity apply(String uuid) {
                                    Entity _entityFromUUID = null;
                                    try {
                                        _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                    } catch (Exception e) {
                                        _entityFromUUID = null;
                                    }
                                    return _entityFromUUID;
                                }
                            }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                // A cat whose display name is exactly clown has the perk announced
                                // as Hypnagogic. The stored key is perkentrance either way, so any
                                // code testing for the perk must use that key.
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your cat, " + entity.m_5446_().getString() + " has gained the perk " + (entity.m_5446_().getString().equals("clown") ? "Hypnagogic!" : "Entrance!")), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perkentrance") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 5) {
                    // Roll 5, the last cat slot, grants perkdropclaw.
                    if (entity.getPersistentData().m_128459_("perkdropclaw") == 0) {
                        {
                            entity.getPersistentData().m_128347_("imlvlinup", 0);
                            entity.getPersistentData().m_128347_("perkdropclaw", 1);
                            // Same ownid lookup: a failed parse or a non-server level skips the
                            // message only.
                            if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                public Entity apply(String uuid) {
                                    Entity _entityFromUUID = null;
                                    try {
                                        _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                    } catch (Exception e) {
                                        _entityFromUUID = null;
                                    }
                                    return _entityFromUUID;
                                }
                            }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                if (!_plr.f_19853_.m_5776_())
                                    _plr.m_5661_(Component.m_237113_("Your cat, " + entity.m_5446_().getString() + " has gained the perk Dropclaw!"), (false));
                            }
                        }
                    } else if ((entity.getPersistentData().m_128459_("perkdropclaw") == 1)) {
                        // perk already owned, roll again
                        execute(world, entity);
                    }
                }
            } else if (entity instanceof GlowSquid) {
                {
                    // squidboss is set to 1 on every call that reaches the glow squid branch,
                    // before the roll is tested. It is written again on each nested re-roll, and
                    // its value never depends on which perk is granted.
                    entity.getPersistentData().m_128347_("squidboss", 1);
                    // The squid chain reads the same shared roll as the other kinds, inside the
                    // block that set squidboss.
                    if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 1) {
                        // Roll 1 grants perkglowrider when it is still 0.
                        if (entity.getPersistentData().m_128459_("perkglowrider") == 0) {
                            {
                                entity.getPersistentData().m_128347_("imlvlinup", 0);
                                entity.getPersistentData().m_128347_("perkglowrider", 1);
                                // The owner comes from ownid, as for horses and cats.
                                if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                    public Entity apply(String uuid) {
                                        Entity _entityFromUUID = null;
                                        try {
                                            _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                        } catch (Exception e) {
                                            _entityFromUUID = null;
                                        }
                                        return _entityFromUUID;
                                    }
                                }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                    if (!_plr.f_19853_.m_5776_())
                                        _plr.m_5661_(Component.m_237113_("Your glowsquid, " + entity.m_5446_().getString() + " has gained the perk GLOWRIDER!"), (false));
                                }
                            }
                        } else if ((entity.getPersistentData().m_128459_("perkglowrider") == 1)) {
                            // perk already owned, roll again
                            execute(world, entity);
                        }
                    } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 2) {
                        // Roll 2 grants perkairtime, with the perk written before imlvlinup is
                        // cleared.
                        if (entity.getPersistentData().m_128459_("perkairtime") == 0) {
                            {
                                entity.getPersistentData().m_128347_("perkairtime", 1);
                                entity.getPersistentData().m_128347_("imlvlinup", 0);
                                // A null owner, from a non-server level or an unparsable ownid,
                                // only skips the chat line.
                                if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                    public Entity apply(String uuid) {
                                        Entity _entityFromUUID = null;
                                        try {
                                            _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                        } catch (Exception e) {
                                            _entityFromUUID = null;
                                        }
                                        return _entityFromUUID;
                                    }
                                }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                    if (!_plr.f_19853_.m_5776_())
                                        _plr.m_5661_(Component.m_237113_("Your glowsquid, " + entity.m_5446_().getString() + " has gained the perk Airtime!"), (false));
                                }
                            }
                        } else if ((entity.getPersistentData().m_128459_("perkairtime") == 1)) {
                            // perk already owned, roll again
                            execute(world, entity);
                        }
                    } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 3) {
                        // Squid Tranquility sets max health from the pet level, not from the
                        // current maximum.
                        if (entity.getPersistentData().m_128459_("perktranquility") == 0) {
                            {
                                // Set first so a later roll of 3 re-rolls instead of resetting max
                                // health again.
                                entity.getPersistentData().m_128347_("perktranquility", 1);
                                // The next step sets the max_health base to 25 plus petlvl times
                                // 5, replacing whatever it was. For example, petlvl 4 gives 45 and
                                // petlvl 0 gives 25, so the result can be lower than the squid's
                                // previous max health.
                                entity.getPersistentData().m_128347_("imlvlinup", 0);
                                ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft:generic.max_health"))).m_22100_(25 + entity.getPersistentData().m_128459_("petlvl") * 5);
                                // The message goes out after the new max health is in place, using
                                // the same ownid lookup.
                                if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                    public Entity apply(String uuid) {
                                        Entity _entityFromUUID = null;
                                        try {
                                            _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                        } catch (Exception e) {
                                            _entityFromUUID = null;
                                        }
                                        return _entityFromUUID;
                                    }
                                }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                    if (!_plr.f_19853_.m_5776_())
                                        _plr.m_5661_(Component.m_237113_("Your glowsquid, " + entity.m_5446_().getString() + " has gained the perk Tranquility!"), (false));
                                }
                            }
                        } else if ((entity.getPersistentData().m_128459_("perktranquility") == 1)) {
                            // perk already owned, roll again
                            execute(world, entity);
                        }
                    } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 4) {
                        // Roll 4 grants perktelekineticdefence, clearing imlvlinup first.
                        if (entity.getPersistentData().m_128459_("perktelekineticdefence") == 0) {
                            {
                                entity.getPersistentData().m_128347_("imlvlinup", 0);
                                entity.getPersistentData().m_128347_("perktelekineticdefence", 1);
                                // Failure to find a Player owner leaves the perk set and ends the
                                // call quietly.
                                if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                    public Entity apply(String uuid) {
                                        Entity _entityFromUUID = null;
                                        try {
                                            _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                        } catch (Exception e) {
                                            _entityFromUUID = null;
                                        }
                                        return _entityFromUUID;
                                    }
                                }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                    if (!_plr.f_19853_.m_5776_())
                                        _plr.m_5661_(Component.m_237113_("Your glowsquid, " + entity.m_5446_().getString() + " has gained the perk TelekineticDefence!"), (false));
                                }
                            }
                        } else if ((entity.getPersistentData().m_128459_("perktelekineticdefence") == 1)) {
                            // perk already owned, roll again
                            execute(world, entity);
                        }
                    } else if (BetterpetsModVariables.WorldVariables.get(world).gainlevelrandomizer == 5) {
                        // Roll 5 grants perktelekineticoffence, the last squid slot. A roll that
                        // matches none of the five tests ends the call with nothing granted.
                        if (entity.getPersistentData().m_128459_("perktelekineticoffence") == 0) {
                            {
                                entity.getPersistentData().m_128347_("imlvlinup", 0);
                                entity.getPersistentData().m_128347_("perktelekineticoffence", 1);
                                // This lookup runs only on the call that grants the perk;
                                // owned-perk rolls go to the re-roll path instead.
                                if ((world instanceof ServerLevel _serverLevelForGettingEntity ? new Function<String, Entity>() {
                                    public Entity apply(String uuid) {
                                        Entity _entityFromUUID = null;
                                        try {
                                            _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                        } catch (Exception e) {
                                            _entityFromUUID = null;
                                        }
                                        return _entityFromUUID;
                                    }
                                }.apply(entity.getPersistentData().m_128461_("ownid")) : null) instanceof Player _plr) {
                                    // The same client-side check guards the final message. After
                                    // this, the nested calls unwind without further writes,
                                    // because each else-if chain has already finished.
                                    if (!_plr.f_19853_.m_5776_())
                                        _plr.m_5661_(Component.m_237113_("Your glowsquid, " + entity.m_5446_().getString() + " has gained the perk TelekineticOffence!"), (false));
                                }
                            }
                        } else if ((entity.getPersistentData().m_128459_("perktelekineticoffence") == 1)) {
                            // perk already owned, roll again
                            execute(world, entity);
                        }
                    }
                }
            }
        }
    }
}
