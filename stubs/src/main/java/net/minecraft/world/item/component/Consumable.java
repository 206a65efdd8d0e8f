// Stand-in for Minecraft's consumable component: how long using takes and what finishing does.
package net.minecraft.world.item.component;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;

public record Consumable(float consumeSeconds, ItemUseAnimation animation) {
	public static Builder builder() {
		return new Builder();
	}

	public int consumeTicks() {
		return (int) (this.consumeSeconds * 20.0F);
	}

	/**
	 * Food is refused on a full hunger bar unless it is always edible. An instant consumable is
	 * finished at once.
	 */
	public InteractionResult startConsuming(LivingEntity entity, ItemStack stack, InteractionHand hand) {
		FoodProperties food = stack.get(DataComponents.FOOD);
		if (food != null && entity instanceof Player player && !player.canEat(food.canAlwaysEat()))
			return InteractionResult.FAIL;
		if (consumeTicks() > 0) {
			entity.startUsingItem(hand);
			return InteractionResult.CONSUME;
		}
		ItemStack result = stack.getItem().finishUsingItem(stack, entity.level(), entity);
		entity.setItemInHand(hand, result);
		return InteractionResult.CONSUME;
	}

	/**
	 * Only food is applied here; the game also plays the consume sound and runs the component's
	 * consume effects.
	 */
	public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
		FoodProperties food = stack.get(DataComponents.FOOD);
		if (food != null && entity instanceof Player player)
			player.getFoodData().eat(food.nutrition(), food.saturation());
		// Shrinks even for a player with infinite materials; the game leaves a creative player's
		// stack whole.
		stack.shrink(1);
		return stack;
	}

	public static class Builder {
		private float consumeSeconds = 1.6F;
		private ItemUseAnimation animation = ItemUseAnimation.EAT;

		public Builder consumeSeconds(float seconds) {
			this.consumeSeconds = seconds;
			return this;
		}

		public Builder animation(ItemUseAnimation animation) {
			this.animation = animation;
			return this;
		}

		public Consumable build() {
			return new Consumable(this.consumeSeconds, this.animation);
		}
	}
}
