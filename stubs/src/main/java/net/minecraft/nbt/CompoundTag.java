// Stand-in for Minecraft's compound tag: named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.values.putAll(this.values);
		return copy;
	}

	public void putBoolean(String key, boolean value) {
		this.values.put(key, value);
	}

	public Optional<Boolean> getBoolean(String key) {
		return this.values.get(key) instanceof Boolean b ? Optional.of(b) : Optional.empty();
	}

	public boolean getBooleanOr(String key, boolean fallback) {
		return getBoolean(key).orElse(fallback);
	}

	public void putDouble(String key, double value) {
		this.values.put(key, value);
	}

	/**
	 * Only values put by putDouble count; Minecraft also reads other stored numbers as doubles.
	 */
	public double getDoubleOr(String key, double fallback) {
		return this.values.get(key) instanceof Double d ? d : fallback;
	}

	public void remove(String key) {
		this.values.remove(key);
	}
}
