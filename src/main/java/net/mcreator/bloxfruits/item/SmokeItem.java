/*
 * Plain item whose behavior comes wholly from the properties passed in.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class SmokeItem extends Item {
	public SmokeItem(Item.Properties properties) {
		super(properties);
	}
}
