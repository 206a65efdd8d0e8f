/*
 * Plain item whose behavior comes wholly from the properties passed in.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class VVSItem extends Item {
	public VVSItem(Item.Properties properties) {
		super(properties);
	}
}
