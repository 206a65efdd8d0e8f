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

	public static SoundEvent createFixedRangeEvent(Identifier location, float range) {
		return new SoundEvent(location, range);
	}

	public Identifier location() {
		return this.location;
	}

	public float getRange(float volume) {
		return this.fixedRange > 0 ? this.fixedRange : volume > 1f ? 16f * volume : 16f;
	}

	@Override
	public String toString() {
		return this.location.toString();
	}
}
