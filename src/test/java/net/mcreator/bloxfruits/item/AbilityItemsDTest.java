/*
 * Drives ability items through Game.run, which takes console commands in order and returns their
 * joined output as one string. Each test calls join to place a uniquely named player at the start
 * of its own z lane facing +z, summons pirates with mob, then gives an item, advances ticks and
 * acts with attack, use, swing, sneak, move or select. Checks read either that output text or live
 * entity state fetched through Game.CONSOLE.entity. Lanes lie at least 100 blocks apart in z, so
 * each test keeps its blocks and mobs away from the others.
 */
package net.mcreator.bloxfruits.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.bloxfruits.Game;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * The second half's ability items from Shadow Sword to Yeti Click, driven from the console in
 * their own part of the world (x = 40000, one lane of z per test; the spring rolls far, so its
 * lane is set apart).
 */
class AbilityItemsDTest {
	/**
	 * Every player, mob and placed block sits on this column, so mob's dx is an offset east of it.
	 */
	private static final int X = 40000;

	/** Joins a player at the start of a lane, looking south (+z). */
	private static String join(String name, int z) {
		// The +0.5 puts the player on a block centre, and yaw 0 with pitch 0 faces south; for
		// example, join("D7Web", 300) stands at (40000.5, 0, 300.5). The return value is the
		// output of all three commands.
		return Game.run("join " + name, "tp " + name + " " + (X + 0.5) + " 0 " + (z + 0.5), "look " + name + " 0 0");
	}

	/** Summons a pirate at x = X + dx and z, returning its #id. */
	private static String mob(int dx, int z) {
		// The leading # forms the reference string that living and Game.CONSOLE.entity accept; for
		// example, mob(3, 200) summons at x 40003, z 200.
		return "#" + Game.summon("pirat", X + dx, z).getId();
	}

	private static LivingEntity living(String ref) {
		// The cast throws ClassCastException if the reference resolves to anything other than a
		// living entity.
		return (LivingEntity) Game.CONSOLE.entity(ref);
	}

	@Test
	void shadowSwordHitSlowsAndWeakens() {
		join("D7Shadow", 0);
		String target = mob(0, 2);
		// All four outputs share one string, so each check below proves only that the line appears
		// somewhere in the run.
		String out = Game.run("give D7Shadow bloxfruits:shadow_sword", "tick 20", "attack D7Shadow " + target, "data " + target);
		assertTrue(out.contains("effect minecraft:slowness x3, Duration: 60"), out);
		assertTrue(out.contains("effect minecraft:weakness x2, Duration: 60"), out);
		assertTrue(out.contains("sound minecraft:sculk_shrieker_shriek 1"), out);
	}

	@Test
	void shadowSwordDrawsItsFieldOnlyWhileHeld() {
		join("D7Field", 100);
		String out = Game.run("give D7Field bloxfruits:shadow_sword", "tick 12", "data D7Field");
		assertTrue(out.contains("particle minecraft:soul "), out);
		// Switching the selected slot leaves the sword in the inventory, so the missing particle
		// line after another 12 ticks shows that the field needs the sword in hand.
		out = Game.run("select D7Field 1", "tick 12", "data D7Field");
		assertFalse(out.contains("particle"), out);
	}

	@Test
	void soundHitStunsAndItsAuraSlowsOnlyWithinFourBlocks() {
		join("D7Sound", 200);
		String target = mob(0, 202);
		// With the player at x 40000.5, this mob is about three blocks away and the next one about
		// six, which puts them on either side of the four-block edge.
		String near = mob(3, 200);
		String far = mob(6, 200);
		Game.run("give D7Sound bloxfruits:sound", "tick 20");
		// No attack has happened yet, so this slowness can only come from the held item's aura
		// during the 20 ticks.
		assertTrue(living(near).hasEffect(net.minecraft.world.effect.MobEffects.SLOWNESS));
		assertFalse(living(far).hasEffect(net.minecraft.world.effect.MobEffects.SLOWNESS));
		String out = Game.run("attack D7Sound " + target, "data " + target);
		assertTrue(out.contains("effect minecraft:nausea x1, Duration: 100"), out);
		assertTrue(out.contains("effect minecraft:weakness x1, Duration: 60"), out);
		assertTrue(out.contains("sound minecraft:note_block_bell 1"), out);
	}

