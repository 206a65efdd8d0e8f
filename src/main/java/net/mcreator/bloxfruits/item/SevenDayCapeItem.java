/*
 * Defines helmet and chestplate armor items that share one armor material. The private constructor
 * limits subclasses to the nested Helmet and Chestplate, each of which binds the material to its
 * own slot through humanoidArmor.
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

public abstract class SevenDayCapeItem extends Item {
    /**
     * Material values in order: durability multiplier 25, scaled per slot by ArmorType; per-slot
     * defense (helmet 2, chestplate 20); enchantability 9; a silent equip sound; and zero
     * toughness and knockback resistance. The repair tag and the asset key complete it.
     */
    public static ArmorMaterial ARMOR_MATERIAL = new ArmorMaterial(25, Map.of(ArmorType.BOOTS, 2, ArmorType.LEGGINGS, 5, ArmorType.CHESTPLATE, 20, ArmorType.HELMET, 2, ArmorType.BODY, 20), 9, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.EMPTY), 0.0f, 0.0f,
            TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:seven_day_cape_repair_items")),
            ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.parse("bloxfruits:seven_day_cape")));

    private SevenDayCapeItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Gets 2 armor points from the HELMET entry of the shared map.
     */
    public static class Helmet extends SevenDayCapeItem {
        public Helmet(Item.Properties properties) {
            super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.HELMET));
        }
    }

    public static class Chestplate extends SevenDayCapeItem {
        public Chestplate(Item.Properties properties) {
            super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.CHESTPLATE));
        }
    }
}
