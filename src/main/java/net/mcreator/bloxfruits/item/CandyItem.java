/*
 * Plain item with no behaviour beyond the properties it is given.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class CandyItem extends Item {
	public CandyItem(Item.Properties properties) {
		super(properties);
	}
}
