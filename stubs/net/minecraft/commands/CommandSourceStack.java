// Stand-in for Minecraft 1.19.2 / Forge 43: who runs a command, where and as whom.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	final Vec3 position;
	final ServerLevel level;
	final Entity entity;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName,
			MinecraftServer server, @Nullable Entity entity) {
		this.position = position;
		this.level = level;
		this.entity = entity;
	}

	/**
	 * Returns itself; Minecraft returns a copy with output suppressed.
	 */
	public CommandSourceStack m_81324_() {
		return this;
	}
}
