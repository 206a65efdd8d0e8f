/*
 * Each scenario runs through Game.run and is checked against the printed console text. The world
 * or an item capability is read directly only where the text does not show the result. The
 * scenarios are the dark_kulack used on the Dark Fist block, a refused summon near a boss, filling
 * and emptying the barrielf block, the chets item's stored slots and the siewhater bucket. Each
 * test uses its own player and z position because all of them share one loaded server.
 */
package net.mcreator.bloxfruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.bloxfruits.entity.DarkBardEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.access.ItemAccess;
import net.neoforged.neoforge.transfer.item.ItemResource;

/**
 * J7 the Dark Fist block, J9 block inventories, J10 item inventories and J13 the siewhater bucket,
 * with the screens of their menus, in the area around x = 160000.
 */
class InventoriesTest {
	/**
	 * Counts Dark Bard entities in a box from x-1 to x+2, y 60 to 70 and z-1 to z+2. For the block
	 * at 160000, 64, 2 that box spans 159999 to 160002 in x and 1 to 4 in z.
	 */
	private static int bosses(int x, int z) {
		return Game.CONSOLE.server().overworld().getEntitiesOfClass(DarkBardEntity.class, new AABB(x - 1, 60, z - 1, x + 2, 70, z + 2)).size();
	}

	@Test
	void darkKulackSummonsTheBossOnTheBlockAndAnyOtherUseOpensItsMenu() {
		String out = Game.run("join InvBoss", "tp InvBoss 160000 64 0", "setblock 160000 64 2 bloxfruits:dark_fist_block", "give InvBoss bloxfruits:dark_kulack 2",
				"useon InvBoss 160000 64 2", "data InvBoss");
		assertTrue(out.contains("actionbar InvBoss §5◆ Чёрная Борода пробудился ◆"), out);
		// Two were given and the summon used one, hence the count of 1 left in the main hand.
		assertTrue(out.contains("slot mainhand 1 bloxfruits:dark_kulack") && out.contains("sound minecraft:wither_spawn 1"), out);
		assertEquals(1, bosses(160000, 2));
		// Selecting hotbar slot 1 means this second use is not made with the dark_kulack held
		// before, and the block opens its menu instead.
		String menu = Game.run("select InvBoss 1", "useon InvBoss 160000 64 2", "screen InvBoss");
		assertTrue(menu.contains("screen DarfFrScreen menu bloxfruits:darf_fr title Dark Fist Block\nblit bloxfruits:textures/screens/darf_fr.png found\ntext 80 43 Dark Fist Block\n"), menu);
	}

	@Test
	void aBossWithin16IsRefusedKeepingTheItemAndCreativeKeepsItToo() {
		// The first boss is summoned at 160000, 64, 22. The block at 160015 is 15 blocks from it
		// on x, inside 16, while the one at 160017, 64, 40 is about 24.8 away (17 on x, 18 on z).
		Game.run("join InvNear", "tp InvNear 160000 64 20", "setblock 160000 64 22 bloxfruits:dark_fist_block", "setblock 160015 64 22 bloxfruits:dark_fist_block",
				"setblock 160017 64 40 bloxfruits:dark_fist_block", "give InvNear bloxfruits:dark_kulack 3", "useon InvNear 160000 64 22");
		String refused = Game.run("useon InvNear 160015 64 22", "data InvNear");
		assertFalse(refused.contains("actionbar"), refused);
		assertTrue(refused.contains("slot mainhand 2 bloxfruits:dark_kulack") && refused.contains("sound minecraft:note_block_bass 1"), refused);
		assertEquals(0, bosses(160015, 22));
		String creative = Game.run("gamemode InvNear creative", "useon InvNear 160017 64 40", "data InvNear");
		// In creative mode the distant block summons a boss, and the main-hand count stays at 2.
		assertTrue(creative.contains("actionbar InvNear") && creative.contains("slot mainhand 2 bloxfruits:dark_kulack"), creative);
	}

