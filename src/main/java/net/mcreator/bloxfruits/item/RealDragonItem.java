/*
 * Defines an epic-rarity, fire-resistant item with 999 durability and a glint, which reports a
 * destroy speed of 99999 for every block state.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.state.BlockState;

public class RealDragonItem extends Item {
	public RealDragonItem(Item.Properties properties) {
		super(properties.rarity(Rarity.EPIC).durability(999).fireResistant());
	}

	@Override
	public float getDestroySpeed(ItemStack itemstack, BlockState state) {
		return 99999;
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		return true;
	}
}
