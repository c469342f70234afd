/*
 * Checks the summon wand and pet home actions started by holding f_42500_ while right-clicking the
 * floor. Each test creates Alex, clears his chat and sets m_146926_ to 90. hold() clicks the block
 * under him every 4 ticks, which advances his summoner stage, and the action bar messages and
 * SUMMONERSCOOLDOWN are read afterwards. Main-hand holding pulls his own wolves whose respawnin is
 * above 0, reaching farther the longer he holds; off-hand holding stores his position as pet home.
 */
package net.mcreator.betterpets.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.betterpets.init.BetterpetsModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import standin.Host;

class SummonWolfProcedureTest {
	private static final int Y = Level.GROUND_Y;
	private final Host host = new Host();
	private final ServerPlayer player = host.login("Alex");
	{
		player.chat.clear();
	}

	SummonWolfProcedureTest() {
		// With 90 the floor clicks count; the air test sets it to 0 to show that nothing starts.
		player.m_146926_(90);
	}

	private void bone(InteractionHand hand) {
		player.m_21008_(hand, new ItemStack(Items.f_42500_));
	}

	/**
	 * A wolf at (x, Y, 0) whose ownid is the owner's m_20149_ and whose respawnin is given; with
	 * respawnin 0 it is not summoned.
	 */
	private Wolf pet(double x, double respawnin, ServerPlayer owner) {
		Wolf wolf = host.spawn(EntityType.WOLF, x, Y, 0);
		wolf.getPersistentData().m_128359_("ownid", owner.m_20149_());
		wolf.getPersistentData().m_128347_("respawnin", respawnin);
		return wolf;
	}

	private BlockPos floor() {
		return new BlockPos(player.m_20185_(), Y - 1, player.m_20189_());
	}

	/** Holding right-click on the floor: a click every 4 ticks. */
	private void hold(int clicks) {
		for (int i = 0; i < clicks; i++) {
			host.rightClickBlock(player, InteractionHand.MAIN_HAND, floor());
			host.tick(4);
		}
	}

