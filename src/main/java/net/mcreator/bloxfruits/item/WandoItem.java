/*
 * Plain item whose behavior comes wholly from the properties passed in.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class WandoItem extends Item {
	public WandoItem(Item.Properties properties) {
		super(properties);
	}
}
