// Stand-in for Minecraft 1.19.2 / Forge 43: the model of a silverfish: seven body segments and three layers; nothing is drawn.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

public class SilverfishModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart root;

	public SilverfishModel(ModelPart root) {
		this.root = root;
		for (int i = 0; i < 7; i++)
			root.m_171324_("segment" + i);
		for (int i = 0; i < 3; i++)
			root.m_171324_("layer" + i);
	}

	/**
	 * All segments share one cube size here, whereas vanilla sizes each segment differently.
	 */
	public static LayerDefinition m_170927_() {
		MeshDefinition mesh = new MeshDefinition();
		for (int i = 0; i < 7; i++)
			mesh.m_171576_().m_171599_("segment" + i, CubeListBuilder.m_171558_().m_171488_(-1.5F, 0, -1, 3, 2, 2, new CubeDeformation(0)), PartPose.m_171419_(0, 22, i - 3.5F));
		for (int i = 0; i < 3; i++)
			mesh.m_171576_().m_171599_("layer" + i, CubeListBuilder.m_171558_().m_171488_(-5, 0, -1.5F, 10, 8, 3, new CubeDeformation(0)), PartPose.m_171419_(0, 16, i * 2 - 2F));
		return LayerDefinition.m_171565_(mesh, 64, 32);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Empty in this stub, whereas vanilla swings the silverfish segments here.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
