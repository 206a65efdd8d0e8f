// Stand-in for Minecraft's player: inventory, abilities, cooldowns, hunger and menus.
package net.minecraft.world.entity.player;

import org.jspecify.annotations.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final FoodData foodData = new FoodData();
	private ItemStack offhand = ItemStack.EMPTY;
	private final ItemStack[] armor = { ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY };
	public @Nullable AbstractContainerMenu containerMenu;
	protected int attackStrengthTicker;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// The game's player set also includes luck and interaction ranges, which are missing here.
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED).add(Attributes.FLYING_SPEED);
	}

	public String getPlainName() {
		return this.name;
	}

	public Inventory getInventory() {
		return this.inventory;
	}

	public Abilities getAbilities() {
		return this.abilities;
	}

	public boolean mayBuild() {
		return this.abilities.mayBuild;
	}

	public void onUpdateAbilities() {
		if (!this.abilities.mayfly)
			this.abilities.flying = false;
	}

	public ItemCooldowns getCooldowns() {
		return this.cooldowns;
	}

	public FoodData getFoodData() {
		return this.foodData;
	}

	public boolean canEat(boolean canAlwaysEat) {
		return this.abilities.invulnerable || canAlwaysEat || this.foodData.needsFood();
	}

	public abstract boolean isCreative();

	@Override
	public boolean hasInfiniteMaterials() {
		return isCreative();
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> this.inventory.getSelectedItem();
			case OFFHAND -> this.offhand;
			case FEET -> this.armor[0];
			case LEGS -> this.armor[1];
			case CHEST -> this.armor[2];
			case HEAD -> this.armor[3];
			default -> ItemStack.EMPTY;
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> this.inventory.setItem(this.inventory.getSelectedSlot(), stack);
			case OFFHAND -> this.offhand = stack;
			case FEET -> this.armor[0] = stack;
			case LEGS -> this.armor[1] = stack;
			case CHEST -> this.armor[2] = stack;
			case HEAD -> this.armor[3] = stack;
			default -> {
			}
		}
		updateEquipmentModifiers();
	}

	/**
	 * How charged the next attack is: full once the attack speed's cooldown has passed since the
	 * last swing or attack.
	 */
	public float getAttackStrengthScale(float partialTicks) {
		float delay = (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED));
		return Math.max(0F, Math.min(1F, (this.attackStrengthTicker + partialTicks) / delay));
	}

	public void resetAttackStrengthTicker() {
		this.attackStrengthTicker = 0;
	}

	@Override
	public void swing(InteractionHand hand) {
		super.swing(hand);
		resetAttackStrengthTicker();
	}

	/**
	 * How fast the player mines the block: the held item's speed for it.
	 */
	public float getDestroySpeed(BlockState state) {
		// The game also applies mining efficiency, haste, mining fatigue and underwater or
		// airborne slowdowns; here only the item's speed counts.
		return getMainHandItem().getDestroySpeed(state);
	}

	/**
	 * A melee hit: the attack damage attribute scaled by how charged the attack is, then the held
	 * item's hurtEnemy hook when the hit lands.
	 */
	public void attack(Entity target) {
		// The game also adds enchantment damage, critical hits, sweeping and knockback; here only
		// the charge scale matters.
		float scale = getAttackStrengthScale(0.5F);
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE) * (0.2F + scale * scale * 0.8F);
		resetAttackStrengthTicker();
		ItemStack weapon = getMainHandItem();
		if (target.hurt(damageSources().playerAttack(this), damage) && target instanceof LivingEntity living && !weapon.isEmpty()) {
			weapon.getItem().hurtEnemy(weapon, living, this);
			weapon.getItem().postHurtEnemy(weapon, living, this);
		}
	}

	@Override
	public void tick() {
		this.attackStrengthTicker++;
		this.cooldowns.tick();
		super.tick();
		if (level() instanceof ServerLevel serverLevel)
			for (int i = 0; i < this.inventory.getContainerSize(); i++) {
				ItemStack stack = this.inventory.getItem(i);
				if (!stack.isEmpty())
					stack.getItem().inventoryTick(stack, serverLevel, this, i == this.inventory.getSelectedSlot() ? EquipmentSlot.MAINHAND : null);
			}
	}

	public void sendSystemMessage(Component message) {
	}

	public void closeContainer() {
		// The game falls back to the player's own inventory menu here instead of null.
		this.containerMenu = null;
	}

	public @Nullable ItemEntity drop(ItemStack stack, boolean randomly) {
		if (stack.isEmpty())
			return null;
		// The game also gives the dropped item a pickup delay and throw motion; this stub does
		// neither.
		ItemEntity entity = new ItemEntity(level(), getX(), getEyePosition().y - 0.3, getZ(), stack);
		level().addFreshEntity(entity);
		return entity;
	}
}
