// Stand-in for Minecraft's fluid state: a fluid with a value for each of its properties.
package net.minecraft.world.level.material;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Only one state per fluid exists, with no setValue, so each property keeps its first value.
 */
public final class FluidState {
	private final Fluid fluid;
	private final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();

	/**
	 * Each property starts at its first possible value.
	 */
	FluidState(Fluid fluid, Collection<Property<?>> properties) {
		this.fluid = fluid;
		for (Property<?> property : properties)
			this.values.put(property, property.getPossibleValues().get(0));
	}

	public boolean isEmpty() {
		return this.fluid.isEmpty();
	}

	public boolean is(TagKey<Fluid> tag) {
		return this.fluid.is(tag);
	}

	public BlockState createLegacyBlock() {
		return this.fluid.createLegacyBlock(this);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		Comparable<?> value = this.values.get(property);
		if (value == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.fluid);
		return (T) value;
	}

	@Override
	public String toString() {
		return this.values.isEmpty() ? this.fluid.toString() : this.fluid + "" + this.values;
	}
}
