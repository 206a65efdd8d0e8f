// Stand-in for Minecraft's use remainder: what an item turns into once used.
package net.minecraft.world.item.component;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;

public record UseRemainder(ItemStackTemplate convertInto) {
	public ItemStack convertIntoRemainder() {
		return this.convertInto.create();
	}
}
