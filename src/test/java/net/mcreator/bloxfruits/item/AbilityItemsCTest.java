/*
 * Tests for a second group of ability items, driven the same way: a player joins in its own x
 * strip holding the item, mobs are summoned at set offsets, and each test triggers swings, uses,
 * attacks or hotbar changes. It then reads health, base max health, effects, motion, placed
 * blocks, listed entities or command output. `attack` returns the hit's output, which some tests
 * join with a later data dump so sounds and particles can be checked in one string. Tick counts
 * pin the edges of each cooldown: one tick short gives FAIL or PASS, and the next tick gives
 * SUCCESS.
 */
package net.mcreator.bloxfruits.item;

import static net.mcreator.bloxfruits.Game.attack;
import static net.mcreator.bloxfruits.Game.count;
import static net.mcreator.bloxfruits.Game.summon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.mcreator.bloxfruits.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;

/**
 * Issue 7, first part (J37-J46): Knife, Light, Lighting M1, Love, MEME, Magma, Magnet, Mamont,
 * Quake Sword and Rocket B, each in its own strip around x = 30000..31200.
 */
class AbilityItemsCTest {
	/**
	 * Joins a player at x, 0, 0 looking south, holding the item; the ticks put its modifiers on,
	 * charge the attack and pass the items' "no earlier use" start of their cooldowns.
	 */
	private static ServerPlayer join(String name, int x, String item) {
		// Here the join waits 100 ticks rather than 20, so cooldown tests below measure from a
		// first use that the item already allows.
		Game.run("join " + name, "tp " + name + " " + x + " 0 0", "give " + name + " bloxfruits:" + item, "tick 100");
		return Game.CONSOLE.player(name);
	}

	private static double maxHealthBase(LivingEntity e) {
		// Reads the base value rather than current health, because the knife changes the base
		// itself: a pirat at 20 reads 18 after one steal.
		return e.getAttribute(Attributes.MAX_HEALTH).getBaseValue();
	}

	// ── Knife ────────────────────────────────────────────────────────────────

	@Test
	void knifeHitMovesOneHeartOfMaxHealthToTheOwner() {
		ServerPlayer p = join("C7Knife", 30000, "knife");
		LivingEntity pirat = summon("pirat", 30000, 2);
		// The attack output and the player's data dump are joined, so the heart particles and the
		// new health can be checked together.
		String out = attack("C7Knife", pirat) + Game.run("data C7Knife");
		assertEquals(18.0, maxHealthBase(pirat));
		// The pirat's loss of 2 becomes the player's gain: max and current health both go from 20
		// to 22.
		assertTrue(out.contains("health 22.0/22.0") && out.contains("particle minecraft:heart 6"), out);
		assertEquals(22.0F, p.getHealth());
		Game.run("leave C7Knife");
	}

	@Test
	void knifeLeavesTheTargetOneHeart() {
		ServerPlayer p = join("C7Knife2", 30050, "knife");
		LivingEntity three = summon("pirat", 30050, 2), two = summon("monkey", 30052, 2);
		three.getAttribute(Attributes.MAX_HEALTH).setBaseValue(3.0);
		two.getAttribute(Attributes.MAX_HEALTH).setBaseValue(2.0);
		// A target with base 3 gives up only 1 and keeps 2, so the player reaches 21 rather than
		// 22.
		attack("C7Knife2", three);
		assertEquals(2.0, maxHealthBase(three));
		assertEquals(21.0, maxHealthBase(p));
		// 20 ticks pass between hits so the second attack is fully charged, as with the Knife3
		// test below.
		Game.run("tick 20", "data #" + two.getId());
		// A target already at base 2 gives nothing: its base stays 2, the player's stays 21 and no
		// heart particles appear.
		String out = attack("C7Knife2", two) + Game.run("data #" + two.getId());
		assertEquals(2.0, maxHealthBase(two));
		assertEquals(21.0, maxHealthBase(p));
		assertFalse(out.contains("particle minecraft:heart"), out);
		Game.run("leave C7Knife2");
	}

