/*
 * Gives an item stack nine slots whose contents are kept in its CONTAINER data component, read and
 * written through the given item access.
 */
package net.mcreator.bloxfruits.item.inventory;

import net.minecraft.core.component.DataComponents;
import net.neoforged.neoforge.transfer.access.ItemAccess;
import net.neoforged.neoforge.transfer.item.ItemAccessItemHandler;

public class MusicDiskSeaThemeREMIXGm286InventoryCapability extends ItemAccessItemHandler {
	public MusicDiskSeaThemeREMIXGm286InventoryCapability(ItemAccess access) {
		super(access, DataComponents.CONTAINER, 9);
	}
}
