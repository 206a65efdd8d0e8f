/*
 * A plain sword item with 100 durability on a stone-tier material that is repaired from its own
 * item tag. The sword call gives it 469 attack damage and a +26 attack speed modifier.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class WulfM1Item extends Item {
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
			BlockTags.INCORRECT_FOR_STONE_TOOL,
			100,
			4.0f,
			0f,
			2,
			TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:wulf_m_1_repair_items")));

	public WulfM1Item(Item.Properties properties) {
		super(properties.sword(TOOL_MATERIAL, 469.0f, 26.0f));
	}
}
