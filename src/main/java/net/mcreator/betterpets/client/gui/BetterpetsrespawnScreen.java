/*
 * Client-side container screen that lays out a page of text about pet death, recovery, levelling
 * down and pet PvP over a 384 by 176 background image. The constructor copies the world, the
 * coordinates and the player from the BetterpetsrespawnMenu and fixes the screen size. Background,
 * labels and button follow one pattern: m_7286_ draws the image at the f_97735_/f_97736_ origin,
 * m_7027_ places translated lines at fixed offsets, and m_7856_ adds one button that sends a
 * BetterpetsrespawnButtonMessage with id 0. m_7856_ sets f_91068_.m_90926_ to true, and m_7379_
 * sets it back to false. The button is also stored in the static guistate map shared with the
 * menu.
 */
package net.mcreator.betterpets.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.mcreator.betterpets.BetterpetsMod;
import net.mcreator.betterpets.network.BetterpetsrespawnButtonMessage;
import net.mcreator.betterpets.world.inventory.BetterpetsrespawnMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BetterpetsrespawnScreen extends AbstractContainerScreen<BetterpetsrespawnMenu> {
	/**
	 * This is the menu's static map itself, so every instance of this screen and the menu class
	 * see the same entries.
	 */
	private final static HashMap<String, Object> guistate = BetterpetsrespawnMenu.guistate;
	private final Level world;
	/**
	 * These are captured from the container at construction; the button callback forwards them to
	 * both the server message and the local handler.
	 */
	private final int x, y, z;
	private final Player entity;

	Button button_back_to_guidepage;

	public BetterpetsrespawnScreen(BetterpetsrespawnMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The width 384 and height 176 serve as both region and image size in m_7286_, and they
		// bound the button, whose far corner lands at 266+113=379 and 152+20=172.
		this.f_97726_ = 384;
		this.f_97727_ = 176;
	}

	private static final ResourceLocation texture = new ResourceLocation("betterpets:textures/screens/betterpetsrespawn.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The three calls run in a fixed sequence, with m_7333_ before the superclass pass and
		// m_7025_ after it, so the later output ends up on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		// The whole image is taken from 0,0 because the same two fields serve as region size and
		// image size; resizing in the constructor changes both at once.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Returns true after calling m_6915_ for key code 256, so super is skipped for that key
		// only.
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
		// Rows advance roughly 9 to 10 units (4, 12, 22, 31, 40, 49, 57, 67, 76, 85, 95). Headings
		// use -3407821 at x 167, 108 and 111, row labels use -13421569 near x 0 to 3, and
		// descriptions use -10092442.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_on_death"), 167, 4, -3407821);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_on_death1"), 2, 12, -13421569);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_when_your_pet_dies_it_will_take"), 49, 13, -10092442);

		// The label for this row is drawn further down the list at 2,22, and the description
		// starts at x 67 to clear it.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_on_recovery_your_pet_will_attemp"), 67, 22, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_if_it_cant_it_will_teleport_some"), 1, 31, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_if_immortality_is_toggled_off"), 0, 40, -13421569);

		// This description shares y 40 with its label at x 0 and starts at x 159; the next line
		// continues at 7,49.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_if_you_toggle_your_pets_immortal"), 159, 40, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_on_recovery"), 2, 22, -13421569);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_and_you_are_holding_a_stick_you"), 7, 49, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_on_death_if_your_pet_can_levelup"), 108, 57, -3407821);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_if_it_has_a_level_or_more"), 0, 67, -13421569);

		// This description shares y 67 with its label at x 0 and starts at x 168, and its
		// continuation follows at 2,76.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_your_pet_will_level_down_on_leve"), 168, 67, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_and_lose_all_exp_unless_its_max"), 2, 76, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_pet_pvp_and_friendly_fire"), 111, 85, -3407821);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_pet_pvp"), 3, 95, -13421569);

		// The pet PvP description runs over y 96, 106, 116 and 126, but its lines are not drawn in
		// that order: the y 106 and y 96 parts come later in the list.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_disabled_by_default_if_you_have"), 4, 116, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_on_you_cannot_attack_each_others"), 2, 126, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_pet_friendly_fire"), 3, 135, -13421569);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_when_disabled_prevents_you_from"), 2, 144, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_toggleable_by_right_clicking_on"), 4, 106, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_off_hand_right_click_with_wooden"), 46, 96, -10092442);

		// The friendly-fire row uses the same layout as the PvP row: label at 3,135, text at
		// 96,135, then more lines at y 144 and 154.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_off_hand_right_click_with_wooden1"), 96, 135, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsrespawn.label_harming_your_pets_can_be_toggle"), 3, 154, -10092442);

	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Reverses the true that m_7856_ set, going through Minecraft.m_91087_() instead of
		// f_96541_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Called after super.m_7856_() on each init, paired with the reset in m_7379_.
		this.f_96541_.f_91068_.m_90926_(true);
		this.button_back_to_guidepage = new Button(this.f_97735_ + 266, this.f_97736_ + 152, 113, 20, Component.m_237115_("gui.betterpets.betterpetsrespawn.button_back_to_guidepage"), e -> {
			// Sends id 0 with the saved x, y and z, then runs handleButtonAction locally with the
			// same arguments, so id 0 is handled both on the server and here.
			BetterpetsMod.PACKET_HANDLER.sendToServer(new BetterpetsrespawnButtonMessage(0, x, y, z));
			BetterpetsrespawnButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Each init overwrites this one fixed key with the newly built Button.
		guistate.put("button:button_back_to_guidepage", button_back_to_guidepage);
		this.m_142416_(button_back_to_guidepage);
	}
}
