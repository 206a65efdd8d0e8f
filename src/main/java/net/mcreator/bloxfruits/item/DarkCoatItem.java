/*
 * Gives a dark chestplate its armor stats and, on the server, draws a rotating cloud of particles
 * around any player wearing it. The static onPlayerTick handler runs after every player tick and
 * stops unless the chest slot holds a Chestplate. It then uses world game time to pick which of
 * four particle layers fire on that tick, so the whole effect depends only on time and position
 * and keeps no stored state.
 */
package net.mcreator.bloxfruits.item;

import java.util.Map;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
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
public abstract class DarkCoatItem extends Item {

    /**
     * Fields in order: durability factor 25, defense points per armor type, enchantability 9, a
     * silent equip sound, zero toughness, zero knockback resistance, the item tag that repairs it,
     * and the equipment asset for its look. Chestplate takes the CHESTPLATE entry of 35 points.
     */
    public static ArmorMaterial ARMOR_MATERIAL = new ArmorMaterial(25,
            Map.of(ArmorType.BOOTS, 2, ArmorType.LEGGINGS, 5, ArmorType.CHESTPLATE, 35, ArmorType.HELMET, 2,
                    ArmorType.BODY, 35),
            9, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.EMPTY), 0f, 0f,
            TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:dark_coat_repair_items")),
            ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.parse("bloxfruits:dark_coat")));

    // Cores (RGB int)
    private static final int COLOR_VOID = 0x050008; // quase pura
    private static final int COLOR_BLACK = 0x0D0D18; // preto profundo
    private static final int COLOR_BLACK_SOFT = 0x1A1A22; // preto base
    private static final int COLOR_DEEP_PURPLE = 0x2E005C; // roxo muito escuro
    private static final int COLOR_PURPLE = 0x6A0DAD; // roxo médio (borda)
    private static final int COLOR_PURPLE_LIGHT = 0x9D4EDD; // roxo intenso
    private static final int COLOR_SHADOW = 0x1A0F22; // preto arroxeado

    /**
     * Private, so only the nested Chestplate can extend the class, and Chestplate is also the type
     * the tick handler tests for.
     */
    private DarkCoatItem(Item.Properties properties) {
        super(properties);
    }

    // ========== PARTÍCULAS AO REDOR DE QUEM VESTE O PEITORAL ==========

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide())
            return;
        if (!(player.level() instanceof ServerLevel server))
            return;
        // Only the chest slot is checked, so holding the item in a hand draws nothing.
        if (!(player.getItemBySlot(EquipmentSlot.CHEST).getItem() instanceof Chestplate))
            return;

        // Game time, not a per-player counter, drives both which layers fire and how far they have
        // turned, so two wearers' rings turn in step.
        long tick = server.getGameTime();
        double cx = player.getX();
        double cy = player.getY();
        double cz = player.getZ();

        // ─────────────────────────────────────────────────────────────
        // 1) ANEL RASTEIRO NO CHÃO (y muito baixo, tocando os pés)
        if (tick % 3 == 0) {
            int count = 6;
            for (int i = 0; i < count; i++) {
                // Six points 60 degrees apart, turning 0.05 radians per tick. Odd indices sit
                // farther out and take the shadow color: i = 1 gives radius 0.7, against 0.5 for i
                // = 0.
                double angle = 2 * Math.PI * i / count + tick * 0.05;
                double r = 0.5 + (i % 2) * 0.2;
                double x = cx + Math.cos(angle) * r;
                double z = cz + Math.sin(angle) * r;
                double y = cy + 0.1 + Math.sin(tick * 0.1 + i) * 0.05;
                int color = i % 2 == 0 ? COLOR_VOID : COLOR_SHADOW;
                server.sendParticles(
                        new DustParticleOptions(color, 1.0f),
                        x, y, z, 1, 0.02, 0.02, 0.02, 0.005);
            }
        }

        // ─────────────────────────────────────────────────────────────
        // 2) HALO OMBROS / BASE DO PESCOÇO (ombros→peito)
        if (tick % 4 == 0) {
            int count = 4;
            for (int i = 0; i < count; i++) {
                // Four points at radius 0.7 spin at 0.08 radians per tick. Each point's height
                // swings 0.3 either way around 0.9, so it stays between 0.6 and 1.2 blocks up.
                double angle = 2 * Math.PI * i / count + tick * 0.08;
                double r = 0.7;
                double x = cx + Math.cos(angle) * r;
                double z = cz + Math.sin(angle) * r;
                double y = cy + 0.9 + Math.sin(tick * 0.12 + i) * 0.3;
                server.sendParticles(
                        new DustParticleOptions(COLOR_BLACK, 1.0f),
                        x, y, z, 1, 0.02, 0.02, 0.02, 0.005);
            }
            // This sits inside the every-4-tick block, but 12 is a multiple of 4, so the smoke
            // still fires every 12 ticks.
            if (tick % 12 == 0)
                server.sendParticles(ParticleTypes.SMOKE, cx, cy + 1.0, cz, 2, 0.3, 0.3, 0.3, 0.01);
        }

        // ─────────────────────────────────────────────────────────────
        // 3) FIOS ROXOS ORBITAIS ACIMA DO PEITO
        if (tick % 6 == 0) {
            int count = 3;
            for (int i = 0; i < count; i++) {
                // Three points 120 degrees apart spin fastest, at 0.15 radians per tick. Because i
                // % 2 runs 0, 1, 0, the colors go medium, light, medium.
                double angle = 2 * Math.PI * i / count + tick * 0.15;
                double r = 0.9;
                double x = cx + Math.cos(angle) * r;
                double z = cz + Math.sin(angle) * r;
                double y = cy + 1.2 + Math.sin(tick * 0.2 + i * 1.5) * 0.4;
                int color = i % 2 == 0 ? COLOR_PURPLE : COLOR_PURPLE_LIGHT;
                server.sendParticles(
                        new DustParticleOptions(color, 1.1f),
                        x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }

        // ─────────────────────────────────────────────────────────────
        // 4) ALMAS E NÉVOA ROXA ESCURA AO REDOR DO CORPO (a cada segundo)
        if (tick % 20 == 0) {
            // Every 20 ticks, once a second at the normal tick rate, souls and purple dust scatter
            // 0.4 blocks around chest height.
            server.sendParticles(ParticleTypes.SCULK_SOUL, cx, cy + 1.0, cz, 2, 0.4, 0.4, 0.4, 0.02);
            server.sendParticles(new DustParticleOptions(COLOR_DEEP_PURPLE, 1.2f), cx, cy + 1.0, cz, 4, 0.4, 0.4,
                    0.4, 0.02);
        }
    }

    public static class Chestplate extends DarkCoatItem {

        public Chestplate(Item.Properties properties) {
            super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.CHESTPLATE));
        }
    }
}
