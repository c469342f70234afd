// Stand-in for Minecraft 1.19.2 / Forge 43: the server: the overworld, the nether and the end.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final Commands commands = new Commands(this);

	/**
	 * This stub always builds exactly three levels, here in the constructor. Vanilla builds its
	 * levels from the world's dimension settings during startup.
	 */
	public MinecraftServer() {
		for (ResourceKey<Level> dimension : new ResourceKey[] {Level.f_46428_, Level.f_46429_, Level.f_46430_})
			levels.put(dimension, new ServerLevel(this, dimension));
		ServerLifecycleHooks.handleServerAboutToStart(this);
	}

	@Nullable
	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public Commands m_129892_() {
		return commands;
	}

	public Collection<ServerLevel> m_129785_() {
		return levels.values();
	}
}
