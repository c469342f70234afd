/*
 * Tests how owned pets gain exp, levels and perks through a Host that spawns entities, runs
 * attacks and advances ticks. pet() builds a wolf that carries the persistent keys the procedures
 * read (owned, ownid, petexp, petlvl and perk flags), ownedBy() marks any other entity the same
 * way with one perk, and perks() counts the wolf perks a pet holds. Each test gets a new Host and
 * player, so no state carries over between tests. The chat is cleared after login, so index 0 is
 * always the first message a test triggers.
 */
package net.mcreator.betterpets.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import standin.Host;

class WolflvlupProcedureTest {
	/**
	 * Only these five keys count toward perks(), so a perk of another pet kind never raises the
	 * count.
	 */
	private static final List<String> WOLF_PERKS = List.of("perklifesteal", "perkironfangs", "perktranquility", "perkquicknfrenzy", "perksteelcoat");
	private static final int Y = Level.GROUND_Y;
	private final Host host = new Host();
	private final ServerPlayer owner = host.login("Alex");
	{
		// Field initializers run in textual order before this block, so owner already exists here.
		// Clearing drops the login greeting so chat indexes start at the test's own messages.
		owner.chat.clear();
	}

	/**
	 * Places the wolf at (2, Y, 0), one block from where the tests spawn their zombie. Exp and
	 * level are written as doubles and read back with m_128459_.
	 */
	private Wolf pet(double petexp, double petlvl, String... perks) {
		Wolf wolf = host.spawn(EntityType.WOLF, 2, Y, 0);
		wolf.m_21828_(owner);
		CompoundTag data = wolf.getPersistentData();
		data.m_128347_("owned", 1);
		data.m_128359_("ownid", owner.m_20149_());
		data.m_128347_("petexp", petexp);
		data.m_128347_("petlvl", petlvl);
		// A perk is present only when its flag is exactly 1; any key left unset reads as 0.
		for (String perk : perks)
			data.m_128347_(perk, 1);
		return wolf;
	}

	private static long perks(Wolf wolf) {
		// Counts flags equal to exactly 1, so an owned perk is counted once however many times it
		// was set.
		return WOLF_PERKS.stream().filter(perk -> wolf.getPersistentData().m_128459_(perk) == 1).count();
	}

	/**
	 * Generic so the caller gets its Horse or Cat back without a cast; unlike pet() it sets no exp
	 * or level.
	 */
	private <T extends net.minecraft.world.entity.Entity> T ownedBy(T pet, String perk) {
		pet.getPersistentData().m_128347_("owned", 1);
		pet.getPersistentData().m_128359_("ownid", owner.m_20149_());
		pet.getPersistentData().m_128347_(perk, 1);
		return pet;
	}

	@Test
	void aWolfBitingAHostileGainsTheDamageAsExpTwoTicksLaterAndLifestealHealsIt() {
		Wolf wolf = pet(0, 0, "perklifesteal");
		wolf.m_21153_(10);
		Zombie zombie = host.spawn(EntityType.ZOMBIE, 3, Y, 0);
		host.attack(wolf, zombie, 6);
		host.tick();
		// One tick after the bite no exp is credited yet; the credit arrives on the second tick.
		assertEquals(0, wolf.getPersistentData().m_128459_("petexp"));
		host.tick();
		assertEquals(6, wolf.getPersistentData().m_128459_("petexp"));
		// The 6-point bite takes the wolf from 10 up to 13 through lifesteal.
		assertEquals(13, wolf.m_21223_());

		Cat cat = host.spawn(EntityType.CAT, 1, Y, 1);
		host.attack(cat, zombie, 4);
		host.tick(3);
		// The cat carries no owned keys, so it earns nothing even after three ticks.
		assertEquals(0, cat.getPersistentData().m_128459_("petexp"));
	}

	@Test
	void twoWolvesBitingWithinTwoTicksEachGainTheDamageOfTheirOwnBite() {
		Wolf first = pet(0, 0);
		Wolf second = pet(0, 0);
		Zombie fresh = host.spawn(EntityType.ZOMBIE, 3, Y, 0);
		Zombie hurt = host.spawn(EntityType.ZOMBIE, 3, Y, 3);
		hurt.m_21153_(10);
		// The bites land a tick apart and are still pending together, yet each wolf is credited
		// only its own damage, 6 and 4.
		host.attack(first, fresh, 6);
		host.tick();
		host.attack(second, hurt, 4);
		host.tick(2);
		assertEquals(6, first.getPersistentData().m_128459_("petexp"));
		assertEquals(4, second.getPersistentData().m_128459_("petexp"));
	}

	@Test
	void ironfangsBitesAgainWhileTheTargetStillLives() {
		Wolf wolf = pet(0, 0, "perkironfangs");
		Zombie zombie = host.spawn(EntityType.ZOMBIE, 3, Y, 0);
		host.attack(wolf, zombie, 6);
		host.tick(2);
		// From a zombie's 20 health, the 6-point bite and a bonus bite of 3 leave 11.
		assertEquals(11, zombie.m_21223_(), "the bonus bite lands through the immunity of the first");
		host.tick(20);
		assertEquals(11, zombie.m_21223_(), "the bonus bite earns no bite of its own");
		// Only the first bite's 6 damage becomes exp; the bonus bite adds none.
		assertEquals(6, wolf.getPersistentData().m_128459_("petexp"));
	}

