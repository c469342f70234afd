/*
 * Tests what happens when an owned pet takes a lethal hit: it stays alive at full health,
 * respawnin is set to 1, it is moved away and loses a level, a perk or exp, and 6000 ticks later
 * it returns to its owner. A pet whose owner is away keeps waiting until that owner logs in. An
 * invulnerable pet dies for good when its owner holds a stick, and a named snow golem survives
 * where a plain one dies. Every test gets its own Host, owner and attacking zombie, and pet()
 * builds a tamed wolf that carries the owned, exp and level keys and perk flags.
 */
package net.mcreator.betterpets.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import standin.Host;

class WolfrespawnProcedureTest {
	private static final int Y = Level.GROUND_Y;
	private final Host host = new Host();
	private final ServerPlayer owner = host.login("Alex");
	/**
	 * Created anew for each test along with the Host, to act as the attacker in every lethal hit.
	 */
	private final Zombie zombie = host.spawn(EntityType.ZOMBIE, 3, Y, 0);

	private Wolf pet(double petexp, double petlvl, String... perks) {
		Wolf wolf = host.spawn(EntityType.WOLF, 2, Y, 0);
		wolf.m_21828_(owner);
		wolf.getPersistentData().m_128347_("owned", 1);
		wolf.getPersistentData().m_128359_("ownid", owner.m_20149_());
		wolf.getPersistentData().m_128347_("petexp", petexp);
		wolf.getPersistentData().m_128347_("petlvl", petlvl);
		for (String perk : perks)
			wolf.getPersistentData().m_128347_(perk, 1);
		return wolf;
	}

	@Test
	void aKilledPetIsParkedToRecoverAndComesBackToItsOwner() {
		Wolf wolf = pet(0, 0);
		host.attack(zombie, wolf, 100);
		// The 100-point hit does not kill: the wolf is left alive at 20 health.
		assertTrue(wolf.m_6084_());
		assertEquals(20, wolf.m_21223_());
		assertEquals(1, wolf.getPersistentData().m_128459_("respawnin"));
		assertTrue(owner.chat.contains("Wolf was defeated and will need time to recover :("));
		host.tick(10);
		assertTrue(wolf.m_21827_());
		// Ten ticks later the wolf is parked at ground level, between 1 and 20 on both x and z.
		assertTrue(wolf.m_20185_() >= 1 && wolf.m_20185_() <= 20 && wolf.m_20189_() >= 1 && wolf.m_20189_() <= 20);
		assertEquals(Y, wolf.m_20186_());

		owner.m_6021_(300, Y, 300);
		// 10 + 5989 = 5999 ticks since the defeat: still waiting. On tick 6000 it recovers and is
		// sent to the owner's x of 300.
		host.tick(5989);
		assertEquals(1, wolf.getPersistentData().m_128459_("respawnin"));
		host.tick();
		assertEquals("Wolf has recovered :)", owner.chat.get(owner.chat.size() - 1));
		assertEquals(300, wolf.m_20185_());
		assertFalse(wolf.m_21827_());
		assertEquals(0, wolf.getPersistentData().m_128459_("respawnin"));
	}

	@Test
	void aDefeatedPetLosesALevelAndOneOfItsPerksOr1111Exp() {
		Wolf young = pet(50, 2, "perkironfangs", "perklifesteal");
		host.attack(zombie, young, 100);
		// Level 2 with 50 exp drops to level 1 with 0 exp, and exactly one of the two perks
		// remains.
		assertEquals(1, young.getPersistentData().m_128459_("petlvl"));
		assertEquals(0, young.getPersistentData().m_128459_("petexp"));
		assertEquals(1, young.getPersistentData().m_128459_("perkironfangs") + young.getPersistentData().m_128459_("perklifesteal"));
		assertTrue(owner.chat.contains("Your wolf, Wolf has lost a level & is now level 1!"));
		assertTrue(owner.chat.stream().anyMatch(line -> line.startsWith("Your wolf, Wolf has lost the perk ")));

		Wolf veteran = pet(1500, 5, "perkironfangs", "perklifesteal", "perktranquility", "perkquicknfrenzy", "perksteelcoat");
		host.attack(zombie, veteran, 100);
		assertEquals(5, veteran.getPersistentData().m_128459_("petlvl"));
		// At level 5 the veteran keeps its level and instead loses 1111 exp: 1500 - 1111 = 389.
		assertEquals(389, veteran.getPersistentData().m_128459_("petexp"));
		assertTrue(owner.chat.contains("Your wolf, Wolf has lost 1111 exp and now has 389 exp!"));

		Wolf perkless = pet(0, 1);
		host.attack(zombie, perkless, 100);
		// With no perk to lose, level 1 still drops to 0.
		assertEquals(0, perkless.getPersistentData().m_128459_("petlvl"), "a pet with no perk to lose still loses its level");

		// Repeated eight times; the squid's only perk is gone after every try.
		for (int i = 0; i < 8; i++) {
			GlowSquid squid = host.spawn(EntityType.GLOW_SQUID, 1, Y, 1);
			squid.getPersistentData().m_128347_("owned", 1);
			squid.getPersistentData().m_128359_("ownid", owner.m_20149_());
			squid.getPersistentData().m_128347_("petlvl", 1);
			squid.getPersistentData().m_128347_("perkairtime", 1);
			host.attack(zombie, squid, 100);
			assertEquals(0, squid.getPersistentData().m_128459_("perkairtime"), "a glow squid loses the one perk it has");
		}
	}

