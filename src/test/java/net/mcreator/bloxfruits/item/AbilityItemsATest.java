/*
 * Each test gives a player an ability item in its own lane and summons mobs at set offsets south
 * of the player. It drives swings, sneaks, uses, attacks and ticks through the console, then
 * checks health, effect amplifiers and durations, motion, player position and blocks. The join
 * helper also waits 20 ticks, amplifier turns a missing effect into -1, and block reads the
 * overworld block at a position. Each test's last command makes its player leave.
 */
package net.mcreator.bloxfruits.item;

import static net.mcreator.bloxfruits.Game.attack;
import static net.mcreator.bloxfruits.Game.summon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.Test;

import net.mcreator.bloxfruits.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Issue 6, first half (J17-J26): Ayaho, Barrier, Blizzard, Catana pro v2, Control, Crimson Kitsune,
 * Diamond, Dough, Dragon EM1 and Dragon East, each in its own lane at x = 10000..11600 (one
 * hundred blocks apart), players named A6...
 */
class AbilityItemsATest {
	/** Joins a player at x, 0, 0 looking south holding the item; the ticks put its modifiers on and charge the attack. */
	private static ServerPlayer join(String name, int x, String item) {
		Game.run("join " + name, "tp " + name + " " + x + " 0 0", "give " + name + " bloxfruits:" + item, "tick 20");
		return Game.CONSOLE.player(name);
	}

	private static int amplifier(LivingEntity e, Holder<MobEffect> effect) {
		// Returning -1 for a missing effect keeps "absent" apart from amplifier 0.
		return e.hasEffect(effect) ? e.getEffect(effect).getAmplifier() : -1;
	}

	private static Block block(int x, int y, int z) {
		return Game.CONSOLE.server().overworld().getBlockState(new BlockPos(x, y, z)).getBlock();
	}

	// ── Ayaho ────────────────────────────────────────────────────────────────

	@Test
	void ayahoHitWeakensTheTargetAndCutsBystandersWithinThreeBlocks() {
		join("A6Ayaho", 10000, "ayaho");
		// The target is 2 blocks south of the player, near is 2 blocks east of the target, and far
		// is 3 blocks beyond it at z = 5.
		LivingEntity target = summon("pirat", 10000, 2);
		LivingEntity near = summon("pirat", 10002, 2);
		LivingEntity far = summon("pirat", 10000, 5);
		String out = attack("A6Ayaho", target) + Game.run("data #" + target.getId());
		// 6 from the attribute damage, then the 3 magic bonus.
		assertEquals(11.0F, target.getHealth());
		assertTrue(out.contains("effect minecraft:weakness x1, Duration: 60") && out.contains("sound minecraft:player_attack_sweep 1"), out);
		// The bystander loses 1.5 health and is not weakened, so only the struck target gets
		// weakness.
		assertEquals(18.5F, near.getHealth());
		assertFalse(near.hasEffect(MobEffects.WEAKNESS));
		assertEquals(20.0F, far.getHealth());
		Game.run("leave A6Ayaho");
	}

	// ── Barrier ──────────────────────────────────────────────────────────────

