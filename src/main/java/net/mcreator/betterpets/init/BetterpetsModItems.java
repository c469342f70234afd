/*
 * Holds the mod's item registry, which contains a single spawn egg for the entranced bee.
 */
package net.mcreator.betterpets.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterpetsModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "betterpets");
	/**
	 * Passing the RegistryObject as a supplier means the bee type is resolved lazily, so item
	 * registration doesn't depend on entity registration order. The two -1 values fill the egg's
	 * two colour arguments.
	 */
	public static final RegistryObject<Item> ENTRANCED_BEE_SPAWN_EGG = REGISTRY.register("entranced_bee_spawn_egg",
			() -> new ForgeSpawnEggItem(BetterpetsModEntities.ENTRANCED_BEE,
					-1, -1, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
}
