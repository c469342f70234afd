/*
 * Spawns one entity of each registered type and asks the client's renderer dispatcher for its
 * renderer. Each renderer needs a non-null m_7200_ and a texture file on the test classpath. The
 * Entranced endermite is then checked to draw with Modelredpanda.
 */
package net.mcreator.betterpets.init;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import net.mcreator.betterpets.client.model.Modelredpanda;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

class BetterpetsModEntityRenderersTest {
	@Test
	void everyEntrancedTypeIsDrawnWithItsBakedModelAndAnExistingTexture() {
		Host host = new Host();
		for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
			Entity entity = host.spawn(ForgeRegistries.ENTITY_TYPES.getValue(id), 0, Level.GROUND_Y, 0);
			EntityRenderer<? super Entity> renderer = Minecraft.m_91087_().m_91290_().m_114382_(entity);
			assertNotNull(((LivingEntityRenderer<?, ?>) renderer).m_7200_(), id.toString());
			ResourceLocation texture = renderer.m_5478_(entity);
			// A texture id ns:path is looked up as the classpath resource assets/ns/path; a null
			// result means no such file is packaged.
			assertNotNull(getClass().getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()), texture.toString());
		}
		// The endermite's model class is pinned separately, so a change to which model it uses
		// fails here.
		Entity endermite = host.spawn(BetterpetsModEntities.ENTRANCEDENDERMITE.get(), 0, Level.GROUND_Y, 0);
		assertInstanceOf(Modelredpanda.class, ((LivingEntityRenderer<?, ?>) Minecraft.m_91087_().m_91290_().m_114382_(endermite)).m_7200_());
	}
}
