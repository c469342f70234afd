/*
 * Covers claiming steeds by right-click and the exp earned by riding them, with one player, Alex.
 * Clicking a tamed steed sets owned at once, but ownid and ownad arrive only on the next tick. A
 * wild steed that is clicked gets owned=0 and is claimed if tamed while the checks still run.
 * Riding an owned horse after clicking it adds petexp from the distance moved.
 */
package net.mcreator.betterpets.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;
import standin.Host;

class PetsteedProcedureTest {
	private static final int Y = Level.GROUND_Y;
	private final Host host = new Host();
	private final ServerPlayer player = host.login("Alex");
	{
		// Login chat is cleared so the asserts see only claim messages.
		player.chat.clear();
	}

	private static CompoundTag data(Entity entity) {
		return entity.getPersistentData();
	}

	/** A steed summoned with {Tame:1b}. */
	private <T extends AbstractHorse> T tamed(EntityType<T> type) {
		T steed = host.spawn(type, 2, Y, 0);
		// The entity's saved NBT is read with m_20240_, Tame is set, and m_20258_ loads it back,
		// leaving every other saved field unchanged.
		CompoundTag tag = steed.m_20240_(new CompoundTag());
		tag.m_128379_("Tame", true);
		steed.m_20258_(tag);
		return steed;
	}

	private void click(Entity target) {
		host.interact(player, InteractionHand.MAIN_HAND, target);
	}

	@Test
	void rightClickingATamedHorseClaimsIt() {
		Horse horse = tamed(EntityType.HORSE);
		click(horse);
		assertEquals(1, data(horse).m_128459_("owned"));
		// ownid is still empty straight after the click and is filled on the following tick.
		assertEquals("", data(horse).m_128461_("ownid"));
		host.tick();
		assertEquals(player.m_20149_(), data(horse).m_128461_("ownid"));
		assertEquals("Alex", data(horse).m_128461_("ownad"));
		assertEquals(List.of("This steed is now owned by you"), player.chat);
	}

	@Test
	void aWildSteedIsClaimedWhenTamedWithin16Checks() {
		Horse horse = host.spawn(EntityType.HORSE, 2, Y, 0);
		AbstractHorse late = host.spawn(EntityType.DONKEY, 4, Y, 0);
		click(horse);
		// The donkey is clicked too, so it can later show that the checks stop.
		click(late);
		assertTrue(data(horse).m_128441_("owned"));
		// owned exists but stays 0 until the steed is tamed.
		assertEquals(0, data(horse).m_128459_("owned"));
		host.tick(50);
		// Taming at tick 50 falls inside the checks, so the horse is claimed by tick 70.
		horse.m_30637_(player);
		host.tick(20);
		assertEquals(1, data(horse).m_128459_("owned"));
		assertEquals(player.m_20149_(), data(horse).m_128461_("ownid"));
		assertEquals("", data(horse).m_128461_("ownad"), "a late claim sets no ownad");
		assertEquals(List.of("This steed is now owned by you"), player.chat);

		// The donkey is tamed at tick 330 (50 + 20 + 260), too late to be claimed.
		host.tick(260);
		late.m_30637_(player);
		host.tick(40);
		assertEquals(0, data(late).m_128459_("owned"), "the checks stop after 320 ticks");
	}

	@Test
	void everySteedKindIsClaimedButNotOtherAnimalsOrOffHandClicksOrOwnedSteeds() {
		List<AbstractHorse> steeds = List.of(tamed(EntityType.DONKEY), tamed(EntityType.LLAMA), tamed(EntityType.TRADER_LLAMA));
		steeds.forEach(this::click);
		Wolf wolf = host.spawn(EntityType.WOLF, 2, Y, 0);
		click(wolf);
		Horse horse = tamed(EntityType.HORSE);
		// An off-hand click on a tamed horse must not add owned.
		host.interact(player, InteractionHand.OFF_HAND, horse);
		host.tick();
		steeds.forEach(steed -> assertEquals("Alex", data(steed).m_128461_("ownad")));
		assertFalse(data(wolf).m_128441_("owned"));
		assertFalse(data(horse).m_128441_("owned"));

		// A second player clicking an owned steed neither takes it over nor gets any chat.
		ServerPlayer other = host.login("Steve");
		other.chat.clear();
		host.interact(other, InteractionHand.MAIN_HAND, steeds.get(0));
		host.tick();
		assertEquals(player.m_20149_(), data(steeds.get(0)).m_128461_("ownid"));
		assertTrue(other.chat.isEmpty());
	}

	@Test
	void onlyTheOwnerClickingFillsAMissingOwnerName() {
		Horse horse = tamed(EntityType.HORSE);
		// The horse already has owned and ownid but no ownad. A stranger's click leaves ownad
		// empty; only the owner's click fills it with "Alex".
		data(horse).m_128379_("owned", true);
		data(horse).m_128359_("ownid", player.m_20149_());
		host.interact(host.login("Steve"), InteractionHand.MAIN_HAND, horse);
		assertEquals("", data(horse).m_128461_("ownad"));
		click(horse);
		assertEquals("Alex", data(horse).m_128461_("ownad"));
	}

	@Test
	void ridingAnOwnedHorseEarnsExpForTheLongerPlusHalfTheShorterDistanceUntilDismounting() {
		Horse horse = tamed(EntityType.HORSE);
		click(horse);
		horse.m_6034_(1000, Y, 1000);
		player.m_20329_(horse);
		// The first click while mounted starts sampling. The click on the next tick must not start
		// a second, or the exp would double.
		click(horse);
		host.tick();
		click(horse);
		host.tick(99);
		// Trace: from (1000,1000) to (1150,1060), dx 150 and dz 60 give 150 + 30 = 180, divided by
		// 15 is 12.
		horse.m_6034_(1150, Y, 1060);
		host.tick(300);
		assertEquals((150 + 60 / 2) / 15.0, data(horse).m_128459_("petexp"), "a second click while riding does not count the ride twice");

		host.tick(100);
		// Trace: from (1150,1060) to (1180,1135), dz 75 and dx 30 give 75 + 15 = 90, so 90 / 15
		// adds 6, for 18.
		horse.m_6034_(1180, Y, 1135);
		host.tick(300);
		assertEquals(12 + (75 + 30 / 2) / 15.0, data(horse).m_128459_("petexp"), "it samples again while the player rides");

		host.tick(100);
		horse.m_6034_(1300, Y, 1235);
		// After player.m_8127_(), the move to (1300,1235) must add nothing, so petexp stays 18.
		player.m_8127_();
		host.tick(800);
		assertEquals(18, data(horse).m_128459_("petexp"), "dismounting stops it");
	}

	@Test
	void ridingADonkeyOrClickingAHorseFromTheGroundEarnsNoExp() {
		// A donkey that is ridden and clicked, and a horse clicked from the ground, both then move
		// 300 on each axis and must earn 0.
		AbstractHorse donkey = tamed(EntityType.DONKEY);
		Horse horse = tamed(EntityType.HORSE);
		player.m_20329_(donkey);
		click(donkey);
		player.m_8127_();
		click(horse);
		player.m_20329_(donkey);
		donkey.m_6034_(300, Y, 300);
		horse.m_6034_(300, Y, 300);
		host.tick(400);
		player.m_8127_();
		assertEquals(0, data(donkey).m_128459_("petexp"));
		assertEquals(0, data(horse).m_128459_("petexp"));
	}
}
