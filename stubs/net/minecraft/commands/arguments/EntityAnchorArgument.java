// Stand-in for Minecraft 1.19.2 / Forge 43: the point of an entity that looks: its feet or its eyes.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES;

		public Vec3 m_90377_(Entity entity) {
			return this == EYES ? entity.m_20299_(1) : entity.m_20182_();
		}
	}
}
