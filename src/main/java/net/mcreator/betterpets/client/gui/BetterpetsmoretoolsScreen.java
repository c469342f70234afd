/*
 * Client-side container screen for a page of tool descriptions, drawn as translated lines over a
 * 384 by 176 background image, with one button. It takes its world, coordinates and player from
 * the BetterpetsmoretoolsMenu at construction, and the button's callback sends those coordinates
 * with id 0 in a BetterpetsmoretoolsButtonMessage. m_7856_ and m_7379_ form a pair: the first sets
 * f_91068_.m_90926_ to true and registers the button, and the second sets the flag back to false.
 * The button is also kept in the static guistate map that this screen shares with its menu class.
 */
package net.mcreator.betterpets.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.mcreator.betterpets.BetterpetsMod;
import net.mcreator.betterpets.network.BetterpetsmoretoolsButtonMessage;
import net.mcreator.betterpets.world.inventory.BetterpetsmoretoolsMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BetterpetsmoretoolsScreen extends AbstractContainerScreen<BetterpetsmoretoolsMenu> {
	/**
	 * This field refers to the menu's own static map rather than a copy, and it is shared by every
	 * screen instance.
	 */
	private final static HashMap<String, Object> guistate = BetterpetsmoretoolsMenu.guistate;
	private final Level world;
	/**
	 * These are copied from the container once and only used as the payload for the button message
	 * and the local handler call.
	 */
	private final int x, y, z;
	private final Player entity;

	Button button_back_to_guidepage;

	public BetterpetsmoretoolsScreen(BetterpetsmoretoolsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This width and height are used by m_7286_ as the drawn size and the image size, and the
		// button at 266,152 with size 113 by 20 ends at 379,172, just inside it.
		this.f_97726_ = 384;
		this.f_97727_ = 176;
	}

	private static final ResourceLocation texture = new ResourceLocation("betterpets:textures/screens/betterpetsmoretools.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ comes before the superclass pass and m_7025_ after it, so the later calls draw
		// over the earlier ones.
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
		// The two size fields appear twice, as region size and as image size, so the whole image
		// is taken from 0,0 and placed at f_97735_, f_97736_.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Code 256 closes through the player's m_6915_ and returns true without calling super; any
		// other key code goes to the superclass.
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
		// Draw order here does not follow screen position; for example the line at y 123 is drawn
		// before the one at y 51. Headings use -3407821 (y 24 and 76), item names use -13421569,
		// descriptions use -10092442, and one line at 63,3 alone uses -10080739.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_bone_wand"), 121, 24, -3407821);

		// This is a second key for the same kind of item name, placed lower at y 123, with its
		// descriptions at y 133 and 143.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_bone_wand1"), 68, 123, -13421569);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_sends_a_message_to_you_in_chat_l"), 50, 143, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_forces_mobs_levelable_mobs_to_le"), 48, 51, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_bone_wand_while_shifting"), 24, 33, -13421569);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_despawns_any_mob_even_a_tamed_o"), 97, 94, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_all_bones_are_bone_wands"), 118, 13, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_opens_guidepage_you_probably"), 92, 42, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_dev_tools"), 72, 76, -3407821);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_blaze_rod"), 14, 86, -13421569);

		// This is the topmost line on the page (y 3), even though it is drawn near the end of the
		// list.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_these_all_activate_by_right_clic"), 63, 3, -10080739);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_forces_mobs_levelable_mobs_to_le1"), 87, 133, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_displays_the_mobs_health"), 44, 103, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_toggles_invulnerability_which_i"), 23, 60, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_even_with_invulnerability_off_if"), 91, 112, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsmoretools.label_useful_for_finding_lost_pets"), 112, 68, -10092442);

	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Clears the flag that m_7856_ set, reaching the client through the Minecraft.m_91087_()
		// accessor.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Set after super.m_7856_(), so it is re-applied every time the screen initializes.
		this.f_96541_.f_91068_.m_90926_(true);
		this.button_back_to_guidepage = new Button(this.f_97735_ + 266, this.f_97736_ + 152, 113, 20, Component.m_237115_("gui.betterpets.betterpetsmoretools.button_back_to_guidepage"), e -> {
			// The server receives id 0 plus the stored coordinates, and the same call then runs
			// locally through handleButtonAction, so both sides act on id 0.
			BetterpetsMod.PACKET_HANDLER.sendToServer(new BetterpetsmoretoolsButtonMessage(0, x, y, z));
			BetterpetsmoretoolsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// A fixed key means each init replaces the previous Button entry instead of adding a new
		// one.
		guistate.put("button:button_back_to_guidepage", button_back_to_guidepage);
		this.m_142416_(button_back_to_guidepage);
	}
}
