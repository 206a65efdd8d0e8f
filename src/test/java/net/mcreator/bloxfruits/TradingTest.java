/*
 * Each test places a trading table with two players beside it and moves goods into the offer slots
 * with click and shift commands. It then presses the menu buttons and checks screen text, chat
 * lines and each player's item counts. table sets up the block and players, open also has both
 * players use the table, and count sums a player's stacks of one item. Tests use separate z
 * positions, so their tables stand apart on the shared server.
 */
package net.mcreator.bloxfruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.Main;

/**
 * J8 the trading table: two players trade through TradingMenu, TradeSession, TradeEvents and
 * TradingScreen, in the area around x = 150000. Each player holds its goods in hotbar slot 0, which
 * is menu slot 45; offer slots 0-8 are the first side's, 9-17 the second's.
 */
class TradingTest {
	/**
	 * A table at z, the first player with 20 dollars and the second with 3 Buddha fruits beside it.
	 */
	private static void table(String a, String b, int z) {
		// The table is at z, and both players stand two blocks north of it at z - 2, one block
		// apart on x.
		Game.run("setblock 150000 64 " + z + " bloxfruits:trading_table", "join " + a, "tp " + a + " 150000 64 " + (z - 2), "give " + a + " bloxfruits:sdollar 20",
				"join " + b, "tp " + b + " 150001 64 " + (z - 2), "give " + b + " bloxfruits:budha_fruit 3");
	}

	private static void open(String a, String b, int z) {
		table(a, b, z);
		// The first use opens the table for a, and the second brings b in as the other side.
		Game.run("useon " + a + " 150000 64 " + z, "useon " + b + " 150000 64 " + z);
	}

	private static int count(ServerPlayer player, String item) {
		int n = 0;
		// Walks every inventory slot and adds up the stacks of the given item, so split stacks
		// count together.
		for (int i = 0; i < player.getInventory().getContainerSize(); i++)
			if (player.getInventory().getItem(i).is(Main.item(item)))
				n += player.getInventory().getItem(i).getCount();
		return n;
	}

	@Test
	void bothAcceptsSwapTheOffersAndCloseBothMenus() {
		table("TrdA", "TrdB", 0);
		String waiting = Game.run("useon TrdA 150000 64 0", "screen TrdA");
		assertTrue(waiting.contains("screen TradingScreen menu bloxfruits:trading title Trading Table\nblit bloxfruits:textures/screens/trading.png found\n"
				+ "blit bloxfruits:textures/screens/zushtietsoshchushkpt.png found\n"), waiting);
		assertTrue(waiting.contains("text 145 42 Trade\ntext 79 108 Your inventory\ntext 6 97 Ждём игрока...\nbutton 0 Accept\nbutton 1 Cancel\n"), waiting);

		// Both players move hotbar slot 0 (menu slot 45) into their offer, and then only TrdA
		// accepts. TrdB's screen shows its own status line unaccepted and TrdA's as OK.
		String offers = Game.run("useon TrdB 150000 64 0", "shift TrdA 45", "shift TrdB 45", "press TrdA Accept", "screen TrdB");
		assertTrue(offers.contains("text 6 97 Ты: ...\ntext 6 109 Он: OK\n"), offers);
		assertTrue(offers.contains("slot 0 20 bloxfruits:sdollar\nslot 9 3 bloxfruits:budha_fruit\n"), offers);

		// TrdB's accept completes the swap: both players get the completion chat and TrdA's menu
		// is closed.
		String done = Game.run("press TrdB Accept", "screen TrdA");
		assertTrue(done.contains("chat TrdA Обмен завершён!\nchat TrdB Обмен завершён!\n") && done.contains("error TrdA has no screen open"), done);
		ServerPlayer a = Game.CONSOLE.player("TrdA"), b = Game.CONSOLE.player("TrdB");
		assertEquals(3, count(a, "bloxfruits:budha_fruit"));
		assertEquals(0, count(a, "bloxfruits:sdollar"));
		assertEquals(20, count(b, "bloxfruits:sdollar"));
		assertNull(b.containerMenu);
	}

