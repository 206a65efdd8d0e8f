// Stand-in for Minecraft's vanilla sound events: each registered under its own id.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class SoundEvents {
	public static final SoundEvent EMPTY = register("intentionally_empty");
	public static final SoundEvent AMETHYST_BLOCK_BREAK = register("amethyst_block_break");
	public static final SoundEvent AMETHYST_BLOCK_CHIME = register("amethyst_block_chime");
	public static final SoundEvent ANVIL_LAND = register("anvil_land");
	public static final SoundEvent ANVIL_PLACE = register("anvil_place");
	public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_CHAIN = registerForHolder("armor_equip_chain");
	public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_IRON = registerForHolder("armor_equip_iron");
	public static final SoundEvent ARROW_SHOOT = register("arrow_shoot");
	public static final SoundEvent BEACON_ACTIVATE = register("beacon_activate");
	public static final SoundEvent BEACON_DEACTIVATE = register("beacon_deactivate");
	public static final SoundEvent BEACON_POWER_SELECT = register("beacon_power_select");
	public static final SoundEvent BLAZE_SHOOT = register("blaze_shoot");
	public static final SoundEvent BUCKET_EMPTY = register("bucket_empty");
	public static final SoundEvent BUCKET_FILL = register("bucket_fill");
	public static final SoundEvent CROSSBOW_SHOOT = register("crossbow_shoot");
	public static final SoundEvent ENDERMAN_TELEPORT = register("enderman_teleport");
	public static final SoundEvent ENDER_DRAGON_FLAP = register("ender_dragon_flap");
	public static final SoundEvent ENDER_DRAGON_GROWL = register("ender_dragon_growl");
	public static final SoundEvent END_PORTAL_SPAWN = register("end_portal_spawn");
	public static final SoundEvent EVOKER_CAST_SPELL = register("evoker_cast_spell");
	public static final SoundEvent EXPERIENCE_ORB_PICKUP = register("experience_orb_pickup");
	public static final SoundEvent FIRECHARGE_USE = register("firecharge_use");
	public static final SoundEvent FIREWORK_ROCKET_BLAST = register("firework_rocket_blast");
	public static final SoundEvent FIREWORK_ROCKET_LAUNCH = register("firework_rocket_launch");
	public static final SoundEvent FIRE_AMBIENT = register("fire_ambient");
	public static final SoundEvent GENERIC_DRINK = register("generic_drink");
	public static final SoundEvent GENERIC_EAT = register("generic_eat");
	public static final Holder.Reference<SoundEvent> GENERIC_EXPLODE = registerForHolder("generic_explode");
	public static final SoundEvent GHAST_SHOOT = register("ghast_shoot");
	public static final SoundEvent GLASS_BREAK = register("glass_break");
	public static final SoundEvent GLASS_FALL = register("glass_fall");
	public static final SoundEvent GLASS_HIT = register("glass_hit");
	public static final SoundEvent GLASS_PLACE = register("glass_place");
	public static final SoundEvent GLASS_STEP = register("glass_step");
	public static final SoundEvent GRAVEL_BREAK = register("gravel_break");
	public static final SoundEvent GRAVEL_FALL = register("gravel_fall");
	public static final SoundEvent GRAVEL_HIT = register("gravel_hit");
	public static final SoundEvent GRAVEL_PLACE = register("gravel_place");
	public static final SoundEvent GRAVEL_STEP = register("gravel_step");
	public static final SoundEvent HONEY_BLOCK_SLIDE = register("honey_block_slide");
	public static final SoundEvent ILLUSIONER_MIRROR_MOVE = register("illusioner_mirror_move");
	public static final SoundEvent IRON_GOLEM_ATTACK = register("iron_golem_attack");
	public static final SoundEvent IRON_GOLEM_HURT = register("iron_golem_hurt");
	public static final SoundEvent IRON_GOLEM_REPAIR = register("iron_golem_repair");
	public static final SoundEvent ITEM_PICKUP = register("item_pickup");
	public static final SoundEvent LANTERN_BREAK = register("lantern_break");
	public static final SoundEvent LANTERN_FALL = register("lantern_fall");
	public static final SoundEvent LANTERN_HIT = register("lantern_hit");
	public static final SoundEvent LANTERN_PLACE = register("lantern_place");
	public static final SoundEvent LANTERN_STEP = register("lantern_step");
	public static final SoundEvent LAVA_POP = register("lava_pop");
	public static final SoundEvent LIGHTNING_BOLT_IMPACT = register("lightning_bolt_impact");
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_BASS = registerForHolder("note_block_bass");
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_BELL = registerForHolder("note_block_bell");
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_CHIME = registerForHolder("note_block_chime");
	public static final SoundEvent PLAYER_ATTACK_CRIT = register("player_attack_crit");
	public static final SoundEvent PLAYER_ATTACK_STRONG = register("player_attack_strong");
	public static final SoundEvent PLAYER_ATTACK_SWEEP = register("player_attack_sweep");
	public static final SoundEvent PLAYER_BURP = register("player_burp");
	public static final SoundEvent PLAYER_LEVELUP = register("player_levelup");
	public static final SoundEvent POWDER_SNOW_BREAK = register("powder_snow_break");
	public static final SoundEvent RAVAGER_ATTACK = register("ravager_attack");
	public static final SoundEvent RAVAGER_ROAR = register("ravager_roar");
	public static final Holder.Reference<SoundEvent> RESPAWN_ANCHOR_DEPLETE = registerForHolder("respawn_anchor_deplete");
	public static final SoundEvent SCULK_SHRIEKER_SHRIEK = register("sculk_shrieker_shriek");
	public static final SoundEvent SLIME_ATTACK = register("slime_attack");
	public static final SoundEvent SLIME_BLOCK_BREAK = register("slime_block_break");
	public static final SoundEvent SLIME_BLOCK_FALL = register("slime_block_fall");
	public static final SoundEvent SLIME_BLOCK_PLACE = register("slime_block_place");
	public static final SoundEvent SLIME_JUMP = register("slime_jump");
	public static final SoundEvent SLIME_SQUISH = register("slime_squish");
	public static final Holder.Reference<SoundEvent> SOUL_ESCAPE = registerForHolder("soul_escape");
	public static final SoundEvent SPIDER_AMBIENT = register("spider_ambient");
	public static final SoundEvent SPIDER_HURT = register("spider_hurt");
	public static final SoundEvent STONE_BREAK = register("stone_break");
	public static final SoundEvent STONE_FALL = register("stone_fall");
	public static final SoundEvent STONE_HIT = register("stone_hit");
	public static final SoundEvent STONE_PLACE = register("stone_place");
	public static final SoundEvent STONE_STEP = register("stone_step");
	public static final Holder.Reference<SoundEvent> TRIDENT_RIPTIDE_2 = registerForHolder("trident_riptide_2");
	public static final SoundEvent VILLAGER_YES = register("villager_yes");
	public static final SoundEvent WARDEN_SONIC_BOOM = register("warden_sonic_boom");
	public static final SoundEvent WARDEN_SONIC_CHARGE = register("warden_sonic_charge");
	public static final SoundEvent WITHER_SPAWN = register("wither_spawn");
	public static final SoundEvent WOOD_BREAK = register("wood_break");
	public static final SoundEvent WOOD_FALL = register("wood_fall");
	public static final SoundEvent WOOD_HIT = register("wood_hit");
	public static final SoundEvent WOOD_PLACE = register("wood_place");
	public static final SoundEvent WOOD_STEP = register("wood_step");
	public static final SoundEvent WOOL_PLACE = register("wool_place");

	private static SoundEvent register(String name) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return BuiltInRegistries.SOUND_EVENT.register(id, SoundEvent.createVariableRangeEvent(id));
	}

	private static Holder.Reference<SoundEvent> registerForHolder(String name) {
		SoundEvent event = register(name);
		return BuiltInRegistries.SOUND_EVENT.getOrCreateHolder(event.location());
	}
}
