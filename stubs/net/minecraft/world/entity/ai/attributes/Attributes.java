// Stand-in for Minecraft 1.19.2 / Forge 43: the attributes the mod's entities and procedures use.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute f_22276_ = new Attribute(20); // generic.max_health
}
