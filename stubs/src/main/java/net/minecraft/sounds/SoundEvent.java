// Stand-in for Minecraft's sound event: an id.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvent {
	private final Identifier location;

	private SoundEvent(Identifier location) {
		this.location = location;
	}

	public static SoundEvent createVariableRangeEvent(Identifier location) {
		return new SoundEvent(location);
	}

	public Identifier location() {
		return this.location;
	}

	/**
	 * Gives only the id, where the game's record prints both of its fields.
	 */
	@Override
	public String toString() {
		return this.location.toString();
	}
}
