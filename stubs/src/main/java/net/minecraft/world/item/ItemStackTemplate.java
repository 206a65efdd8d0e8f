// Stand-in for Minecraft's immutable description of a stack to create.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public record ItemStackTemplate(Item item, int count) {
	public ItemStackTemplate(ItemLike item) {
		this(item.asItem(), 1);
	}

	public ItemStack create() {
		return new ItemStack(this.item, this.count);
	}
}