	@Test
	void barrierSwingPlacesConcreteInTurnAndSneakSwingBreaksOnlyConcrete() {
		join("A6Barrier", 10100, "barrier");
		// The swing places red concrete against the side of the stone that faces the player, at z
		// = 3.
		Game.run("setblock 10100 1 4 minecraft:stone", "swing A6Barrier", "tick 1");
		assertEquals(Blocks.RED_CONCRETE, block(10100, 1, 3));
		// A swing while the arm is still swinging is not a new one.
		Game.run("tick 6", "swing A6Barrier", "tick 3", "swing A6Barrier", "tick 1");
		// The next real swing puts green concrete against the red block at z = 2, and the ignored
		// swing leaves z = 1 empty.
		assertEquals(Blocks.GREEN_CONCRETE, block(10100, 1, 2));
		assertEquals(Blocks.AIR, block(10100, 1, 1));
		// Each sneak swing breaks one concrete block, nearest first: z = 2, then z = 3. The third
		// swing reaches the stone at z = 4 and leaves it.
		Game.run("tick 6", "sneak A6Barrier on", "swing A6Barrier", "tick 7");
		assertEquals(Blocks.AIR, block(10100, 1, 2));
		Game.run("swing A6Barrier", "tick 7", "swing A6Barrier", "tick 7");
		assertEquals(Blocks.AIR, block(10100, 1, 3));
		assertEquals(Blocks.STONE, block(10100, 1, 4));
		// Without build rights a swing neither places nor breaks.
		Game.run("gamemode A6Barrier adventure", "sneak A6Barrier off", "swing A6Barrier", "tick 7");
		// In adventure mode the normal swing placed nothing at z = 3. Below, the sneak swing
		// leaves the red concrete standing.
		assertEquals(Blocks.AIR, block(10100, 1, 3));
		Game.run("setblock 10100 1 3 minecraft:red_concrete", "sneak A6Barrier on", "swing A6Barrier", "tick 7");
		assertEquals(Blocks.RED_CONCRETE, block(10100, 1, 3));
		Game.run("leave A6Barrier");
	}

	@Test
	void barrierReachesSixBlocksAndItsHitSlowsTargetAndNeighbours() {
		join("A6Barrier2", 10200, "barrier");
		Game.run("setblock 10200 1 7 minecraft:stone", "swing A6Barrier2", "tick 1");
		// The stone at z = 7 is past the six-block reach, so nothing is placed at z = 6.
		assertEquals(Blocks.AIR, block(10200, 1, 6));
		LivingEntity target = summon("pirat", 10200, 2);
		LivingEntity near = summon("monkey", 10203, 2);
		attack("A6Barrier2", target);
		// The struck target gets slowness amplifier 1, and the monkey 3 blocks east of it gets
		// amplifier 0.
		assertEquals(1, amplifier(target, MobEffects.SLOWNESS));
		assertEquals(0, amplifier(near, MobEffects.SLOWNESS));
		Game.run("leave A6Barrier2");
	}

	// ── Blizzard ─────────────────────────────────────────────────────────────

	@Test
	void blizzardHitSlowsTheTargetAndItsFieldSlowsMobsWithinFiveBlocks() {
		join("A6Blizzard", 10300, "blizzard_sw");
		// The monkey is 4 east and 3 south, exactly 5 blocks away. The pirat at z = 7 is outside
		// that range.
		LivingEntity inField = summon("monkey", 10304, 3);
		LivingEntity outside = summon("pirat", 10300, 7);
		Game.run("tick 20");
		// After 20 ticks the field has slowed the monkey at amplifier 0 and left the outside mob
		// untouched.
		assertEquals(0, amplifier(inField, MobEffects.SLOWNESS));
		assertEquals(-1, amplifier(outside, MobEffects.SLOWNESS));
		LivingEntity target = summon("king_gorrill", 10300, 2);
		String out = attack("A6Blizzard", target) + Game.run("data #" + target.getId());
		assertTrue(out.contains("effect minecraft:slowness x2, Duration: 80") && out.contains("sound minecraft:powder_snow_break 1"), out);
		Game.run("leave A6Blizzard");
	}

	// ── Catana pro v2 ────────────────────────────────────────────────────────

	@Test
	void catanaHitStrikesTheConeInFrontOnly() {
		join("A6Catana", 10400, "catanaprov_2");
		// The target is 2 blocks south. The gorilla at 2 east and 4 south is in the cone, while
		// the pirat 3 behind and the one 9 ahead are not.
		LivingEntity target = summon("pirat", 10400, 2);
		LivingEntity inCone = summon("king_gorrill", 10402, 4);
		LivingEntity behind = summon("pirat", 10400, -3);
		LivingEntity tooFar = summon("pirat", 10400, 9);
		attack("A6Catana", target);
		assertEquals(4.0F, inCone.getHealth());
		assertEquals(1, amplifier(inCone, MobEffects.WEAKNESS));
		assertEquals(0, amplifier(inCone, MobEffects.WITHER));
		// The cone hit pushes the gorilla south at 1.2 along z, away from the player.
		assertEquals(1.2, inCone.getDeltaMovement().z, 1e-6);
		assertEquals(20.0F, behind.getHealth());
		assertEquals(20.0F, tooFar.getHealth());
		Game.run("leave A6Catana");
	}

