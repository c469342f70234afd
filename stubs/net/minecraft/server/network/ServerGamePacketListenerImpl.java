// Stand-in for Minecraft 1.19.2 / Forge 43: a player's connection; packets sent to the client are recorded.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	/** The packets sent to this player's client, in order. */
	public final List<Packet<?>> sent = new ArrayList<>();
	private final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	/**
	 * Moves at once, no packet; Minecraft sends a teleport packet.
	 */
	public void m_9774_(double x, double y, double z, float yRot, float xRot) {
		player.m_7678_(x, y, z, yRot, xRot);
	}

	/** Whether this player's client is the one running in this process. */
	public boolean hasLocalClient() {
		ClientPacketListener client = Minecraft.m_91087_().m_91403_();
		return client != null && client.player == player;
	}

	public void m_9829_(Packet<?> packet) {
		sent.add(packet);
	}
}