	@Test
	void knifeGivesTheStolenHealthBackAsHalfAbsorptionOnlyWhenItLeavesTheHotbar() {
		ServerPlayer p = join("C7Knife3", 30100, "knife");
		attack("C7Knife3", summon("pirat", 30100, 2));
		Game.run("tick 20");
		attack("C7Knife3", summon("monkey", 30102, 2));
		// Two steals of 2 bring the player to 24; moving to slot 4 keeps the knife in the hotbar,
		// so nothing is handed back yet.
		Game.run("select C7Knife3 4", "tick 2");
		assertEquals(24.0, maxHealthBase(p));
		assertEquals(0.0F, p.getAbsorptionAmount());
		// The knife is only dropped after slot 0 is selected again, because `drop` acts on the
		// held item.
		String out = Game.run("select C7Knife3 0", "drop C7Knife3", "tick 1", "data C7Knife3");
		// Once the knife is gone the player is back at a base of 20, and the 4 stolen points come
		// back as absorption of 2, half of them.
		assertTrue(out.contains("health 20.0/20.0 absorption 2.0"), out);
		// The attack damage of 1.00 carries no knife modifier; the trailing newline stops a longer
		// number from matching.
		assertTrue(out.contains("attribute attack_damage 1.00\n"), out);
		Game.run("tick 5");
		// The 2 absorption is still there 5 ticks later.
		assertEquals(2.0F, p.getAbsorptionAmount());
		Game.run("leave C7Knife3");
	}

	// ── Light ────────────────────────────────────────────────────────────────

	@Test
	void lightSwingFiresABeamThatBurnsMobsInLineAndStopsAtABlock() {
		join("C7Light", 30200, "light");
		LivingEntity first = summon("pirat", 30200, 4), second = summon("monkey", 30200, 8), aside = summon("marine", 30204, 4), behind = summon("brlamy", 30200, 14);
		// The stone at z 12 caps the beam, so the brlamy at z 14 is shielded and fire is placed in
		// the air block just before the stone.
		Game.run("setblock 30200 1 12 minecraft:stone", "swing C7Light", "tick 1");
		// Both mobs on the line, at z 4 and z 8, lose 12 and burn, while the marine 4 blocks to
		// the side is untouched.
		assertEquals(8.0F, first.getHealth());
		assertEquals(8.0F, second.getHealth());
		assertTrue(first.isOnFire() && second.isOnFire());
		assertEquals(20.0F, aside.getHealth());
		assertEquals(20.0F, behind.getHealth());
		assertEquals(Blocks.FIRE, Game.CONSOLE.server().overworld().getBlockState(new BlockPos(30200, 1, 11)).getBlock());
		Game.run("leave C7Light");
	}

	@Test
	void lightActsOnceASwingAndDashesOnlyOffCooldown() {
		join("C7Light2", 30300, "light");
		// This data call comes first so the checks below see only the sounds of their own swing.
		Game.run("data C7Light2");
		assertTrue(Game.run("swing C7Light2", "tick 1", "data C7Light2").contains("sound minecraft:firecharge_use 1"));
		// A second swing one tick later makes no new fire sound, so the beam fires once per swing.
		assertFalse(Game.run("swing C7Light2", "tick 1", "data C7Light2").contains("firecharge_use"));
		// A sneak swing dashes along +z at 1.6 with the rocket-launch sound.
		String dash = Game.run("tick 6", "sneak C7Light2 on", "swing C7Light2", "tick 1", "data C7Light2");
		assertTrue(dash.contains("motion (0.00, -0.00, 1.60)") && dash.contains("sound minecraft:firework_rocket_launch 1"), dash);
		// About 11 ticks after the dash the cooldown still blocks it, while about 42 ticks after
		// it a new dash goes through.
		assertFalse(Game.run("tick 10", "swing C7Light2", "tick 1", "data C7Light2").contains("firework_rocket_launch"));
		assertTrue(Game.run("tick 30", "swing C7Light2", "tick 1", "data C7Light2").contains("sound minecraft:firework_rocket_launch 1"));
		Game.run("leave C7Light2");
	}

