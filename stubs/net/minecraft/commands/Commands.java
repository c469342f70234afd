// Stand-in for Minecraft 1.19.2 / Forge 43: runs the command forms the mod sends: "execute as <uuid> at @s run tp @s ~ ~ ~ facing entity <uuid>" turns the first entity to face the second's feet.
package net.minecraft.commands;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class Commands {
	private static final Pattern FACING = Pattern.compile("execute as ([-0-9a-f]+) at @s run tp @s ~ ~ ~ facing entity ([-0-9a-f]+)");
	private final MinecraftServer server;

	public Commands(MinecraftServer server) {
		this.server = server;
	}

	/** Runs a command; returns its result, 0 when it did nothing. */
	public int m_230957_(CommandSourceStack source, String command) {
		Matcher facing = FACING.matcher(command.startsWith("/") ? command.substring(1) : command);
		if (facing.matches()) {
			Entity entity = find(facing.group(1)), target = find(facing.group(2));
			if (entity == null || target == null)
				return 0;
			entity.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_());
			return 1;
		}
		return 0;
	}

	private Entity find(String uuid) {
		for (ServerLevel level : server.m_129785_()) {
			Entity entity = level.m_8791_(UUID.fromString(uuid));
			if (entity != null)
				return entity;
		}
		return null;
	}
}
