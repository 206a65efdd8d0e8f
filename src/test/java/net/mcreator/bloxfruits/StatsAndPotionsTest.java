/*
 * Checks potions, item attribute modifiers, armour and worn-set effects. Each test drives one
 * player through console commands and reads that player's printed data, plus a summoned monkey's
 * health in the sword test.
 */
package net.mcreator.bloxfruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * J14 potions, J15 weapon and armour stats and J16 the Cape Sea and Dark Coat armour, in the area
 * around x = 72000.
 */
class StatsAndPotionsTest {
	@Test
	void hpPotionGivesHealthBoostTwoRaisingMaxHealth() {
		String out = Game.run("join SapHp", "tp SapHp 72000 0 0", "drink SapHp bloxfruits:hp", "data SapHp");
		// Health boost x2 adds 4 maximum health per level, so the maximum is 20 + 8 = 28 while
		// current health stays at 20.
		assertTrue(out.contains("health 20.0/28.0"), out);
		assertTrue(out.contains("effect minecraft:health_boost x2, Duration: 9000"), out);
		assertTrue(out.contains("attribute max_health 28.00 [minecraft:effect.health_boost +8.00 add_value]"), out);
	}

	@Test
	void instantEffectsActAtOnceAndAreNotKept() {
		// Instant damage V is 96 magic damage: the venom potion kills a player at full health.
		String venom = Game.run("join SapVenom", "tp SapVenom 72000 0 40", "drink SapVenom bloxfruits:venom", "data SapVenom");
		assertTrue(venom.contains("health 0.0/20.0") && venom.contains("effect minecraft:wither x5, Duration: 3600"), venom);
		// Only the lasting wither effect remains in the listed effects.
		assertFalse(venom.contains("instant_damage"), venom);
	}

	@Test
	void swordItemSetsAttackStatsAndAttackDealsThem() {
		Game.run("join SapSword", "tp SapSword 72000 0 60", "give SapSword bloxfruits:dough_v_2");
		LivingEntity monkey = Game.summon("monkey", 72001, 60);
		// Raising health to 1000 keeps one hit from killing the monkey, so the damage can be read
		// as a difference.
		monkey.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
		monkey.setHealth(1000);
		// An attack speed of 50 makes the charge period 20 / 50 = 0.4 ticks, so one tick leaves
		// the attack fully charged. The damage is 1 base + 138 = 139, and 1000 - 139 = 861.
		String out = Game.run("tick", "data SapSword", "attack SapSword #" + monkey.getId());
		assertTrue(out.contains("attribute attack_damage 139.00 [minecraft:base_attack_damage +138.00 add_value]"), out);
		assertTrue(out.contains("attribute attack_speed 50.00 [minecraft:base_attack_speed +46.00 add_value]"), out);
		assertEquals(861.0F, monkey.getHealth());
	}

	@Test
	void armourAddsItsMaterialsDefenseForTheSlot() {
		String scarf = Game.run("join SapArmour", "tp SapArmour 72000 0 80", "equip SapArmour chest bloxfruits:scarf_chestplate", "data SapArmour");
		// The chestplate adds 70, but the armor attribute is capped at 30, so the total reads
		// 30.00.
		assertTrue(scarf.contains("attribute armor 30.00 [minecraft:armor.chestplate +70.00 add_value]\n"), scarf);
	}

	@Test
	void realDragonMinesAnyBlockAtOnceAndShowsFoil() {
		String out = Game.run("join SapDragon", "tp SapDragon 72000 0 100", "give SapDragon bloxfruits:real_dragon", "setblock 72001 0 100 bloxfruits:uncommon_gift_1",
				"break SapDragon 72001 0 100", "data SapDragon");
		// A mining speed of 99999 breaks the gift block within the same break command.
		assertTrue(out.contains("mining speed 99999.0 time instant\nbroken true"), out);
		assertTrue(out.contains("slot mainhand 1 bloxfruits:real_dragon foil"), out);
	}

	@Test
	void capeSeaGivesWaterEffectsForEitherPieceAndResistanceForBoth() {
		String one = Game.run("join SapCape", "tp SapCape 72000 0 120", "equip SapCape chest bloxfruits:cape_sea_chestplate", "tick 20", "data SapCape");
		// One piece gives water breathing and dolphins grace and no resistance. The helmet added
		// below completes the pair.
		assertTrue(one.contains("effect minecraft:water_breathing x1") && one.contains("effect minecraft:dolphins_grace x1"), one);
		assertFalse(one.contains("effect minecraft:resistance"), one);
		String both = Game.run("equip SapCape head bloxfruits:cape_sea_helmet", "tick 20", "data SapCape");
		assertTrue(both.contains("effect minecraft:resistance x1"), both);
	}

	@Test
	void darkCoatSendsItsParticlesOnlyWhileWorn() {
		String worn = Game.run("join SapCoat", "tp SapCoat 72000 0 140", "data SapCoat", "equip SapCoat chest bloxfruits:dark_coat_chestplate", "tick 60", "data SapCoat");
		// The first data call runs before the coat is worn, so only the text from the last data
		// call onward is searched.
		String look = worn.substring(worn.lastIndexOf("> data SapCoat"));
		assertTrue(look.contains("particle minecraft:dust ") && look.contains("particle minecraft:smoke 10") && look.contains("particle minecraft:sculk_soul 6"), look);
		String off = Game.run("equip SapCoat chest minecraft:air", "tick 60", "data SapCoat");
		// Once the chest slot holds air, 60 ticks later no particle line is printed at all.
		assertFalse(off.contains("particle"), off);
	}
}
