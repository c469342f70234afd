/*
 * Client-side container screen that shows a fixed page of level-up text over a 384 by 176
 * background image, with a single button. The constructor copies the world, the x, y and z values
 * and the player from the BetterpetslevelupMenu, and sets the size that both the background draw
 * and the button placement rely on. m_7856_ builds the button, records it in the guistate map
 * shared with the menu, and sets a flag on f_91068_ that m_7379_ clears again. Pressing the button
 * sends a BetterpetslevelupButtonMessage with id 0 and the stored coordinates to the server, and
 * also runs the same handler locally.
 */
package net.mcreator.betterpets.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.mcreator.betterpets.BetterpetsMod;
import net.mcreator.betterpets.network.BetterpetslevelupButtonMessage;
import net.mcreator.betterpets.world.inventory.BetterpetslevelupMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BetterpetslevelupScreen extends AbstractContainerScreen<BetterpetslevelupMenu> {
	/**
	 * This is the same map object as BetterpetslevelupMenu.guistate, not a copy, so entries put
	 * here are visible through the menu class; because it is static, one map serves every instance
	 * of this screen.
	 */
	private final static HashMap<String, Object> guistate = BetterpetslevelupMenu.guistate;
	private final Level world;
	/**
	 * These are read once from the container, and the button callback passes them on unchanged in
	 * every message.
	 */
	private final int x, y, z;
	private final Player entity;

	Button button_back_to_guidepage;

	public BetterpetslevelupScreen(BetterpetslevelupMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The values 384 and 176 feed m_7286_ as both the drawn size and the image size, and the
		// button offsets in m_7856_ are picked to fit inside them, so change all three places
		// together.
		this.f_97726_ = 384;
		this.f_97727_ = 176;
	}

	private static final ResourceLocation texture = new ResourceLocation("betterpets:textures/screens/betterpetslevelup.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: m_7333_ runs before the superclass pass and m_7025_ after it, so output
		// from the later calls lands over the earlier ones.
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
		// Draws from image origin 0,0 at the f_97735_/f_97736_ origin, and the same two size
		// fields serve as both region size and image size.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here by calling m_6915_ on the player and returning true, so the
		// superclass never sees it; every other key falls through to super.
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
		// The last argument sorts lines into three groups: -3407821 for the two headings at x 167,
		// -13421569 for the level names at x 4, and -10092442 for the descriptions at x 63. Rows
		// step about 12 (23, 36, 48, 60, 72), and the descriptions for levels 2 to 4 sit one or
		// two units above their level name.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_level_ups"), 167, 12, -3407821);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_level_1"), 4, 23, -13421569);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_to_get_to_level_1_your_pet_needs"), 63, 23, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_level_2"), 4, 36, -13421569);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_for_level_2_your_pet_needs_100_p"), 63, 35, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_level_3"), 4, 48, -13421569);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_for_level_3_your_pet_needs_250_e"), 63, 47, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_level_4"), 4, 60, -13421569);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_for_level_4_your_pet_needs_500_e"), 63, 58, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_level_5"), 4, 72, -13421569);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_to_max_out_your_pet_needs_1000_p"), 63, 71, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_on_levelup"), 167, 87, -3407821);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_when_your_pet_levels_up"), 3, 100, -13421569);

		// The label at x 3 and its text at x 127 share y 100, and the next text line wraps back to
		// x 3 at y 112.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_when_your_pet_levels_up_it_will"), 127, 100, -10092442);

		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.betterpets.betterpetslevelup.label_one_of_its_five_perks_and_a_sou"), 3, 112, -10092442);

	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Sets back to false the flag that m_7856_ sets to true; it reaches the client through
		// Minecraft.m_91087_() rather than f_96541_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Runs after super.m_7856_() on every init, so reopening or resizing sets the flag again.
		this.f_96541_.f_91068_.m_90926_(true);
		// The button sits at offset 266,152 from the same origin as the background and is 113 by
		// 20, so it ends at 379 by 172, inside the 384 by 176 area.
		this.button_back_to_guidepage = new Button(this.f_97735_ + 266, this.f_97736_ + 152, 113, 20, Component.m_237115_("gui.betterpets.betterpetslevelup.button_back_to_guidepage"), e -> {
			// Sends id 0 and the stored x, y and z to the server, then calls handleButtonAction on
			// this side with the same values, so whatever id 0 does runs on both sides.
			BetterpetsMod.PACKET_HANDLER.sendToServer(new BetterpetslevelupButtonMessage(0, x, y, z));
			BetterpetslevelupButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Each init stores the new Button under this fixed key, replacing the one from the
		// previous init.
		guistate.put("button:button_back_to_guidepage", button_back_to_guidepage);
		this.m_142416_(button_back_to_guidepage);
	}
}
