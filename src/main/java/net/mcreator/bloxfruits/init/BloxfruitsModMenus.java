package net.mcreator.bloxfruits.init;

import net.mcreator.bloxfruits.world.inventory.BackpackMenu;
import net.mcreator.bloxfruits.world.inventory.ChestMenu;
import net.mcreator.bloxfruits.world.inventory.DarfFrMenu;
import net.mcreator.bloxfruits.world.inventory.DiskMenu;
import net.mcreator.bloxfruits.world.inventory.TradingMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Each menu id lives in the "bloxfruits" namespace. BloxfruitsModScreens binds a screen to each of
 * these same DeferredHolders.
 */
public class BloxfruitsModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "bloxfruits");
	/**
	 * IMenuTypeExtension.create takes a factory that also receives the extra data the server sends
	 * when it opens the menu.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<TradingMenu>> TRADING = REGISTRY.register("trading", () -> IMenuTypeExtension.create(TradingMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<BackpackMenu>> BACKPACK = REGISTRY.register("backpack", () -> IMenuTypeExtension.create(BackpackMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DarfFrMenu>> DARF_FR = REGISTRY.register("darf_fr", () -> IMenuTypeExtension.create(DarfFrMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ChestMenu>> CHEST = REGISTRY.register("chest", () -> IMenuTypeExtension.create(ChestMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DiskMenu>> DISK = REGISTRY.register("disk", () -> IMenuTypeExtension.create(DiskMenu::new));
}
