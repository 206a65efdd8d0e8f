/*
 * An axe built on a stone-tier material with 99999 durability, mining speed 4 and enchantment
 * value 2, repaired from its own item tag. The axe constructor gives it 344 attack damage and a -3
 * attack speed modifier, about one full swing per second.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class YellowLightingM1Item extends AxeItem {
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
			BlockTags.INCORRECT_FOR_STONE_TOOL,
			99999,
			4.0f,
			0f,
			2,
			TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:yellow_lighting_m_1_repair_items")));

	public YellowLightingM1Item(Item.Properties properties) {
		super(TOOL_MATERIAL, 344.0f, -3.0f, properties);
	}
}
