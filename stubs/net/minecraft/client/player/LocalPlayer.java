// Stand-in for Minecraft 1.19.2 / Forge 43: the player of the client; not a ServerPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	/** Closes the open menu, on the server too, and its screen. */
	public void m_6915_() {
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.m_91403_().player.f_36096_ = null;
		f_36096_ = null;
		minecraft.m_91152_(null);
	}
}
