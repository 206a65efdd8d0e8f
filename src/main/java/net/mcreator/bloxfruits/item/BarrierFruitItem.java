/*
 * A food item that turns into the Barrier item once eaten. The constructor makes it stack to six,
 * always edible and worth 4 nutrition. The component hook sets its default use remainder to a
 * Barrier stack, so eating one leaves that item behind.
 */
package net.mcreator.bloxfruits.item;

import net.mcreator.bloxfruits.init.BloxfruitsModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.UseRemainder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

// Barrier Fruit (consumable → Barrier)
@EventBusSubscriber
public class BarrierFruitItem extends Item {
    /**
     * A saturation modifier of 0.3 with nutrition 4 gives 4 × 0.3 × 2 = 2.4 saturation;
     * alwaysEdible allows eating at full hunger.
     */
    public BarrierFruitItem(Item.Properties properties) {
        super(properties
            .stacksTo(6)
            .food(new FoodProperties.Builder()
                .nutrition(4)
                .saturationModifier(0.3f)
                .alwaysEdible()
                .build()));
    }

    @SubscribeEvent
    public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
        // Both item holders are read inside the handler when the event fires, not at class load,
        // so they are already registered by then.
        event.modify(BloxfruitsModItems.BARRIER_FRUIT.get(), (builder, context, original) ->
            builder.set(DataComponents.USE_REMAINDER,
                new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.BARRIER.get()))));
    }
}
