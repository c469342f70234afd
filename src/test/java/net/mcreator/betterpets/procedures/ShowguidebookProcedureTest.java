/*
 * Drives the guidebook from both sides. A right-click on a zombie with a chosen main-hand item and
 * sneak flag should open BetterpetsguidebookScreen on the client and BetterpetsguidebookMenu on
 * the server player. host.clickButton then switches screens by button label, and host.drawScreen
 * returns the texts drawn. startGame gives every test a fresh Host, player Steve and zombie.
 */
package net.mcreator.betterpets.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.betterpets.client.gui.BetterpetscatperksScreen;
import net.mcreator.betterpets.client.gui.BetterpetsguidebookScreen;
import net.mcreator.betterpets.client.gui.BetterpetshorseperksScreen;
import net.mcreator.betterpets.client.gui.BetterpetslevelupScreen;
import net.mcreator.betterpets.client.gui.BetterpetsmoretoolsScreen;
import net.mcreator.betterpets.client.gui.BetterpetsrespawnScreen;
import net.mcreator.betterpets.client.gui.BetterpetstoolsScreen;
import net.mcreator.betterpets.client.gui.BetterpetswolfperksScreen;
import net.mcreator.betterpets.network.BetterpetscatperksButtonMessage;
import net.mcreator.betterpets.network.BetterpetsguidebookButtonMessage;
import net.mcreator.betterpets.world.inventory.BetterpetscatperksMenu;
import net.mcreator.betterpets.world.inventory.BetterpetsguidebookMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import standin.Host;

class ShowguidebookProcedureTest {
	private final Minecraft client = Minecraft.m_91087_();
	private Host host;
	private ServerPlayer player;
	private Zombie zombie;

	@BeforeEach
	void startGame() {
		host = new Host();
		player = host.login("Steve");
		// The zombie stands at (2.5, GROUND_Y, -3.5), and the pages carry (2, GROUND_Y, -4), which
		// matches flooring each coordinate.
		zombie = host.spawn(EntityType.ZOMBIE, 2.5, Level.GROUND_Y, -3.5);
	}

	/**
	 * m_20260_ sets sneaking, mainHand goes in the main hand and f_42500_ always in the off hand.
	 * Both hands then interact, so an off-hand f_42500_ alone must not open the book.
	 */
	private void rightClickZombie(boolean sneaking, ItemStack mainHand) {
		player.m_20260_(sneaking);
		player.m_21008_(InteractionHand.MAIN_HAND, mainHand);
		player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42500_));
		host.interact(player, InteractionHand.MAIN_HAND, zombie);
		host.interact(player, InteractionHand.OFF_HAND, zombie);
	}

	@Test
	void sneakRightClickWithABoneOpensTheGuidebookWhosePagesOpenAndGoBack() {
		rightClickZombie(true, new ItemStack(Items.f_42500_));
		BetterpetsguidebookScreen book = assertInstanceOf(BetterpetsguidebookScreen.class, client.f_91080_);
		assertEquals(List.of("Level up info", "Horse perks and exp info", "Cat perks and exp info", "Wolf perks and exp info", "Pet tools and dev tool info",
				"Summoning wand and pethome", "Respawning petpvp petff"), book.m_6702_().stream().map(button -> button.m_6035_().getString()).toList());
		// The client screen's menu holds the client player, while the server container holds the
		// server player.
		assertSame(client.f_91074_, book.m_6262_().entity);
		assertSame(player, assertInstanceOf(BetterpetsguidebookMenu.class, player.f_36096_).entity);

		host.clickButton("Cat perks and exp info");
		BetterpetscatperksMenu page = assertInstanceOf(BetterpetscatperksScreen.class, client.f_91080_).m_6262_();
		// The page menu carries the floored zombie position.
		assertEquals(List.of(2, Level.GROUND_Y, -4), List.of(page.x, page.y, page.z));
		List<String> drawn = host.drawScreen();
		// 15 lines must be drawn; the third is exactly these 32 characters.
		assertEquals(15, drawn.size());
		assertEquals(List.of("Cat perks", "Entrance", "Slight chance to convert small h"), drawn.subList(0, 3));
		assertEquals("Repealing phantoms and creepers", drawn.get(14));

		host.clickButton("Back to guidepage");
		assertInstanceOf(BetterpetsguidebookScreen.class, client.f_91080_);
		// Back on the index, only its two labels are drawn.
		assertEquals(List.of("Betterpets guideindex", "Empty"), host.drawScreen());
	}

	@Test
	void withoutSneakingOrWithoutABoneInTheMainHandNothingOpens() {
		rightClickZombie(false, new ItemStack(Items.f_42500_));
		rightClickZombie(true, new ItemStack(Items.f_42398_));
		rightClickZombie(true, ItemStack.f_41583_);
		assertNull(client.f_91080_);
		assertNull(player.f_36096_);
	}

	@Test
	void theButtonActionOnTheClientOpensNothingByItself() {
		// The handler is called on the client player with button 2 before any menu exists, and
		// again with the book open along with the cat page handler's button 0. Neither call may
		// change the client screen or the server menu.
		BetterpetsguidebookButtonMessage.handleButtonAction(client.f_91074_, 2, 2, Level.GROUND_Y, -4);
		assertNull(client.f_91080_);
		rightClickZombie(true, new ItemStack(Items.f_42500_));
		BetterpetsguidebookScreen book = (BetterpetsguidebookScreen) client.f_91080_;
		BetterpetsguidebookButtonMessage.handleButtonAction(client.f_91074_, 2, 2, Level.GROUND_Y, -4);
		BetterpetscatperksButtonMessage.handleButtonAction(client.f_91074_, 0, 2, Level.GROUND_Y, -4);
		assertSame(book, client.f_91080_);
		assertInstanceOf(BetterpetsguidebookMenu.class, player.f_36096_);
	}

	@Test
	void everyPageOpensFromTheGuidebookShowsItsTextsAndGoesBackAndEscapeCloses() {
		rightClickZombie(true, new ItemStack(Items.f_42500_));
		// Map.of has no defined order, so every page is entered from the index and left back to
		// it. A drawn text starting with gui. would be an unresolved translation key.
		Map<String, Class<?>> pages = Map.of("Level up info", BetterpetslevelupScreen.class, "Horse perks and exp info", BetterpetshorseperksScreen.class,
				"Cat perks and exp info", BetterpetscatperksScreen.class, "Wolf perks and exp info", BetterpetswolfperksScreen.class,
				"Pet tools and dev tool info", BetterpetstoolsScreen.class, "Summoning wand and pethome", BetterpetsmoretoolsScreen.class,
				"Respawning petpvp petff", BetterpetsrespawnScreen.class);
		pages.forEach((button, screen) -> {
			host.clickButton(button);
			assertInstanceOf(screen, client.f_91080_, button);
			List<String> drawn = host.drawScreen();
			assertFalse(drawn.isEmpty(), button);
			assertTrue(drawn.stream().noneMatch(text -> text.startsWith("gui.")), button);
			host.clickButton("Back to guidepage");
			assertInstanceOf(BetterpetsguidebookScreen.class, client.f_91080_, button);
		});
		// sendRepeatsToGui is true while the book is open. pressKey(256) must close the screen,
		// clear the server menu and turn the flag off.
		assertTrue(client.f_91068_.sendRepeatsToGui);
		host.pressKey(256);
		assertNull(client.f_91080_);
		assertNull(player.f_36096_);
		assertFalse(client.f_91068_.sendRepeatsToGui);
	}
}
