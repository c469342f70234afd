/*
 * Tests the procedure that runs every tick for owned pets: it registers tamed wolves near their
 * owner, applies passive perk effects, gives a second wind or a defeat to a pet nearly down, has
 * an unnamed telekinetic glow squid ask for a name, and runs the glow squid challenge with its
 * throws and pulls. owned() marks an entity with the owned keys and perk flags, and squidInAPond()
 * builds a pond of Blocks.f_49990_ under the ground and puts an owned glow squid in it. One test
 * restarts the Host to check a horse's kept spot across a restart.
 */
package net.mcreator.betterpets.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.betterpets.init.BetterpetsModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import standin.Host;

class WolfperkonplayerProcedureTest {
	private static final int Y = Level.GROUND_Y;
	private final Host host = new Host();
	private final ServerPlayer owner = host.login("Alex");
	{
		owner.chat.clear();
	}

	private <T extends Entity> T owned(T pet, String... perks) {
		pet.getPersistentData().m_128347_("owned", 1);
		pet.getPersistentData().m_128359_("ownid", owner.m_20149_());
		for (String perk : perks)
			pet.getPersistentData().m_128347_(perk, 1);
		return pet;
	}

	/**
	 * x and z run over -4..4 and y over Y-6..Y-1, a 9-by-9, 6-deep pond of 486 blocks; the squid
	 * spawns at block centre, halfway down.
	 */
	private GlowSquid squidInAPond(String... perks) {
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
				for (int y = Y - 6; y < Y; y++)
					host.overworld().m_7731_(new BlockPos(x, y, z), Blocks.f_49990_.m_49966_(), 3);
		return owned(host.spawn(EntityType.GLOW_SQUID, 0.5, Y - 3, 0.5), perks);
	}

	@Test
	void aTamedWolfNearItsOwnerIsRegisteredAndThePassWaits400Ticks() {
		Wolf first = host.spawn(EntityType.WOLF, 5, Y, 5);
		first.m_21828_(owner);
		// One tick registers the wolf: owned is set to 1, ownid to the owner's id string, ownad to
		// the name "Alex", and WAITPOTION is applied.
		host.tick();
		assertEquals(1, first.getPersistentData().m_128459_("owned"));
		assertEquals(owner.m_20149_(), first.getPersistentData().m_128461_("ownid"));
		assertEquals("Alex", first.getPersistentData().m_128461_("ownad"));
		assertTrue(first.m_21023_(BetterpetsModMobEffects.WAITPOTION.get()));

		Wolf second = host.spawn(EntityType.WOLF, 5, Y, 6);
		second.m_21828_(owner);
		// The second wolf is tamed while that pass waits: still unregistered after 399 ticks,
		// registered on the 400th.
		host.tick(399);
		assertEquals(0, second.getPersistentData().m_128459_("owned"));
		host.tick();
		assertEquals(1, second.getPersistentData().m_128459_("owned"));
	}

	@Test
	void passivePerksHealPetsSpeedHorsesAndShieldTheOwner() {
		Wolf wolf = owned(host.spawn(EntityType.WOLF, 2, Y, 0), "perktranquility");
		wolf.m_21153_(10);
		Horse racer = owned(host.spawn(EntityType.HORSE, 4, Y, 0), "perkbolt", "perklightning");
		Horse guardian = owned(host.spawn(EntityType.HORSE, -4, Y, 0), "perksanctuary", "perktranquility");
		host.tick();
		// Tranquility heals the wolf from 10 to 11 in one tick, and the racer gets its effect at
		// amplifier 1.
		assertEquals(11, wolf.m_21223_());
		assertEquals(1, racer.m_21124_(MobEffects.f_19596_).m_19564_());
		assertTrue(owner.m_21023_(MobEffects.f_19606_));
		host.tick(5);
		// Five ticks later the owner and the guardian horse each have f_19617_.
		assertTrue(owner.m_21023_(MobEffects.f_19617_));
		assertTrue(guardian.m_21023_(MobEffects.f_19617_));
	}

	@Test
	void aPetAlmostDownGetsASecondWindAndIsDefeatedTheNextTime() {
		Wolf wolf = host.spawn(EntityType.WOLF, 2, Y, 0);
		wolf.m_21828_(owner);
		// The wolf is tamed but never marked as owned, yet at 3 health one tick raises it to 7 and
		// applies f_19616_.
		wolf.m_21153_(3);
		host.tick();
		assertEquals(7, wolf.m_21223_());
		assertTrue(wolf.m_21023_(MobEffects.f_19616_));

		// The next time it is nearly down, at 4, it is defeated instead: respawnin becomes 1 and
		// the owner is told.
		wolf.m_21153_(4);
		host.tick();
		assertEquals(1, wolf.getPersistentData().m_128459_("respawnin"));
		assertTrue(owner.chat.contains("Wolf was defeated and will need time to recover :("));
	}

