/*
 * An edible fruit that stacks to 6, gives 4 nutrition at a 0.3 saturation modifier and can be
 * eaten at full hunger; a default-component hook makes eating it leave behind the item registered
 * as SPIKE.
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

@EventBusSubscriber
public class SpikeFruitItem extends Item {

    public SpikeFruitItem(Properties properties) {
        super(
                properties
                        .stacksTo(6)
                        .food(
                                new FoodProperties.Builder()
                                        .nutrition(4)
                                        .saturationModifier(0.3f)
                                        .alwaysEdible()
                                        .build()
                        )
        );
    }

    @SubscribeEvent
    public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
        // Sets USE_REMAINDER in the default components of SPIKE_FRUIT, so each fruit eaten leaves
        // a stack built from the SPIKE item template in its place.
        event.modify(BloxfruitsModItems.SPIKE_FRUIT.get(), (builder, provider, item) -> builder.set(
                DataComponents.USE_REMAINDER,
                new UseRemainder(
                    new ItemStackTemplate(BloxfruitsModItems.SPIKE.get())
                )
        ));
    }
}