	// ── Lighting M1 ──────────────────────────────────────────────────────────

	@Test
	void lightingSneakHitCallsLightningThatSparesTheHolder() {
		ServerPlayer p = join("C7Storm", 30400, "lighting_m_1");
		LivingEntity target = summon("pirat", 30400, 1), bystander = summon("brlamy", 30401, 3);
		Game.run("sneak C7Storm on");
		// With sneak on, the hit calls a bolt that kills the target within 2 ticks; the brlamy
		// nearby loses 5 and burns.
		attack("C7Storm", target);
		Game.run("tick 2");
		assertTrue(target.isDeadOrDying());
		assertEquals(15.0F, bystander.getHealth());
		assertTrue(bystander.isOnFire());
		// The holder, in the strike area but holding the item, keeps full health and does not
		// burn.
		assertEquals(20.0F, p.getHealth());
		assertFalse(p.isOnFire());
		Game.run("leave C7Storm");
	}

	@Test
	void lightingPlainHitCallsNoBoltAndImmunityNeedsTheAxeHeld() {
		ServerPlayer p = join("C7Storm2", 30500, "lighting_m_1");
		attack("C7Storm2", summon("pirat", 30500, 1));
		// A plain hit puts no lightning bolt in the strip, checked by the `305` prefix of its x
		// coordinate.
		assertFalse(Game.run("entities").contains("lightning_bolt (305"));
		Game.run("tick 100", "sneak C7Storm2 on");
		attack("C7Storm2", summon("monkey", 30500, 1));
		// Switching to slot 1 before the bolt lands leaves the player without the item, so it
		// takes the same 5 damage and burn as a bystander.
		Game.run("select C7Storm2 1", "tick 2");
		assertEquals(15.0F, p.getHealth());
		assertTrue(p.isOnFire());
		Game.run("leave C7Storm2");
	}

	// ── Love ─────────────────────────────────────────────────────────────────

	@Test
	void loveHitCharmsTheTargetAndWeakensMobsNearTheAttacker() {
		join("C7Love", 30600, "love");
		// The monkey stands 3 blocks from the attacker and the marine 12 blocks away, so only the
		// monkey gets the nearby effect.
		LivingEntity target = summon("pirat", 30600, 2), near = summon("monkey", 30603, 0), far = summon("marine", 30600, 12);
		attack("C7Love", target);
		assertEquals(1, target.getEffect(MobEffects.WEAKNESS).getAmplifier());
		assertEquals(1, target.getEffect(MobEffects.SLOWNESS).getAmplifier());
		assertNotNull(target.getEffect(MobEffects.NAUSEA));
		assertEquals(0, near.getEffect(MobEffects.WEAKNESS).getAmplifier());
		assertEquals(60, near.getEffect(MobEffects.SLOWNESS).getDuration());
		assertTrue(far.getActiveEffects().isEmpty());
		Game.run("leave C7Love");
	}

	@Test
	void loveHeldSlowsMobsWithinThreeAndAHalfEveryFortyTicks() {
		join("C7Love2", 30700, "love");
		LivingEntity near = summon("pirat", 30700, 3), far = summon("monkey", 30700, 6);
		// Holding the item for 40 ticks slows the pirat 3 blocks away but not the monkey at 6,
		// which lies outside a radius of 3.5.
		Game.run("tick 40");
		assertNotNull(near.getEffect(MobEffects.SLOWNESS));
		assertNull(far.getEffect(MobEffects.SLOWNESS));
		Game.run("leave C7Love2");
	}

	// ── MEME ─────────────────────────────────────────────────────────────────

