/*
 * Registers eight menu types under the "betterpets" namespace, one per menu class. Each registry
 * name is the field name in lower case.
 */
package net.mcreator.betterpets.init;

import net.mcreator.betterpets.world.inventory.BetterpetscatperksMenu;
import net.mcreator.betterpets.world.inventory.BetterpetsguidebookMenu;
import net.mcreator.betterpets.world.inventory.BetterpetshorseperksMenu;
import net.mcreator.betterpets.world.inventory.BetterpetslevelupMenu;
import net.mcreator.betterpets.world.inventory.BetterpetsmoretoolsMenu;
import net.mcreator.betterpets.world.inventory.BetterpetsrespawnMenu;
import net.mcreator.betterpets.world.inventory.BetterpetstoolsMenu;
import net.mcreator.betterpets.world.inventory.BetterpetswolfperksMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterpetsModMenus {
	/**
	 * Every supplier runs once, when the menu registry fires. Code that opens one of these menus
	 * must call get() only after that point.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "betterpets");
	/**
	 * IForgeMenuType.create takes a factory of window id, player inventory and FriendlyByteBuf, so
	 * each menu class needs a constructor of that shape. The buffer carries any extra data the
	 * server writes when opening the menu, which lets the client rebuild a matching menu. The same
	 * pattern repeats for the next seven entries.
	 */
	public static final RegistryObject<MenuType<BetterpetsguidebookMenu>> BETTERPETSGUIDEBOOK = REGISTRY.register("betterpetsguidebook", () -> IForgeMenuType.create(BetterpetsguidebookMenu::new));
	public static final RegistryObject<MenuType<BetterpetswolfperksMenu>> BETTERPETSWOLFPERKS = REGISTRY.register("betterpetswolfperks", () -> IForgeMenuType.create(BetterpetswolfperksMenu::new));
	public static final RegistryObject<MenuType<BetterpetscatperksMenu>> BETTERPETSCATPERKS = REGISTRY.register("betterpetscatperks", () -> IForgeMenuType.create(BetterpetscatperksMenu::new));
	public static final RegistryObject<MenuType<BetterpetshorseperksMenu>> BETTERPETSHORSEPERKS = REGISTRY.register("betterpetshorseperks", () -> IForgeMenuType.create(BetterpetshorseperksMenu::new));
	public static final RegistryObject<MenuType<BetterpetstoolsMenu>> BETTERPETSTOOLS = REGISTRY.register("betterpetstools", () -> IForgeMenuType.create(BetterpetstoolsMenu::new));
	public static final RegistryObject<MenuType<BetterpetslevelupMenu>> BETTERPETSLEVELUP = REGISTRY.register("betterpetslevelup", () -> IForgeMenuType.create(BetterpetslevelupMenu::new));
	public static final RegistryObject<MenuType<BetterpetsrespawnMenu>> BETTERPETSRESPAWN = REGISTRY.register("betterpetsrespawn", () -> IForgeMenuType.create(BetterpetsrespawnMenu::new));
	public static final RegistryObject<MenuType<BetterpetsmoretoolsMenu>> BETTERPETSMORETOOLS = REGISTRY.register("betterpetsmoretools", () -> IForgeMenuType.create(BetterpetsmoretoolsMenu::new));
}