	// ── Control ──────────────────────────────────────────────────────────────

	@Test
	void controlSwingSlicesOncePerCooldownAndDashes() {
		ServerPlayer p = join("A6Control", 10500, "control_rw");
		LivingEntity target = summon("pirat", 10500, 3);
		LivingEntity outOfReach = summon("pirat", 10501, 4);
		// A plain swing, with no attack command, slices the pirat 3 ahead for 7 (20 to 13), slows
		// it at amplifier 1 and dashes the player 0.55 along z. The pirat at 1 east and 4 south,
		// about 4.1 away, is not reached.
		Game.run("swing A6Control", "tick 1");
		assertEquals(13.0F, target.getHealth());
		assertEquals(1, amplifier(target, MobEffects.SLOWNESS));
		assertEquals(0.55, p.getDeltaMovement().z, 1e-9);
		assertEquals(20.0F, outOfReach.getHealth());
		// The slice knocked the first one away; within the 12-tick cooldown a second slice does not come.
		Game.run("tick 20", "tp A6Control 10500 0 0");
		LivingEntity second = summon("pirat", 10500, 3);
		Game.run("data A6Control");
		// The second swing comes 6 ticks after the first, inside the cooldown, so the pirat stays
		// at 13 after a single slice.
		String out = Game.run("swing A6Control", "tick 6", "swing A6Control", "tick 1", "data A6Control");
		assertEquals(13.0F, second.getHealth());
		assertTrue(out.contains("sound minecraft:player_attack_sweep 1\n"), out);
		Game.run("leave A6Control");
	}

	@Test
	void controlRoomOpensOnSneakSwingTogglesFistModeAndClosesAfterFifteenSeconds() {
		ServerPlayer p = join("A6Room", 10600, "control_rw");
		LivingEntity inRoom = summon("pirat", 10605, 8);
		LivingEntity outside = summon("pirat", 10600, 20);
		Game.run("sneak A6Room on", "swing A6Room", "tick 1");
		// Opening the room adds this modifier. Attack damage reads 806 while the room is open and
		// 794 after it closes, a difference of 12.
		assertNotNull(p.getAttribute(Attributes.ATTACK_DAMAGE).getModifier(Identifier.parse("bloxfruits:control_domain_damage")));
		assertEquals(806.0, p.getAttributeValue(Attributes.ATTACK_DAMAGE));
		// The pirat at 5 east and 8 south, about 9.4 away, is slowed at amplifier 3, and the one
		// 20 away is not slowed at all.
		assertEquals(3, amplifier(inRoom, MobEffects.SLOWNESS));
		assertEquals(-1, amplifier(outside, MobEffects.SLOWNESS));
		// Sneak and swing again while the room is open turns the weapon into the fist.
		String out = Game.run("tick 6", "swing A6Room", "tick 1", "data A6Room");
		assertTrue(out.contains("sound minecraft:armor_equip_iron 1"), out);
		LivingEntity cubed = summon("pirat", 10600, 4);
		Game.run("sneak A6Room off", "tick 6", "swing A6Room", "tick 1");
		// The fist cube inside the room deals 26.
		assertTrue(cubed.isDeadOrDying());
		// Fifteen ticks have passed since it opened: it closes on the 300th.
		Game.run("tick 284");
		assertEquals(806.0, p.getAttributeValue(Attributes.ATTACK_DAMAGE));
		Game.run("tick 1");
		assertEquals(794.0, p.getAttributeValue(Attributes.ATTACK_DAMAGE));
		Game.run("leave A6Room");
	}

