/*
 * Draws EntrancedBeeEntity with a Modelbee baked from that model's layer location, using a shadow
 * radius of 0.5. Every entity gets the one fixed bee_angry.png texture, whatever its state.
 */
package net.mcreator.betterpets.client.renderer;

import net.mcreator.betterpets.client.model.Modelbee;
import net.mcreator.betterpets.entity.EntrancedBeeEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EntrancedBeeRenderer extends MobRenderer<EntrancedBeeEntity, Modelbee<EntrancedBeeEntity>> {
	public EntrancedBeeRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelbee<EntrancedBeeEntity>(context.m_174023_(Modelbee.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(EntrancedBeeEntity entity) {
		// The single-string form splits at the colon into the betterpets namespace and the texture
		// path. A new instance is built on each call.
		return new ResourceLocation("betterpets:textures/entities/bee_angry.png");
	}
}