	@Test
	void anOwnedPetPastItsNextThresholdGainsOneLevelAndOnePerkWhenHurt() {
		// At level 1, 200 exp passes the next threshold; steelcoat is already owned, so the new
		// perk makes two.
		Wolf wolf = pet(200, 1, "perksteelcoat");
		Zombie zombie = host.spawn(EntityType.ZOMBIE, 3, Y, 0);
		// Being hurt, not a tick, runs the level check, so the asserts follow the hit directly.
		host.attack(zombie, wolf, 1);
		assertEquals(2, wolf.getPersistentData().m_128459_("petlvl"));
		assertEquals(2, perks(wolf));
		assertEquals(0, wolf.getPersistentData().m_128459_("imlvlinup"));
		assertEquals("Your wolf, Wolf has gained a level & is now level 2!", owner.chat.get(0));
		assertTrue(owner.chat.get(1).startsWith("Your wolf, Wolf has gained the perk "));

		// The same 200 exp falls short of the 250 needed for level 3, so a second hit changes
		// nothing.
		host.attack(zombie, wolf, 1);
		assertEquals(2, wolf.getPersistentData().m_128459_("petlvl"), "250 exp are needed for level 3");
	}

	@Test
	void aPetGainsAtMostOneLevelAHitAndNoneAtLevelFive() {
		Wolf young = pet(5000, 0);
		Wolf old = pet(5000, 5, WOLF_PERKS.toArray(String[]::new));
		Zombie zombie = host.spawn(EntityType.ZOMBIE, 3, Y, 0);
		// 5000 exp would pass several thresholds, but the young wolf rises only from 0 to 1 and
		// gains one perk, while the level-5 wolf gains nothing.
		host.attack(zombie, young, 1);
		host.attack(zombie, old, 1);
		assertEquals(1, young.getPersistentData().m_128459_("petlvl"));
		assertEquals(1, perks(young));
		assertEquals(5, old.getPersistentData().m_128459_("petlvl"));
		// Two messages, a level and a perk, come from the young wolf alone.
		assertEquals(2, owner.chat.size());
	}

	@Test
	void aPetThatOwnsEveryPerkOfItsKindStillGainsALevel() {
		Wolf wolf = pet(1000, 4, WOLF_PERKS.toArray(String[]::new));
		host.attack(host.spawn(EntityType.ZOMBIE, 3, Y, 0), wolf, 1);
		assertEquals(5, wolf.getPersistentData().m_128459_("petlvl"));
		// With no wolf perk left to give, the level still rises to 5 and only the level message is
		// sent.
		assertEquals(List.of("Your wolf, Wolf has gained a level & is now level 5!"), owner.chat);
	}

	@Test
	void steelcoatGivesTheHurtWolfResistance() {
		Wolf wolf = pet(0, 1, "perksteelcoat");
		Zombie zombie = host.spawn(EntityType.ZOMBIE, 3, Y, 0);
		host.attack(zombie, wolf, 2);
		host.tick(10);
		assertEquals(1, wolf.m_21124_(MobEffects.f_19606_).m_19564_());
		// The effect goes to the hurt wolf, never to its attacker.
		assertFalse(zombie.m_21023_(MobEffects.f_19606_));
	}

	@Test
	void anInterventionistHorseLeapsInAndStrikesTheOwnersAttacker() {
		Horse horse = ownedBy(host.spawn(EntityType.HORSE, 1, Y, 1), "perkinterventionist");
		Zombie zombie = host.spawn(EntityType.ZOMBIE, 3, Y, 0);
		// The horse acts only on some hits, so the owner is hit up to 200 times; before each hit
		// their health and f_19802_ are reset so they survive and every hit counts.
		for (int i = 0; i < 200 && !horse.m_21023_(MobEffects.f_19600_); i++) {
			owner.m_21153_(20);
			owner.f_19802_ = 0;
			host.attack(zombie, owner, 1);
		}
		assertTrue(horse.m_21023_(MobEffects.f_19600_));
		host.tick(7);
		// Seven ticks after the effect shows, the horse stands at x 1.5 and its strike has left
		// the zombie at 8.
		assertEquals(1.5, horse.m_20185_());
		assertEquals(8, zombie.m_21223_());
	}

	@Test
	void catReflexesDodgeTheOwnersDamageAndEarnExp() {
		Cat cat = ownedBy(host.spawn(EntityType.CAT, 1, Y, 1), "perkreflexes");
		Zombie zombie = host.spawn(EntityType.ZOMBIE, 3, Y, 0);
		float health = 20;
		// The dodge also happens only on some hits, so up to 500 hits are tried. health keeps the
		// owner's health after the last hit, the dodged one, which must still be 20.
		for (int i = 0; i < 500 && cat.getPersistentData().m_128459_("petexp") == 0; i++) {
			owner.m_21153_(20);
			owner.f_19802_ = 0;
			host.attack(zombie, owner, 1);
			health = owner.m_21223_();
		}
		assertEquals(5, cat.getPersistentData().m_128459_("petexp"));
		assertEquals(20, health, "the dodged hit does no damage");
	}

	@Test
	void hittingYourOwnPetWithABoneSendsItHomeUnhurt() {
		Wolf wolf = pet(0, 0);
		owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42500_));
		// With the bone held and no home set, the 5-damage hit does no harm and only tells the
		// owner how to set a home.
		host.attack(owner, wolf, 5);
		assertEquals(20, wolf.m_21223_());
		assertTrue(owner.chat.get(0).startsWith("you can set a home for your pets"));

		owner.getPersistentData().m_128379_("pethome", true);
		// The home is put at (40, 40, 40); four ticks after the second hit the wolf stands at x
		// 40.
		Stream.of("pethomex", "pethomey", "pethomez").forEach(key -> owner.getPersistentData().m_128347_(key, 40));
		host.tick(20);
		host.attack(owner, wolf, 5);
		host.tick(4);
		assertEquals(20, wolf.m_21223_());
		assertEquals(40, wolf.m_20185_());
		assertTrue(wolf.m_21827_());
		assertEquals("sent Wolf home!", owner.chat.get(1));
	}
}