	@Test
	void controlUseTeleportsOntoTheMobOnTheRayOrBeforeTheBlockItHitsThenCoolsDown() {
		ServerPlayer p = join("A6Trans", 10700, "control_rw");
		Game.run("tick 80");
		LivingEntity target = summon("pirat", 10700, 10);
		LivingEntity beyond = summon("pirat", 10700, 13);
		assertTrue(Game.run("use A6Trans").contains("result SUCCESS"));
		// Summoned mobs stand at block centres, so the pirat at z = 10 is at 10.5, where the
		// player lands. The pirat is left at 2 health with slowness amplifier 3, and the one 3
		// blocks further is untouched.
		assertEquals(10.5, p.getZ(), 1e-9);
		assertEquals(2.0F, target.getHealth());
		assertEquals(3, amplifier(target, MobEffects.SLOWNESS));
		assertEquals(20.0F, beyond.getHealth());
		String out = Game.run("tick 40", "use A6Trans", "data A6Trans");
		// A use 40 ticks after the first fails, but one 80 ticks after it succeeds below, so the
		// cooldown lies between those two.
		assertTrue(out.contains("result FAIL"), out);
		// The ray stops on the face of a block ahead, and the teleport lands on that face.
		Game.run("tick 40", "tp A6Trans 10700 0 20", "setblock 10700 1 25 minecraft:stone");
		assertTrue(Game.run("use A6Trans").contains("result SUCCESS"));
		assertEquals(25.0, p.getZ(), 1e-9);
		// A mob in front of a wall is still the one on the ray.
		LivingEntity walled = summon("pirat", 10700, 35);
		Game.run("tick 80", "tp A6Trans 10700 0 30", "setblock 10700 1 37 minecraft:stone");
		assertTrue(Game.run("use A6Trans").contains("result SUCCESS"));
		// The pirat summoned at z = 35 stands at 35.5, in front of the stone at z = 37, and the
		// player lands on it.
		assertEquals(35.5, p.getZ(), 1e-9);
		assertEquals(2.0F, walled.getHealth());
		Game.run("leave A6Trans");
	}

	@Test
	void controlSpatialCutNeedsTheUpgradeAndTwelveTicksOfHeldSwing() {
		join("A6Cut", 10800, "control_rw");
		String hold = "swing A6Cut";
		// Without the upgrade, 5 + 5 + 2 = 12 ticks of held swing produce no trident_riptide line.
		String out = Game.run(hold, "tick 5", hold, "tick 5", hold, "tick 2", "data A6Cut");
		assertFalse(out.contains("trident_riptide"), out);
		// The upgraded copy carries ControlSpatialCut:1b in its custom data, goes into hotbar slot
		// 1, and that slot is then selected.
		Game.run("give A6Cut bloxfruits:control_rw[custom_data={ControlSpatialCut:1b}]", "select A6Cut 1");
		// The fresh swing's slice dashes the player about four blocks on while the swing is held.
		Game.run("tick 20", "tp A6Cut 10800 0 0");
		LivingEntity target = summon("king_gorrill", 10800, 9);
		// After 5 + 5 + 1 = 11 ticks of held swing the gorilla 9 ahead is untouched, and the
		// twelfth tick below brings the cut.
		Game.run(hold, "tick 5", hold, "tick 5", hold, "tick 1");
		assertEquals(20.0F, target.getHealth());
		out = Game.run("tick 1", "data A6Cut");
		assertTrue(target.isDeadOrDying() && out.contains("trident_riptide"), out);
		Game.run("leave A6Cut");
	}

	// ── Crimson Kitsune ──────────────────────────────────────────────────────

	@Test
	void crimKitHitBurnsMarksAndSplashesWithinFiveBlocks() {
		join("A6Crim", 10900, "crim_kit");
		// The gorilla is struck 2 ahead. The pirat at 3 east and 3 south is in the splash, and the
		// one at z = 8 is not.
		LivingEntity target = summon("king_gorrill", 10900, 2);
		LivingEntity near = summon("pirat", 10903, 3);
		LivingEntity far = summon("pirat", 10900, 8);
		attack("A6Crim", target);
		// The splash takes 5.5 from the near pirat, sets it burning for 100 ticks and makes it
		// glow for 40.
		assertEquals(14.5F, near.getHealth());
		assertEquals(100, near.getRemainingFireTicks());
		assertEquals(40, near.getEffect(MobEffects.GLOWING).getDuration());
		assertEquals(20.0F, far.getHealth());
		assertEquals(0, far.getRemainingFireTicks());
		// The splash's invulnerable time has passed by the time the fire's next second comes.
		Game.run("tick 21");
		// The next second of fire costs 1 more, taking the pirat from 14.5 to 13.5.
		assertEquals(13.5F, near.getHealth());
		Game.run("leave A6Crim");
	}

