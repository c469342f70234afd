/*
 * Supplies the client with the layer definitions of eight entity models, each keyed by its own
 * LAYER_LOCATION, through the layer-definition event. Only client distributions subscribe, so
 * these model classes are never loaded on a dedicated server.
 */
package net.mcreator.betterpets.init;

import net.mcreator.betterpets.client.model.Modelbee;
import net.mcreator.betterpets.client.model.Modelblock;
import net.mcreator.betterpets.client.model.Modelredpanda;
import net.mcreator.betterpets.client.model.Modelsadasdasdsadsadsa;
import net.mcreator.betterpets.client.model.Modelslime;
import net.mcreator.betterpets.client.model.Modelvex;
import net.mcreator.betterpets.client.model.Modelyes;
import net.mcreator.betterpets.client.model.Modelzombie;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class BetterpetsModModels {
	// createBodyLayer is passed as a supplier rather than called here, so each definition is built
	// when the event collects it. Renderers fetch layers by the same LAYER_LOCATION, which means a
	// model left out of this list cannot be found when a renderer asks for it.
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelsadasdasdsadsadsa.LAYER_LOCATION, Modelsadasdasdsadsadsa::createBodyLayer);
		event.registerLayerDefinition(Modelzombie.LAYER_LOCATION, Modelzombie::createBodyLayer);
		event.registerLayerDefinition(Modelyes.LAYER_LOCATION, Modelyes::createBodyLayer);
		event.registerLayerDefinition(Modelredpanda.LAYER_LOCATION, Modelredpanda::createBodyLayer);
		event.registerLayerDefinition(Modelslime.LAYER_LOCATION, Modelslime::createBodyLayer);
		event.registerLayerDefinition(Modelblock.LAYER_LOCATION, Modelblock::createBodyLayer);
		event.registerLayerDefinition(Modelbee.LAYER_LOCATION, Modelbee::createBodyLayer);
		event.registerLayerDefinition(Modelvex.LAYER_LOCATION, Modelvex::createBodyLayer);
	}
}
