/*
 * Draws EntrancedslimeEntity with this mod's Modelslime, baked from Modelslime.LAYER_LOCATION,
 * using a shadow radius of 0.6. Every entity gets the fixed slime5.png texture.
 */
package net.mcreator.betterpets.client.renderer;

import net.mcreator.betterpets.client.model.Modelslime;
import net.mcreator.betterpets.entity.EntrancedslimeEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EntrancedslimeRenderer extends MobRenderer<EntrancedslimeEntity, Modelslime<EntrancedslimeEntity>> {
	public EntrancedslimeRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelslime<EntrancedslimeEntity>(context.m_174023_(Modelslime.LAYER_LOCATION)), 0.6f);
	}

	@Override
	public ResourceLocation m_5478_(EntrancedslimeEntity entity) {
		return new ResourceLocation("betterpets:textures/entities/slime5.png");
	}
}
