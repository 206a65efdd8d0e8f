/*
 * Tests that drive a server through text commands: each test joins a named player in its own x
 * strip, summons mobs at fixed offsets south of it, then triggers a use, swing, sneak or attack
 * and advances ticks. Afterwards it reads mob health, effects, motion, blocks or the command
 * output. Untouched mobs assert 20 health, so each asserted drop is the damage dealt; `sturdy`
 * raises that to 100 where a mob must survive the hits. Every test ends by making its players
 * leave, so no holder lingers into the next test.
 */
package net.mcreator.bloxfruits.item;

import static net.mcreator.bloxfruits.Game.count;
import static net.mcreator.bloxfruits.Game.summon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.Test;

import net.mcreator.bloxfruits.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Issue 6, second half (J27-J36): Dragon (DragonFireHandler), Drak Blade, Flame, Gas, Gal X,
 * Gravity, Gun, Kdk, Kitsune M1 and Klick T-Rex, each in its own strip around x = 20000..21800.
 */
class AbilityItemsBTest {
	/** Joins a player at x, 0, 0 looking south, holding the item, its modifiers on after a tick. */
	private static ServerPlayer join(String name, int x, String item) {
		// The commands run in order within one call, and the player stands at z 0, so each mob's z
		// offset below is its distance ahead along the look direction.
		Game.run("join " + name, "tp " + name + " " + x + " 0 0", "give " + name + " bloxfruits:" + item, "tick 20");
		return Game.CONSOLE.player(name);
	}

	@Test
	void gunShootsTheFirstMobOnTheRay() {
		join("B6Gun", 20000, "gun");
		// The pirat at z 5 stands in front of the monkey at z 8 on the same line, so only the
		// first body the ray meets should be hit.
		LivingEntity near = summon("pirat", 20000, 5);
		LivingEntity behind = summon("monkey", 20000, 8);
		String out = Game.run("use B6Gun", "data B6Gun");
		// The output string holds both the use result and the data dump, so one check covers the
		// hit and the 25-tick cooldown it sets.
		assertTrue(out.contains("result SUCCESS") && out.contains("cooldown bloxfruits:gun 25"), out);
		// A 19-point hit, from 20 down to 1, while the monkey behind keeps its full 20.
		assertEquals(1.0F, near.getHealth());
		assertEquals(20.0F, behind.getHealth());
		Game.run("leave B6Gun");
	}

	@Test
	void gunCoolsDownHitsFarMobsLessAndStopsAtBlocks() {
		join("B6Gun2", 20100, "gun");
		LivingEntity far = summon("pirat", 20100, 15);
		// Use, then 24 ticks, stays one tick short of the 25-tick cooldown, so the next use
		// returns PASS; at 15 blocks the mob loses only 8, from 20 to 12.
		Game.run("use B6Gun2", "tick 24");
		assertEquals(12.0F, far.getHealth());
		assertTrue(Game.run("use B6Gun2").contains("result PASS"));
		// After the 25th tick the gun fires again, but the stone at z 6 lies between the player
		// and the mob at z 15, so its health stays 12.
		Game.run("tick 1", "setblock 20100 1 6 minecraft:stone");
		assertTrue(Game.run("use B6Gun2").contains("result SUCCESS"));
		assertEquals(12.0F, far.getHealth());
		Game.run("leave B6Gun2");
	}

	@Test
	void klickTrexLeapsForwardOncePerCooldown() {
		ServerPlayer p = join("B6Trex", 20200, "klick_trex");
		String out = Game.run("use B6Trex", "data B6Trex");
		// One use sets the leap motion, the 55-tick cooldown and one point of item damage
		// together.
		assertTrue(out.contains("motion (0.00, 0.55, 1.70)") && out.contains("cooldown bloxfruits:klick_trex 55") && out.contains("damage 1"), out);
		// 54 ticks after the leap the cooldown still refuses, and one more tick frees it; the
		// second leap brings the item damage to 2, one point per leap.
		assertTrue(Game.run("tick 54", "use B6Trex").contains("result PASS"));
		assertTrue(Game.run("tick 1", "use B6Trex").contains("result SUCCESS"));
		assertEquals(2, p.getMainHandItem().getDamageValue());
		Game.run("leave B6Trex");
	}

