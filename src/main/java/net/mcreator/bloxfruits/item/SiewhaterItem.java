/*
 * Bucket item holding the SIEWHATER fluid. It stacks to one and leaves an empty bucket when used
 * in crafting.
 */
package net.mcreator.bloxfruits.item;

import net.mcreator.bloxfruits.init.BloxfruitsModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class SiewhaterItem extends BucketItem {
	public SiewhaterItem(Item.Properties properties) {
		super(BloxfruitsModFluids.SIEWHATER.get(), properties.craftRemainder(Items.BUCKET).stacksTo(1));
	}
}
