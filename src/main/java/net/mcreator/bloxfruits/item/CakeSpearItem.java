/*
 * Sword item built from a custom tool material that gives it very high durability and attack
 * damage.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class CakeSpearItem extends Item {
   /**
    * Arguments in order: a block tag that marks the blocks it mines as a stone-tier tool would,
    * 99999 durability, 4.0 mining speed, 0 bonus damage, 2 enchantability, and the items that
    * repair it.
    */
   private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, 99999, 4.0F, 0.0F, 2, TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:cake_spear_repair_items")));

   public CakeSpearItem(Item.Properties properties) {
      // Adds 366 attack damage and 6.0 attack speed on top of the material's values.
      super(properties.sword(TOOL_MATERIAL, 366.0F, 6.0F));
   }
}
