/*
 * Shows a fixed horse-perks information panel, 384 by 176. It has the same structure as the
 * cat-perks screen but uses its own texture, labels and message class. The label method writes
 * perk names, descriptions and three headings at fixed positions. The single setup button sends
 * index 0 and the menu's coordinates to the server and runs the same handler locally. Setup and
 * teardown turn one client flag on and then off.
 */
package net.mcreator.betterpets.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.mcreator.betterpets.BetterpetsMod;
import net.mcreator.betterpets.network.BetterpetshorseperksButtonMessage;
import net.mcreator.betterpets.world.inventory.BetterpetshorseperksMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BetterpetshorseperksScreen extends AbstractContainerScreen<BetterpetshorseperksMenu> {
	/**
	 * This static map is shared with the menu class. Each setup call replaces the button stored
	 * under the one key.
	 */
	private final static HashMap<String, Object> guistate = BetterpetshorseperksMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_back_to_guidepage;

	public BetterpetshorseperksScreen(BetterpetshorseperksMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both values serve as the drawn size and as the texture size in the background draw, so
		// the whole texture fills the 384 by 176 area once.
		this.f_97726_ = 384;
		this.f_97727_ = 176;
	}

	private static final ResourceLocation texture = new ResourceLocation("betterpets:textures/screens/betterpetshorseperks.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The draw order is background, then the panel and widgets, then the mouse-position layer
		// on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Colour multipliers of 1 keep the texture colours unchanged. The state enabled in the
		// next lines is switched off by the last line of this method.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed by a call on the player object. The method returns true so the
		// inherited handler is skipped, and any other key is passed through.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Headings, perk names and descriptions each use their own colour value, the same three as
		// on the cat screen. Positions are relative to the panel.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_horse_perks"), 157, 6, -3407821);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_sanctuary"), 3, 16, -13421569);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_gives_the_owner_resistance_comb"), 64, 16, -10092442);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_tranquility"), 3, 26, -13421569);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_occasionally_heals_the_horse_and"), 64, 26, -10092442);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_bolt"), 3, 37, -13421569);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_grants_the_horse_a_speed_buff_c"), 65, 37, -10092442);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_lightning"), 4, 48, -13421569);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_grants_the_horse_a_speed_buff_c1"), 64, 48, -10092442);
		// This perk name is longer, so its description starts further right, at x 98 instead of
		// about 64.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_interventionalist"), 3, 59, -13421569);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_grants_a_chance_of_the_horses_ai"), 98, 59, -10092442);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_horse_exp"), 163, 113, -3407821);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_experience_gained_by"), 3, 126, -13421569);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_horses_gain_experience_based_on"), 113, 125, -10092442);
		// This heading is drawn at y 69, between the last perk row at 59 and the experience
		// heading at 113. It is drawn after the experience heading, but draw order does not change
		// where it appears.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_combination_perks"), 141, 69, -3407821);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetshorseperks.label_combination_perks_are_stronger_t"), 38, 89, -10092442);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This clears the flag that setup sets to true.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// x 266 plus the width of 113 ends at 379, and y 152 plus the height of 20 ends at 172, so
		// the button stays inside the 384 by 176 panel.
		button_back_to_guidepage = new Button(this.f_97735_ + 266, this.f_97736_ + 152, 113, 20, Component.m_237115_("gui.betterpets.betterpetshorseperks.button_back_to_guidepage"), e -> {
			// The server gets index 0 with the stored coordinates. The next line runs the same
			// handler on the client, so the action happens on both sides.
			BetterpetsMod.PACKET_HANDLER.sendToServer(new BetterpetshorseperksButtonMessage(0, x, y, z));
			BetterpetshorseperksButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:button_back_to_guidepage", button_back_to_guidepage);
		this.m_142416_(button_back_to_guidepage);
	}
}