	@Test
	void dragonGrantsFlightAndSneakSwingBreathesFire() {
		ServerPlayer p = join("B6Drg", 20400, "real_dragon");
		assertTrue(p.getAbilities().mayfly);
		// 0.15 is three times the default flying speed of 0.05 that comes back when the item is
		// put away.
		assertEquals(0.15F, p.getAbilities().getFlyingSpeed());
		LivingEntity inBeam = summon("pirat", 20400, 5);
		LivingEntity aside = summon("monkey", 20420, 5);
		// The sneak is on before the swing starts, which is what lets this swing breathe fire.
		Game.run("setblock 20400 2 3 minecraft:stone", "sneak B6Drg on", "swing B6Drg", "tick 1");
		// The pirat on the beam line loses 12, from 20 to 8, and burns for 100 ticks; the monkey
		// 20 blocks to the side is untouched, and the stone in the beam's path is turned to air.
		assertEquals(8.0F, inBeam.getHealth());
		assertEquals(100, inBeam.getRemainingFireTicks());
		assertEquals(20.0F, aside.getHealth());
		assertTrue(Game.CONSOLE.server().overworld().getBlockState(new BlockPos(20400, 2, 3)).isAir());
		Game.run("leave B6Drg");
	}

	@Test
	void dragonBreathNeedsSneakOnASwingStartAndStopsWhenSneakEnds() {
		join("B6Drg2", 20500, "real_dragon");
		LivingEntity mob = summon("pirat", 20500, 5);
		// First a swing without sneaking, then sneaking begins while that swing is still under
		// way; neither step starts a breath.
		Game.run("swing B6Drg2", "tick 1", "sneak B6Drg2 on", "swing B6Drg2", "tick 1");
		assertEquals(20.0F, mob.getHealth(), "a plain swing, then a sneak during that swing, start no breath");
		// After 10 more ticks a swing while sneaking starts the breath, and releasing the sneak
		// one tick later ends it.
		Game.run("tick 10", "swing B6Drg2", "tick 1", "sneak B6Drg2 off", "tick 1");
		LivingEntity late = summon("monkey", 20500, 6);
		// Sneaking again without a new swing must not restart it, so the monkey summoned at z 6
		// takes nothing in 5 ticks.
		Game.run("sneak B6Drg2 on", "tick 5");
		assertEquals(20.0F, late.getHealth(), "the breath ended with the sneak");
		Game.run("leave B6Drg2");
	}

	@Test
	void dragonDashesWhileFlyingAndTakesFlightBackWhenPutAway() {
		ServerPlayer p = join("B6Drg3", 20600, "real_dragon");
		// The gun goes into a second slot so `select 1` can later take the dragon out of the main
		// hand; pitch -30 aims the sprinting dash upward.
		Game.run("give B6Drg3 bloxfruits:gun", "fly B6Drg3 on", "sprint B6Drg3 on", "look B6Drg3 0 -30", "tick 1");
		// The dash speed is 1.3; at 30 degrees up its vertical part is about 1.3 × 0.5 = 0.65,
		// hence y above 0.6.
		assertEquals(1.3, p.getDeltaMovement().length(), 1.0E-6);
		assertTrue(p.getDeltaMovement().y > 0.6);
		// With the dragon no longer held, flight, mayfly and the raised speed are all removed, and
		// slow falling is added to soften the drop.
		Game.run("select B6Drg3 1", "tick 1");
		assertFalse(p.getAbilities().mayfly || p.getAbilities().flying);
		assertEquals(0.05F, p.getAbilities().getFlyingSpeed());
		assertNotNull(p.getEffect(MobEffects.SLOW_FALLING));
		Game.run("leave B6Drg3");
	}

	@Test
	void drakBladeSwingSendsShortWaveAndSneakSwingLongWave() {
		join("B6Drak", 20800, "drak_blade_upd");
		LivingEntity near = summon("pirat", 20800, 3);
		LivingEntity mid = summon("monkey", 20800, 9);
		LivingEntity end = summon("marine", 20800, 24);
		// A plain swing sends the short wave: the pirat at z 3 loses 12, from 20 to 8, while the
		// monkey at z 9 is out of reach.
		Game.run("swing B6Drak", "tick 1");
		assertEquals(8.0F, near.getHealth());
		assertEquals(20.0F, mid.getHealth());
		// The wait of 20 ticks comes before the sneak swing; the long wave then finishes the
		// pirat, takes 8 from the monkey at z 9 and reaches the marine at z 24.
		Game.run("tick 20", "sneak B6Drak on", "swing B6Drak", "tick 1");
		assertEquals(0.0F, near.getHealth());
		assertEquals(12.0F, mid.getHealth());
		assertEquals(0.0F, end.getHealth(), "travel 8, then the end blast's 22 lifts the hit to 22");
		Game.run("leave B6Drak");
	}

