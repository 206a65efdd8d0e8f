/*
 * A food item restoring 50 nutrition with saturation modifier 0.6, eaten instantly because the
 * consume time is 0 seconds and it has no use animation.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.Consumables;

public class MultiFruitJuiceItem extends Item {
	public MultiFruitJuiceItem(Properties properties) {
		super(properties.food(new FoodProperties.Builder().nutrition(50).saturationModifier(0.6f).build(),
				Consumables.defaultFood().animation(ItemUseAnimation.NONE).consumeSeconds(0f).build()));
	}
}
