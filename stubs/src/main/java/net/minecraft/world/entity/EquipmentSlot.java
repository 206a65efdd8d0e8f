// Stand-in for Minecraft's equipment slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	/**
	 * No saddle slot here, unlike the game's enum.
	 */
	MAINHAND("mainhand"), OFFHAND("offhand"), FEET("feet"), LEGS("legs"), CHEST("chest"), HEAD("head"), BODY("body");

	private final String name;

	EquipmentSlot(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public static EquipmentSlot byName(String name) {
		for (EquipmentSlot slot : values())
			if (slot.name.equals(name))
				return slot;
		throw new IllegalArgumentException("Invalid slot '" + name + "'");
	}
}
