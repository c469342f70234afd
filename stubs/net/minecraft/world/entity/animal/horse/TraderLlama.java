// Stand-in for Minecraft 1.19.2 / Forge 43: a wandering trader's llama.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class TraderLlama extends Llama {
	public TraderLlama(EntityType<? extends TraderLlama> type, Level level) {
		super(type, level);
	}
}