	@Test
	void blockInventoriesTakeItemsThroughTheirCapabilityAndShowThemInTheirMenus() {
		String out = Game.run("join InvBox", "tp InvBox 160000 64 60", "setblock 160000 64 62 bloxfruits:barrielf", "block 160000 64 62",
				"insert 160000 64 62 bloxfruits:sdollar 100", "block 160000 64 62", "useon InvBox 160000 64 62", "screen InvBox");
		assertTrue(out.contains("inserted 100 bloxfruits:sdollar left 0"), out);
		// The block is printed once while empty (comparator 0) and once holding 100 dollars
		// (comparator 3).
		assertTrue(out.contains("comparator 0\n") && out.contains("comparator 3\n"), out);
		assertTrue(out.contains("screen BackpackScreen menu bloxfruits:backpack title Barrielf\nblit bloxfruits:textures/screens/backpack.png found\ntext 80 43 Barrielf\n"), out);
		// The 100 inserted dollars fill menu slot 0 with 64 and slot 1 with the remaining 36.
		assertTrue(out.contains("slot 0 64 bloxfruits:sdollar\nslot 1 36 bloxfruits:sdollar\n"), out);
		String moved = Game.run("shift InvBox 0", "close InvBox", "block 160000 64 62", "data InvBox");
		// Shift-clicking menu slot 0 moves its 64 into the player's inventory, printed at index 8.
		// The 36 left behind bring the comparator down to 1.
		assertTrue(moved.contains("comparator 1\n") && moved.contains("inventory 8 64 bloxfruits:sdollar"), moved);
	}

	@Test
	void itemInventoriesKeepTheirNineSlotsOnTheStack() {
		Game.run("join InvChets", "tp InvChets 160000 64 100", "give InvChets bloxfruits:chets", "give InvChets bloxfruits:sdollar 30", "use InvChets");
		// Menu slot 36 holds the chets itself, as the next assertion shows, and shifting slot 37
		// moves the 30 dollars into the item's slot 0.
		String out = Game.run("shift InvChets 36", "shift InvChets 37", "close InvChets", "use InvChets", "screen InvChets");
		// Shift-clicking the held chets' own slot leaves the chets in place.
		assertTrue(out.contains("> shift InvChets 36\nslot 36 1 bloxfruits:chets"), out);
		assertTrue(out.contains("screen ChestScreen menu bloxfruits:chest title Chets\nblit bloxfruits:textures/screens/chest.png found\ntext 80 43 Chets\n"
				+ "slot 0 30 bloxfruits:sdollar\nslot 36 1 bloxfruits:chets\n"), out);
		ServerPlayer player = Game.CONSOLE.player("InvChets");
		// Reads the held stack's item capability outside any menu, so the 30 dollars are found on
		// the stack after the menu was closed and reopened.
		ResourceHandler<ItemResource> handler = player.getMainHandItem().getCapability(Capabilities.Item.ITEM, ItemAccess.forPlayerInteraction(player, InteractionHand.MAIN_HAND));
		assertEquals("bloxfruits:sdollar", handler.getResource(0).toString());
		assertEquals(30, handler.getAmountAsInt(0));
	}

	@Test
	void theSiewhaterBucketPlacesItsSourceAndDrainsThroughItsFluidCapability() {
		String out = Game.run("join InvBucket", "tp InvBucket 160000 64 120", "setblock 160000 64 122 bloxfruits:sugar_block", "give InvBucket bloxfruits:siewhater_bucket 2",
				"useon InvBucket 160000 64 122", "block 160000 65 122", "data InvBucket", "select InvBucket 1", "drain InvBucket");
		// Using the bucket on the sugar block at y 64 places the siewhater source in the block
		// above it, at y 65.
		assertTrue(out.contains("result SUCCESS\n> block 160000 65 122\nblock 160000 65 122 bloxfruits:siewhater\n"), out);
		assertTrue(out.contains("slot mainhand 1 minecraft:bucket") && out.contains("sound minecraft:bucket_empty 1"), out);
		// The drain is made with hotbar slot 1 selected. It reports 1000 of siewhater taken and
		// one empty bucket left in hand.
		assertTrue(out.contains("drained bloxfruits:siewhater 1000 held 1 minecraft:bucket"), out);
	}
}
