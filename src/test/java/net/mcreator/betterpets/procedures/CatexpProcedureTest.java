/*
 * Exercises what owned pets do to mobs around their owner, through a Host with one logged-in
 * owner, Alex. A pet is made by writing the owned, ownid and perk keys into its persistent data.
 * Most tests spawn mobs at x=3 and make them target someone with host.target, then inspect
 * discarding, effects, m_21223_ or the pet's petexp. Entrancing and striking back are random, so
 * those tests retry with fresh mobs up to a bound and fail only if no attempt succeeds.
 */
package net.mcreator.betterpets.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.mcreator.betterpets.entity.EntrancedBeeEntity;
import net.mcreator.betterpets.entity.EntranceddrownedEntity;
import net.mcreator.betterpets.entity.EntrancedendermiteEntity;
import net.mcreator.betterpets.entity.EntrancedhuskzombieEntity;
import net.mcreator.betterpets.entity.EntrancedmagmacubeEntity;
import net.mcreator.betterpets.entity.EntrancedsilverfishEntity;
import net.mcreator.betterpets.entity.EntrancedslimeEntity;
import net.mcreator.betterpets.entity.Entrancedvex2Entity;
import net.mcreator.betterpets.entity.EntrancedvillagerzombieEntity;
import net.mcreator.betterpets.entity.EntrancedzombieEntity;
import net.mcreator.betterpets.entity.EntrancedzombiepigmanEntity;
import net.mcreator.betterpets.init.BetterpetsModMobEffects;
import net.mcreator.betterpets.network.BetterpetsModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import standin.Host;

class CatexpProcedureTest {
	private static final int Y = Level.GROUND_Y;
	/**
	 * JUnit creates a new test-class instance per test method, so every test gets its own Host and
	 * world.
	 */
	private final Host host = new Host();
	/**
	 * The player that every pet made through cat() belongs to.
	 */
	private final ServerPlayer owner = host.login("Alex");

	/**
	 * Works on any entity: a Cat is also passed to m_21828_ with the player. Every pet gets
	 * owned=1, ownid set to the player's m_20149_ string and each named perk set to 1. It returns
	 * the same entity so it can wrap a spawn call.
	 */
	private <T extends Entity> T ownedBy(T pet, ServerPlayer player, String... perks) {
		if (pet instanceof Cat cat)
			cat.m_21828_(player);
		pet.getPersistentData().m_128347_("owned", 1);
		pet.getPersistentData().m_128359_("ownid", player.m_20149_());
		for (String perk : perks)
			pet.getPersistentData().m_128347_(perk, 1);
		return pet;
	}

	private Cat cat(double x, double z, String perk) {
		return ownedBy(host.spawn(EntityType.CAT, x, Y, z), owner, perk);
	}

	/**
	 * Every get() spawns a new mob at (3, GROUND_Y, 0), the spot where the Entranced twin is later
	 * expected.
	 */
	private <T extends Mob> Supplier<T> mob(EntityType<T> type) {
		return () -> host.spawn(type, 3, Y, 0);
	}

	/**
	 * Same as mob(), but calls m_6863_(true) on each zombie before returning it, since only babies
	 * qualify.
	 */
	private Supplier<Zombie> baby(EntityType<? extends Zombie> type) {
		return () -> {
			Zombie zombie = host.spawn(type, 3, Y, 0);
			zombie.m_6863_(true);
			return zombie;
		};
	}

	/** Fresh mobs target the player, each rolling its 1 in 5 once, until one is discarded; returns the Entranced mob left in its place. */
	private Entity entrance(Supplier<? extends Mob> mobs, ServerPlayer target, int tries) {
		// The twin is found as the first entity whose class lives in
		// net.mcreator.betterpets.entity. Callers must discard each twin before the next call, or
		// the old one is returned. If every try leaves the mob in place, the result is null.
		for (int i = 0; i < tries; i++) {
			Mob mob = mobs.get();
			host.target(mob, target);
			// A true m_213877_ on the source is the sign that the procedure replaced it.
			if (mob.m_213877_())
				return host.overworld().entities().stream().filter(e -> e.getClass().getPackageName().equals("net.mcreator.betterpets.entity")).findFirst()
						.orElseThrow();
		}
		return null;
	}