	// ── Diamond ──────────────────────────────────────────────────────────────

	@Test
	void diamondGuardsItsHolderUntilTwoSecondsAfterLettingGo() {
		ServerPlayer p = join("A6Diamond", 11000, "diamond_sw");
		Game.run("damage A6Diamond 10");
		// The 10 damage leaves 12 of 20, so only 8 of it landed while the item was held.
		assertEquals(12.0F, p.getHealth());
		// Selecting slot 1 lets go of the item. Resistance is still on after 39 ticks and gone
		// after 41.
		Game.run("select A6Diamond 1", "tick 39");
		assertTrue(p.hasEffect(MobEffects.RESISTANCE));
		Game.run("tick 2");
		assertFalse(p.hasEffect(MobEffects.RESISTANCE));
		LivingEntity target = summon("pirat", 11000, 2);
		LivingEntity near = summon("pirat", 11002, 2);
		Game.run("select A6Diamond 0", "tick 20");
		attack("A6Diamond", target);
		assertEquals(0.0F, target.getHealth(), "19 from the hit, then the 4 magic bonus");
		// The target is slowed for 60 ticks and the pirat 2 east of it for 30.
		assertEquals(60, target.getEffect(MobEffects.SLOWNESS).getDuration());
		assertEquals(30, near.getEffect(MobEffects.SLOWNESS).getDuration());
		Game.run("leave A6Diamond");
	}

	// ── Dough ────────────────────────────────────────────────────────────────

	@Test
	void doughHitPullsHalfwayAndOnlyFallDamageIsCushioned() {
		ServerPlayer p = join("A6Dough", 11100, "dough_sw");
		LivingEntity target = summon("king_gorrill", 11100, 3);
		attack("A6Dough", target);
		assertEquals(11100.25, p.getX(), 1e-9);
		assertEquals(1.75, p.getZ(), 1e-9);
		// The fall damage is reported as not dealt, while the 5 magic damage below takes health
		// from 20 to 15.
		assertTrue(Game.run("damage A6Dough 5 minecraft:fall").contains("damaged #" + p.getId() + " false"));
		assertEquals(0.6, p.getY(), 1e-9);
		Game.run("damage A6Dough 5 minecraft:magic");
		assertEquals(15.0F, p.getHealth());
		Game.run("leave A6Dough");
	}

	@Test
	void doughSneakSwingSlamsOncePerSwing() {
		ServerPlayer p = join("A6Slam", 11150, "dough_sw");
		LivingEntity near = summon("pirat", 11153, 3);
		LivingEntity far = summon("pirat", 11150, 7);
		// A swing without sneaking does not slam, so the pirat at 3 east and 3 south stays at 20.
		Game.run("swing A6Slam", "tick 1");
		assertEquals(20.0F, near.getHealth());
		Game.run("tick 6", "sneak A6Slam on", "swing A6Slam", "tick 1");
		// The sneak swing takes 16 (20 to 4), slows the pirat at amplifier 3 and throws it up at
		// 0.8 along y. The pirat 7 ahead is out of range.
		assertEquals(4.0F, near.getHealth());
		assertEquals(3, amplifier(near, MobEffects.SLOWNESS));
		assertEquals(0.8, near.getDeltaMovement().y, 1e-9);
		assertEquals(0.6, p.getY(), 1e-9);
		assertEquals(20.0F, far.getHealth());
		// A swing while the arm is still swinging is not a new one.
		Game.run("data A6Slam");
		// This swing comes 1 + 3 = 4 ticks after the slam's swing.
		String out = Game.run("tick 3", "swing A6Slam", "tick 3", "data A6Slam");
		assertFalse(out.contains("slime_jump"), out);
		Game.run("leave A6Slam");
	}

