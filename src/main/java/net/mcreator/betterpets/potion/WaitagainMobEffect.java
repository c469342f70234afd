/*
 * A MobEffect with the NEUTRAL category and colour value -1; it overrides no methods.
 */
package net.mcreator.betterpets.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WaitagainMobEffect extends MobEffect {
	public WaitagainMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}
}
