/*
 * Another MobEffect with no behaviour of its own: NEUTRAL category, colour value -1, nothing
 * overridden.
 */
package net.mcreator.betterpets.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SummonerscooldownMobEffect extends MobEffect {
	public SummonerscooldownMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}
}
