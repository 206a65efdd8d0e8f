/*
 * Spawns mobs from an egg and by summon, sets some of them on fire, and renders each entity type
 * that has a registered renderer. The results are checked through console text and live entity
 * health.
 */
package net.mcreator.bloxfruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * J11 mobs from their spawn eggs and J12 the client side (renderers, models, armour textures), in
 * the area around x = 64000.
 */
class MobsAndClientTest {
	/**
	 * Only the presence of a found-texture line is checked, and the two groups are never read.
	 */
	private static final Pattern TEXTURE = Pattern.compile("texture (\\S+):(\\S+) found");

	@Test
	void spawnEggSpawnsItsTypeOnTheClickedBlock() {
		// The player stands at y 1 above the stone at y 0. Using the egg on that block puts the
		// mob at the top centre of it: 64000.50, 1.00, 3.50.
		String out = Game.run("join MobsEgg", "tp MobsEgg 64000 1 0", "setblock 64000 0 3 minecraft:stone", "give MobsEgg bloxfruits:dark_bard_spawn_egg",
				"useon MobsEgg 64000 0 3", "entities", "data MobsEgg");
		Matcher m = Pattern.compile("entity #(\\d+) bloxfruits:dark_bard \\(64000.50, 1.00, 3.50\\)").matcher(out);
		assertTrue(m.find(), out);
		// No main-hand line in the data means the single egg was used up.
		assertFalse(out.contains("slot mainhand"), out);
		String data = Game.run("data #" + m.group(1));
		assertTrue(data.contains("health 20.0/20.0"), data);
		assertTrue(data.contains("attribute follow_range 16.00"), data);
	}

	@Test
	void onlyFireImmuneMobsBurnWithoutDamage() {
		LivingEntity zioles = Game.summon("rip_zioles", 64200, 64000), katakuri = Game.summon("charlotte_katakuri", 64202, 64000), monkey = Game.summon("monkey", 64204, 64000);
		// Five seconds of fire over 40 ticks cost the monkey 2 health, while the other two stay at
		// 20.
		Game.run("fire #" + zioles.getId() + " 5", "fire #" + katakuri.getId() + " 5", "fire #" + monkey.getId() + " 5", "tick 40");
		assertEquals(20.0F, zioles.getHealth());
		assertEquals(20.0F, katakuri.getHealth());
		assertEquals(18.0F, monkey.getHealth());
	}

	@Test
	void everyRegisteredRendererBuildsAndFindsItsTexture() {
		var renderers = Game.LOADER.getFired(EntityRenderersEvent.RegisterRenderers.class).getRenderers();
		// This 25 matches the entity type count checked in LoadTest.
		assertEquals(25, renderers.size());
		int x = 64300;
		for (EntityType<?> type : renderers.keySet()) {
			// x is raised by 2 before each summon, so the entities stand at 64302, 64304 and
			// onward. Because the type's path is summoned under bloxfruits, every renderer key
			// must be one of the mod's types.
			String out = Game.run("render #" + Game.summon(type.getId().getPath(), x += 2, 64000).getId());
			Matcher m = TEXTURE.matcher(out);
			assertTrue(m.find(), out);
			assertTrue(out.contains("part "), out);
		}
	}

	@Test
	void wornArmourIsDrawnWithTheTextureItsExtensionReturns() {
		String out = Game.run("join MobsArmour", "tp MobsArmour 64500 1 0", "equip MobsArmour head bloxfruits:cape_sea_helmet", "render MobsArmour");
		assertTrue(out.contains("armor head bloxfruits:cape_sea_helmet texture bloxfruits:textures/models/armor/zdv_wfsgb_layer_1.png found"), out);
	}
}
