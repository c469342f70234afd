/*
 * Registers four custom mob effects in a deferred registry under "betterpets".
 */
package net.mcreator.betterpets.init;

import net.mcreator.betterpets.potion.SquidglowMobEffect;
import net.mcreator.betterpets.potion.SummonerscooldownMobEffect;
import net.mcreator.betterpets.potion.WaitagainMobEffect;
import net.mcreator.betterpets.potion.WaitpotionMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterpetsModMobEffects {
	/**
	 * Each supplier creates its effect instance only when the registry fires, not when this class
	 * loads. Other code should keep the RegistryObject and call get() after registration, because
	 * that call only resolves once the entry is present.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "betterpets");
	public static final RegistryObject<MobEffect> WAITPOTION = REGISTRY.register("waitpotion", () -> new WaitpotionMobEffect());
	public static final RegistryObject<MobEffect> WAITAGAIN = REGISTRY.register("waitagain", () -> new WaitagainMobEffect());
	public static final RegistryObject<MobEffect> SUMMONERSCOOLDOWN = REGISTRY.register("summonerscooldown", () -> new SummonerscooldownMobEffect());
	public static final RegistryObject<MobEffect> SQUIDGLOW = REGISTRY.register("squidglow", () -> new SquidglowMobEffect());
}
