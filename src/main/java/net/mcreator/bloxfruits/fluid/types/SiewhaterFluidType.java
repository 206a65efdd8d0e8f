/*
 * Creates a fluid type that sets only the vanilla bucket fill and empty sounds, leaving other
 * properties at their defaults.
 */
package net.mcreator.bloxfruits.fluid.types;

import net.minecraft.sounds.SoundEvents;
import net.neoforged.neoforge.common.SoundActions;
import net.neoforged.neoforge.fluids.FluidType;

public class SiewhaterFluidType extends FluidType {
	public SiewhaterFluidType() {
		super(FluidType.Properties.create().sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL).sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY));
	}
}
