/*
 * A sword item that never stacks on its own terms beyond the defaults, always glints, and gets its
 * stats from a custom ToolMaterial. The material gives drops as a stone tool would, durability
 * 99999, and repair from items in the "bloxfruits:light_v_2_repair_items" tag.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;

public class LightV2Item extends Item {
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
			BlockTags.INCORRECT_FOR_STONE_TOOL,
			99999, 4f, 0f, 2,
			TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:light_v_2_repair_items")));

	public LightV2Item(Item.Properties properties) {
		// The sword's attack damage value is 66 and its attack speed value is 6; both go through
		// the material.
		super(properties.sword(TOOL_MATERIAL, 66f, 6f));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		// Always true, so the glint shows even with no enchantments.
		return true;
	}
}
