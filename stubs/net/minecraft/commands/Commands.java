// Stand-in for Minecraft 1.19.2 / Forge 43: runs the command forms the mod sends: "execute as <uuid> at @s run tp @s ~ ~ ~ facing entity <uuid>" turns the first entity to face the second's feet.
package net.minecraft.commands;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
	private static final Pattern FACING = Pattern.compile("execute as ([-0-9a-f]+) at @s run tp @s ~ ~ ~ facing entity ([-0-9a-f]+)");
	private static final Pattern SUMMON = Pattern.compile("summon (\\S+) ~ ~ ~(?: \\{(\\w+:-?\\d+(?:,\\w+:-?\\d+)*)?\\})?");
	private final MinecraftServer server;

	public Commands(MinecraftServer server) {
		this.server = server;
	}

	/** Runs a command; returns its result, 0 when it did nothing. */
	public int m_230957_(CommandSourceStack source, String command) {
		command = command.startsWith("/") ? command.substring(1) : command;
		Matcher facing = FACING.matcher(command);
		if (facing.matches()) {
			Entity entity = find(facing.group(1)), target = find(facing.group(2));
			if (entity == null || target == null)
				return 0;
			entity.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_());
			return 1;
		}
		// "summon <id> ~ ~ ~ {Key:int,...}": a registered entity type at the source's position, the tag loaded into it, added to the level
		Matcher summon = SUMMON.matcher(command);
		if (summon.matches()) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(summon.group(1)));
			if (type == null || source.level == null)
				return 0;
			CompoundTag tag = new CompoundTag();
			if (summon.group(2) != null)
				for (String entry : summon.group(2).split(",")) {
					try {
						tag.m_128405_(entry.substring(0, entry.indexOf(':')), Integer.parseInt(entry.substring(entry.indexOf(':') + 1)));
					} catch (NumberFormatException outOfRange) {
						return 0;
					}
				}
			Entity entity = type.m_20615_(source.level);
			entity.m_20258_(tag);
			entity.m_7678_(source.position.f_82479_, source.position.f_82480_, source.position.f_82481_, entity.m_146908_(), entity.m_146909_());
			return source.level.m_7967_(entity) ? 1 : 0;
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
