/*
 * Makes a sword item from a custom tool material, with 138 attack damage and 46 attack speed
 * passed to the sword properties.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class DoughV2Item extends Item {
	/**
	 * The material has 99999 durability, does not drop from blocks that need better than stone
	 * tools, and is repaired with items from the dough_v_2_repair_items tag.
	 */
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, 99999, 4f, 0f, 2, TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:dough_v_2_repair_items")));

	public DoughV2Item(Item.Properties properties) {
		super(properties.sword(TOOL_MATERIAL, 138f, 46f));
	}
}
