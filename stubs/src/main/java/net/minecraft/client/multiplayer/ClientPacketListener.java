// Stand-in for Minecraft's client side of a player's connection: in the integrated game it builds the menu and screen the server opens and keeps the client menu in step.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class ClientPacketListener {
	private final ServerGamePacketListenerImpl server;
	private final LocalPlayer player;
	private final Minecraft minecraft;

	/**
	 * The server end stands for the network: what the client sends is handed to it directly.
	 */
	public ClientPacketListener(ServerGamePacketListenerImpl server) {
		this.server = server;
		this.player = new LocalPlayer(new ClientLevel(), server.player.getPlainName(), this);
		this.minecraft = new Minecraft(this.player, new MultiPlayerGameMode(server::handleContainerButtonClick));
	}

	public Minecraft getMinecraft() {
		return this.minecraft;
	}

	/**
	 * Builds the client menu from the registered type with the extra data the server wrote, then
	 * the screen registered for the type, and opens it; a type without a screen opens nothing.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void handleOpenScreen(MenuType<?> type, int containerId, Component title, RegistryFriendlyByteBuf extraData) {
		RegisterMenuScreensEvent.ScreenConstructor factory = MenuScreens.getScreenFactory(type);
		if (factory == null)
			return;
		AbstractContainerMenu menu = type.create(containerId, this.player.getInventory(), extraData);
		AbstractContainerScreen<?> screen = factory.create(menu, this.player.getInventory(), title);
		this.player.containerMenu = screen.getMenu();
		this.minecraft.setScreen(screen);
	}

	public void handleContainerClose(int containerId) {
		this.player.clientSideCloseContainer();
	}

	public void handleContainerContent(int containerId, List<ItemStack> items, ItemStack carried) {
		if (this.player.containerMenu != null && this.player.containerMenu.containerId == containerId)
			this.player.containerMenu.initializeContents(0, items, carried);
	}

	public void handleContainerSetData(int containerId, int id, int value) {
		if (this.player.containerMenu != null && this.player.containerMenu.containerId == containerId)
			this.player.containerMenu.setData(id, value);
	}

	public void handleSetPlayerInventory(int slot, ItemStack stack) {
		this.player.getInventory().setItem(slot, stack);
	}

	public void handleSetHeldSlot(int slot) {
		this.player.getInventory().setSelectedSlot(slot);
	}

	public void handlePlayerAbilities(Abilities abilities) {
		this.player.getAbilities().instabuild = abilities.instabuild;
	}

	public void sendContainerClose(int containerId) {
		this.server.handleContainerClose(containerId);
	}
}
