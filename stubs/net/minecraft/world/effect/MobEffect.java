// Stand-in for Minecraft 1.19.2 / Forge 43: a status effect type; compared by identity.
package net.minecraft.world.effect;

public class MobEffect {
	protected MobEffect(MobEffectCategory category, int color) {
	}
}
