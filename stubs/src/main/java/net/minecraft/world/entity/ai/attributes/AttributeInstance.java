// Stand-in for Minecraft's attribute instance: a base value and modifiers, computed on read.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class AttributeInstance {
	private final Holder<Attribute> attribute;
	private double baseValue;
	private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Map<Identifier, Boolean> permanent = new LinkedHashMap<>();

	public AttributeInstance(Holder<Attribute> attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public Holder<Attribute> getAttribute() {
		return this.attribute;
	}

	public double getBaseValue() {
		return this.baseValue;
	}

	public void setBaseValue(double baseValue) {
		this.baseValue = baseValue;
	}

	public AttributeModifier getModifier(Identifier id) {
		return this.modifiers.get(id);
	}

	public Collection<AttributeModifier> getModifiers() {
		return this.modifiers.values();
	}

	public void addTransientModifier(AttributeModifier modifier) {
		add(modifier, false);
	}

	public void addPermanentModifier(AttributeModifier modifier) {
		add(modifier, true);
	}

	private void add(AttributeModifier modifier, boolean permanent) {
		if (this.modifiers.putIfAbsent(modifier.id(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		this.permanent.put(modifier.id(), permanent);
	}

	public void removeModifier(Identifier id) {
		this.modifiers.remove(id);
		this.permanent.remove(id);
	}

	/**
	 * Worked out afresh on every call; the game caches it until the base value or a modifier
	 * changes, and then also fires a dirty callback, which this stub lacks.
	 */
	public double getValue() {
		double base = this.baseValue;
		for (AttributeModifier m : this.modifiers.values())
			if (m.operation() == AttributeModifier.Operation.ADD_VALUE)
				base += m.amount();
		double value = base;
		for (AttributeModifier m : this.modifiers.values())
			if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE)
				value += base * m.amount();
		for (AttributeModifier m : this.modifiers.values())
			if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
				value *= 1.0 + m.amount();
		return this.attribute.value().sanitizeValue(value);
	}
}
