package net.mcreator.bloxfruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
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
	private static final Pattern SUMMONED = Pattern.compile("summoned \\S+ #(\\d+)");
	private static final Pattern TEXTURE = Pattern.compile("texture (\\S+):(\\S+) found");

	private static String summon(String type, int x) {
		Matcher m = SUMMONED.matcher(Game.run("summon bloxfruits:" + type + " " + x + " 1 64000"));
		assertTrue(m.find(), type);
		return "#" + m.group(1);
	}

	private static float health(String id) {
		return ((LivingEntity) Game.CONSOLE.entity(id)).getHealth();
	}

	@Test
	void spawnEggSpawnsItsTypeOnTheClickedBlock() {
		String out = Game.run("join MobsEgg", "tp MobsEgg 64000 1 0", "setblock 64000 0 3 minecraft:stone", "give MobsEgg bloxfruits:dark_bard_spawn_egg",
				"useon MobsEgg 64000 0 3", "entities", "data MobsEgg");
		Matcher m = Pattern.compile("entity #(\\d+) bloxfruits:dark_bard \\(64000.50, 1.00, 3.50\\)").matcher(out);
		assertTrue(m.find(), out);
		assertFalse(out.contains("slot mainhand"), out);
		String data = Game.run("data #" + m.group(1));
		assertTrue(data.contains("health 20.0/20.0"), data);
		assertTrue(data.contains("attribute follow_range 16.00"), data);
	}

	@Test
	void eggUsedOnAirAndUnknownTypeAreAnswered() {
		String out = Game.run("join MobsAir", "tp MobsAir 64100 1 0", "give MobsAir bloxfruits:meme_c_spawn_egg", "use MobsAir", "data MobsAir",
				"summon bloxfruits:no_such_mob 64100 1 5");
		assertTrue(out.contains("result PASS"), out);
		assertTrue(out.contains("slot mainhand 1 bloxfruits:meme_c_spawn_egg"), out);
		assertTrue(out.contains("error unknown entity type bloxfruits:no_such_mob"), out);
	}

	@Test
	void onlyFireImmuneMobsBurnWithoutDamage() {
		String zioles = summon("rip_zioles", 64200), katakuri = summon("charlotte_katakuri", 64202), monkey = summon("monkey", 64204);
		Game.run("fire " + zioles + " 5", "fire " + katakuri + " 5", "fire " + monkey + " 5", "tick 40");
		assertEquals(20.0F, health(zioles));
		assertEquals(20.0F, health(katakuri));
		assertEquals(18.0F, health(monkey));
	}

	@Test
	void everyRegisteredRendererBuildsAndFindsItsTexture() {
		var renderers = Game.LOADER.getFired(EntityRenderersEvent.RegisterRenderers.class).getRenderers();
		assertEquals(25, renderers.size());
		int x = 64300;
		for (EntityType<?> type : renderers.keySet()) {
			String out = Game.run("render " + summon(type.getId().getPath(), x += 2));
			Matcher m = TEXTURE.matcher(out);
			assertTrue(m.find(), out);
			assertTrue(Files.exists(Path.of("src/main/resources/assets", m.group(1), m.group(2))), out);
			assertTrue(out.contains("part "), out);
		}
	}

	@Test
	void renderPosesTheModelFromTheEntity() {
		String bard = summon("dark_bard", 64400);
		String out = Game.run("look " + bard + " 90 0", "render " + bard);
		assertTrue(out.contains("texture bloxfruits:textures/entities/dark_bard.png found"), out);
		assertTrue(out.contains("model HumanoidModel"), out);
		assertTrue(out.contains("part head rot 0.00 1.57 0.00"), out);
		assertTrue(out.contains("part head/hat"), out);
	}

	@Test
	void wornArmourIsDrawnWithTheTextureItsExtensionReturns() {
		String out = Game.run("join MobsArmour", "tp MobsArmour 64500 1 0", "equip MobsArmour head bloxfruits:cape_sea_helmet", "render MobsArmour");
		assertTrue(out.contains("armor head bloxfruits:cape_sea_helmet texture bloxfruits:textures/models/armor/zdv_wfsgb_layer_1.png found"), out);
	}
}
