/*
 * Defines a sea-themed armor set whose helmet and chestplate share one armor material and grant
 * water effects through a server-side player tick hook. The two nested subclasses are the only
 * classes that can reach the private constructor, and each fixes its own armor slot. The tick
 * handler works out which pieces are worn by checking the item classes in the head and chest
 * slots.
 */
package net.mcreator.bloxfruits.item;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public abstract class CapeSeaItem extends Item {

    /**
     * The record arguments are, in order: durability 25, defense per armor type, enchantability 9,
     * a silent equip sound, zero toughness, zero knockback resistance, the repair item tag and the
     * equipment asset key used for rendering.
     */
    public static ArmorMaterial ARMOR_MATERIAL = new ArmorMaterial(25, Map.of(ArmorType.BOOTS, 2, ArmorType.LEGGINGS, 5, ArmorType.CHESTPLATE, 15, ArmorType.HELMET, 2, ArmorType.BODY, 15), 9, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.EMPTY), 0, 0, TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:cape_sea_repair_items")), ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.parse("bloxfruits:cape_sea")));

    private CapeSeaItem(Item.Properties properties) {
        super(properties);
    }

    // Buff passivo: enquanto o jogador está vestindo qualquer peça, aplica efeitos
    // de respiração aquática e dolphin's grace automaticamente a cada 1 segundo
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel)) return;
        if (player.tickCount % 20 != 0) return; // re-aplica a cada 1 segundo

        // Only a Helmet in the head slot or a Chestplate in the chest slot counts, so a piece held
        // in hand is ignored.
        boolean hasHelmet = player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof CapeSeaItem.Helmet;
        boolean hasChestplate = player.getItemBySlot(EquipmentSlot.CHEST).getItem() instanceof CapeSeaItem.Chestplate;

        if (!hasHelmet && !hasChestplate) return;

        // Mínimo: capacete ou peitoral concede respiração aquática + velocidade na água
        player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 40, 0, false, false, true));
        player.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 40, 0, false, false, true));

        // Bônus: ambas as peças concedem resistência extra
        if (hasHelmet && hasChestplate) {
            player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 40, 0, false, false, true));
        }
    }

    public static class Helmet extends CapeSeaItem {
        public Helmet(Item.Properties properties) {
            super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.HELMET));
        }
    }

    public static class Chestplate extends CapeSeaItem {
        public Chestplate(Item.Properties properties) {
            super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.CHESTPLATE));
        }
    }
}
