// Stand-in for Minecraft 1.19.2 / Forge 43: the client's connection; it knows the game mode of each player on the server.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	/** The player this client is on the server. */
	public final ServerPlayer player;

	public ClientPacketListener(ServerPlayer player) {
		this.player = player;
	}

	@Nullable
	public PlayerInfo m_104949_(UUID uuid) {
		for (ServerLevel level : player.f_8924_.m_129785_())
			if (level.m_8791_(uuid) instanceof ServerPlayer player)
				return new PlayerInfo(player.f_8941_.m_9290_());
		return null;
	}
}
