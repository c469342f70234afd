// Stand-in for Minecraft 1.19.2 / Forge 43: the attributes the mod's entities and procedures use.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute f_22276_ = new Attribute(20); // generic.max_health
	public static final Attribute f_22279_ = new Attribute(0.7); // generic.movement_speed
	public static final Attribute f_22281_ = new Attribute(2); // generic.attack_damage
}
