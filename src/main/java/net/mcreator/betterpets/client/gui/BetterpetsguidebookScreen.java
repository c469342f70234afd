/*
 * Shows the guide index panel, 176 by 166, with a title, one more translated label and seven
 * buttons laid out in a column. Each button sends the server a message carrying its own index from
 * 0 to 6 plus the block coordinates, then runs that message's handler on the client with the same
 * values. The index is the only value that tells the buttons apart. Every button is also stored in
 * a static map shared with the menu class. Drawing, key handling and the paired flag toggles in
 * setup and teardown follow the same pattern as the perk screens.
 */
package net.mcreator.betterpets.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.mcreator.betterpets.BetterpetsMod;
import net.mcreator.betterpets.network.BetterpetsguidebookButtonMessage;
import net.mcreator.betterpets.world.inventory.BetterpetsguidebookMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BetterpetsguidebookScreen extends AbstractContainerScreen<BetterpetsguidebookMenu> {
	/**
	 * This is a shared static map, and each setup call overwrites its seven "button:" entries.
	 * After the screen is reopened, the map holds only the newest buttons.
	 */
	private final static HashMap<String, Object> guistate = BetterpetsguidebookMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Fields for the seven buttons. Each button is created anew in every setup call.
	 */
	Button button_level_up_info;
	Button button_horse_perks_and_exp_info;
	Button button_cat_perks_and_exp_info;
	Button button_wolf_perks_and_exp_info;
	Button button_pet_tools_and_dev_tool_info;
	Button button_summoning_wand_and_pethome;
	Button button_respawning_petpvp_petff;

	public BetterpetsguidebookScreen(BetterpetsguidebookMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both values are passed to the draw call as the drawn size and also as the texture size.
		// This maps the full texture region onto the 176 by 166 area.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("betterpets:textures/screens/betterpetsguidebook.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The background is drawn first, then the inherited call draws the panel and the buttons,
		// then the last call draws on top at the mouse position.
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
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled by a call on the player object and returns true so the inherited
		// handler never sees it. All other keys go to the inherited handler.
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
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsguidebook.label_betterpets_guideindex"), 31, 7, -3407821);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetsguidebook.label_empty"), 82, 93, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This clears the flag that setup turns on. It uses the static client getter instead of
		// the inherited field.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The flag is turned on here and turned off again when the screen is removed.
		this.f_96541_.f_91068_.m_90926_(true);
		// Indices follow creation order, not screen order. Sorted by y, the buttons run cat 17,
		// horse 38, wolf 59, summoning wand 80, tools 101, level up 121 and respawning 142. So
		// index 2 is the top button and index 0 sits near the bottom.
		button_level_up_info = new Button(this.f_97735_ + 40, this.f_97736_ + 121, 87, 20, Component.m_237115_("gui.betterpets.betterpetsguidebook.button_level_up_info"), e -> {
			// Each lambda captures its index as a literal. Changing a button's index means editing
			// both the message constructor and the local handler call, which must stay equal.
			BetterpetsMod.PACKET_HANDLER.sendToServer(new BetterpetsguidebookButtonMessage(0, x, y, z));
			BetterpetsguidebookButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Each button is stored before it is added to the screen, under "button:" plus its field
		// name.
		guistate.put("button:button_level_up_info", button_level_up_info);
		this.m_142416_(button_level_up_info);
		button_horse_perks_and_exp_info = new Button(this.f_97735_ + 12, this.f_97736_ + 38, 150, 20, Component.m_237115_("gui.betterpets.betterpetsguidebook.button_horse_perks_and_exp_info"), e -> {
			BetterpetsMod.PACKET_HANDLER.sendToServer(new BetterpetsguidebookButtonMessage(1, x, y, z));
			BetterpetsguidebookButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_horse_perks_and_exp_info", button_horse_perks_and_exp_info);
		this.m_142416_(button_horse_perks_and_exp_info);
		// The x offsets and widths centre each button by hand near x 86 of the 176-wide panel. For
		// this button, 17 plus 139 ends at 156.
		button_cat_perks_and_exp_info = new Button(this.f_97735_ + 17, this.f_97736_ + 17, 139, 20, Component.m_237115_("gui.betterpets.betterpetsguidebook.button_cat_perks_and_exp_info"), e -> {
			BetterpetsMod.PACKET_HANDLER.sendToServer(new BetterpetsguidebookButtonMessage(2, x, y, z));
			BetterpetsguidebookButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_cat_perks_and_exp_info", button_cat_perks_and_exp_info);
		this.m_142416_(button_cat_perks_and_exp_info);
		button_wolf_perks_and_exp_info = new Button(this.f_97735_ + 14, this.f_97736_ + 59, 144, 20, Component.m_237115_("gui.betterpets.betterpetsguidebook.button_wolf_perks_and_exp_info"), e -> {
			BetterpetsMod.PACKET_HANDLER.sendToServer(new BetterpetsguidebookButtonMessage(3, x, y, z));
			BetterpetsguidebookButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:button_wolf_perks_and_exp_info", button_wolf_perks_and_exp_info);
		this.m_142416_(button_wolf_perks_and_exp_info);
		button_pet_tools_and_dev_tool_info = new Button(this.f_97735_ + 4, this.f_97736_ + 101, 165, 20, Component.m_237115_("gui.betterpets.betterpetsguidebook.button_pet_tools_and_dev_tool_info"), e -> {
			BetterpetsMod.PACKET_HANDLER.sendToServer(new BetterpetsguidebookButtonMessage(4, x, y, z));
			BetterpetsguidebookButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:button_pet_tools_and_dev_tool_info", button_pet_tools_and_dev_tool_info);
		this.m_142416_(button_pet_tools_and_dev_tool_info);
		button_summoning_wand_and_pethome = new Button(this.f_97735_ + 3, this.f_97736_ + 80, 166, 20, Component.m_237115_("gui.betterpets.betterpetsguidebook.button_summoning_wand_and_pethome"), e -> {
			BetterpetsMod.PACKET_HANDLER.sendToServer(new BetterpetsguidebookButtonMessage(5, x, y, z));
			BetterpetsguidebookButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:button_summoning_wand_and_pethome", button_summoning_wand_and_pethome);
		this.m_142416_(button_summoning_wand_and_pethome);
		// This is the lowest button. Its bottom edge at 142 plus 20 gives 162, inside the panel
		// height of 166.
		button_respawning_petpvp_petff = new Button(this.f_97735_ + 2, this.f_97736_ + 142, 166, 20, Component.m_237115_("gui.betterpets.betterpetsguidebook.button_respawning_petpvp_petff"), e -> {
			BetterpetsMod.PACKET_HANDLER.sendToServer(new BetterpetsguidebookButtonMessage(6, x, y, z));
			BetterpetsguidebookButtonMessage.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:button_respawning_petpvp_petff", button_respawning_petpvp_petff);
		this.m_142416_(button_respawning_petpvp_petff);
	}
}
