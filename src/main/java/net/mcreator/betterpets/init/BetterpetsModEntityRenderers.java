/*
 * Binds a renderer factory to each of the eleven entity types from BetterpetsModEntities when the
 * client fires its renderer-registration event. It subscribes for Dist.CLIENT only, so neither
 * this class nor the renderer classes it names are loaded on a dedicated server.
 */
package net.mcreator.betterpets.init;

import net.mcreator.betterpets.client.renderer.EntrancedBeeRenderer;
import net.mcreator.betterpets.client.renderer.EntranceddrownedRenderer;
import net.mcreator.betterpets.client.renderer.EntrancedendermiteRenderer;
import net.mcreator.betterpets.client.renderer.EntrancedhuskzombieRenderer;
import net.mcreator.betterpets.client.renderer.EntrancedmagmacubeRenderer;
import net.mcreator.betterpets.client.renderer.EntrancedsilverfishRenderer;
import net.mcreator.betterpets.client.renderer.EntrancedslimeRenderer;
import net.mcreator.betterpets.client.renderer.Entrancedvex2Renderer;
import net.mcreator.betterpets.client.renderer.EntrancedvillagerzombieRenderer;
import net.mcreator.betterpets.client.renderer.EntrancedzombieRenderer;
import net.mcreator.betterpets.client.renderer.EntrancedzombiepigmanRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class BetterpetsModEntityRenderers {
	// This event comes after entity registration, so each get() resolves. Passing a constructor
	// reference lets the client build a fresh renderer from its render context whenever it creates
	// renderers. The lines mirror the eleven types in BetterpetsModEntities in the same order, so
	// a newly added type needs its own line here.
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(BetterpetsModEntities.ENTRANCEDSILVERFISH.get(), EntrancedsilverfishRenderer::new);
		event.registerEntityRenderer(BetterpetsModEntities.ENTRANCEDENDERMITE.get(), EntrancedendermiteRenderer::new);
		event.registerEntityRenderer(BetterpetsModEntities.ENTRANCEDZOMBIE.get(), EntrancedzombieRenderer::new);
		event.registerEntityRenderer(BetterpetsModEntities.ENTRANCEDVILLAGERZOMBIE.get(),
				EntrancedvillagerzombieRenderer::new);
		event.registerEntityRenderer(BetterpetsModEntities.ENTRANCEDHUSKZOMBIE.get(), EntrancedhuskzombieRenderer::new);
		event.registerEntityRenderer(BetterpetsModEntities.ENTRANCEDDROWNED.get(), EntranceddrownedRenderer::new);
		event.registerEntityRenderer(BetterpetsModEntities.ENTRANCEDZOMBIEPIGMAN.get(),
				EntrancedzombiepigmanRenderer::new);
		event.registerEntityRenderer(BetterpetsModEntities.ENTRANCEDSLIME.get(), EntrancedslimeRenderer::new);
		event.registerEntityRenderer(BetterpetsModEntities.ENTRANCEDMAGMACUBE.get(), EntrancedmagmacubeRenderer::new);
		event.registerEntityRenderer(BetterpetsModEntities.ENTRANCED_BEE.get(), EntrancedBeeRenderer::new);
		event.registerEntityRenderer(BetterpetsModEntities.ENTRANCEDVEX_2.get(), Entrancedvex2Renderer::new);
	}
}
