/*
 * Checks that loading reported no failures and that each registry holds exactly the stated number
 * of bloxfruits entries. Adding or removing any registration means changing the matching number
 * here.
 */
package net.mcreator.bloxfruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Main;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

class LoadTest {
	@Test
	void modLoadsEveryRegistryAndSubscriber() {
		// The message supplier joins the failures into the report only when the assertion fails.
		assertTrue(Game.LOADER.getFailures().isEmpty(), () -> String.join("\n", Game.LOADER.getFailures()));
		assertEquals(222, Main.count(BuiltInRegistries.ITEM, "bloxfruits"));
		assertEquals(20, Main.count(BuiltInRegistries.BLOCK, "bloxfruits"));
		// MobsAndClientTest expects the same count of 25 from the registered renderers.
		assertEquals(25, Main.count(BuiltInRegistries.ENTITY_TYPE, "bloxfruits"));
		assertEquals(3, Main.count(BuiltInRegistries.BLOCK_ENTITY_TYPE, "bloxfruits"));
		assertEquals(5, Main.count(BuiltInRegistries.MENU, "bloxfruits"));
		assertEquals(7, Main.count(BuiltInRegistries.SOUND_EVENT, "bloxfruits"));
		assertEquals(1, Main.count(BuiltInRegistries.MOB_EFFECT, "bloxfruits"));
		assertEquals(4, Main.count(BuiltInRegistries.POTION, "bloxfruits"));
		assertEquals(2, Main.count(BuiltInRegistries.FLUID, "bloxfruits"));
		assertEquals(1, Main.count(NeoForgeRegistries.FLUID_TYPES, "bloxfruits"));
		assertEquals(6, Main.count(BuiltInRegistries.CREATIVE_MODE_TAB, "bloxfruits"));
	}
}
