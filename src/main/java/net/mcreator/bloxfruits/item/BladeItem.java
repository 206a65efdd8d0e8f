/*
 * Edible item that turns into an AYAHO item once eaten: the constructor makes it a stackable food,
 * and a static handler sets the use remainder on its default components.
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
public class BladeItem extends Item {
	public BladeItem(Item.Properties properties) {
		// A stack holds at most 6, and alwaysEdible lets it be eaten even at full hunger; each one
		// gives 4 nutrition with a 0.3 saturation modifier.
		super(properties.stacksTo(6).food(
				new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// Runs while default components are built, so BLADE stacks carry the use remainder by
		// default and each eaten one leaves an AYAHO stack behind.
		event.modify(BloxfruitsModItems.BLADE.get(),
				(builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER,
						new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.AYAHO.get()))));
	}
}
