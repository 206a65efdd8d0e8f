// Stand-in for Minecraft's fluid model: the sprites a fluid is drawn with.
package net.minecraft.client.renderer.block;

import org.jspecify.annotations.Nullable;

import net.minecraft.client.resources.model.sprite.Material;

public final class FluidModel {
	private FluidModel() {
	}

	public record Unbaked(Material stillMaterial, Material flowingMaterial, @Nullable Material overlayMaterial, @Nullable Integer tintColor) {
	}
}
