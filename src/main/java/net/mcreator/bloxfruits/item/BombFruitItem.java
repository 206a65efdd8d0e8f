/*
 * Glinting edible item that leaves a BOMB item behind when eaten: the constructor makes it a
 * stackable food, and a static handler sets the use remainder on its default components.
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
public class BombFruitItem extends Item {
	public BombFruitItem(Item.Properties properties) {
		// At most 6 per stack; alwaysEdible lets it be eaten at full hunger, giving 4 nutrition
		// with a 0.3 saturation modifier.
		super(properties.stacksTo(6).food(
				new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// Sets the remainder while default components are built, so BOMB_FRUIT stacks by default
		// leave a BOMB stack once eaten.
		event.modify(BloxfruitsModItems.BOMB_FRUIT.get(),
				(builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER,
						new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.BOMB.get()))));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		// Returns true unconditionally, so every stack shows the enchantment glint.
		return true;
	}
}
