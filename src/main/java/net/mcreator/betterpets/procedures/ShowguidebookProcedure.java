/*
 * Opens the mod's guidebook menu through OpenguidepageProcedure when a player who passes two
 * checks interacts with an entity. Both the Forge event handler and a public overload without an
 * event lead to one private execute.
 */
package net.mcreator.betterpets.procedures;

import javax.annotation.Nullable;

import net.mcreator.betterpets.init.BetterpetsModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ShowguidebookProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// Only the firing whose hand equals the player's m_7655_() goes on, so one interaction
		// opens the menu at most once.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		// x, y and z come from event.getPos(), so they are block coordinates. The entity passed on
		// is the player, not the clicked mob.
		execute(event, event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	public static void execute(double x, double y, double z, Entity entity) {
		execute(null, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// shift + right-click on any mob with a bone in the main hand shows the guidebook, as the first-login message says
		if (entity.m_6144_() && ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42500_)) {
			OpenguidepageProcedure.execute(x, y, z, entity, BetterpetsModMenus.BETTERPETSGUIDEBOOK.get());
		}
	}
}
