/*
 * Draws EntrancedendermiteEntity using this mod's Modelredpanda and the redpanda.png texture, with
 * a shadow radius of 0.4. The texture location is the same for every entity of this type.
 */
package net.mcreator.betterpets.client.renderer;

import net.mcreator.betterpets.client.model.Modelredpanda;
import net.mcreator.betterpets.entity.EntrancedendermiteEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EntrancedendermiteRenderer extends MobRenderer<EntrancedendermiteEntity, Modelredpanda<EntrancedendermiteEntity>> {
	public EntrancedendermiteRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelredpanda<EntrancedendermiteEntity>(context.m_174023_(Modelredpanda.LAYER_LOCATION)), 0.4f);
	}

	@Override
	public ResourceLocation m_5478_(EntrancedendermiteEntity entity) {
		return new ResourceLocation("betterpets:textures/entities/redpanda.png");
	}
}
