/*
 * A plain item with no behaviour beyond the properties passed in.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class MonoLiteItem extends Item {
	
	public MonoLiteItem(Properties properties) {
		super(properties);
	}


}
