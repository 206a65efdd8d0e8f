// Stand-in for Minecraft's equipment client info: the layers armour is drawn in.
package net.minecraft.client.resources.model;

import java.util.Locale;

import net.minecraft.resources.Identifier;

public final class EquipmentClientInfo {
	private EquipmentClientInfo() {
	}

	public enum LayerType {
		HUMANOID,
		HUMANOID_LEGGINGS;

		public String getSerializedName() {
			return name().toLowerCase(Locale.ROOT);
		}
	}

	public record Layer(Identifier textureId) {
	}
}