	@Test
	void spiderSneakSwingShootsWebsUpToTheWallOnceASecond() {
		join("D7Web", 300);
		// The stone at z 306 blocks the shot, so the cobwebs from z 302 to 305 stop just short of
		// it.
		Game.run("setblock " + X + " 1 306 minecraft:stone", "give D7Web bloxfruits:spider", "tick 20", "sneak D7Web on");
		String out = Game.run("swing D7Web", "tick 1", "data D7Web", "block " + X + " 1 302", "block " + X + " 1 305");
		assertTrue(out.contains("sound minecraft:spider_ambient 1"), out);
		assertTrue(out.contains("block " + X + " 1 302 minecraft:cobweb"), out);
		assertTrue(out.contains("block " + X + " 1 305 minecraft:cobweb"), out);
		// The swing has ended but the cooldown has not: no second shot.
		out = Game.run("tick 6", "data D7Web", "swing D7Web", "tick 1", "data D7Web");
		assertFalse(out.contains("spider_ambient"), out);
		// Counted from the first shot, the failed swing comes after 1 + 6 = 7 ticks and this one
		// after 7 + 1 + 14 = 22 ticks, so the cooldown ends somewhere between those two.
		out = Game.run("tick 14", "swing D7Web", "tick 1", "data D7Web");
		assertTrue(out.contains("sound minecraft:spider_ambient 1"), out);
	}

	@Test
	void spiderClimbsAWallWhenPressingForwardOrPushedIntoIt() {
		join("D7Climb", 400);
		for (int y = 0; y < 4; y++)
			Game.run("setblock " + X + " " + y + " 403 minecraft:stone");
		// The tiger item supplies the leap; the spider sits in the offhand, which shows that
		// climbing does not need it in the main hand.
		Game.run("give D7Climb bloxfruits:tiger_m_1", "equip D7Climb offhand bloxfruits:spider", "tick 1");
		Player player = (Player) Game.CONSOLE.entity("D7Climb");
		// Far from the wall, pressing forward does not climb.
		Game.run("move D7Climb 1 0", "tick 1");
		// The player is about 2.5 blocks from the wall face at z 403, so forward input alone
		// leaves vertical motion at exactly 0.
		assertEquals(0.0, player.getDeltaMovement().y);
		// The leap pushes the player into the wall: the collision alone starts the climb.
		Game.run("move D7Climb 0 0", "use D7Climb", "tick 2");
		// The wall face is at z 403 and the player's half-width is 0.3, so 402.7 means the leap
		// has pressed the player flat against the wall.
		assertEquals(402.7, player.getZ(), 1e-6);
		assertEquals(0.25, player.getDeltaMovement().y, 1e-6);
		Game.run("tick 1");
		// With no input and no leap still pushing, the climb speed falls below 0.25 after one
		// tick.
		assertTrue(player.getDeltaMovement().y < 0.25);
		// Against the wall, pressing forward keeps climbing.
		Game.run("move D7Climb 1 0", "tick 1");
		assertEquals(0.25, player.getDeltaMovement().y, 1e-6);
	}

	@Test
	void spiderWalksThroughWebsByInputAndItsHitPoisons() {
		join("D7Walk", 500);
		Game.run("setblock " + X + " -1 500 minecraft:stone", "setblock " + X + " 0 500 minecraft:cobweb", "give D7Walk bloxfruits:spider", "move D7Walk 1 0", "tick 1");
		// The player moved 0.25 blocks in one tick while standing in the cobweb.
		assertEquals(500.75, Game.CONSOLE.entity("D7Walk").getZ(), 1e-6);
		String target = mob(0, 502);
		String out = Game.run("move D7Walk 0 0", "attack D7Walk " + target, "data " + target);
		assertTrue(out.contains("effect minecraft:poison x2, Duration: 80"), out);
		assertTrue(out.contains("effect minecraft:slowness x2, Duration: 60"), out);
		// In a web beside a wall, walking at the wall does not step into it.
		Game.run("setblock " + X + " -1 510 minecraft:stone", "setblock " + X + " 0 510 minecraft:cobweb", "setblock " + X + " 0 511 minecraft:stone",
				"tp D7Walk " + (X + 0.5) + " 0 510.5", "move D7Walk 1 0", "tick 1");
		// Touching the wall would have allowed 0.2 blocks of movement (511 − 0.3 = 510.7), yet the
		// player stays at exactly 510.5.
		assertEquals(510.5, Game.CONSOLE.entity("D7Walk").getZ(), 1e-6);
	}

