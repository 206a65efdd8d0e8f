/*
 * A plain item that adds no behaviour to the properties it is given.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class DevinePortalM1Item extends Item {
	public DevinePortalM1Item(Item.Properties properties) {
		super(properties);
	}
}
