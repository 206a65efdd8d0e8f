/*
 * Gives an item stack nine slots held in its CONTAINER data component, reached through the
 * supplied item access.
 */
package net.mcreator.bloxfruits.item.inventory;

import net.minecraft.core.component.DataComponents;
import net.neoforged.neoforge.transfer.access.ItemAccess;
import net.neoforged.neoforge.transfer.item.ItemAccessItemHandler;

public class ChetsInventoryCapability extends ItemAccessItemHandler {
	public ChetsInventoryCapability(ItemAccess access) {
		super(access, DataComponents.CONTAINER, 9);
	}
}
