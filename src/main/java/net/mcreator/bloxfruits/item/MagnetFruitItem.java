/*
 * Edible fruit item stacking to 6 that gives 4 nutrition with a 0.3 saturation modifier and can be
 * eaten even when the player is full. A static event handler changes the registered item's default
 * components so that eating it leaves a magnet item behind.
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
public class MagnetFruitItem extends Item {
	public MagnetFruitItem(Item.Properties properties) {
		super(properties.stacksTo(6).food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3F).alwaysEdible().build()));
	}

	/**
	 * Sets USE_REMAINDER on the MAGNET_FRUIT registry entry, so each eaten fruit is replaced by a
	 * MAGNET stack.
	 */
	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// 修改该物品，使其被吃掉后留下磁铁
		event.modify(BloxfruitsModItems.MAGNET_FRUIT.get(), (builder, ctx, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.MAGNET.get()))));
	}
}
