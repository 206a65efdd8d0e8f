/*
 * Plain item with no behaviour beyond the base Item.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class HeartItem extends Item {
	public HeartItem(Item.Properties properties) {
		super(properties);
	}
}
