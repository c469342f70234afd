// Stand-in for Minecraft 1.19.2 / Forge 43: a player on the server; it can be moved to another level.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8924_ = server;
	}

	/** Changes the game mode; a spectator gets off what it rides. */
	public boolean m_143403_(GameType gameMode) {
		if (gameMode == f_8941_.gameModeForPlayer)
			return false;
		f_8941_.gameModeForPlayer = gameMode;
		if (gameMode == GameType.SPECTATOR)
			m_8127_();
		return true;
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		m_8127_();
		if (level != f_19853_) {
			((ServerLevel) f_19853_).removeEntity(this);
			f_19853_ = level;
			level.m_7967_(this);
		}
		m_7678_(x, y, z, yRot, xRot);
	}
}
