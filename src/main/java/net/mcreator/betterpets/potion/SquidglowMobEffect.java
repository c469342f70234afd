/*
 * A MobEffect in the NEUTRAL category with colour value -1 and no behaviour of its own.
 */
package net.mcreator.betterpets.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SquidglowMobEffect extends MobEffect {
	public SquidglowMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}
}
