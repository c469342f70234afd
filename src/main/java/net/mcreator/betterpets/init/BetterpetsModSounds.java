/*
 * Declares the mod's six sound events through a deferred register under the betterpets namespace,
 * so the events are created only when the game builds its sound registry, not when this class
 * loads. Each entry's registry name and the path inside its SoundEvent location are the same
 * string.
 */
package net.mcreator.betterpets.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterpetsModSounds {
	/**
	 * Calling get() on the RegistryObject fields below only works after this register has run
	 * their suppliers.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "betterpets");
	public static final RegistryObject<SoundEvent> BODYELETRICMUSIC = REGISTRY.register("bodyeletricmusic",
			() -> new SoundEvent(new ResourceLocation("betterpets", "bodyeletricmusic"))
	);
	public static final RegistryObject<SoundEvent> DESERT_EXPLORATION = REGISTRY.register("desert_exploration",
			() -> new SoundEvent(new ResourceLocation("betterpets", "desert_exploration"))
	);
	public static final RegistryObject<SoundEvent> INVOLATE = REGISTRY.register("involate",
			() -> new SoundEvent(new ResourceLocation("betterpets", "involate"))
	);
	public static final RegistryObject<SoundEvent> LAVA_EXPLORATION = REGISTRY.register("lava_exploration",
			() -> new SoundEvent(new ResourceLocation("betterpets", "lava_exploration"))
	);
	public static final RegistryObject<SoundEvent> ULTRAMARINE = REGISTRY.register("ultramarine",
			() -> new SoundEvent(new ResourceLocation("betterpets", "ultramarine"))
	);
	public static final RegistryObject<SoundEvent> BLIZZARD = REGISTRY.register("blizzard",
			() -> new SoundEvent(new ResourceLocation("betterpets", "blizzard"))
	);
}
