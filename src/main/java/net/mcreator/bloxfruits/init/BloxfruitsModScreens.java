/*
 * Pairs each menu type with the client screen that displays it, so that when one of these menus
 * opens, the matching screen is built. This happens only on the client.
 */
package net.mcreator.bloxfruits.init;

import net.mcreator.bloxfruits.client.gui.BackpackScreen;
import net.mcreator.bloxfruits.client.gui.ChestScreen;
import net.mcreator.bloxfruits.client.gui.DarfFrScreen;
import net.mcreator.bloxfruits.client.gui.DiskScreen;
import net.mcreator.bloxfruits.client.gui.TradingScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class BloxfruitsModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(BloxfruitsModMenus.TRADING.get(), TradingScreen::new);
		event.register(BloxfruitsModMenus.BACKPACK.get(), BackpackScreen::new);
		event.register(BloxfruitsModMenus.DARF_FR.get(), DarfFrScreen::new);
		event.register(BloxfruitsModMenus.CHEST.get(), ChestScreen::new);
		event.register(BloxfruitsModMenus.DISK.get(), DiskScreen::new);
	}

	/**
	 * This contract lets a screen receive an element change as a type number, a name and a state.
	 * The state is an untyped Object, so an implementer has to cast it.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
