// Stand-in for Minecraft's container helpers used when a container block goes away.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Containers {
	/**
	 * Each stack left in the container falls as an item at the block's centre.
	 */
	public static void dropContents(Level level, BlockPos pos, Container container) {
		for (int i = 0; i < container.getContainerSize(); i++) {
			ItemStack stack = container.removeItemNoUpdate(i);
			if (!stack.isEmpty())
				level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
		}
	}

	/**
	 * The game tells comparators beside the block; this level keeps no redstone, so there is no
	 * one to tell.
	 */
	public static void updateNeighboursAfterDestroy(BlockState state, Level level, BlockPos pos) {
	}
}
