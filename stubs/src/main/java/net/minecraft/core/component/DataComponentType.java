// Stand-in for Minecraft's data component type, registered by name in DataComponents.
package net.minecraft.core.component;

public final class DataComponentType<T> {
	private final String name;

	public DataComponentType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
