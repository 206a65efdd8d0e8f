// Stand-in for Minecraft's server: one level, its players and the tick loop that posts the tick events.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel();
	private final PlayerList playerList = new PlayerList(this);
	private int tickCount;

	public ServerLevel overworld() {
		return this.overworld;
	}

	public PlayerList getPlayerList() {
		return this.playerList;
	}

	public int getTickCount() {
		return this.tickCount;
	}

	public void tick() {
		this.tickCount++;
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		// Player tick events surround the whole level tick here; the game posts them around each
		// player's own tick within it.
		for (ServerPlayer player : this.playerList.getPlayers())
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
		this.overworld.tick();
		for (ServerPlayer player : this.playerList.getPlayers())
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}
}
