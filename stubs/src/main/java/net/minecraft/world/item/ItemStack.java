// Stand-in for Minecraft's item stack: an item, a count and its components.
package net.minecraft.world.item;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.ItemCapability;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	private final @Nullable Item item;
	private int count;
	private final DataComponentMap components;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
		this.components = this.item == null ? new DataComponentMap() : new DataComponentMap(this.item.components());
	}

	private ItemStack(Item item, int count, DataComponentMap components) {
		this.item = item;
		this.count = count;
		this.components = new DataComponentMap(components);
	}

	public boolean isEmpty() {
		return this.item == null || this.count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : this.item;
	}

	public int getCount() {
		return isEmpty() ? 0 : this.count;
	}

	public void setCount(int count) {
		if (this != EMPTY)
			this.count = count;
	}

	public void grow(int amount) {
		setCount(this.count + amount);
	}

	public void shrink(int amount) {
		grow(-amount);
	}

	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack result = copyWithCount(taken);
		shrink(taken);
		return result;
	}

	public ItemStack copy() {
		return isEmpty() ? EMPTY : new ItemStack(this.item, this.count, this.components);
	}

	public ItemStack copyWithCount(int count) {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = copy();
		copy.setCount(count);
		return copy;
	}

	public boolean is(Item item) {
		return getItem() == item;
	}

	public int getMaxStackSize() {
		Integer max = get(DataComponents.MAX_STACK_SIZE);
		// A stack without the component counts as holding 64 here; the game falls back to 1.
		return max == null ? 64 : max;
	}

	public boolean isStackable() {
		return getMaxStackSize() > 1;
	}

	public <T> @Nullable T get(DataComponentType<? extends T> type) {
		return this.components.get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T value = this.components.get(type);
		return value == null ? fallback : value;
	}

	public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) {
		return this.components.set(type, value);
	}

	public boolean has(DataComponentType<?> type) {
		return this.components.has(type);
	}

	public <T, C> @Nullable T getCapability(ItemCapability<T, C> capability, C context) {
		return capability.getCapability(this, context);
	}

	public float getDestroySpeed(BlockState state) {
		return getItem().getDestroySpeed(this, state);
	}

	public boolean isFoil() {
		return !isEmpty() && getItem().isFoil(this);
	}

	public boolean isDamageableItem() {
		// Only the maximum is checked here; the game also wants a damage value and no unbreakable
		// component.
		return has(DataComponents.MAX_DAMAGE);
	}

	public int getDamageValue() {
		return getOrDefault(DataComponents.DAMAGE, 0);
	}

	/**
	 * Damages the stack; it breaks (shrinks by one) when the damage reaches its maximum. Creative
	 * players take no durability loss.
	 */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// No enchantment lowers the damage here, unlike the game, where unbreaking can spare
		// durability.
		if (!isDamageableItem() || entity.hasInfiniteMaterials())
			return;
		int damage = getDamageValue() + amount;
		if (damage >= getOrDefault(DataComponents.MAX_DAMAGE, 0)) {
			shrink(1);
			set(DataComponents.DAMAGE, 0);
		} else {
			set(DataComponents.DAMAGE, damage);
		}
	}

	/**
	 * Finishes using the stack; a use remainder takes the place of what was used up, or goes to
	 * the inventory when some of the stack is left.
	 */
	public ItemStack finishUsingItem(Level level, LivingEntity entity) {
		ItemStack before = copy();
		ItemStack result = getItem().finishUsingItem(this, level, entity);
		UseRemainder remainder = before.get(DataComponents.USE_REMAINDER);
		if (remainder == null || entity.hasInfiniteMaterials() || result.getCount() >= before.getCount())
			return result;
		ItemStack converted = remainder.convertIntoRemainder();
		if (result.isEmpty())
			return converted;
		if (entity instanceof Player player)
			player.getInventory().placeItemBackInInventory(converted);
		return result;
	}

	public int getUseDuration(LivingEntity entity) {
		return getItem().getUseDuration(this, entity);
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem();
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem() && a.components.asMap().equals(b.components.asMap());
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
