/*
 * Replaces the drops of a FruitLuckyBlockBlock with one fruit item chosen at random, weighted by a
 * fixed table. The static onBlockDrops handler, registered through the event-bus annotation,
 * filters by block type, calls rollWeightedItem and swaps the drop list. rollWeightedItem rebuilds
 * the valid part of the table on every call by checking each weight and each ID in the item
 * registry.
 */
package net.mcreator.bloxfruits.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventBusSubscriber(modid = "bloxfruits")
public class FruitLuckyBlockCase {
    private static final Logger LOGGER = LoggerFactory.getLogger("bloxfruits-case");
    /**
     * One shared java.util.Random, separate from the level's own random source.
     */
    private static final Random RANDOM = new Random();
    /**
     * Weights are relative, not percentages. If every ID is registered they sum to 361, so a
     * weight-17 fruit drops about 4.7% of the time and a weight-1 fruit about 0.28%.
     */
    private static final List<Entry> ITEM_TABLE = List.of(
            new Entry("bloxfruits:ga_sfruit", 3),
            new Entry("bloxfruits:dough", 3),
            new Entry("bloxfruits:kitsunefruit", 2),
            new Entry("bloxfruits:yetifruit", 2),
            new Entry("bloxfruits:gradoneast", 1),
            new Entry("bloxfruits:dragonyest", 1),
            new Entry("bloxfruits:leo", 2),

            new Entry("bloxfruits:spirit_fruit", 4),
            new Entry("bloxfruits:venomfr", 4),
            new Entry("bloxfruits:shadow_fruit", 5),
            new Entry("bloxfruits:t_rex", 4),
            new Entry("bloxfruits:mamont_fruit", 5),
            new Entry("bloxfruits:gravity_fruit", 4),
            new Entry("bloxfruits:purple_lighting_fruit", 1),
            new Entry("bloxfruits:yellow_lighting_fruit", 2),
            new Entry("bloxfruits:rumble_fruit", 3),

            new Entry("bloxfruits:budha_fruit", 7),
            new Entry("bloxfruits:pain", 7),
            new Entry("bloxfruits:controlfruit", 1),
            new Entry("bloxfruits:porta_lfruit", 6),

            new Entry("bloxfruits:phoneix_fruit", 8),
            new Entry("bloxfruits:quake", 8),
            new Entry("bloxfruits:love_fruit", 8),
            new Entry("bloxfruits:barrier_fruit", 8),
            new Entry("bloxfruits:spider_fruit", 11),
            new Entry("bloxfruits:blizzard_fruit", 11),
            new Entry("bloxfruits:sound_fruit", 11),
            new Entry("bloxfruits:light_fruit", 15),
            new Entry("bloxfruits:flame_fruit", 16),
            new Entry("bloxfruits:magma_fruit", 15),
            new Entry("bloxfruits:ghost_fruit", 14),
            new Entry("bloxfruits:rubber_fruit", 15),
            new Entry("bloxfruits:falcon_fruit", 14),
            new Entry("bloxfruits:sand_fruit", 17),
            new Entry("bloxfruits:dark_fruit", 17),
            new Entry("bloxfruits:diamond_fruit", 17),
            new Entry("bloxfruits:spin_fruit", 17),
            new Entry("bloxfruits:spike_fruit", 17),
            new Entry("bloxfruits:smoke_fruit", 17),
            new Entry("bloxfruits:bomb_fruit", 17),
            new Entry("bloxfruits:spring_fruit", 17),
            new Entry("bloxfruits:wulf_fruit", 2),
            new Entry("bloxfruits:magnet_fruit", 2)
    );

    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        // Drops from every other block pass through untouched.
        if (!(event.getState().getBlock() instanceof FruitLuckyBlockBlock)) return;

        Item chosen = rollWeightedItem();
        // Returning before clear() leaves the block's normal drops in place when no item could be
        // chosen.
        if (chosen == null) {
            LOGGER.warn("[bloxfruits] Кейс FruitLuckyBlock: не удалось выбрать предмет (пустая/битая таблица) — дроп отменён");
            return;
        }

        // Clearing first means the block yields exactly one item of the chosen kind, spawned at
        // the block centre.
        event.getDrops().clear();
        event.getDrops().add(new ItemEntity(
                event.getLevel(),
                event.getPos().getX() + 0.5D,
                event.getPos().getY() + 0.5D,
                event.getPos().getZ() + 0.5D,
                new ItemStack(chosen)
        ));
    }

    /**
     * Returns null when no entry passes the checks. Nothing is cached, so invalid entries are
     * skipped and logged again on every roll.
     */
    private static Item rollWeightedItem() {
        List<Entry> valid = new ArrayList<>();
        int totalWeight = 0;
        for (Entry entry : ITEM_TABLE) {
            if (entry.weight <= 0) {
                LOGGER.warn("[bloxfruits] Кейс FruitLuckyBlock: у '{}' некорректный вес {} — пропущен", entry.itemId, entry.weight);
                continue;
            }
            Identifier id = Identifier.parse(entry.itemId);
            if (!BuiltInRegistries.ITEM.containsKey(id)) {
                LOGGER.warn("[bloxfruits] Кейс FruitLuckyBlock: неизвестный ID предмета '{}' — пропущен", entry.itemId);
                continue;
            }
            valid.add(entry);
            totalWeight += entry.weight;
        }

        if (valid.isEmpty() || totalWeight <= 0) return null;

        // roll is uniform in [0, totalWeight), and each entry owns a slice as wide as its weight.
        // With the first weights 3, 3, 2, rolls 0–2 give ga_sfruit, 3–5 dough and 6–7
        // kitsunefruit. For roll 4, cumulative goes to 3 (no match), then to 6 (4 < 6), so dough
        // is returned.
        int roll = RANDOM.nextInt(totalWeight);
        int cumulative = 0;
        for (Entry entry : valid) {
            cumulative += entry.weight;
            if (roll < cumulative) {
                // containsKey above already checked the ID; orElse(null) covers a missing holder.
                return BuiltInRegistries.ITEM.get(Identifier.parse(entry.itemId)).map(Holder::value).orElse(null);
            }
        }

        Entry last = valid.get(valid.size() - 1);
        return BuiltInRegistries.ITEM.get(Identifier.parse(last.itemId)).map(Holder::value).orElse(null);
    }

    /**
     * A table row: a registry ID string and its relative weight. Rows with a weight of 0 or less
     * are skipped.
     */
    private record Entry(String itemId, int weight) {
    }
}