	@Test
	void drakBladeFiresOnlyWhenASwingStarts() {
		join("B6Drak2", 20900, "drak_blade_upd");
		// The second swing follows only one tick after the first, while the first is still under
		// way, so it is not a new swing start.
		String out = Game.run("swing B6Drak2", "tick 1", "data B6Drak2", "swing B6Drak2", "tick 1", "data B6Drak2");
		// Counting the cast sound across both data dumps shows a single wave for the two swings.
		assertEquals(1, count(out, "sound minecraft:evoker_cast_spell 1"), out);
		Game.run("leave B6Drak2");
	}

	@Test
	void flameHitSetsTheTargetBurning() {
		join("B6Flame", 21000, "flame");
		LivingEntity mob = summon("pirat", 21000, 2);
		String out = Game.run("attack B6Flame #" + mob.getId(), "data #" + mob.getId());
		assertTrue(out.contains("fire 80") && out.contains("sound minecraft:firecharge_use 1"), out);
		assertEquals(0.0F, mob.getHealth(), "17 from the hit, then the 3 magic bonus");
		Game.run("leave B6Flame");
	}

	@Test
	void gasSwingLaunchesABallThatBurstsOnTheFirstMob() {
		join("B6Gas", 21200, "gas");
		LivingEntity first = summon("pirat", 21200, 10);
		LivingEntity beside = summon("monkey", 21202, 11);
		LivingEntity far = summon("marine", 21200, 20);
		// After 9 ticks the ball has not yet covered the 10 blocks to the first mob; by tick 12 it
		// has burst there.
		Game.run("swing B6Gas", "tick 9");
		assertEquals(20.0F, first.getHealth(), "the ball is still on its way");
		Game.run("tick 3");
		// Both the first mob and the one beside it, about 2.2 blocks away, lose 13, while the
		// marine 10 blocks further on is outside the burst.
		assertEquals(7.0F, first.getHealth());
		assertEquals(7.0F, beside.getHealth());
		assertEquals(20.0F, far.getHealth());
		Game.run("leave B6Gas");
	}

	@Test
	void gasHolderIgnoresExplosionsOnlyAndBlocksStopTheBall() {
		join("B6Gas2", 21300, "gas");
		Game.run("join B6Gas3", "tp B6Gas3 21305 0 0");
		// B6Gas3 holds no gas item and serves as the control: the same 5 explosion damage hurts it
		// but not the holder, whose hit reports false.
		String out = Game.run("damage B6Gas2 5 minecraft:explosion", "damage B6Gas3 5 minecraft:explosion", "tick 20", "damage B6Gas2 5 minecraft:magic");
		// The holder's 15 comes only from the magic damage sent after 20 ticks, so the exemption
		// covers explosions and not other damage.
		assertTrue(out.contains("damaged #" + Game.CONSOLE.player("B6Gas2").getId() + " false"), out);
		assertEquals(15.0F, Game.CONSOLE.player("B6Gas2").getHealth());
		assertEquals(15.0F, Game.CONSOLE.player("B6Gas3").getHealth());
		LivingEntity behind = summon("pirat", 21300, 8);
		// The stone at z 4 sits halfway to the pirat at z 8, and 12 ticks are more than the gas
		// test above needed to reach a mob 10 blocks away.
		Game.run("setblock 21300 1 4 minecraft:stone", "swing B6Gas2", "tick 12");
		assertEquals(20.0F, behind.getHealth(), "the ball burst on the block, 4 blocks short of the mob");
		Game.run("leave B6Gas2", "leave B6Gas3");
	}

	@Test
	void galXHitMarksTheTargetAndSplashesMobsWithinFive() {
		join("B6GalX", 21400, "gal_x");
		LivingEntity target = summon("pirat", 21400, 2);
		LivingEntity near = summon("monkey", 21403, 3);
		LivingEntity far = summon("marine", 21400, 6);
		// The pirat is the hit target; the monkey is about 4.24 blocks from the player and the
		// marine 6 from the player but only 4 from the target, so the splash is measured from the
		// attacker.
		Game.run("attack B6GalX #" + target.getId());
		assertEquals(1, target.getEffect(MobEffects.WEAKNESS).getAmplifier());
		assertEquals(60, target.getEffect(MobEffects.GLOWING).getDuration());
		// The splashed mob loses 5 and gets 40 ticks of weakness; the struck target instead gets
		// Weakness II and 60 ticks of glowing.
		assertEquals(15.0F, near.getHealth());
		assertEquals(40, near.getEffect(MobEffects.WEAKNESS).getDuration());
		assertEquals(20.0F, far.getHealth());
		assertFalse(far.hasEffect(MobEffects.GLOWING));
		Game.run("leave B6GalX");
	}

