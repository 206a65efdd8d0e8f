/*
 * Makes a food item that stacks to 6 and can be eaten even at full hunger, and once eaten it
 * leaves a ROCKET_B item in its place. The remainder is set as a default component when the modify
 * event fires.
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
public class RocketItem extends Item {
	public RocketItem(Item.Properties properties) {
		// Nutrition 4 restores two hunger shanks, and the 0.3 modifier gives 2.4 saturation.
		super(properties.stacksTo(6).food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3F).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		event.modify(BloxfruitsModItems.ROCKET.get(),
				(builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER,
						new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.ROCKET_B.get()))));
	}
}
