// Stand-in for NeoForge's fluid resource: a fluid, without an amount.
package net.neoforged.neoforge.transfer.fluid;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * Unlike NeoForge's, no components: equality is fluid alone.
 */
public record FluidResource(Fluid fluid) {
	public static final FluidResource EMPTY = new FluidResource(Fluids.EMPTY);

	public static FluidResource of(Fluid fluid) {
		return fluid == Fluids.EMPTY ? EMPTY : new FluidResource(fluid);
	}

	public Fluid getFluid() {
		return this.fluid;
	}

	public boolean isEmpty() {
		return this.fluid.defaultFluidState().isEmpty();
	}
}
