/*
 * Draws EntrancedmagmacubeEntity with this mod's Modelblock, baked from Modelblock.LAYER_LOCATION,
 * using a shadow radius of 0.6. Every entity returns the same block.png texture location.
 */
package net.mcreator.betterpets.client.renderer;

import net.mcreator.betterpets.client.model.Modelblock;
import net.mcreator.betterpets.entity.EntrancedmagmacubeEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EntrancedmagmacubeRenderer extends MobRenderer<EntrancedmagmacubeEntity, Modelblock<EntrancedmagmacubeEntity>> {
	public EntrancedmagmacubeRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelblock<EntrancedmagmacubeEntity>(context.m_174023_(Modelblock.LAYER_LOCATION)), 0.6f);
	}

	@Override
	public ResourceLocation m_5478_(EntrancedmagmacubeEntity entity) {
		return new ResourceLocation("betterpets:textures/entities/block.png");
	}
}
