// Stand-in for Minecraft's client: the local player and the game mode that talks to the server.
package net.minecraft.client;

import org.jspecify.annotations.Nullable;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	public final @Nullable Player player;
	public final @Nullable MultiPlayerGameMode gameMode;

	public Minecraft(@Nullable Player player, @Nullable MultiPlayerGameMode gameMode) {
		this.player = player;
		this.gameMode = gameMode;
	}
}
