// Stand-in for Minecraft's hunger bar.
package net.minecraft.world.food;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;

	public void eat(int nutrition, float saturation) {
		this.foodLevel = Math.max(0, Math.min(this.foodLevel + nutrition, 20));
		this.saturationLevel = Math.max(0, Math.min(this.saturationLevel + saturation, this.foodLevel));
	}

	public int getFoodLevel() {
		return this.foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public boolean needsFood() {
		return this.foodLevel < 20;
	}
}