	@Test
	void memeSneakSwingSummonsMemeTwoBlocksAheadOncePerSecond() {
		join("C7Meme", 30800, "meme");
		// A plain swing summons nothing, so the first `entities` listing has no meme_c in the
		// strip.
		Game.run("swing C7Meme", "data C7Meme");
		assertFalse(Game.run("entities").contains("bloxfruits:meme_c (308"));
		String out = Game.run("sneak C7Meme on", "swing C7Meme", "entities", "data C7Meme");
		// The sneak swing places the entity two blocks ahead at block centre (x + 0.5, z 2.5) and
		// sets a 20-tick cooldown.
		assertTrue(out.contains("bloxfruits:meme_c (30800.50, 0.00, 2.50)") && out.contains("cooldown bloxfruits:meme 20"), out);
		// The pattern only requires some entity or block sound, not a particular one.
		assertTrue(Pattern.compile("sound minecraft:(entity|block)\\.").matcher(out).find(), out);
		// An immediate repeat swing adds nothing, and after 20 ticks a swing adds a second one, so
		// the count goes from 1 to 2.
		assertEquals(1, count(Game.run("swing C7Meme", "entities"), "bloxfruits:meme_c (308"));
		assertEquals(2, count(Game.run("tick 20", "swing C7Meme", "entities"), "bloxfruits:meme_c (308"));
		Game.run("leave C7Meme");
	}

	// ── Magma ────────────────────────────────────────────────────────────────

	@Test
	void magmaHitBurnsTheTargetAndSplashesMobsNearTheAttacker() {
		join("C7Magma", 30900, "magma");
		LivingEntity target = summon("pirat", 30900, 2), near = summon("monkey", 30902, 2), far = summon("marine", 30900, 12);
		attack("C7Magma", target);
		// The target dies, burns, and gets weakness and Slowness II.
		assertEquals(0.0F, target.getHealth(), "19 from the hit, then the 7 magic bonus");
		assertTrue(target.isOnFire());
		assertNotNull(target.getEffect(MobEffects.WEAKNESS));
		assertEquals(1, target.getEffect(MobEffects.SLOWNESS).getAmplifier());
		assertEquals(15.8F, near.getHealth(), 0.001F);
		assertTrue(near.isOnFire());
		assertEquals(0, near.getEffect(MobEffects.SLOWNESS).getAmplifier());
		assertEquals(20.0F, far.getHealth());
		assertFalse(far.isOnFire());
		Game.run("leave C7Magma");
	}

	// ── Magnet ───────────────────────────────────────────────────────────────

	@Test
	void magnetSneakSwingPullsMobsWithinEightOncePerCooldown() {
		join("C7Magnet", 31000, "magnet");
		LivingEntity near = summon("pirat", 31000, 6), far = summon("monkey", 31000, 20);
		// With sneak on, the swing pulls the pirat at z 6 back toward the player: its z speed
		// drops below -1 and it rises at 0.4. The monkey at z 20 keeps zero motion.
		Game.run("sneak C7Magnet on", "swing C7Magnet", "tick 1");
		assertTrue(near.getDeltaMovement().z < -1.0 && near.getDeltaMovement().y == 0.4, near.getDeltaMovement().toString());
		assertEquals(0.0, far.getDeltaMovement().length());
		Game.run("tick 10", "swing C7Magnet", "tick 1");
		// A swing 11 ticks later gives no fresh pull, so the pirat's y speed has fallen below 0.4
		// under gravity.
		assertTrue(near.getDeltaMovement().y < 0.4, near.getDeltaMovement().toString());
		Game.run("leave C7Magnet");
	}

