// Stand-in for NeoForge's sound type whose sounds are looked up when played.
package net.neoforged.neoforge.common.util;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public class DeferredSoundType extends SoundType {
	private final Supplier<SoundEvent> breakSound, stepSound, placeSound;

	/**
	 * Hit and fall suppliers are ignored, leaving those sounds null; NeoForge supplies all five.
	 */
	public DeferredSoundType(float volume, float pitch, Supplier<SoundEvent> breakSound, Supplier<SoundEvent> stepSound, Supplier<SoundEvent> placeSound, Supplier<SoundEvent> hitSound, Supplier<SoundEvent> fallSound) {
		super(volume, pitch, null, null, null, null, null);
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
	}

	@Override
	public SoundEvent getBreakSound() {
		return this.breakSound.get();
	}

	@Override
	public SoundEvent getStepSound() {
		return this.stepSound.get();
	}

	@Override
	public SoundEvent getPlaceSound() {
		return this.placeSound.get();
	}
}
