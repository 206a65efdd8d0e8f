package net.mcreator.bloxfruits.init;

import net.mcreator.bloxfruits.world.inventory.BackpackMenu;
import net.mcreator.bloxfruits.world.inventory.DarfFrMenu;
import net.mcreator.bloxfruits.world.inventory.TradingMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each menu id lives in the "bloxfruits" namespace. BloxfruitsModScreens binds a screen to each of
 * these same RegistryObjects.
 */
public class BloxfruitsModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "bloxfruits");
	/**
	 * IForgeMenuType.create takes a factory that also receives the extra data the server sends
	 * when it opens the menu.
	 */
	public static final RegistryObject<MenuType<TradingMenu>> TRADING = REGISTRY.register("trading", () -> IForgeMenuType.create(TradingMenu::new));
	public static final RegistryObject<MenuType<BackpackMenu>> BACKPACK = REGISTRY.register("backpack", () -> IForgeMenuType.create(BackpackMenu::new));
	public static final RegistryObject<MenuType<DarfFrMenu>> DARF_FR = REGISTRY.register("darf_fr", () -> IForgeMenuType.create(DarfFrMenu::new));
}
