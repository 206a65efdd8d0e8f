// Stand-in for Minecraft's item cooldowns of a player, counted down each tick.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, Integer> cooldowns = new LinkedHashMap<>();

	public boolean isOnCooldown(ItemStack stack) {
		return this.cooldowns.containsKey(stack.getItem());
	}

	/**
	 * Keyed by item here; the game keys by cooldown group.
	 */
	public void addCooldown(ItemStack stack, int ticks) {
		if (ticks > 0)
			this.cooldowns.put(stack.getItem(), ticks);
	}

	public void tick() {
		this.cooldowns.replaceAll((item, ticks) -> ticks - 1);
		this.cooldowns.values().removeIf(ticks -> ticks <= 0);
	}

	public Map<Item, Integer> remaining() {
		return this.cooldowns;
	}
}
