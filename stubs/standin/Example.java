// Stand-in for Minecraft 1.19.2 / Forge 43: the example, playing the host's part: it starts a game with the mod and plays a little.
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistry;

public class Example {
	public static void main(String[] args) {
		Host host = new Host();
		System.out.println("Loaded mod " + Host.modId());
		for (ForgeRegistry<?> registry : ForgeRegistry.ALL)
			System.out.println(registry.getRegistryName() + ": " + registry.getKeys());
		host.tick(20);
		System.out.println("Ticked the server 20 times");

		ServerPlayer player = host.login("Steve");
		System.out.println("Steve logs in and reads: " + player.chat.remove(0));
		Wolf wolf = host.spawn(EntityType.WOLF, 2, Level.GROUND_Y, 0);
		wolf.m_21828_(player);
		host.tick();
		System.out.println("Steve tames a wolf; the next tick registers it: owned " + wolf.getPersistentData().m_128459_("owned") + ", ownid "
				+ wolf.getPersistentData().m_128461_("ownid") + ", ownad " + wolf.getPersistentData().m_128461_("ownad"));
		wolf.getPersistentData().m_128347_("petexp", 45);
		Zombie zombie = host.spawn(EntityType.ZOMBIE, 3, Level.GROUND_Y, 0);
		System.out.println("Steve's wolf bites a zombie for 6, and the zombie hits back for 3");
		host.attack(wolf, zombie, 6);
		host.tick(2);
		host.attack(zombie, wolf, 3);
		host.tick(20);
		Horse horse = host.spawn(EntityType.HORSE, 4, Level.GROUND_Y, 0);
		horse.m_30637_(player);
		host.interact(player, InteractionHand.MAIN_HAND, horse);
		host.tick();
		player.chat.forEach(line -> System.out.println("[chat to Steve] " + line));
		System.out.println("wolf petexp " + wolf.getPersistentData().m_128459_("petexp") + ", petlvl " + wolf.getPersistentData().m_128459_("petlvl"));

		System.out.println("Steve sneaks and right-clicks the zombie with a bone");
		player.m_20260_(true);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42500_));
		host.interact(player, InteractionHand.MAIN_HAND, zombie);
		System.out.println("[screen] " + Minecraft.m_91087_().f_91080_.getClass().getSimpleName() + ": " + host.drawScreen());
		host.clickButton("Cat perks and exp info");
		System.out.println("[screen] " + Minecraft.m_91087_().f_91080_.getClass().getSimpleName() + ": " + host.drawScreen());
	}
}
