/*
 * Makes a sword item from a custom tool material, with 415 attack damage and an attack speed of
 * -3.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class DoughV3FormItem extends Item {
	/**
	 * The material has 100 durability, does not drop from blocks that need better than stone
	 * tools, and is repaired with items from the dough_v_3_form_repair_items tag.
	 */
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, 100, 4f, 0f, 2, TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:dough_v_3_form_repair_items")));

	public DoughV3FormItem(Item.Properties properties) {
		super(properties.sword(TOOL_MATERIAL, 415f, -3f));
	}
}
