/*
 * Defines an edible fruit that stacks to six, restores 4 hunger with a 0.3 saturation modifier and
 * can be eaten even on a full hunger bar. When the default item components are built, it sets a
 * use remainder on SPRING_FRUIT, so eating one leaves a SPRING item behind.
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
public class SpringFruitItem extends Item{
    public SpringFruitItem(Properties properties){
        super(
                properties
                .stacksTo(6)
                .food(new FoodProperties.Builder().nutrition(4)
                        .saturationModifier(0.3f)
                        .alwaysEdible().build())
        );
    }

    /**
     * Without this handler the fruit would be eaten like plain food, with nothing left in its
     * place.
     */
    @SubscribeEvent
    public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
        event.modify(BloxfruitsModItems.SPRING_FRUIT.get(),
                (builder, provider, item) ->  builder
                        .set(
                                DataComponents.USE_REMAINDER,
                                new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.SPRING.get())
                        )
                        )
        );
    }
}