	private MobEffectInstance cooldown() {
		return player.m_21124_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get());
	}

	private double summoner() {
		return player.getPersistentData().m_128459_("summoner");
	}

	@Test
	void holdingTheBoneOnTheFloorPullsARecoveringPetFrom60BlocksThenFailsTheNextStage() {
		bone(InteractionHand.MAIN_HAND);
		Wolf wolf = pet(60, 1, player);
		hold(5);
		assertEquals(0, wolf.m_20185_());
		// The summoned wolf carries SUMMONERSCOOLDOWN with m_19564_ 1.
		assertEquals(1, wolf.m_21124_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get()).m_19564_());
		assertEquals(List.of("charging up 50 block summon...", "charging up 100 block summon...", "charging up 100 block summon...",
				"releasing up 100 block summon..."), player.actionBar.subList(0, 4));
		assertTrue(player.actionBar.contains("releasing up 100 block summon successfully"));

		// Letting go for 20 ticks fails the 200 stage: summoner returns to 0 and the player's
		// cooldown m_19564_ becomes 5.
		host.tick(20);
		assertEquals("Failed 200 block summon, 7 second cooldown added", player.actionBar.get(player.actionBar.size() - 1));
		assertEquals(5, cooldown().m_19564_());
		assertEquals(0, summoner());
		hold(1);
		// A click during that cooldown is refused, reporting 8.0 seconds left, and does not start
		// a stage.
		assertEquals("Betterpets summonwand on cooldown for 8.0 more seconds!", player.actionBar.get(player.actionBar.size() - 1));
		assertEquals(0, summoner());
	}

	@Test
	void onlyTheClickersFreeRecoveringPetsAwayFromTheClickAreSummoned() {
		bone(InteractionHand.MAIN_HAND);
		ServerPlayer other = host.login("Steve");
		Wolf comes = pet(60, 3, player), healthy = pet(61, 0, player), strangers = pet(62, 1, other), near = pet(10, 1, player);
		Wolf sitting = pet(63, 1, player), leashed = pet(64, 1, player);
		CompoundTag sit = sitting.m_20240_(new CompoundTag());
		sit.m_128379_("Sitting", true);
		sitting.m_20258_(sit);
		leashed.m_21463_(other, true);
		hold(5);
		assertEquals(0, comes.m_20185_());
		// None of these moved: the healthy wolf (respawnin 0), the stranger's wolf, the wolf at 10
		// blocks, and the sitting and leashed ones.
		assertEquals(List.of(61.0, 62.0, 10.0, 63.0, 64.0), List.of(healthy.m_20185_(), strangers.m_20185_(), near.m_20185_(), sitting.m_20185_(), leashed.m_20185_()));

		// After 175 ticks the player sneaks and holds again; only the healthy and stranger's
		// wolves stay put.
		host.tick(175);
		player.m_20260_(true);
		hold(5);
		assertEquals(List.of(61.0, 62.0, 0.0, 0.0), List.of(healthy.m_20185_(), strangers.m_20185_(), sitting.m_20185_(), leashed.m_20185_()),
				"sneaking brings sitting and leashed pets too");
	}

	@Test
	void holdingThroughAllFiveStagesReaches500BlocksAndEndsWithA25SecondCooldown() {
		bone(InteractionHand.MAIN_HAND);
		Wolf far = pet(450, 1, player);
		// 20 clicks do not reach the 450-block wolf; 5 more, 25 in all, reach the 500 stage.
		hold(20);
		assertEquals(450, far.m_20185_());
		hold(5);
		assertEquals(0, far.m_20185_());
		assertEquals("cast 500 block summon SUCCESSFULLY, 25 second cooldown added!", player.actionBar.get(player.actionBar.size() - 1));
		// A 25 second cooldown at 20 ticks per second gives m_19557_ 500.
		assertEquals(500, cooldown().m_19557_());
		assertEquals(0, summoner());
	}

	@Test
	void clicksWithoutABoneIntoTheAirInWaterOrFromTheOffHandStartNothing() {
		// Four attempts must start nothing: no f_42500_ held, an off-hand floor click, m_146926_
		// at 0, and f_49990_ placed at the player's block.
		Wolf wolf = pet(60, 1, player);
		hold(5);
		bone(InteractionHand.MAIN_HAND);
		host.rightClickBlock(player, InteractionHand.OFF_HAND, floor());
		player.m_146926_(0);
		hold(5);
		player.m_146926_(90);
		host.overworld().m_7731_(player.m_20183_(), Blocks.f_49990_.m_49966_(), 3);
		hold(5);
		assertEquals(0, summoner());
		assertFalse(player.m_21023_(BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get()));
		assertTrue(player.actionBar.isEmpty());
		assertEquals(60, wolf.m_20185_());
	}

	@Test
	void aBoneInTheOffHandHeldForFiveStagesSetsThePetHome() {
		bone(InteractionHand.OFF_HAND);
		player.m_6021_(10.4, Y, -20.6);
		hold(25);
		assertEquals("Betterpets home set here!", player.actionBar.get(player.actionBar.size() - 1));
		CompoundTag data = player.getPersistentData();
		// The position is stored as exact doubles. pethome becomes true only 5 ticks later,
		// together with chat that shows 10.4 as 10 and -20.6 as -21.
		assertEquals(List.of(10.4, (double) Y, -20.6), List.of(data.m_128459_("pethomex"), data.m_128459_("pethomey"), data.m_128459_("pethomez")));
		assertFalse(data.m_128471_("pethome"));
		host.tick(5);
		assertTrue(data.m_128471_("pethome"));
		assertEquals(List.of("betterpets home set to x:10 y:64 z:-21"), player.chat);
		assertEquals(5, cooldown().m_19564_());

		host.tick(100);
		// The player moves to the f_46429_ level; a click there is refused and summoner stays 0.
		player.m_8999_(host.level(Level.f_46429_), 0, Y, 0, 0, 90);
		hold(1);
		assertEquals("Betterpets sethome only works in overworld!", player.actionBar.get(player.actionBar.size() - 1));
		assertEquals(0, summoner());
	}

	@Test
	void lettingGoBeforeTheSecondStageSetsNoHomeButACooldown() {
		bone(InteractionHand.OFF_HAND);
		hold(5);
		// Letting go after five clicks sets no pethome key, resets summoner and leaves 5.0 seconds
		// of cooldown for the next click.
		host.tick(20);
		assertFalse(player.getPersistentData().m_128441_("pethome"));
		assertEquals(0, summoner());
		hold(1);
		assertEquals("Betterpets sethome on cooldown for 5.0 more seconds!", player.actionBar.get(player.actionBar.size() - 1));
	}
}
