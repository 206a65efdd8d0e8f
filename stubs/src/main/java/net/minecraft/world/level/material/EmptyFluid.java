// Stand-in for Minecraft's empty fluid: no fluid at all.
package net.minecraft.world.level.material;

public class EmptyFluid extends Fluid {
	@Override
	protected boolean isEmpty() {
		return true;
	}

	@Override
	public boolean isSource(FluidState state) {
		return false;
	}

	@Override
	public int getAmount(FluidState state) {
		return 0;
	}
}
