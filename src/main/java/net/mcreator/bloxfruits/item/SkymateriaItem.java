/*
 * Plain item with no behavior beyond its given properties.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class SkymateriaItem extends Item {
	public SkymateriaItem(Item.Properties properties) {
		super(properties);
	}
}
