/*
 * Plain item with only the properties it is given and no behaviour of its own.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.item.Item;

public class BlackFrogmentItem extends Item {

    public BlackFrogmentItem(Item.Properties properties) {
        super(properties);
    }
}