	@Test
	void smallMobsTargetingTheOwnerOfAnEntranceCatBecomeEntrancedPets() {
		cat(1, 1, "perkentrance");
		Entity twin = entrance(mob(EntityType.SILVERFISH), owner, 100);
		assertInstanceOf(EntrancedsilverfishEntity.class, twin);
		// The twin appears where the source stood, at x=3.
		assertEquals(3, twin.m_20185_());
		// Removing the silverfish twin stops the next entrance() lookup from finding it instead of
		// the zombie's twin.
		twin.m_146870_();

		Entity zombie = entrance(baby(EntityType.ZOMBIE), owner, 100);
		assertInstanceOf(EntrancedzombieEntity.class, zombie);
		assertTrue(((LivingEntity) zombie).m_6162_(), "summoned with {Age:-2000000000}, a baby");
		assertEquals(3, zombie.m_20185_());
	}

	@Test
	void eachEntrancedMobIsTheTwinOfItsSource() {
		// The cat is named "clown", which the bee case relies on; the next test shows that bees
		// are refused without that name.
		cat(1, 1, "perkentrance").m_6593_(Component.m_237113_("clown"));
		// Map.of has no defined iteration order, so each twin is discarded right after its check,
		// leaving none behind for the next lookup.
		Map<Supplier<? extends Mob>, Class<?>> twins = Map.of(mob(EntityType.ENDERMITE), EntrancedendermiteEntity.class, mob(EntityType.VEX), Entrancedvex2Entity.class,
				mob(EntityType.SLIME), EntrancedslimeEntity.class, mob(EntityType.MAGMA_CUBE), EntrancedmagmacubeEntity.class, mob(EntityType.BEE),
				EntrancedBeeEntity.class, baby(EntityType.HUSK), EntrancedhuskzombieEntity.class, baby(EntityType.DROWNED), EntranceddrownedEntity.class,
				baby(EntityType.ZOMBIE_VILLAGER), EntrancedvillagerzombieEntity.class, baby(EntityType.ZOMBIFIED_PIGLIN), EntrancedzombiepigmanEntity.class);
		twins.forEach((source, twin) -> {
			Entity made = entrance(source, owner, 100);
			assertInstanceOf(twin, made);
			made.m_146870_();
		});
	}

	@Test
	void onlyBabiesSmallSlimesAndTheClownsBeesNearTheTargetsOwnEntranceCatAreEntranced() {
		Cat cat = cat(1, 1, "perkentrance");
		// 30 fresh mobs each: were a rule missing, all 30 would miss their 1 in 5 with a chance of 0.8^30 = 0.1%
		assertNull(entrance(mob(EntityType.ZOMBIE), owner, 30));
		assertNull(entrance(() -> {
			Slime slime = host.spawn(EntityType.MAGMA_CUBE, 3, Y, 0);
			slime.m_7839_(2, true);
			return slime;
		}, owner, 30));
		// A plain spawned zombie, a magma cube after m_7839_(2, true) and a bee near an unnamed
		// cat must all be refused. A silverfish targeting Bob, who has no cat, must also stay.
		assertNull(entrance(mob(EntityType.BEE), owner, 30));
		assertNull(entrance(mob(EntityType.SILVERFISH), host.login("Bob"), 30));
		// Setting perkentrance to 0 disables the owner's own cat, so even a silverfish is refused.
		cat.getPersistentData().m_128347_("perkentrance", 0);
		assertNull(entrance(mob(EntityType.SILVERFISH), owner, 30));
	}