	@Test
	void spikeFliesOverTicksHurtsWhatItMeetsAndHasACooldown() {
		join("D7Spike", 600);
		String target = mob(0, 606);
		// The target is six blocks ahead. The second use, two ticks later, fails on the cooldown.
		String out = Game.run("give D7Spike bloxfruits:spike", "tick 12", "use D7Spike", "tick 2", "use D7Spike");
		assertTrue(out.contains("result SUCCESS"), out);
		assertTrue(out.contains("result FAIL"), out);
		// The mob still has full health two ticks after the throw, so the spike is still
		// travelling.
		assertEquals(20.0F, living(target).getHealth());
		out = Game.run("tick 1", "data " + target);
		// On the third tick the mob drops from 20 to 14, a 6-point hit.
		assertTrue(out.contains("health 14.0/20.0"), out);
		assertTrue(out.contains("sound minecraft:player_attack_crit 1"), out);
	}

	@Test
	void spikeStopsAtAWall() {
		join("D7Wall", 700);
		String behind = mob(0, 706);
		// The stone at z 704 stands between the player and the mob at z 706. The anvil sound
		// appears in the player's own data, and the mob keeps full health.
		String out = Game.run("setblock " + X + " 1 704 minecraft:stone", "give D7Wall bloxfruits:spike", "tick 12", "use D7Wall", "tick 5", "data D7Wall");
		assertTrue(out.contains("sound minecraft:anvil_place 1"), out);
		assertEquals(20.0F, living(behind).getHealth());
	}

	@Test
	void spiritHitStrikesTargetAndSplashesNeighboursWithinFive() {
		join("D7Spirit", 800);
		String target = mob(0, 802);
		String near = mob(2, 802);
		String far = mob(8, 802);
		// Target and near data are printed together, so the health and effect lines below cannot
		// show which of the two mobs received each one.
		String out = Game.run("give D7Spirit bloxfruits:spirit", "tick 20", "attack D7Spirit " + target, "data " + target, "data " + near);
		assertTrue(out.contains("effect minecraft:weakness x2, Duration: 60"), out);
		assertTrue(out.contains("sound minecraft:soul_escape 1"), out);
		assertTrue(out.contains("health 16.0/20.0"), out);
		assertTrue(out.contains("effect minecraft:slowness x1, Duration: 30"), out);
		// The mob eight blocks east lies outside the five-block splash and keeps its health.
		assertEquals(20.0F, living(far).getHealth());
	}

	@Test
	void springSneakSwingRollsHitsOncePerPassBouncesAndCoolsDown() {
		// The roll covers a long distance, so this lane starts at z 5000, well away from the
		// others. The stone at z 5016 is the wall the roll runs into.
		join("D7Spring", 5000);
		String first = mob(0, 5006);
		Game.run("setblock " + X + " 0 5016 minecraft:stone", "give D7Spring bloxfruits:spring", "tick 100");
		// A plain swing does not roll.
		Game.run("swing D7Spring", "tick 8");
		assertEquals(5000.5, Game.CONSOLE.entity("D7Spring").getZ(), 1e-6);
		String out = Game.run("sneak D7Spring on", "swing D7Spring", "tick 3", "data " + first);
		// Three ticks into the sneak swing, the mob six blocks ahead has lost 6 health.
		assertTrue(out.contains("health 14.0/20.0"), out);
		out = Game.run("tick 5", "data D7Spring");
		assertTrue(out.contains("sound minecraft:slime_block_break 1"), out);
		// After eight ticks of rolling, the player is still more than three blocks short of the
		// stone at z 5016.
		assertTrue(Game.CONSOLE.entity("D7Spring").getZ() < 5013.0);
		// Sneak is still on from the earlier command, so this swing is a second sneak swing.
		out = Game.run("tick 100", "data D7Spring", "swing D7Spring", "tick 1", "data D7Spring");
		assertTrue(out.contains("sound minecraft:slime_block_fall 1"), out);
		assertFalse(out.contains("slime_block_place"), out);
	}

	@Test
	void sword1HitCleavesAroundTheTarget() {
		join("D7Sword", 1000);
		String target = mob(0, 1002);
		String near = mob(3, 1002);
		String far = mob(6, 1002);
		// Only near's data is printed, so the health of 8 (a 12-point loss) and the slowness come
		// from the three-block splash rather than from the direct hit.
		String out = Game.run("give D7Sword bloxfruits:sword_1", "tick 20", "attack D7Sword " + target, "data " + near);
		assertTrue(out.contains("health 8.0/20.0"), out);
		assertTrue(out.contains("effect minecraft:slowness x2, Duration: 60"), out);
		assertEquals(20.0F, living(far).getHealth());
	}