	@Test
	void aThirdPlayerIsToldTheTableIsBusyMovesNothingAndIsClosedOut() {
		open("BusyA", "BusyB", 10);
		// BusyC arrives while BusyA and BusyB hold the table. Its shift on slot 45 leaves the
		// katana in place and nothing on the cursor.
		String out = Game.run("join BusyC", "tp BusyC 150002 64 8", "give BusyC bloxfruits:katana", "useon BusyC 150000 64 10", "screen BusyC", "shift BusyC 45");
		assertTrue(out.contains("chat BusyC Этот стол трейдов уже занят."), out);
		assertTrue(out.contains("text 6 97 Стол занят\n") && out.contains("slot 45 1 bloxfruits:katana carried 0 minecraft:air"), out);
		// One tick later BusyC's screen has closed, while BusyA's trade screen is still open.
		String later = Game.run("tick", "screen BusyC", "screen BusyA");
		assertTrue(later.contains("error BusyC has no screen open") && later.contains("text 6 97 Ты: ..."), later);
	}

	@Test
	void eachSideMovesOnlyItsOwnOfferSlots() {
		open("OwnA", "OwnB", 20);
		// First, OwnB picks up its 3 fruits from slot 45, cannot drop them into OwnA's slot 0, and
		// places them in its own slot 9. Next, OwnA shifts its 20 dollars into slot 0, which OwnB
		// can neither click out nor shift. Finally, OwnA cannot shift OwnB's slot 9.
		String out = Game.run("click OwnB 45", "click OwnB 0", "click OwnB 9", "shift OwnA 45", "click OwnB 0", "shift OwnB 0", "shift OwnA 9");
		assertTrue(out.contains("> click OwnB 0\nslot 0 0 minecraft:air carried 3 bloxfruits:budha_fruit\n"), out);
		assertTrue(out.contains("> click OwnB 9\nslot 9 3 bloxfruits:budha_fruit carried 0 minecraft:air\n"), out);
		assertTrue(out.contains("> click OwnB 0\nslot 0 20 bloxfruits:sdollar carried 0 minecraft:air\n"), out);
		assertTrue(out.contains("> shift OwnB 0\nslot 0 20 bloxfruits:sdollar carried"), out);
		assertTrue(out.contains("> shift OwnA 9\nslot 9 3 bloxfruits:budha_fruit carried"), out);
	}

	@Test
	void aChangeToTheOffersClearsBothAccepts() {
		open("AccA", "AccB", 30);
		Game.run("shift AccA 45", "press AccA Accept");
		// AccB's offer change clears AccA's earlier accept. AccA's screen then shows neither side
		// accepted, and AccB's accept alone does not finish the trade.
		String out = Game.run("shift AccB 45", "screen AccA", "press AccB Accept");
		assertTrue(out.contains("text 6 97 Ты: ...\ntext 6 109 Он: ...\n"), out);
		assertFalse(out.contains("Обмен завершён"), out);
		assertEquals(0, count(Game.CONSOLE.player("AccB"), "bloxfruits:sdollar"));
	}

	/**
	 * The Cancel button, closing the screen, leaving and dying each end the trade with each side's
	 * offer back in its own inventory.
	 */
	@ParameterizedTest
	@CsvSource({ "CnlBtn, 40, press %A Cancel", "CnlEsc, 50, close %B", "CnlLeave, 60, leave %A", "CnlDeath, 70, kill %B" })
	void everyWayOfCancellingGivesTheOffersBack(String name, int z, String command) {
		// Each case gets its own pair of names and its own z, such as CnlBtnA and CnlBtnB at z =
		// 40.
		String a = name + "A", b = name + "B";
		open(a, b, z);
		ServerPlayer pa = Game.CONSOLE.player(a), pb = Game.CONSOLE.player(b);
		// Both offers are placed and a accepts, so each cancel is tested after an accept. a's
		// dollars now sit in the offer slot, hence the count of 0.
		Game.run("shift " + a + " 45", "shift " + b + " 45", "press " + a + " Accept");
		assertEquals(0, count(pa, "bloxfruits:sdollar"));
		// %A and %B become the players' names. a cancels in the button and leave cases, and b
		// cancels in the close and kill cases.
		Game.run(command.replace("%A", a).replace("%B", b));
		assertEquals(20, count(pa, "bloxfruits:sdollar"));
		assertEquals(3, count(pb, "bloxfruits:budha_fruit"));
		assertNull(pa.containerMenu);
		// The ServerPlayer objects fetched before the cancel are checked even after the player
		// left or was killed.
		assertNull(pb.containerMenu);
	}
}
