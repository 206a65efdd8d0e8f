/*
 * Plain item with no behavior beyond the properties given.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class EXSENTSItem extends Item {
	public EXSENTSItem(Item.Properties properties) {
		super(properties);
	}
}
