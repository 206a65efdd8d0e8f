/*
 * Defines a non-stackable item that always shows the enchantment glint and has no other behaviour.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class RewarklistItem extends Item {
	public RewarklistItem(Item.Properties properties) {
		super(properties.stacksTo(1));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		return true;
	}
}
