// Stand-in for Minecraft's living entity: health, attributes, effects, equipment, item use and damage.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private float absorptionAmount;
	protected float lastHurt;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private @Nullable InteractionHand usedHand;
	public boolean swinging;
	public float yBodyRot;
	public float xxa;
	public float zza;
	public int swingTime;
	public InteractionHand swingingArm = InteractionHand.MAIN_HAND;
	private boolean dead;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		DefaultAttributes.getSupplier(type).values().forEach((attribute, value) -> this.attributes.put(attribute, new AttributeInstance(attribute, value)));
		this.health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR)
				.add(Attributes.ARMOR_TOUGHNESS).add(Attributes.SCALE).add(Attributes.OXYGEN_BONUS).add(Attributes.WATER_MOVEMENT_EFFICIENCY);
	}

	public @Nullable AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return this.attributes.get(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		AttributeInstance instance = getAttribute(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.unwrapKey().map(k -> k.location().toString()).orElse("?"));
		return instance.getValue();
	}

	public Collection<AttributeInstance> getAttributes() {
		return this.attributes.values();
	}

	/**
	 * The size the scale attribute gives: the bounding box (and so the eyes) grow with it.
	 */
	public float getScale() {
		AttributeInstance scale = getAttribute(Attributes.SCALE);
		return scale == null ? 1.0F : (float) scale.getValue();
	}

	@Override
	public float getBbWidth() {
		return super.getBbWidth() * getScale();
	}

	@Override
	public float getBbHeight() {
		return super.getBbHeight() * getScale();
	}

	public float getHealth() {
		return this.health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public void heal(float amount) {
		// Unlike NeoForge, no heal event is posted, so listeners can't change or cancel healing.
		if (getHealth() > 0)
			setHealth(getHealth() + amount);
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public float getAbsorptionAmount() {
		return this.absorptionAmount;
	}

	public void setAbsorptionAmount(float amount) {
		this.absorptionAmount = Math.max(0, amount);
	}

	public boolean isDeadOrDying() {
		return this.health <= 0;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && this.health > 0;
	}

	/**
	 * Posts the incoming damage event, takes absorption first, then health, and dies at 0.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (this.level.isClientSide() || isRemoved() || isDeadOrDying())
			return false;
		if (source.is(net.minecraft.tags.DamageTypeTags.IS_FIRE) && (fireImmune() || hasEffect(net.minecraft.world.effect.MobEffects.FIRE_RESISTANCE)))
			return false;
		LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
		if (event.isCanceled())
			return false;
		amount = event.getAmount();
		// Only Resistance lowers the damage here; the game also takes off armour and protection
		// enchantments and lets shields block.
		MobEffectInstance resistance = getEffect(net.minecraft.world.effect.MobEffects.RESISTANCE);
		if (resistance != null)
			amount = amount * Math.max(0, 5 - (resistance.getAmplifier() + 1)) / 5.0F;
		if (amount <= 0)
			return false;
		// Within the first half of the invulnerable time after a hit, only damage above that
		// hit's goes through.
		if (this.invulnerableTime > 10) {
			// The game skips this cooldown for damage types tagged to bypass it; this stub applies
			// it to all damage.
			if (amount <= this.lastHurt)
				return false;
			float taken = amount - this.lastHurt;
			this.lastHurt = amount;
			amount = taken;
		} else {
			this.lastHurt = amount;
			this.invulnerableTime = 20;
		}
		float absorbed = Math.min(this.absorptionAmount, amount);
		setAbsorptionAmount(this.absorptionAmount - absorbed);
		setHealth(this.health - (amount - absorbed));
		if (isDeadOrDying())
			die(source);
		return true;
	}

	public void die(DamageSource source) {
		if (this.dead)
			return;
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this)).isCanceled()) {
			if (isDeadOrDying())
				setHealth(1.0F);
			return;
		}
		this.dead = true;
		// The game keeps a dead entity in the level for its death animation and drops its loot;
		// here it is removed at once.
		remove();
	}

	@Override
	public void kill() {
		// The game kills with a source that bypasses invulnerability and resistance; this generic
		// hit still goes through the cooldown, resistance and damage event, so a listener can stop
		// it.
		hurt(damageSources().generic(), Float.MAX_VALUE);
	}

	public boolean addEffect(MobEffectInstance effect) {
		return addEffect(effect, null);
	}

	public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
		MobEffectInstance old = this.activeEffects.get(effect.getEffect());
		// No effect events are posted, and a weaker effect is simply replaced, where the game
		// keeps it hidden underneath to come back when the stronger one ends.
		if (old != null && (old.getAmplifier() > effect.getAmplifier() || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration()))
			return false;
		MobEffectInstance added = new MobEffectInstance(effect);
		this.activeEffects.put(effect.getEffect(), added);
		updateEffectModifiers(added, true);
		return true;
	}

	/**
	 * Puts on (or takes off) the attribute modifiers an effect keeps at its level.
	 */
	private void updateEffectModifiers(MobEffectInstance effect, boolean add) {
		effect.getEffect().value().createModifiers(effect.getAmplifier(), (attribute, modifier) -> {
			AttributeInstance instance = getAttribute(attribute);
			if (instance != null) {
				instance.removeModifier(modifier.id());
				if (add)
					instance.addTransientModifier(modifier);
			}
		});
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return this.activeEffects.containsKey(effect);
	}

	public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return this.activeEffects.get(effect);
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		MobEffectInstance removed = this.activeEffects.remove(effect);
		if (removed != null)
			updateEffectModifiers(removed, false);
		// Health above a lowered maximum is cut down to it, as the game does when max health changes.
		setHealth(getHealth());
		return removed != null;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return this.activeEffects.values();
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return this.equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		this.equipment.put(slot, stack);
		updateEquipmentModifiers();
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public boolean hasInfiniteMaterials() {
		return false;
	}

	/**
	 * Moves the attribute modifiers of what left a slot off and those of what came in on, as the
	 * game does when equipment changes.
	 */
	protected void updateEquipmentModifiers() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack now = getItemBySlot(slot);
			ItemStack before = this.lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
			if (ItemStack.matches(now, before))
				continue;
			applyModifiers(before, slot, false);
			applyModifiers(now, slot, true);
			this.lastEquipment.put(slot, now.copy());
		}
	}

	private void applyModifiers(ItemStack stack, EquipmentSlot slot, boolean add) {
		// An emptied stack (count 0) keeps its components but gives no modifiers, as in the game.
		if (stack.isEmpty())
			return;
		ItemAttributeModifiers modifiers = stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
		for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
			AttributeInstance instance = getAttribute(entry.attribute());
			if (instance == null || !entry.slot().test(slot))
				continue;
			instance.removeModifier(entry.modifier().id());
			if (add)
				instance.addTransientModifier(entry.modifier());
		}
	}

	public void swing(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && stack.getItem().onEntitySwing(stack, this, hand))
			return;
		this.swingTime = 0;
		this.swinging = true;
		this.swingingArm = hand;
	}

	public void swing(InteractionHand hand, boolean updateSelf) {
		swing(hand);
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		// Unlike NeoForge, no start or per-tick use events are posted, so a listener can't change
		// the duration.
		if (stack.isEmpty() || isUsingItem())
			return;
		this.useItem = stack;
		this.useItemRemaining = stack.getUseDuration(this);
		this.usedHand = hand;
	}

	public boolean isUsingItem() {
		return !this.useItem.isEmpty();
	}

	public InteractionHand getUsedItemHand() {
		return this.usedHand == null ? InteractionHand.MAIN_HAND : this.usedHand;
	}

	public void releaseUsingItem() {
		if (isUsingItem())
			this.useItem.getItem().releaseUsing(this.useItem, this.level, this, this.useItemRemaining);
		stopUsingItem();
	}

	public void stopUsingItem() {
		this.useItem = ItemStack.EMPTY;
		this.useItemRemaining = 0;
		this.usedHand = null;
	}

	protected void completeUsingItem() {
		InteractionHand hand = getUsedItemHand();
		ItemStack copy = this.useItem.copy();
		ItemStack result = this.useItem.finishUsingItem(this.level, this);
		result = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, copy, result)).getResultStack();
		stopUsingItem();
		setItemInHand(hand, result);
	}

	@Override
	public void tick() {
		// Levitation draws the upward speed toward 0.05 blocks a tick per level before the move.
		MobEffectInstance levitation = getEffect(net.minecraft.world.effect.MobEffects.LEVITATION);
		if (levitation != null)
			setDeltaMovement(getDeltaMovement().x, getDeltaMovement().y + (0.05 * (levitation.getAmplifier() + 1) - getDeltaMovement().y) * 0.2, getDeltaMovement().z);
		super.tick();
		if (isUsingItem()) {
			if (!ItemStack.matches(getItemInHand(getUsedItemHand()), this.useItem) && getItemInHand(getUsedItemHand()) != this.useItem)
				stopUsingItem();
			else if (--this.useItemRemaining <= 0)
				completeUsingItem();
		}
		// Swings last a fixed six ticks here; in the game Haste and Mining Fatigue change the
		// length.
		if (this.swinging && ++this.swingTime >= 6) {
			this.swingTime = 0;
			this.swinging = false;
		}
		for (MobEffectInstance effect : new ArrayList<>(this.activeEffects.values()))
			if (!(this.level instanceof ServerLevel server ? effect.tickServer(server, this) : effect.tick()))
				removeEffect(effect.getEffect());
		// Out of powder snow, freezing thaws two ticks each tick.
		if (!this.level.isClientSide() && !isDeadOrDying())
			setTicksFrozen(Math.max(0, getTicksFrozen() - 2));
		updateEquipmentModifiers();
	}
}
