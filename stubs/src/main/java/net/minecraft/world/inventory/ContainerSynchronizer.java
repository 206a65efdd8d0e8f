// Stand-in for Minecraft's sender of a server menu's state to the client menu.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ContainerSynchronizer {
	void sendInitialData(AbstractContainerMenu container, List<ItemStack> items, ItemStack carried, int[] initialData);
}
