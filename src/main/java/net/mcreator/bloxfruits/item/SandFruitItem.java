/*
 * Defines an edible fruit that stacks to six and can be eaten when not hungry. It restores 4
 * hunger and 2.4 saturation. Through a default-component hook, it leaves one SAND item behind once
 * consumed.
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
public class SandFruitItem extends Item {
    public SandFruitItem(Item.Properties properties) {
        super(properties.stacksTo(6).food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
    }

    @SubscribeEvent
    public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
        // The static handler, registered by the subscriber annotation, adds USE_REMAINDER to
        // SAND_FRUIT's default components, so eating it yields a SAND item.
        event.modify(BloxfruitsModItems.SAND_FRUIT.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.SAND.get()))));
    }
}
