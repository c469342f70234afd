/*
 * Checks two things that happen when the mod loads. Constructing a Host fills the Forge registries
 * with the mod's effects and sounds. BetterpetsMod.queueServerWork runs a job only after its tick
 * count has passed, and a job may queue more work from inside itself.
 */
package net.mcreator.betterpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.betterpets.init.BetterpetsModMobEffects;
import net.mcreator.betterpets.init.BetterpetsModSounds;
import net.mcreator.betterpets.potion.SquidglowMobEffect;
import net.mcreator.betterpets.potion.SummonerscooldownMobEffect;
import net.mcreator.betterpets.potion.WaitagainMobEffect;
import net.mcreator.betterpets.potion.WaitpotionMobEffect;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

class BetterpetsModTest {
	@Test
	void loadingTheModFillsTheRegistries() {
		// Only the constructor's side effects matter here; they populate the registries that the
		// asserts below read.
		new Host();
		assertInstanceOf(WaitpotionMobEffect.class, BetterpetsModMobEffects.WAITPOTION.get());
		assertInstanceOf(WaitagainMobEffect.class, BetterpetsModMobEffects.WAITAGAIN.get());
		assertInstanceOf(SummonerscooldownMobEffect.class, BetterpetsModMobEffects.SUMMONERSCOOLDOWN.get());
		// Squidglow is looked up in ForgeRegistries by id rather than through a holder, so this
		// also pins the id it was registered under.
		assertInstanceOf(SquidglowMobEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("betterpets:squidglow")));
		assertEquals(new ResourceLocation("betterpets", "bodyeletricmusic"), BetterpetsModSounds.BODYELETRICMUSIC.get().getLocation());
		assertEquals(new ResourceLocation("betterpets", "desert_exploration"), BetterpetsModSounds.DESERT_EXPLORATION.get().getLocation());
		assertEquals(new ResourceLocation("betterpets", "involate"), BetterpetsModSounds.INVOLATE.get().getLocation());
		assertEquals(new ResourceLocation("betterpets", "lava_exploration"), BetterpetsModSounds.LAVA_EXPLORATION.get().getLocation());
		assertEquals(new ResourceLocation("betterpets", "ultramarine"), BetterpetsModSounds.ULTRAMARINE.get().getLocation());
		assertEquals(new ResourceLocation("betterpets", "blizzard"), BetterpetsModSounds.BLIZZARD.get().getLocation());
	}

	@Test
	void queuedWorkRunsOnItsTickAndWorkItQueuesRunsLater() {
		Host host = new Host();
		List<String> ran = new ArrayList<>();
		// Trace: the delay is 3, so after tick(2) nothing has run. The third tick runs "first",
		// which queues "second" with delay 1. That job runs on the following tick, not on the tick
		// that queued it.
		BetterpetsMod.queueServerWork(3, () -> {
			ran.add("first");
			BetterpetsMod.queueServerWork(1, () -> ran.add("second"));
		});
		host.tick(2);
		assertEquals(List.of(), ran);
		host.tick();
		assertEquals(List.of("first"), ran);
		host.tick();
		assertEquals(List.of("first", "second"), ran);
	}
}
