// Stand-in for Minecraft's fluid: its states, amount, source form and bucket.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public abstract class Fluid {
	protected final StateDefinition<Fluid, FluidState> stateDefinition;
	private final FluidState defaultState;

	protected Fluid() {
		StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
		createFluidStateDefinition(builder);
		this.stateDefinition = builder.create();
		this.defaultState = new FluidState(this, this.stateDefinition.getProperties());
	}

	protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
	}

	public final FluidState defaultFluidState() {
		return this.defaultState;
	}

	/**
	 * The filled bucket of this fluid, air when there is none.
	 */
	public Item getBucket() {
		return Items.AIR;
	}

	/**
	 * The block this fluid's state stands as in the level; air when it has none.
	 */
	protected BlockState createLegacyBlock(FluidState state) {
		return Blocks.AIR.defaultBlockState();
	}

	protected boolean isEmpty() {
		return false;
	}

	public abstract boolean isSource(FluidState state);

	public abstract int getAmount(FluidState state);

	public boolean is(TagKey<Fluid> tag) {
		return tag.contains(this);
	}

	@Override
	public String toString() {
		Identifier id = BuiltInRegistries.FLUID.getKey(this);
		return id == null ? getClass().getSimpleName() : id.toString();
	}
}
