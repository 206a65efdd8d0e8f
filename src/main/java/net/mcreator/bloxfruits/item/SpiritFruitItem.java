/*
 * Defines an edible fruit that stacks to six, restores 4 hunger with a 0.3 saturation modifier and
 * can be eaten even on a full hunger bar. During the default-components event it sets a use
 * remainder on SPIRIT_FRUIT, so eating one leaves a SPIRIT item behind.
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
public class SpiritFruitItem extends Item {
	public SpiritFruitItem(Item.Properties properties) {
		super(properties.stacksTo(6).food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	/**
	 * This handler adds the remainder as a default component of the SPIRIT_FRUIT item, so it is in
	 * place before any stack is eaten.
	 */
	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// assign the USE_REMAINDER data component to the fruit item
		event.modify(BloxfruitsModItems.SPIRIT_FRUIT.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.SPIRIT.get()))));
	}
}
