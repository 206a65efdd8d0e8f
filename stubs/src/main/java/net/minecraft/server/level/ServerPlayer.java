// Stand-in for Minecraft's player on the server: its connection, game mode and open menu.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	private boolean creative;
	private int containerCounter;
	private final List<String> messages = new ArrayList<>();
	private final ContainerSynchronizer containerSynchronizer = (menu, items, carried, data) -> {
		this.connection.client.handleContainerContent(menu.containerId, items, carried);
		for (int i = 0; i < data.length; i++)
			this.connection.client.handleContainerSetData(menu.containerId, i, data[i]);
	};

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}

	@Override
	public boolean isCreative() {
		return this.creative;
	}

	public void setCreative(boolean creative) {
		this.creative = creative;
		getAbilities().mayfly = creative;
		getAbilities().instabuild = creative;
		getAbilities().invulnerable = creative;
	}

	@Override
	public void sendSystemMessage(Component message) {
		this.messages.add(message.getString());
	}

	/**
	 * Takes the chat lines sent to this player since the last look.
	 */
	public List<String> takeMessages() {
		List<String> taken = new ArrayList<>(this.messages);
		this.messages.clear();
		return taken;
	}

	/**
	 * The drop key: throws one item of the selected stack, or all of it, in front of the player.
	 */
	public boolean drop(boolean fullStack) {
		return drop(getInventory().removeFromSelected(fullStack), false) != null;
	}

	public void openMenu(MenuProvider provider, BlockPos pos) {
		openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	/**
	 * Builds the server menu from the provider; the client builds its own menu from the menu type
	 * with the extra data written here, and the screen that shows it. The server menu then sends
	 * its contents to the client one.
	 */
	public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		if (this.containerMenu != null)
			closeContainer();
		this.containerCounter = this.containerCounter % 100 + 1;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
		extraData.accept(buf);
		AbstractContainerMenu menu = provider.createMenu(this.containerCounter, getInventory(), this);
		if (menu == null)
			return;
		for (int i = 0; i < getInventory().getContainerSize(); i++)
			this.connection.client.handleSetPlayerInventory(i, getInventory().getItem(i).copy());
		this.connection.client.handleSetHeldSlot(getInventory().getSelectedSlot());
		this.connection.client.handlePlayerAbilities(getAbilities());
		this.connection.client.handleOpenScreen(menu.getType(), menu.containerId, provider.getDisplayName(), buf);
		this.containerMenu = menu;
		menu.setSynchronizer(this.containerSynchronizer);
		menu.broadcastFullState();
	}

	/**
	 * Closes the menu here and on the client.
	 */
	@Override
	public void closeContainer() {
		if (this.containerMenu != null)
			this.connection.client.handleContainerClose(this.containerMenu.containerId);
		doCloseContainer();
	}

	public void doCloseContainer() {
		if (this.containerMenu != null)
			this.containerMenu.removed(this);
		super.closeContainer();
	}

	/**
	 * A menu that is no longer valid (its block gone, the player too far or dead) is closed.
	 */
	@Override
	public void tick() {
		super.tick();
		if (this.containerMenu != null && !this.containerMenu.stillValid(this))
			closeContainer();
	}

	/**
	 * A player removed from the level (leaving, dying) closes the menu it had open.
	 */
	@Override
	public void remove() {
		super.remove();
		if (this.containerMenu != null)
			doCloseContainer();
	}
}
