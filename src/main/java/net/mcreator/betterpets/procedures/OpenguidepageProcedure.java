/*
 * Opens a menu of the given type for a server-side player, anchored at the block built from x, y,
 * z.
 */
package net.mcreator.betterpets.procedures;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.NetworkHooks;

public class OpenguidepageProcedure {
	public static void execute(double x, double y, double z, Entity entity, MenuType<?> page) {
		// A missing sender or a missing menu type ends the call with no effect.
		if (entity == null || page == null)
			return;
		// the button handlers run on the client too: only the server opens a page, and the client follows
		if (entity instanceof ServerPlayer _ent) {
			// The coordinates arrive as whole numbers from int fields, so x = 10 gives 10.0 here
			// and 10 again in the BlockPos.
			BlockPos _bpos = new BlockPos(x, y, z);
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Betterpets guidebook");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// Each call gets a new buffer holding only _bpos, the form from which the menu
					// constructors here read their x, y, z.
					return page.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
