/*
 * Draws Entrancedvex2Entity with Modelvex, baked from Modelvex.LAYER_LOCATION, using a shadow
 * radius of 0.4 and the fixed bigvex.png texture. That model animates only its arms and legs from
 * limb swing.
 */
package net.mcreator.betterpets.client.renderer;

import net.mcreator.betterpets.client.model.Modelvex;
import net.mcreator.betterpets.entity.Entrancedvex2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Entrancedvex2Renderer extends MobRenderer<Entrancedvex2Entity, Modelvex<Entrancedvex2Entity>> {
	public Entrancedvex2Renderer(EntityRendererProvider.Context context) {
		super(context, new Modelvex<Entrancedvex2Entity>(context.m_174023_(Modelvex.LAYER_LOCATION)), 0.4f);
	}

	@Override
	public ResourceLocation m_5478_(Entrancedvex2Entity entity) {
		return new ResourceLocation("betterpets:textures/entities/bigvex.png");
	}
}
