// Stand-in for Minecraft's sound event: an id and its hearing range.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvent {
	private final Identifier location;
	private final float fixedRange;

	private SoundEvent(Identifier location, float fixedRange) {
		this.location = location;
		this.fixedRange = fixedRange;
	}

	public static SoundEvent createVariableRangeEvent(Identifier location) {
		return new SoundEvent(location, 0f);
	}

	public Identifier location() {
		return this.location;
	}

	@Override
	public String toString() {
		return this.location.toString();
	}
}
