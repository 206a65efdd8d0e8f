/*
 * A sword whose stats come from a custom tool material and a large fixed damage value.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class PurpleLightingItem extends Item {
	/**
	 * The arguments give stone-tier drops, 99999 durability, mining speed 4, attack bonus 0,
	 * enchantability 2 and the repair-item tag.
	 */
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, 99999, 4f, 0, 2,
			TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:purple_lighting_repair_items")));

	public PurpleLightingItem(Properties properties) {
		// Adds 732 attack damage and -1 attack speed to the holder's base values.
		super(properties.sword(TOOL_MATERIAL, 732f, -1f));
	}
}
