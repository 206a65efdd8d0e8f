// Stand-in for Minecraft's container that chooses its slots per face.
package net.minecraft.world;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public interface WorldlyContainer extends Container {
	int[] getSlotsForFace(Direction side);

	boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction direction);

	boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction direction);
}
