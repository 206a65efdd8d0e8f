// Stand-in for Minecraft's client game mode: sends menu button clicks to the server.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
	private final ButtonClickSender sender;

	/**
	 * The sender stands for the connection: the host hands the click to the server-side menu.
	 */
	public MultiPlayerGameMode(ButtonClickSender sender) {
		this.sender = sender;
	}

	public void handleInventoryButtonClick(int containerId, int buttonId) {
		this.sender.send(containerId, buttonId);
	}

	@FunctionalInterface
	public interface ButtonClickSender {
		void send(int containerId, int buttonId);
	}
}