	@Test
	void gravityHitLiftsAndSlowsMobsAround() {
		join("B6Grav", 21600, "gravity");
		LivingEntity target = summon("pirat", 21600, 2);
		LivingEntity near = summon("monkey", 21605, 4);
		LivingEntity far = summon("marine", 21600, 6);
		Game.run("attack B6Grav #" + target.getId());
		// The nearby mob loses 12, from 20 to 8, and is thrown up at exactly 0.6 with Slowness
		// III, amplifier 2.
		assertEquals(8.0F, near.getHealth());
		assertEquals(0.6, near.getDeltaMovement().y, 1.0E-9);
		assertEquals(2, near.getEffect(MobEffects.SLOWNESS).getAmplifier());
		assertEquals(20.0F, far.getHealth());
		Game.run("leave B6Grav");
	}

	@Test
	void gravityUltimateOnSneakSwingThenWaitsHundredTicks() {
		join("B6Grav2", 21700, "gravity");
		// The wait of 100 ticks lets the ultimate's cooldown, which starts on join, run out before
		// the first sneak swing.
		Game.run("tick 100", "sneak B6Grav2 on");
		// The pirat here, about 9.4 blocks from the player, is inside the blast, while the monkey
		// at z 13 is not; `sturdy` keeps the pirat alive so its 25 damage and Levitation II can be
		// read.
		LivingEntity in = sturdy("pirat", 21708, 5);
		LivingEntity out = summon("monkey", 21700, 13);
		Game.run("swing B6Grav2", "tick 1");
		assertEquals(75.0F, in.getHealth());
		assertEquals(1, in.getEffect(MobEffects.LEVITATION).getAmplifier());
		assertEquals(20.0F, out.getHealth());
		LivingEntity second = sturdy("monkey", 21700, 3);
		// Only 32 ticks have passed since the ultimate, so this swing must do nothing to the new
		// mob at z 3.
		Game.run("tick 30", "swing B6Grav2", "tick 1");
		assertEquals(100.0F, second.getHealth(), "still within the 100 ticks");
		// After 102 ticks in all the ultimate fires again, and the second mob loses 25, from 100
		// to 75.
		Game.run("tick 70", "swing B6Grav2", "tick 1");
		assertEquals(75.0F, second.getHealth());
		Game.run("leave B6Grav2");
	}

	@Test
	void kdkHitWithersEveryMobWithinSix() {
		join("B6Kdk", 21800, "kdk");
		LivingEntity target = summon("pirat", 21800, 2);
		// The monkey, about 7.07 blocks from the player, is made sturdy so it survives the
		// 22-point splash and the wither damage that follows can be measured.
		LivingEntity near = sturdy("monkey", 21805, 5);
		LivingEntity far = summon("marine", 21800, 7);
		Game.run("attack B6Kdk #" + target.getId());
		assertEquals(78.0F, near.getHealth());
		assertNotNull(near.getEffect(MobEffects.WITHER));
		assertEquals(80, near.getEffect(MobEffects.WEAKNESS).getDuration());
		assertEquals(20.0F, far.getHealth());
		// Over these 40 ticks the wither takes one more point, from 78 to 77.
		Game.run("tick 40");
		assertEquals(77.0F, near.getHealth(), "wither hurts once in 40 ticks");
		Game.run("leave B6Kdk");
	}

	@Test
	void kitsuneHitBurnsTargetAndMobsWithinFourAndAHalf() {
		join("B6Kit", 22000, "kitsune_m_1");
		LivingEntity target = summon("pirat", 22000, 2);
		LivingEntity near = summon("monkey", 22003, 3);
		LivingEntity far = summon("marine", 22000, 5);
		Game.run("attack B6Kit #" + target.getId());
		// The struck target glows for 60 ticks; the nearby monkey, about 4.24 blocks from the
		// player, loses 4, burns for 80 ticks and glows for 40.
		assertEquals(60, target.getEffect(MobEffects.GLOWING).getDuration());
		assertEquals(16.0F, near.getHealth());
		assertEquals(80, near.getRemainingFireTicks());
		assertEquals(40, near.getEffect(MobEffects.GLOWING).getDuration());
		assertEquals(20.0F, far.getHealth());
		assertEquals(0, far.getRemainingFireTicks());
		Game.run("leave B6Kit");
	}

	/** A mob given 100 health, so it lives through the hits and what follows can be read. */
	private static LivingEntity sturdy(String type, int x, int z) {
		LivingEntity mob = summon(type, x, z);
		// The base max health is raised before the health is set, because setHealth clamps to the
		// current maximum; in the other order the mob would stay at 20.
		mob.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
		mob.setHealth(100);
		return mob;
	}
}
