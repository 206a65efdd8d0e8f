/*
 * Defines a sword whose material has 99999 durability, mining speed 4.0, enchantability 2 and a
 * repair item tag, and cannot correctly mine blocks that diamond tools cannot mine. The item adds
 * 578 attack damage and −3.7 attack speed.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class GreenLightningItem extends Item{private static final ToolMaterial TOOL_MATERIAL=new ToolMaterial(BlockTags.INCORRECT_FOR_DIAMOND_TOOL,99999,4.0f,0.0f,2,TagKey.create(Registries.ITEM,Identifier.parse("bloxfruits:green_lightning_repair_items")));public GreenLightningItem(Properties properties){super(properties.sword(TOOL_MATERIAL,578.0f,-3.7f));}
}
