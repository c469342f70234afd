// Stand-in for Minecraft 1.19.2 / Forge 43: the client's font; nothing is rendered, the texts drawn are recorded in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {
	/** The texts drawn (translation keys resolved), in order. */
	public final List<String> drawn = new ArrayList<>();

	/** Draws the text at (x, y); returns the x after it, here where it starts: glyph widths are not known. */
	public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
		drawn.add(text.getString());
		return (int) x;
	}
}
