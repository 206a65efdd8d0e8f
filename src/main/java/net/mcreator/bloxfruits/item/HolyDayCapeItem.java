/*
 * Builds the armor material for a cape that sits in the chestplate slot, plus a Chestplate
 * subclass that applies it. The private base constructor means only the nested subclass can create
 * instances.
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

public abstract class HolyDayCapeItem extends Item {
	/**
	 * Durability factor 25, per-slot defense (chestplate 6), enchantability 9, no equip sound,
	 * zero toughness and knockback resistance, repaired with items from the tag and drawn with the
	 * named equipment asset.
	 */
	public static ArmorMaterial ARMOR_MATERIAL = new ArmorMaterial(25,
			Map.of(ArmorType.BOOTS, 2, ArmorType.LEGGINGS, 5, ArmorType.CHESTPLATE, 6, ArmorType.HELMET, 2, ArmorType.BODY, 6), 9,
			BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.EMPTY), 0, 0,
			TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:holy_day_cape_repair_items")),
			ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.parse("bloxfruits:holy_day_cape")));

	private HolyDayCapeItem(Item.Properties properties) {
		super(properties);
	}

	public static class Chestplate extends HolyDayCapeItem {
		public Chestplate(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.CHESTPLATE));
		}
	}
}
