// Stand-in for Minecraft's table of the screen that shows each menu type, filled through RegisterMenuScreensEvent.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class MenuScreens {
	private static final Map<MenuType<?>, RegisterMenuScreensEvent.ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	public static void register(MenuType<?> type, RegisterMenuScreensEvent.ScreenConstructor<?, ?> constructor) {
		SCREENS.put(type, constructor);
	}

	public static RegisterMenuScreensEvent.@Nullable ScreenConstructor<?, ?> getScreenFactory(MenuType<?> type) {
		return SCREENS.get(type);
	}
}
