/*
 * Spawns one entity of every registered type, expecting exactly 11, at ground level. Each must
 * have m_21223_ above 0 and equal to its m_21233_, which shows that each type's attributes were
 * set up. The bee's spawn egg must then be a ForgeSpawnEggItem.
 */
package net.mcreator.betterpets.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

class BetterpetsModEntitiesTest {
	@Test
	void everyRegisteredEntityTypeGetsItsAttributesAndTheBeeItsSpawnEgg() {
		Host host = new Host();
		assertEquals(11, ForgeRegistries.ENTITY_TYPES.getKeys().size());
		for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
			// The cast requires every registered type to spawn a LivingEntity; the id becomes the
			// failure message.
			LivingEntity entity = (LivingEntity) host.spawn(ForgeRegistries.ENTITY_TYPES.getValue(id), 0, Level.GROUND_Y, 0);
			assertTrue(entity.m_21223_() > 0 && entity.m_21223_() == entity.m_21233_(), id.toString());
		}
		assertInstanceOf(ForgeSpawnEggItem.class, BetterpetsModItems.ENTRANCED_BEE_SPAWN_EGG.get());
	}
}
