/*
 * Plain item whose only settings come from the properties passed in.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class FfrogmentItem extends Item {
	public FfrogmentItem(Item.Properties properties) {
		super(properties);
	}
}