	@Test
	void aMobThatMissedItsRollIsNotRolledAgainUntilWaitagainWearsOff() {
		cat(1, 1, "perkentrance");
		for (int i = 0; i < 100; i++) {
			Silverfish silverfish = mob(EntityType.SILVERFISH).get();
			host.target(silverfish, owner);
			// A silverfish converted on its first roll says nothing about the wait, so the loop
			// tries another one.
			if (silverfish.m_213877_())
				continue;
			// Thirty more targetings in the same tick must not convert a mob that has already
			// missed once.
			for (int j = 0; j < 30; j++)
				host.target(silverfish, owner);
			assertFalse(silverfish.m_213877_());
			// After 300 ticks WAITAGAIN must have worn off, so the next targeting rolls again:
			// either it converts or it misses and reapplies WAITAGAIN.
			host.tick(300);
			assertFalse(silverfish.m_21023_(BetterpetsModMobEffects.WAITAGAIN.get()));
			host.target(silverfish, owner);
			assertTrue(silverfish.m_213877_() || silverfish.m_21023_(BetterpetsModMobEffects.WAITAGAIN.get()), "rolled again");
			return;
		}
		fail("no silverfish missed its roll");
	}

	@Test
	void aDefuseCatMarksACreeperTargetingItsOwnerDefusedOnceForGood() {
		Cat cat = cat(3, 7, "perkdefuse"); // within 10 of the creeper, out of the 5 where cats turn nauseous
		for (int i = 0; i < 50; i++) {
			Creeper creeper = host.spawn(EntityType.CREEPER, 3, Y, 0);
			host.target(creeper, owner);
			// 20 ticks lets the cat react before defused is read; misses just move on to a fresh
			// creeper.
			host.tick(20);
			if (creeper.getPersistentData().m_128459_("defused") != 1)
				continue;
			// A successful defuse gives the cat 5 petexp.
			assertEquals(5, cat.getPersistentData().m_128459_("petexp"));
			// Targeting the same defused creeper again must neither reroll it nor pay the cat a
			// second time.
			host.target(creeper, owner);
			host.tick(20);
			assertEquals(1, creeper.getPersistentData().m_128459_("defused"), "not re-rolled");
			assertEquals(5, cat.getPersistentData().m_128459_("petexp"));
			return;
		}
		fail("no creeper was defused");
	}

	@Test
	void aDropclawCatDragsAPhantomDivingAtItsOwnerToTheGround() {
		Cat cat = cat(0, 10, "perkdropclaw");
		for (int i = 0; i < 30; i++) {
			// The phantom starts 16 blocks above the origin, with the cat 10 blocks away along z.
			Phantom phantom = host.spawn(EntityType.PHANTOM, 0, Y + 16, 0);
			host.target(phantom, owner);
			host.tick(20);
			// Every dive leaves the phantom with f_19590_, whether or not the cat caught it.
			assertTrue(phantom.m_21023_(MobEffects.f_19590_));
			if (cat.getPersistentData().m_128459_("petexp") == 0)
				continue;
			assertEquals(5, cat.getPersistentData().m_128459_("petexp"));
			// A caught phantom is pulled down to y = GROUND_Y, and the cat earns 5 petexp.
			assertEquals(Y, phantom.m_20186_());
			return;
		}
		fail("the cat never caught a phantom");
	}

	@Test
	void anOwnedGlowSquidStrikesBackAtItsAttacker() {
		// With perkshieldcrush at 1, a strike back takes a zombie's m_21223_ from 20 to 16.
		GlowSquid squid = ownedBy(host.spawn(EntityType.GLOW_SQUID, 1, Y, 1), owner, "perktelekineticdefence", "perkshieldcrush");
		for (int i = 0; i < 300; i++) {
			Zombie zombie = host.spawn(EntityType.ZOMBIE, 3, Y, 0);
			host.target(zombie, squid);
			// Every attacker gets f_19604_ at once, but only some attacks are struck back, so up
			// to 300 zombies are tried.
			assertTrue(zombie.m_21023_(MobEffects.f_19604_));
			if (zombie.m_21223_() < 20) {
				assertEquals(16, zombie.m_21223_(), "4 damage from shieldcrush 1");
				return;
			}
		}
		fail("the squid never struck back");
	}

