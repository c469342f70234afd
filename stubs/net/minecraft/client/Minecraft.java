// Stand-in for Minecraft 1.19.2 / Forge 43: the client, in the same process as the server: its player and level.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	private ClientPacketListener connection;
	private final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	public final KeyboardHandler f_91068_ = new KeyboardHandler();
	public final Font f_91062_ = new Font();
	@Nullable
	public Screen f_91080_;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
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
		connection = new ClientPacketListener(player);
		f_91073_ = new ClientLevel(player.f_19853_.m_46472_());
		f_91074_ = new LocalPlayer(f_91073_, player.m_36316_());
		f_91073_.m_7967_(f_91074_);
		m_91152_(null);
	}

	/** Shows the screen (none for null), in a window of 854 x 480 pixels at GUI scale 2; the screen shown before is removed. */
	public void m_91152_(@Nullable Screen screen) {
		if (f_91080_ != null && screen != f_91080_)
			f_91080_.m_7379_();
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, 427, 240);
	}
}
