/*
 * Drives a running game through Game.run command scripts and asserts on the text those commands
 * print or on the live world. Each test joins its own named player and places it on its own z row
 * near x = 70000. The checks cover tab contents, eating time and remainders, the curse's attribute
 * modifiers and water damage, the lucky block's single drop, and gift block sounds.
 */
package net.mcreator.bloxfruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;

/**
 * J2 creative tabs, J3 eating, J4 the curse, J5 the fruit lucky block and J6 the gift blocks, in
 * the area around x = 70000.
 */
class FruitsAndBlocksTest {
	/** The fruits of the lucky block's weighted table. */
	private static final List<String> LUCKY_TABLE = List.of(("ga_sfruit dough kitsunefruit yetifruit gradoneast dragonyest leo spirit_fruit venomfr shadow_fruit t_rex "
			+ "mamont_fruit gravity_fruit purple_lighting_fruit yellow_lighting_fruit rumble_fruit budha_fruit pain "
			+ "controlfruit porta_lfruit phoneix_fruit quake love_fruit barrier_fruit spider_fruit blizzard_fruit "
			+ "sound_fruit light_fruit flame_fruit magma_fruit ghost_fruit rubber_fruit falcon_fruit sand_fruit dark_fruit "
			+ "diamond_fruit spin_fruit spike_fruit smoke_fruit bomb_fruit spring_fruit wulf_fruit magnet_fruit").split(" "));

	/**
	 * Reads the current health of a named player straight from the server's player object, not
	 * from command output.
	 */
	private static float health(String player) {
		return Game.CONSOLE.player(player).getHealth();
	}

	@Test
	void tabsHoldTheModItemsInOrderAndTheVanillaTabsGetTheirs() {
		String out = Game.run("tabs");
		// Requires the coats tab to list exactly seven items in this order, and the vanilla combat
		// and food tabs to carry the mod's entries.
		assertTrue(out.contains("tab bloxfruits:coats title item_group.bloxfruits.coats icon bloxfruits:dark_coat_chestplate count 7\nitems bloxfruits:seven_day_cape_helmet "
				+ "bloxfruits:seven_day_cape_chestplate bloxfruits:cape_sea_helmet bloxfruits:cape_sea_chestplate bloxfruits:dark_coat_chestplate "
				+ "bloxfruits:holy_day_cape_chestplate bloxfruits:scarf_chestplate\n"), out);
		assertTrue(out.contains("tab bloxfruits:fruits title item_group.bloxfruits.fruits icon bloxfruits:dragonyest count 56\nitems bloxfruits:ice bloxfruits:budha_fruit "), out);
		assertTrue(out.contains("tab minecraft:combat title itemGroup.combat icon minecraft:air count 2\nitems bloxfruits:vvs bloxfruits:vvss\n"), out);
		assertTrue(out.contains("tab minecraft:food_and_drinks title itemGroup.food_and_drinks icon minecraft:air count 4\nitems bloxfruits:fruir_random "), out);
	}

	@Test
	void aFruitIsEatenIn32TicksGivingItsFoodAndHandingBackItsPower() {
		Game.run("join FabEater", "tp FabEater 70000 0 0", "give FabEater bloxfruits:budha_fruit 2", "food FabEater 10");
		// After 31 ticks of use nothing has been eaten. At 32 ticks one fruit is eaten, hunger
		// goes from 10 to 14, and the remainder shows up in the inventory.
		String out = Game.run("use FabEater 31", "data FabEater", "use FabEater 32", "data FabEater");
		// Splitting on the data command gives one chunk per look, so looks[1] follows 31 ticks and
		// looks[2] follows 32.
		String[] looks = out.split("> data FabEater");
		assertTrue(looks[1].contains("slot mainhand 2 bloxfruits:budha_fruit") && looks[1].contains("food 10"), out);
		assertTrue(looks[2].contains("slot mainhand 1 bloxfruits:budha_fruit") && looks[2].contains("inventory 1 1 bloxfruits:buddha"), out);
		assertTrue(looks[2].contains("food 14"), out);
	}

	@Test
	void theVenomFruitAndTheDarkKulackEatenInTheAirHandBackTheirItemsAndCurse() {
		Game.run("join FabVenom", "tp FabVenom 70000 0 10", "give FabVenom bloxfruits:venomfruit", "give FabVenom bloxfruits:dark_kulack", "use FabVenom 32");
		// The first use ate the venom fruit, and selecting slot 1 eats the second item; both
		// remainders and the curse modifier must then appear.
		String out = Game.run("select FabVenom 1", "use FabVenom 32", "data FabVenom");
		assertTrue(out.contains("inventory 0 1 bloxfruits:venomsw") && out.contains("inventory 1 1 bloxfruits:dark_bard_spawn_egg"), out);
		assertTrue(out.contains("attribute oxygen_bonus 0.00 [bloxfruits:devil_fruit_curse -1000.00 add_value]\n"), out);
	}

