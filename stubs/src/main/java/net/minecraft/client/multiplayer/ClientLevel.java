// Stand-in for Minecraft's client level: the level as a client sees it, known by its client-side flag.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
	}
}