	@Test
	void anUnnamedTelekineticSquidAsksForANameAsItsHungerGrows() {
		GlowSquid squid = squidInAPond();
		squid.getPersistentData().m_128347_("telekinetic", 1);
		host.tick();
		assertEquals("Your glowsquid asks politely for a name!", owner.chat.get(0));
		assertTrue(squid.m_21023_(MobEffects.f_19590_));
		// The second, more insistent request comes later, so up to 15000 ticks are run until it
		// appears.
		for (int i = 0; i < 15000 && owner.chat.size() < 2; i++)
			host.tick();
		assertEquals("Your glowsquid really would like a name...", owner.chat.get(1));
	}

	@Test
	void aChallengingSquidFightsUntilSubduedAndItsThrowCarriesThePlayer() {
		GlowSquid squid = squidInAPond("perktelekineticdefence");
		squid.getPersistentData().m_128347_("petlvl", 1);
		squid.getPersistentData().m_128347_("squidboss", 1);
		host.tick();
		// The message shows the squid's 40.0 of 40.0 health, and squidprefight is set.
		assertEquals("Your glowfriend Glow Squid has now decided to challange you! 40.0/40.0", owner.chat.get(0));
		assertEquals(1, squid.getPersistentData().m_128459_("squidprefight"));

		// Throws are rare, so the owner is kept at full health and put back at the pond's centre
		// each tick until squidthrow turns nonzero.
		for (int i = 0; i < 40000 && owner.getPersistentData().m_128459_("squidthrow") == 0; i++) {
			owner.m_21153_(20);
			owner.m_6021_(0.5, Y, 0.5);
			host.tick();
		}
		assertTrue(owner.chat.stream().anyMatch(line -> line.contains(" throws you in a random direction!")));
		double x = owner.m_20185_();
		host.tick(3);
		assertNotEquals(x, owner.m_20185_());

		// Subduing needs low health: after m_21219_ and dropping the squid to 11, the owner is
		// congratulated within five ticks.
		squid.m_21219_();
		squid.m_21153_(11);
		host.tick(5);
		assertTrue(owner.chat.contains("You have subdued your glowfriend! Congratz!"));
		host.tick(25);
		assertEquals(0, squid.getPersistentData().m_128459_("squidboss"));
		// After 25 more ticks squidboss is cleared and the squid's maximum health is back at 20.
		assertEquals(20, squid.m_21233_());
	}

	@Test
	void aSquidThrowOrPullMovesThePlayerOneStepATick() {
		GlowSquid squid = squidInAPond("perktelekineticdefence");
		squid.getPersistentData().m_128347_("petlvl", 1);
		squid.getPersistentData().m_128347_("squidboss", 1);
		for (int i = 0; i < 40000 && owner.getPersistentData().m_128459_("squidthrow") == 0; i++) {
			owner.m_21153_(20);
			owner.m_6021_(0.5, Y, 0.5);
			host.tick();
		}
		double x = owner.m_20185_();
		host.tick();
		// A throw moves the owner by exactly squidthrowx along x each tick.
		assertEquals(x + owner.getPersistentData().m_128459_("squidthrowx"), owner.m_20185_(), 1e-9);

		squid.getPersistentData().m_128347_("squidheavy", 1);
		// With squidthrow cleared and squidheavy set, one tick from Y-2 leaves the owner at Y-2.5.
		owner.getPersistentData().m_128347_("squidthrow", 0);
		owner.m_6021_(0.5, Y - 2, 0.5);
		host.tick();
		assertEquals(Y - 2.5, owner.m_20186_(), 1e-9, "a heavy squid pulls its owner down half a block a tick");
	}

	@Test
	void theSanctuaryHorsesSpotKeptForItsOwnerSurvivesAServerRestart() {
		owned(host.spawn(EntityType.HORSE, -4, Y, 0), "perksanctuary", "perktranquility");
		host.tick(2);
		// The horse's spot is taken within two ticks before the restart; six ticks after logging
		// back in the owner gets the boost due there.
		Host restarted = host.restart();
		ServerPlayer back = restarted.login("Alex");
		restarted.tick(6);
		assertTrue(back.m_21023_(MobEffects.f_19617_), "the health boost due at the horse's last spot");
	}
}
