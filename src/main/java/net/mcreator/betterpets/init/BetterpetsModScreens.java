/*
 * Links each of the mod's menu types to the client screen that draws it, once client setup fires.
 * The class is subscribed on the mod event bus for the client side only, so none of it loads on a
 * dedicated server; each menu's registry object is read inside the queued task, by which point
 * registration has finished.
 */
package net.mcreator.betterpets.init;

import net.mcreator.betterpets.client.gui.BetterpetscatperksScreen;
import net.mcreator.betterpets.client.gui.BetterpetsguidebookScreen;
import net.mcreator.betterpets.client.gui.BetterpetshorseperksScreen;
import net.mcreator.betterpets.client.gui.BetterpetslevelupScreen;
import net.mcreator.betterpets.client.gui.BetterpetsmoretoolsScreen;
import net.mcreator.betterpets.client.gui.BetterpetsrespawnScreen;
import net.mcreator.betterpets.client.gui.BetterpetstoolsScreen;
import net.mcreator.betterpets.client.gui.BetterpetswolfperksScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class BetterpetsModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers these calls from the parallel setup workers to the main thread, so
		// the shared table of menu screens is filled from one thread.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(BetterpetsModMenus.BETTERPETSGUIDEBOOK.get(), BetterpetsguidebookScreen::new);
			MenuScreens.m_96206_(BetterpetsModMenus.BETTERPETSWOLFPERKS.get(), BetterpetswolfperksScreen::new);
			MenuScreens.m_96206_(BetterpetsModMenus.BETTERPETSCATPERKS.get(), BetterpetscatperksScreen::new);
			MenuScreens.m_96206_(BetterpetsModMenus.BETTERPETSHORSEPERKS.get(), BetterpetshorseperksScreen::new);
			MenuScreens.m_96206_(BetterpetsModMenus.BETTERPETSTOOLS.get(), BetterpetstoolsScreen::new);
			MenuScreens.m_96206_(BetterpetsModMenus.BETTERPETSLEVELUP.get(), BetterpetslevelupScreen::new);
			MenuScreens.m_96206_(BetterpetsModMenus.BETTERPETSRESPAWN.get(), BetterpetsrespawnScreen::new);
			MenuScreens.m_96206_(BetterpetsModMenus.BETTERPETSMORETOOLS.get(), BetterpetsmoretoolsScreen::new);
		});
	}
}
