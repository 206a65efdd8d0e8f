/*
 * A food item that stacks to 5, gives 4 nutrition at 0.3 saturation and can be eaten at full
 * hunger. Its static handler sets a default USE_REMAINDER so that eating it leaves a LIGHT_V_2
 * item, and isFoil makes it always glint.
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

@EventBusSubscriber
public class LightFruitV2Item extends Item {
    public LightFruitV2Item(Properties properties) {
        super(properties.stacksTo(5).food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
    }

    @SubscribeEvent
    public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
        // The remainder is a default component of LIGHT_FRUIT_V_2, so every stack of it yields one
        // LIGHT_V_2 when eaten.
        event.modify(BloxfruitsModItems.LIGHT_FRUIT_V_2.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.LIGHT_V_2.get()))));
    }

    @Override
    public boolean isFoil(ItemStack itemstack) {
        // Returning true gives the enchantment glint whether or not the stack has enchantments.
        return true;
    }
}
