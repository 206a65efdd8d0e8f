/*
 * Defines a sword with 100 durability, mining speed 4, no attack bonus, enchantability 697 and its
 * own repair tag. It does not count as correct for drops on blocks in the wooden-tier incorrect
 * tag.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class RedLightningItem extends Item {
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(BlockTags.INCORRECT_FOR_WOODEN_TOOL, 100, 4F, 0F, 697,
			TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:red_lightning_repair_items")));

	public RedLightningItem(Item.Properties properties) {
		// Gives 8 extra damage; the -3 speed leaves one swing per second.
		super(properties.sword(TOOL_MATERIAL, 8f, -3f));
	}
}
