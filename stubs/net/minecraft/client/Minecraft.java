// Stand-in for Minecraft 1.19.2 / Forge 43: the client, in the same process as the server: its player and level.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	private ClientPacketListener connection;
	private final EntityModelSet entityModels = new EntityModelSet();

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public EntityModelSet m_167973_() {
		return entityModels;
	}

	@Nullable
	public ClientPacketListener m_91403_() {
		return connection;
	}

	/** Joins the server as the player: the client gets its own level and player. */
	public void connect(ServerPlayer player) {
		connection = new ClientPacketListener(player.f_8924_);
		f_91073_ = new ClientLevel(player.f_19853_.m_46472_());
		f_91074_ = new LocalPlayer(f_91073_, player.m_36316_());
		f_91073_.m_7967_(f_91074_);
		player.f_8906_.hasLocalClient = true;
	}
}