	@Test
	void theSquidMarksAttackersOfItsOwnerButNeitherPetsNorAttackersOfOthersOrOfABoss() {
		GlowSquid squid = ownedBy(host.spawn(EntityType.GLOW_SQUID, 1, Y, 1), owner);
		ServerPlayer stranger = host.login("Bob");
		Zombie ownersAttacker = host.spawn(EntityType.ZOMBIE, 3, Y, 0), strangersAttacker = host.spawn(EntityType.ZOMBIE, 3, Y, 0);
		Wolf pet = ownedBy(host.spawn(EntityType.WOLF, 3, Y, 0), stranger);
		host.target(ownersAttacker, owner);
		host.target(strangersAttacker, stranger);
		host.target(pet, squid);
		// Only the zombie that targets the squid's owner is marked. Neither the stranger's
		// attacker nor the stranger's owned wolf attacking the squid is marked.
		assertEquals(List.of(true, false, false), List.of(ownersAttacker, strangersAttacker, pet).stream().map(e -> e.m_21023_(MobEffects.f_19604_)).toList());
		// Once squidboss is 1, an attacker of the squid itself is no longer marked.
		squid.getPersistentData().m_128347_("squidboss", 1);
		Zombie bossAttacker = host.spawn(EntityType.ZOMBIE, 3, Y, 0);
		host.target(bossAttacker, squid);
		assertFalse(bossAttacker.m_21023_(MobEffects.f_19604_));
	}

	@Test
	void twoEntranceCatsTurnASmallMobIntoOneEntrancedPet() {
		cat(1, 1, "perkentrance");
		cat(-1, 1, "perkentrance");
		// Both cats react to the same targeting, yet exactly one Entranced silverfish may exist
		// afterwards.
		assertNotNull(entrance(mob(EntityType.SILVERFISH), owner, 100));
		assertEquals(1, host.overworld().entities().stream().filter(e -> e instanceof EntrancedsilverfishEntity).count());
	}

	@Test
	void aCatThatFacedAPhantomDivingAtItsOwnerEarnsExpOnceTheOutcomeIsKnown() {
		// A cat with no perks still earns exp from a phantom diving at its owner.
		Cat cat = ownedBy(host.spawn(EntityType.CAT, 1, Y, 1), owner);
		host.target(host.spawn(EntityType.PHANTOM, 3, Y, 0), owner);
		// The 330 ticks let the dive's delayed outcome settle before petexp is read; it must be 5.
		host.tick(330);
		assertEquals(5, cat.getPersistentData().m_128459_("petexp"));
	}

	@Test
	void aPhantomBackAndNauseousNearTheSpotMeansTheCatDidNotScareItOff() {
		ownedBy(host.spawn(EntityType.CAT, 1, Y, 1), owner);
		Phantom phantom = host.spawn(EntityType.PHANTOM, 3, Y, 0);
		host.target(phantom, owner);
		// The phantom retargets at tick 305, and the world variable cat is read after 11 more
		// ticks, at 316, just after +315 counted from the phantom's first targeting.
		host.tick(305);
		host.target(phantom, owner);
		host.tick(11);
		assertEquals(0, BetterpetsModVariables.WorldVariables.get(host.overworld()).cat, "set at +315 from the phantom, not from whoever stands farthest");
	}

	@Test
	void aSuperDefenceSpreadHurtsTheMonstersAroundButNotTheOwner() {
		Zombie attacker = host.spawn(EntityType.ZOMBIE, 3, Y, 0), bystander = host.spawn(EntityType.ZOMBIE, -3, Y, 0);
		// The attacker itself carries superdefence and perkshieldcrush.
		attacker.getPersistentData().m_128347_("superdefence", 1);
		attacker.getPersistentData().m_128347_("perkshieldcrush", 1);
		host.target(attacker, owner);
		host.tick(2);
		// The bystander 6 blocks from the attacker drops from 20 to 16, while the owner keeps 20.
		assertEquals(16, bystander.m_21223_());
		assertEquals(20, owner.m_21223_());
	}
}