	@Test
	void magnetSneakUsePushesAwayAndHitPullsTheTarget() {
		join("C7Magnet2", 31050, "magnet");
		LivingEntity mob = summon("pirat", 31050, 3);
		// Without sneaking, use does nothing (PASS); with sneaking it pushes the pirat away along
		// +z at over 1 and lifts it at 0.5.
		assertTrue(Game.run("use C7Magnet2").contains("result PASS"));
		assertTrue(Game.run("sneak C7Magnet2 on", "use C7Magnet2").contains("result SUCCESS"));
		assertTrue(mob.getDeltaMovement().z > 1.0 && mob.getDeltaMovement().y == 0.5, mob.getDeltaMovement().toString());
		// A third use right away is refused with FAIL while the push is cooling down.
		assertTrue(Game.run("use C7Magnet2").contains("result FAIL"));
		LivingEntity target = summon("monkey", 31052, 2);
		attack("C7Magnet2", target);
		// The hit pulls the target, which stands at +2 x and +2 z, toward the player: both x and z
		// speeds turn negative, with a lift of 0.35.
		assertTrue(target.getDeltaMovement().x < 0 && target.getDeltaMovement().z < 0 && target.getDeltaMovement().y == 0.35, target.getDeltaMovement().toString());
		Game.run("leave C7Magnet2");
	}

	// ── Mamont ───────────────────────────────────────────────────────────────

	@Test
	void mamontHitWithersTheTargetAndSlowsMobsNearTheAttacker() {
		join("C7Mamont", 31100, "mamont");
		LivingEntity target = summon("pirat", 31100, 2), near = summon("monkey", 31102, 2);
		attack("C7Mamont", target);
		// The target gets Slowness III and wither; the monkey near the attacker gets Slowness II
		// but keeps its 20 health.
		assertEquals(2, target.getEffect(MobEffects.SLOWNESS).getAmplifier());
		assertNotNull(target.getEffect(MobEffects.WITHER));
		assertEquals(1, near.getEffect(MobEffects.SLOWNESS).getAmplifier());
		assertEquals(20.0F, near.getHealth());
		Game.run("leave C7Mamont");
	}

	@Test
	void mamontSneakSwingChargesThroughMobsHittingEachOnce() {
		ServerPlayer p = join("C7Mamont2", 31150, "mamont");
		LivingEntity mob = summon("pirat", 31150, 6);
		// A sneak swing starts a charge: within 15 ticks the player passes z 14, going through the
		// pirat at z 6.
		Game.run("sneak C7Mamont2 on", "swing C7Mamont2", "tick 15");
		assertTrue(p.getZ() > 14, String.valueOf(p.getZ()));
		// The pirat loses 15 exactly once and gets Slowness III, though the charge passes through
		// it over several ticks.
		assertEquals(5.0F, mob.getHealth());
		assertEquals(2, mob.getEffect(MobEffects.SLOWNESS).getAmplifier());
		Game.run("leave C7Mamont2");
	}

	@Test
	void mamontSneakUseStompsWithinFiveOncePerCooldown() {
		join("C7Mamont3", 31200, "mamont");
		LivingEntity near = summon("pirat", 31200, 3), far = summon("monkey", 31200, 8);
		assertTrue(Game.run("use C7Mamont3").contains("result PASS"));
		// Use without sneak is PASS; with sneak, the stomp takes 12 from the pirat at z 3 and
		// gives it Slowness IV, while the monkey at z 8 lies outside 5.
		assertTrue(Game.run("sneak C7Mamont3 on", "use C7Mamont3").contains("result SUCCESS"));
		assertEquals(8.0F, near.getHealth());
		assertEquals(3, near.getEffect(MobEffects.SLOWNESS).getAmplifier());
		assertEquals(20.0F, far.getHealth());
		// 79 ticks after the stomp use still FAILs and the 80th tick frees it, so the cooldown is
		// 80 ticks.
		assertTrue(Game.run("tick 79", "use C7Mamont3").contains("result FAIL"));
		assertTrue(Game.run("tick 1", "use C7Mamont3").contains("result SUCCESS"));
		Game.run("leave C7Mamont3");
	}

	// ── Quake Sword ──────────────────────────────────────────────────────────

