/*
 * Draws EntrancedsilverfishEntity with the library's SilverfishModel, baked from a ModelLayers
 * entry, and the mod's own silverfish.png texture. The shadow radius is 0.5, and the texture never
 * varies by entity.
 */
package net.mcreator.betterpets.client.renderer;

import net.mcreator.betterpets.entity.EntrancedsilverfishEntity;
import net.minecraft.client.model.SilverfishModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EntrancedsilverfishRenderer extends MobRenderer<EntrancedsilverfishEntity, SilverfishModel<EntrancedsilverfishEntity>> {
	public EntrancedsilverfishRenderer(EntityRendererProvider.Context context) {
		super(context, new SilverfishModel(context.m_174023_(ModelLayers.f_171235_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(EntrancedsilverfishEntity entity) {
		// The namespace before the colon points the lookup at this mod's assets even though the
		// model comes from the base game.
		return new ResourceLocation("betterpets:textures/entities/silverfish.png");
	}
}