	@Test
	void tigerLeapsThenWaitsOutItsCooldown() {
		join("D7Tiger", 1100);
		// No tick passes between the two uses, so the second use lands inside the fresh 45-tick
		// cooldown and returns PASS. The leap goes only along +z because the player faces south.
		String out = Game.run("give D7Tiger bloxfruits:tiger_m_1", "use D7Tiger", "data D7Tiger", "use D7Tiger");
		assertTrue(out.contains("motion (0.00, 0.42, 1.55)"), out);
		assertTrue(out.contains("cooldown bloxfruits:tiger_m_1 45"), out);
		assertTrue(out.contains("slot mainhand 1 bloxfruits:tiger_m_1 damage 1"), out);
		assertTrue(out.contains("result PASS"), out);
		out = Game.run("tick 45", "use D7Tiger");
		assertTrue(out.contains("result SUCCESS"), out);
	}

	@Test
	void trexClLeapsFartherWithARoar() {
		join("D7Trex", 1200);
		// The use after 54 ticks comes one tick before the 55-tick cooldown ends, so it still
		// returns PASS.
		String out = Game.run("give D7Trex bloxfruits:trex_cl", "use D7Trex", "data D7Trex", "tick 54", "use D7Trex");
		assertTrue(out.contains("motion (0.00, 0.55, 1.70)"), out);
		assertTrue(out.contains("cooldown bloxfruits:trex_cl 55"), out);
		assertTrue(out.contains("sound minecraft:ravager_roar 1"), out);
		assertTrue(out.contains("result PASS"), out);
	}

	@Test
	void venomHitPoisonsAndWithersAndItsAuraPoisonsNearby() {
		join("D7Venom", 1300);
		String near = mob(3, 1300);
		String target = mob(0, 1302);
		Game.run("give D7Venom bloxfruits:venom_1", "tick 20");
		// getEffect returns null when the effect is missing, so this line also fails if the aura
		// has not poisoned the mob at all.
		assertEquals(0, living(near).getEffect(net.minecraft.world.effect.MobEffects.POISON).getAmplifier());
		String out = Game.run("attack D7Venom " + target, "data " + target);
		assertTrue(out.contains("effect minecraft:poison x3, Duration: 120"), out);
		assertTrue(out.contains("effect minecraft:wither x1, Duration: 80"), out);
		assertTrue(out.contains("effect minecraft:nausea x1, Duration: 160"), out);
	}

	@Test
	void yetiHitFreezesAndSplashesAndHoldingGrowsAndThawsTheWielder() {
		join("D7Yeti", 1400);
		join("D7Ally", 1400);
		// The ally is placed two blocks east of the wielder to be inside the hit's splash.
		Game.run("tp D7Ally " + (X + 2.5) + " 0 1400.5");
		String target = mob(0, 1402);
		String out = Game.run("give D7Yeti bloxfruits:yeti_click", "tick 20", "data D7Yeti");
		// The 1.45 scale is the base of 1 plus the 0.45 add_multiplied_base modifier.
		assertTrue(out.contains("attribute scale 1.45 [bloxfruits:yeti_scale_boost +0.45 add_multiplied_base]"), out);
		out = Game.run("attack D7Yeti " + target, "data " + target, "data D7Ally");
		assertTrue(out.contains("fire 0 frozen 140"), out);
		assertTrue(out.contains("effect minecraft:slowness x7, Duration: 100"), out);
		assertTrue(out.contains("health 16.8/20.0"), out);
		assertTrue(out.contains("fire 0 frozen 100"), out);
		// The splashed ally thaws slowly, but not while holding the blade.
		Game.run("give D7Ally bloxfruits:yeti_click", "tick 1");
		// The ally's frozen ticks fall from 100 to 0 in a single tick once the ally holds the
		// blade.
		assertEquals(0, Game.CONSOLE.entity("D7Ally").getTicksFrozen());
		Game.run("select D7Yeti 1", "tick 1");
		// Moving the blade out of the main hand removes the scale modifier within one tick.
		assertEquals(1.0, living("D7Yeti").getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.SCALE).getValue());
	}
}