	@Test
	void aPetKilledWithNoAttackerLosesALevelInsteadOfDying() {
		Wolf wolf = pet(0, 1, "perkironfangs");
		// A fall gives no attacker, but the pet is still parked, drops from level 1 to 0 and loses
		// its one perk.
		wolf.m_6469_(new DamageSource("fall"), 100);
		assertTrue(wolf.m_6084_());
		assertEquals(1, wolf.getPersistentData().m_128459_("respawnin"));
		assertEquals(0, wolf.getPersistentData().m_128459_("petlvl"));
		assertEquals(0, wolf.getPersistentData().m_128459_("perkironfangs"));
	}

	@Test
	void aPetWhoseOwnerIsNotInItsLevelIsParkedToRecoverWhileOthersPlay() {
		// Steve stays online, so ticks keep running after the owner logs out.
		host.login("Steve");
		Wolf recovering = pet(0, 0);
		host.attack(zombie, recovering, 100);
		host.logout(owner);
		Wolf wolf = pet(0, 0);
		// The horse is never tamed, only given the owned keys, and is parked like the wolf.
		Horse horse = host.spawn(EntityType.HORSE, 1, Y, 1);
		horse.getPersistentData().m_128347_("owned", 1);
		horse.getPersistentData().m_128359_("ownid", owner.m_20149_());
		host.attack(zombie, wolf, 100);
		host.attack(zombie, horse, 100);
		assertTrue(wolf.m_6084_() && horse.m_6084_());
		assertEquals(1, wolf.getPersistentData().m_128459_("respawnin"));
		assertEquals(1, horse.getPersistentData().m_128459_("respawnin"));
		host.tick(6000);
		// After 6000 ticks respawnin becomes 2 rather than 0, so the pet waits for its owner's
		// next login.
		assertEquals(2, recovering.getPersistentData().m_128459_("respawnin"), "its owner left: it recovers at the owner's next login");
	}

	@Test
	void losingTranquilityTakesItsTenMaxHealthAway() {
		Wolf wolf = pet(0, 1, "perktranquility");
		// Raising maximum health to 30 gives the tranquility loss something to take: 30 - 10 = 20.
		wolf.m_21051_(Attributes.f_22276_).m_22100_(30);
		host.attack(zombie, wolf, 100);
		assertEquals(0, wolf.getPersistentData().m_128459_("perktranquility"));
		assertEquals(20, wolf.m_21233_());
	}

	@Test
	void anInvulnerablePetDiesForGoodWhenItsOwnerHoldsAStick() {
		Wolf wolf = pet(0, 0);
		wolf.getPersistentData().m_128347_("invulnerability", 1);
		owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
		host.attack(zombie, wolf, 100);
		// The stick in hand overrides invulnerability: the wolf is removed from the level, not
		// parked.
		assertNull(host.overworld().m_8791_(wolf.m_20148_()));
		host.tick(53);
		// Over the next 53 ticks three action-bar lines come in this order, and then the
		// permanent-death message appears in chat.
		assertEquals(List.of("Wolf is gone.", "Wolf is betrayed", "You killed Wolf!!!"), owner.actionBar);
		assertTrue(owner.chat.contains("Wolf has died... permanently"));
	}

	@Test
	void aNamedSnowGolemSurvivesButAPlainOneDies() {
		SnowGolem bob = host.spawn(EntityType.SNOW_GOLEM, 1, Y, 1);
		bob.m_6593_(Component.m_237113_("Bob"));
		SnowGolem plain = host.spawn(EntityType.SNOW_GOLEM, 1, Y, 2);
		host.attack(owner, bob, 100);
		host.attack(owner, plain, 100);
		assertTrue(bob.m_6084_());
		// Neither golem is owned; the name alone keeps Bob alive, at 4 health.
		assertEquals(4, bob.m_21223_());
		assertFalse(plain.m_6084_());
	}
}
