/*
 * A plain item with no behaviour beyond the properties passed in.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class NaItem extends Item {
	
	public NaItem(Properties properties) {
		super(properties);
	}


}
