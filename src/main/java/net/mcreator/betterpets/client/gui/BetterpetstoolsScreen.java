/*
 * Shows a fixed 384 by 176 panel of text lines about tools over one background image, with a
 * single button that leads back to the guide page. The screen copies its world, integer
 * coordinates and player from the BetterpetstoolsMenu it is built for, and only the coordinates
 * and player are used again, when the button is pressed. m_7856_ creates the button and stores it
 * under a fixed key in the guistate map shared with the menu class. Pressing it sends a
 * BetterpetstoolsButtonMessage to the server and then runs that message's handler on the client
 * with the same arguments.
 */
package net.mcreator.betterpets.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.mcreator.betterpets.BetterpetsMod;
import net.mcreator.betterpets.network.BetterpetstoolsButtonMessage;
import net.mcreator.betterpets.world.inventory.BetterpetstoolsMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BetterpetstoolsScreen extends AbstractContainerScreen<BetterpetstoolsMenu> {
	/**
	 * Static alias of the menu's map, so entries put here show up in BetterpetstoolsMenu.guistate,
	 * and every screen instance writes into the same map.
	 */
	private final static HashMap<String, Object> guistate = BetterpetstoolsMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu once and read again only in the button handler, to tell both message
	 * paths which position the screen belongs to.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_back_to_guidepage;

	public BetterpetstoolsScreen(BetterpetstoolsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width and height; m_7286_ passes them as both the drawn size and the full image
		// size, so the image maps one to one only if it is 384 by 176.
		this.f_97726_ = 384;
		this.f_97727_ = 176;
	}

	private static final ResourceLocation texture = new ResourceLocation("betterpets:textures/screens/betterpetstools.png");

	/**
	 * Runs three steps in a fixed order: m_7333_, then the superclass pass, then m_7025_ with the
	 * mouse position, so the last step draws over the superclass output.
	 */
	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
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
		// The source rectangle starts at 0,0 and spans the whole image, drawn at the panel origin
		// f_97735_, f_97736_.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// For key code 256 this calls m_6915_ on f_96541_.f_91074_ and returns true, so the
		// superclass never sees that key; any other key falls through to super.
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
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Positions are relative to the panel origin. Rows pair a name at x 3 with a description
		// further right at about the same y, e.g. label_trident at 3,120 and its text at 83,120;
		// the two headings pass -3407821, names -13421569 and descriptions -10092442.
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_bone_wand"), 158, 13, -3407821);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_bone_wand1"), 3, 35, -13421569);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_sends_a_message_to_you_in_chat_l"), 55, 35, -10092442);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_trident"), 3, 120, -13421569);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_forces_mobs_levelable_mobs_to_le"), 83, 120, -10092442);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_bone_wand_while_shifting"), 3, 46, -13421569);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_despawns_any_mob_even_a_tamed_o"), 83, 129, -10092442);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_netherite_sword"), 3, 129, -13421569);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_all_bones_are_bone_wands"), 116, 25, -10092442);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_brown_dye"), 3, 138, -13421569);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_opens_guidepage_you_probably"), 132, 47, -10092442);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_dev_tools"), 152, 90, -3407821);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_blaze_rod"), 3, 111, -13421569);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_these_all_activate_by_right_clic"), 63, 3, -10080739);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_forces_mobs_levelable_mobs_to_le1"), 83, 111, -10092442);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_forces_a_pet_to_be_tamed_by_you"), 83, 138, -10092442);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_empty_hand"), 3, 148, -13421569);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_displays_the_mobs_health"), 83, 147, -10092442);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_these_all_activate_by_right_clic1"), 13, 99, -8312547);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_stick"), 3, 57, -13421569);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_toggles_invulnerability_which_i"), 33, 58, -10092442);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_even_with_invulnerability_off_if"), 3, 69, -12829636);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.betterpets.betterpetstools.label_stick_in_mainhand_for_a_pet_to_d"), 22, 79, -12829636);
	}

	/**
	 * Counterpart of m_7856_: that one passes true to m_90926_ on f_91068_, and this one passes
	 * false through Minecraft.m_91087_().
	 */
	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Placed at offset 266,152 with size 113 by 20, so it ends at x 379 and y 172, inside the
		// 384 by 176 panel.
		button_back_to_guidepage = new Button(this.f_97735_ + 266, this.f_97736_ + 152, 113, 20, Component.m_237115_("gui.betterpets.betterpetstools.button_back_to_guidepage"), e -> {
			// Button id 0 and the screen's coordinates go to the server, and the same arguments
			// then run handleButtonAction locally, so both sides act on one press.
			BetterpetsMod.PACKET_HANDLER.sendToServer(new BetterpetstoolsButtonMessage(0, x, y, z));
			BetterpetstoolsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Because the key is fixed, each rerun of m_7856_ replaces the earlier button in the
		// shared map rather than adding another entry.
		guistate.put("button:button_back_to_guidepage", button_back_to_guidepage);
		this.m_142416_(button_back_to_guidepage);
	}
}