	// ── Dragon EM1 ───────────────────────────────────────────────────────────

	@Test
	void dragEm1GivesFlightWhileHeldAndItsHitBurnsAndSplashes() {
		ServerPlayer p = join("A6DragEm", 11200, "drag_em_1");
		// Holding the item has already granted flight by the end of join's 20 ticks.
		assertTrue(p.getAbilities().mayfly);
		LivingEntity target = summon("king_gorrill", 11200, 2);
		LivingEntity near = summon("pirat", 11203, 3);
		attack("A6DragEm", target);
		// The hit burns the gorilla for 60 ticks and lifts it 0.4 along y. The pirat 3 east and 1
		// beyond it loses 2.4 and burns for 40.
		assertEquals(60, target.getRemainingFireTicks());
		assertEquals(0.4, target.getDeltaMovement().y, 1e-9);
		assertEquals(17.6F, near.getHealth(), 1e-4);
		assertEquals(40, near.getRemainingFireTicks());
		// Switching slots while flying removes both the ability to fly and the flying state.
		Game.run("fly A6DragEm on", "select A6DragEm 1", "tick 1");
		assertFalse(p.getAbilities().mayfly);
		assertFalse(p.getAbilities().flying);
		Game.run("leave A6DragEm");
	}

	@Test
	void dragEm1SneakSwingBreathesABeamUntilShiftIsLetGo() {
		join("A6Breath", 11300, "drag_em_1");
		LivingEntity ahead = summon("king_gorrill", 11300, 30);
		LivingEntity behind = summon("pirat", 11300, -5);
		// One tick of beam reaches the gorilla 30 ahead for 12 (20 to 8) and 100 fire ticks. It
		// also clears the stone at z = 10 on the way and spares the pirat behind.
		Game.run("setblock 11300 1 10 minecraft:stone", "sneak A6Breath on", "swing A6Breath", "tick 1");
		assertEquals(8.0F, ahead.getHealth());
		assertEquals(100, ahead.getRemainingFireTicks());
		assertEquals(Blocks.AIR, block(11300, 1, 10));
		assertEquals(20.0F, behind.getHealth());
		LivingEntity second = summon("king_gorrill", 11300, 40);
		// Letting go of sneak for one tick ends the beam, and sneaking again without a new swing
		// does not restart it, so the gorilla at z = 40 stays at 20.
		Game.run("sneak A6Breath off", "tick 1", "sneak A6Breath on", "tick 5");
		assertEquals(20.0F, second.getHealth());
		Game.run("leave A6Breath");
	}

	// ── Dragon East ──────────────────────────────────────────────────────────

	@Test
	void dragEastSneakSwingBreathesFireIntoTheConeAhead() {
		ServerPlayer p = join("A6East", 11400, "drag_east");
		assertTrue(p.getAbilities().mayfly);
		LivingEntity ahead = summon("pirat", 11400, 5);
		LivingEntity aside = summon("pirat", 11404, 10);
		LivingEntity offCone = summon("pirat", 11411, 3);
		LivingEntity behind = summon("pirat", 11400, -5);
		// A plain swing, even with 7 ticks to act, breathes no fire.
		Game.run("swing A6East", "tick 7");
		assertEquals(20.0F, ahead.getHealth());
		Game.run("sneak A6East on", "swing A6East", "tick 1");
		// The sneak swing takes 14 from the pirat 5 ahead and 14 from the one at 4 east and 10
		// south. The one at 11 east and 3 south is outside the cone, and the one behind is spared.
		assertEquals(6.0F, ahead.getHealth());
		assertEquals(100, ahead.getRemainingFireTicks());
		assertEquals(0, amplifier(ahead, MobEffects.SLOWNESS));
		assertEquals(6.0F, aside.getHealth());
		assertEquals(20.0F, offCone.getHealth());
		assertEquals(20.0F, behind.getHealth());
		Game.run("select A6East 1", "tick 1");
		// Changing slots removes the flight the item granted.
		assertFalse(p.getAbilities().mayfly);
		Game.run("leave A6East");
	}
}
