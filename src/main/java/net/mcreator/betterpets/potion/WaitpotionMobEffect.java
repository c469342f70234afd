/*
 * A NEUTRAL MobEffect with colour value -1 that adds no behaviour beyond MobEffect.
 */
package net.mcreator.betterpets.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WaitpotionMobEffect extends MobEffect {
	public WaitpotionMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}
}
