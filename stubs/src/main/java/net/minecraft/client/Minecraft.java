// Stand-in for Minecraft's client: the local player, the game mode that talks to the server, and the open screen.
package net.minecraft.client;

import org.jspecify.annotations.Nullable;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	public final @Nullable Player player;
	public final @Nullable MultiPlayerGameMode gameMode;
	public @Nullable AbstractContainerScreen<?> screen;

	public Minecraft(@Nullable Player player, @Nullable MultiPlayerGameMode gameMode) {
		this.player = player;
		this.gameMode = gameMode;
	}

	/**
	 * Shows the screen, opened in a window of 320 by 240; null shows none.
	 */
	public void setScreen(@Nullable AbstractContainerScreen<?> screen) {
		this.screen = screen;
		if (screen != null)
			screen.init(this, 320, 240);
	}
}
