/*
 * Sword-type item that always shows the enchantment glint. Its stats come from a stone-level
 * material with 100 durability and a sword setup of 1672 attack damage and 15 attack speed.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;

public class EmberDragonM1Item extends Item {
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, 100, 4f, 0f, 2, TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:ember_dragon_m_1_repair_items")));
	public EmberDragonM1Item(Item.Properties properties) {
		super(properties.sword(TOOL_MATERIAL, 1672, 15));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		return true;
	}
}
