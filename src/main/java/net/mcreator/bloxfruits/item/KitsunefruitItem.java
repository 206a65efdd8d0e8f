/*
 * Defines an eating fruit that stacks to six, restores 4 nutrition with a 0.3 saturation modifier,
 * can be eaten even when hunger is full, and always shows the enchantment glint. The static
 * listener sets a use remainder on the registered KITSUNEFRUIT item, so eating one leaves a
 * KITSUNE_M_1 item behind.
 */
package net.mcreator.bloxfruits.item;

import net.mcreator.bloxfruits.init.BloxfruitsModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.UseRemainder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

/**
 * No mod id is given, so the mod id is resolved by the event bus subscriber mechanism rather than
 * stated here.
 */
@EventBusSubscriber
public class KitsunefruitItem extends Item {

    public KitsunefruitItem(Properties properties) {
        super(properties
                .stacksTo(6)
                .food(new FoodProperties.Builder()
                        .nutrition(4)
                        .saturationModifier(0.3F)
                        .alwaysEdible()
                        .build()
                ));
    }

    @SubscribeEvent
    public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
        // Changes the item's default components, so the remainder comes from the USE_REMAINDER
        // component and not from any eating override in this class.
        event.modify(BloxfruitsModItems.KITSUNEFRUIT.get(), (builder, registries, item) -> {
            builder.set(DataComponents.USE_REMAINDER,
                    new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.KITSUNE_M_1.get())));
        });
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }
}
