// Stand-in for Minecraft 1.19.2 / Forge 43: posted when a mob picks a target; canceling keeps its old one.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

public class LivingChangeTargetEvent extends LivingEvent {
	private final LivingEntity originalTarget;

	public LivingChangeTargetEvent(LivingEntity entity, @Nullable LivingEntity originalTarget) {
		super(entity);
		this.originalTarget = originalTarget;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Nullable
	public LivingEntity getOriginalTarget() {
		return originalTarget;
	}
}
