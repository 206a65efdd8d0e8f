/*
 * Defines a chest-slot armor item backed by a shared armor material. The private constructor means
 * only the nested Chestplate subclass can be built, and it binds the material to the chest slot
 * through humanoidArmor.
 */
package net.mcreator.bloxfruits.item;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;

public abstract class ScarfItem extends Item {
    /**
     * Material values in order: durability multiplier 25, which ArmorType scales per slot;
     * per-slot defense; enchantability 9; a silent equip sound; and zero toughness and knockback
     * resistance. Only the CHESTPLATE defense of 70 applies here. The tag names repair items, and
     * the asset key selects the worn model.
     */
    public static ArmorMaterial ARMOR_MATERIAL = new ArmorMaterial(25, Map.of(ArmorType.BOOTS, 2, ArmorType.LEGGINGS, 4, ArmorType.CHESTPLATE, 70, ArmorType.HELMET, 2, ArmorType.BODY, 70), 9, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.EMPTY), 0.0f, 0.0f,
            TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:scarf_repair_items")),
            ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.parse("bloxfruits:scarf")));

    private ScarfItem(Item.Properties properties) {
        super(properties);
    }

    public static class Chestplate extends ScarfItem {
        public Chestplate(Item.Properties properties) {
            super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.CHESTPLATE));
        }
    }
}
