// Stand-in for NeoForge's flowing fluid built from properties joining its type, forms and bucket.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class BaseFlowingFluid extends FlowingFluid {
	private final Properties properties;

	protected BaseFlowingFluid(Properties properties) {
		this.properties = properties;
	}

	public FluidType getFluidType() {
		return this.properties.fluidType.get();
	}

	@Override
	public Item getBucket() {
		return this.properties.bucket == null ? Items.AIR : this.properties.bucket.get();
	}

	/**
	 * The fluid's liquid block, air when it has none.
	 */
	@Override
	protected BlockState createLegacyBlock(FluidState state) {
		// The level is dropped here; NeoForge sets LiquidBlock.LEVEL from the state's legacy
		// level.
		return this.properties.block == null ? Blocks.AIR.defaultBlockState() : this.properties.block.get().defaultBlockState();
	}

	public static class Properties {
		private final Supplier<? extends FluidType> fluidType;
		private @Nullable Supplier<? extends Item> bucket;
		private @Nullable Supplier<? extends LiquidBlock> block;

		/**
		 * Still and flowing are ignored here; NeoForge keeps them as the fluid's source and
		 * flowing forms.
		 */
		public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
			this.fluidType = fluidType;
		}

		public Properties bucket(Supplier<? extends Item> bucket) {
			this.bucket = bucket;
			return this;
		}

		public Properties block(Supplier<? extends LiquidBlock> block) {
			this.block = block;
			return this;
		}
	}
}
