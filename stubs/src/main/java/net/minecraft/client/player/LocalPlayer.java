// Stand-in for Minecraft's client player: closing its menu tells the server, then closes the screen.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public final ClientPacketListener connection;

	public LocalPlayer(ClientLevel level, String name, ClientPacketListener connection) {
		super(level, name);
		this.connection = connection;
	}

	@Override
	public boolean isCreative() {
		// Read from the instabuild ability; the game's client player checks its listed game mode.
		return getAbilities().instabuild;
	}

	@Override
	public void closeContainer() {
		if (this.containerMenu != null)
			this.connection.sendContainerClose(this.containerMenu.containerId);
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		super.closeContainer();
		this.connection.getMinecraft().setScreen(null);
	}
}
