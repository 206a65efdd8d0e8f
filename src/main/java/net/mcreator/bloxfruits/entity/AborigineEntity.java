package net.mcreator.bloxfruits.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class AborigineEntity extends Monster {
	public AborigineEntity(EntityType<AborigineEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * The mod ships no spawn rules, so there is nothing to register here.
	 */
	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes();
	}
}
