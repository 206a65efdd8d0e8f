/*
 * Defines the still and flowing forms of one fluid; both share PROPERTIES, which links its fluid
 * type, both forms, bucket item and block, and the private constructor allows only the two nested
 * subclasses.
 */
package net.mcreator.bloxfruits.fluid;

import net.mcreator.bloxfruits.init.BloxfruitsModBlocks;
import net.mcreator.bloxfruits.init.BloxfruitsModFluidTypes;
import net.mcreator.bloxfruits.init.BloxfruitsModFluids;
import net.mcreator.bloxfruits.init.BloxfruitsModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

public abstract class SiewhaterFluid extends BaseFlowingFluid {
	/**
	 * Each lambda defers its registry lookup until it is read; the block cast throws
	 * ClassCastException if that registered block is not a LiquidBlock.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> BloxfruitsModFluidTypes.SIEWHATER_TYPE.get(), () -> BloxfruitsModFluids.SIEWHATER.get(),
			() -> BloxfruitsModFluids.FLOWING_SIEWHATER.get()).bucket(() -> BloxfruitsModItems.SIEWHATER_BUCKET.get()).block(() -> (LiquidBlock) BloxfruitsModBlocks.SIEWHATER.get());

	private SiewhaterFluid() {
		super(PROPERTIES);
	}

	public static class Source extends SiewhaterFluid {
		@Override
		public int getAmount(FluidState state) {
			// A source always reports the full amount of 8.
			return 8;
		}

		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends SiewhaterFluid {
		@Override
		protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.createFluidStateDefinition(builder);
			// Flowing states need LEVEL in their definition, or getAmount below could not read it.
			builder.add(LEVEL);
		}

		@Override
		public int getAmount(FluidState state) {
			return state.getValue(LEVEL);
		}

		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}
