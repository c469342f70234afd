/*
 * Tests the login procedure: the first login explains the mod and later ones reassure the player,
 * and a pet defeated before its owner logged out recovers only after the owner returns.
 * defeatedBeforeItsOwnerLeaves() tames a wolf, defeats it and logs the owner out. Its recovery
 * then runs on a timer that starts at the next login, and the first timer, still pending, must not
 * recover it a second time.
 */
package net.mcreator.betterpets.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.level.Level;
import standin.Host;

class WolfrespawnrelogProcedureTest {
	/**
	 * Compared whole, so any change to the wording fails the test.
	 */
	private static final String FIRST_LOGIN = "Betterpets: if you just installed betterpets, make sure to click your horses to claim them! oh and shift right click with a bone in hand any mob to see the guidepage for more info!";
	private final Host host = new Host();

	@Test
	void theFirstLoginExplainsTheModAndLaterOnesReassure() {
		ServerPlayer player = host.login("Alex");
		host.logout(player);
		host.login("Alex");
		// Logging in again as Alex sends the second message to the same player object, so both
		// lines are in one chat list.
		assertEquals(List.of(FIRST_LOGIN, "Betterpets: Your pets are still safe!"), player.chat);
	}

	/** The owner's tamed wolf is defeated by a zombie, then the owner logs out. */
	private Wolf defeatedBeforeItsOwnerLeaves(ServerPlayer owner) {
		Wolf wolf = host.spawn(EntityType.WOLF, 2, Level.GROUND_Y, 0);
		wolf.m_21828_(owner);
		host.attack(host.spawn(EntityType.ZOMBIE, 3, Level.GROUND_Y, 0), wolf, 100);
		host.logout(owner);
		return wolf;
	}

	@Test
	void aPetDefeatedWhileItsOwnerWasAwayRecoversAfterTheOwnerReturns() {
		ServerPlayer owner = host.login("Alex");
		Wolf wolf = defeatedBeforeItsOwnerLeaves(owner);
		// 6100 ticks pass the 6000-tick timer, but with the owner away the wolf is still waiting.
		host.tick(6100);
		assertEquals(1, wolf.getPersistentData().m_128459_("respawnin"));

		owner.m_6021_(-50, Level.GROUND_Y, 40);
		owner.chat.clear();
		host.login("Alex");
		assertTrue(owner.chat.contains("While you were offline: Wolf was defeated and will need time to recover :("));
		// The relog sets respawnin to 3 and tells the owner about the defeat; 3600 ticks later the
		// wolf recovers at the owner's x of -50.
		assertEquals(3, wolf.getPersistentData().m_128459_("respawnin"));
		host.tick(3600);
		assertTrue(owner.chat.contains("Wolf has recovered :)"));
		assertEquals(0, wolf.getPersistentData().m_128459_("respawnin"));
		assertEquals(-50, wolf.m_20185_());
	}

	@Test
	void aPetThatRecoveredThroughARelogDoesNotRecoverAgainWhenItsFirstTimerEnds() {
		ServerPlayer owner = host.login("Alex");
		Wolf wolf = defeatedBeforeItsOwnerLeaves(owner);
		// Relogging straight away lets the 3600-tick timer recover the wolf where the owner
		// stands; the owner then moves and the first timer comes due.
		host.login("Alex");
		host.tick(3600);
		owner.m_6021_(-50, Level.GROUND_Y, 40);
		host.tick(2500);
		assertEquals(1, owner.chat.stream().filter("Wolf has recovered :)"::equals).count());
		assertEquals(0, wolf.getPersistentData().m_128459_("respawnin"));
		// There is only one recovery message, and the wolf stays at x 0, so the first timer's end
		// neither recovers nor moves it.
		assertEquals(0, wolf.m_20185_());
	}
}