	@Test
	void fullHungerRefusesFoodThatIsNotAlwaysEdibleAndJuiceIsEatenAtOnce() {
		Game.run("join FabJuice", "tp FabJuice 70000 0 20", "give FabJuice bloxfruits:multi_fruit_juice");
		// With a full hunger bar the juice is refused and stays in hand. At hunger 10, one use
		// eats it with no ticks of use and raises hunger to 20.
		String full = Game.run("use FabJuice", "data FabJuice");
		assertTrue(full.contains("result FAIL") && full.contains("slot mainhand 1 bloxfruits:multi_fruit_juice"), full);
		String hungry = Game.run("food FabJuice 10", "use FabJuice", "data FabJuice");
		assertTrue(hungry.contains("result CONSUME") && hungry.contains("food 20"), hungry);
		assertTrue(!hungry.contains("multi_fruit_juice"), hungry);
	}

	@Test
	void eatenFruitsCurseOnceAndWaterDrownsTheCursedEveryTenTicks() {
		Game.run("join FabCursed", "tp FabCursed 70000 0 40", "join FabFree", "tp FabFree 70003 0 40", "give FabCursed bloxfruits:light_fruit",
				"give FabCursed bloxfruits:ice", "use FabCursed 32", "select FabCursed 1", "use FabCursed 32");
		String data = Game.run("data FabCursed");
		// Two fruits were eaten, yet each attribute must carry a single curse modifier of -1000.
		assertTrue(data.contains("attribute oxygen_bonus 0.00 [bloxfruits:devil_fruit_curse -1000.00 add_value]\n"), data);
		assertTrue(data.contains("attribute water_movement_efficiency 0.00 [bloxfruits:devil_fruit_curse -1000.00 add_value]\n"), data);
		assertTrue(data.contains("inventory 0 1 bloxfruits:light") && data.contains("inventory 1 1 bloxfruits:magickice"), data);
		// The game's stew leaves its bowl and no curse.
		data = Game.run("give FabFree minecraft:mushroom_stew", "food FabFree 10", "use FabFree 32", "data FabFree");
		assertTrue(data.contains("inventory 0 1 minecraft:bowl") && !data.contains("devil_fruit_curse"), data);

		// The cursed player must lose 1 health per 10 ticks in water: 20 becomes 19 after 10 ticks
		// and 17 after 20 more, while the control player stays at 20.
		Game.run("setblock 70000 0 40 minecraft:water", "setblock 70003 0 40 minecraft:water", "tick 10");
		assertEquals(19.0F, health("FabCursed"));
		Game.run("tick 20");
		assertEquals(17.0F, health("FabCursed"));
		assertEquals(20.0F, health("FabFree"));
		// Once the water is gone the damage stops, so health stays at 17 through 30 more ticks.
		Game.run("setblock 70000 0 40 minecraft:air", "tick 30");
		assertEquals(17.0F, health("FabCursed"));
	}

	/**
	 * Breaks the lucky block at x and returns the items it dropped there.
	 */
	private static List<Item> breakLuckyBlock(int x) {
		Game.run("setblock " + x + " 0 60 bloxfruits:fruit_lucky_block", "break FabLucky " + x + " 0 60");
		List<Item> drops = new ArrayList<>();
		// Only item entities at the exact centre of this column, x + 0.5 and z 60.5, are counted,
		// so drops from other broken blocks are left out.
		for (Entity e : Game.CONSOLE.server().overworld().getAllEntities())
			if (e instanceof ItemEntity item && e.getX() == x + 0.5 && e.getZ() == 60.5)
				drops.add(item.getItem().getItem());
		return drops;
	}

	@Test
	void luckyBlockDropsOneFruitFromItsTable() {
		Game.run("join FabLucky", "tp FabLucky 70000 0 60");
		Set<Item> seen = new HashSet<>();
		// Each of the twenty blocks at x 70001 to 70020 must drop exactly one item whose id, with
		// the bloxfruits namespace removed, is in LUCKY_TABLE.
		for (int x = 70001; x <= 70020; x++) {
			List<Item> drops = breakLuckyBlock(x);
			assertEquals(1, drops.size(), drops::toString);
			assertTrue(LUCKY_TABLE.contains(drops.get(0).toString().substring("bloxfruits:".length())), drops::toString);
			seen.add(drops.get(0));
		}
		// More than one distinct fruit across the twenty breaks shows the drop is not always the
		// same.
		assertTrue(seen.size() > 1, seen::toString);
	}

	@Test
	void giftBlocksPlayTheSoundsTheyLookUpById() {
		Game.run("join FabGift", "tp FabGift 70000 0 100", "data FabGift");
		String look = Game.run("setblock 70002 0 100 bloxfruits:uncommon_gift_1", "block 70002 0 100");
		// The uncommon gift's block info must show this strength, instrument and sound set, and
		// breaking it must report its break sound.
		assertTrue(look.contains("strength 1.0 10.0 instrument basedrum\nsounds break bloxfruits:uncg place minecraft:block.cherry_wood_hanging_sign.place "
				+ "step minecraft:block.amethyst_block.step"), look);
		String broken = Game.run("break FabGift 70002 0 100", "data FabGift");
		assertTrue(broken.contains("sound bloxfruits:uncg 1"), broken);
		// Using a rare gift on a block must place it there and report the crimson forest mood
		// sound.
		String placed = Game.run("give FabGift bloxfruits:rare_gift_1", "useon FabGift 70003 0 100", "block 70003 0 100", "data FabGift");
		assertTrue(placed.contains("block 70003 0 100 bloxfruits:rare_gift_1") && placed.contains("sound minecraft:ambient.crimson_forest.mood 1"), placed);
	}
}
