/*
 * Plain item type that passes its properties straight to Item unchanged.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class SteamItem extends Item {
	public SteamItem(Item.Properties properties) {
		super(properties);
	}
}