	@Test
	void quakeSneakHitShakesMobsAroundTheTarget() {
		join("C7Quake", 31300, "quake_sword");
		LivingEntity target = summon("pirat", 31300, 2), near = summon("monkey", 31304, 4), far = summon("marine", 31300, 12);
		Game.run("sneak C7Quake on");
		attack("C7Quake", target);
		// With sneak on, the monkey about 4.5 blocks from the target loses 14 and gets Slowness
		// IV; the marine at z 12 is untouched.
		assertEquals(6.0F, near.getHealth());
		assertEquals(3, near.getEffect(MobEffects.SLOWNESS).getAmplifier());
		assertEquals(20.0F, far.getHealth());
		Game.run("leave C7Quake");
	}

	@Test
	void quakeNeedsSneakingAndCoolsDownForSixtyTicks() {
		join("C7Quake2", 31400, "quake_sword");
		LivingEntity near = summon("monkey", 31403, 4);
		// A plain hit, without sneaking, leaves the monkey alone.
		attack("C7Quake2", summon("pirat", 31400, 2));
		assertEquals(20.0F, near.getHealth());
		Game.run("tick 20", "sneak C7Quake2 on");
		// A new pirat is the target each time so the quake is measured on the bystanders; this
		// sneak hit takes the monkey to 6.
		attack("C7Quake2", summon("pirat", 31401, 2));
		assertEquals(6.0F, near.getHealth());
		LivingEntity later = summon("marine", 31397, 4);
		Game.run("tick 30");
		// This hit comes only 30 ticks after the quake, inside its 60 ticks, so the marine placed
		// near it keeps 20.
		attack("C7Quake2", summon("pirat", 31400, 1));
		assertEquals(20.0F, later.getHealth());
		Game.run("leave C7Quake2");
	}

	// ── Rocket B ─────────────────────────────────────────────────────────────

	@Test
	void rocketFliesAndExplodesOnTheFirstMobItReaches() {
		join("C7Rocket", 31500, "rocket_b");
		LivingEntity first = summon("pirat", 31500, 10), beside = summon("monkey", 31501, 11), far = summon("marine", 31505, 10);
		assertTrue(Game.run("use C7Rocket").contains("result SUCCESS"));
		// After 4 ticks the rocket has not yet reached the pirat 10 blocks ahead; by tick 6 it has
		// exploded there.
		Game.run("tick 4");
		assertEquals(20.0F, first.getHealth());
		Game.run("tick 2");
		// The pirat and the monkey beside it each lose 5, while the marine 5 blocks to the side is
		// outside the blast.
		assertEquals(15.0F, first.getHealth());
		assertEquals(15.0F, beside.getHealth());
		assertEquals(20.0F, far.getHealth());
		Game.run("leave C7Rocket");
	}

	@Test
	void rocketCoolsDownStopsAtBlocksAndBlowsUpAfterThirtyTicks() {
		join("C7Rocket2", 31600, "rocket_b");
		LivingEntity walled = summon("pirat", 31600, 12), end = summon("monkey", 31553, 1);
		// The stone at z 8 catches the rocket before the pirat at z 12, so the pirat keeps its 20.
		assertTrue(Game.run("setblock 31600 1 8 minecraft:stone", "use C7Rocket2").contains("result SUCCESS"));
		// 14 ticks after firing, use still FAILs; one more tick, 15 in all, lets it fire again.
		assertTrue(Game.run("tick 14", "use C7Rocket2").contains("result FAIL"));
		assertEquals(20.0F, walled.getHealth());
		// Yaw 90 aims the second rocket west along -x, toward the monkey 47 blocks away, where it
		// is expected to be once its 30 ticks run out.
		assertTrue(Game.run("tick 1", "look C7Rocket2 90 0", "use C7Rocket2").contains("result SUCCESS"));
		Game.run("tick 29");
		assertEquals(20.0F, end.getHealth());
		Game.run("tick 1");
		// After 29 ticks the monkey is untouched; on the 30th the rocket blows up in flight and
		// the monkey loses 5.
		assertEquals(15.0F, end.getHealth());
		Game.run("leave C7Rocket2");
	}
}
