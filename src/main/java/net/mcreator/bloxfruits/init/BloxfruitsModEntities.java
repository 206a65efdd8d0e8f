/*
 * Declares 25 entity types for the bloxfruits namespace through a deferred register, and handles
 * two setup events that finish preparing them. Each static field holds a DeferredHolder that
 * register() creates from an id and a configured builder. The EntityType itself is built only when
 * the entity-type registry runs the stored supplier. During common setup, init() calls each entity
 * class's static init on the main thread. registerAttributes() pairs each holder's type with the
 * attribute map from that class's createAttributes(). Fields, init calls and attribute entries
 * share one order, and each existing type appears once in each list.
 */
package net.mcreator.bloxfruits.init;

import net.mcreator.bloxfruits.entity.AAAAAAEntity;
import net.mcreator.bloxfruits.entity.AAAAABEntity;
import net.mcreator.bloxfruits.entity.AborigineEntity;
import net.mcreator.bloxfruits.entity.BOSSpiratEntity;
import net.mcreator.bloxfruits.entity.BasicBoatEntity;
import net.mcreator.bloxfruits.entity.BrlamyEntity;
import net.mcreator.bloxfruits.entity.CharlotteKatakuriEntity;
import net.mcreator.bloxfruits.entity.Criminal2Entity;
import net.mcreator.bloxfruits.entity.CriminalEntity;
import net.mcreator.bloxfruits.entity.DarkBardEntity;
import net.mcreator.bloxfruits.entity.DmEntity;
import net.mcreator.bloxfruits.entity.GOFMOLNEYAEntity;
import net.mcreator.bloxfruits.entity.GoldHunterEntity;
import net.mcreator.bloxfruits.entity.GuborgEntity;
import net.mcreator.bloxfruits.entity.KingGorrillEntity;
import net.mcreator.bloxfruits.entity.MarineEntity;
import net.mcreator.bloxfruits.entity.MemeCEntity;
import net.mcreator.bloxfruits.entity.MonkeyEntity;
import net.mcreator.bloxfruits.entity.NadzorEntity;
import net.mcreator.bloxfruits.entity.PiratEntity;
import net.mcreator.bloxfruits.entity.RipZiolesEntity;
import net.mcreator.bloxfruits.entity.RipindraEntity;
import net.mcreator.bloxfruits.entity.SKYGOLEMEntity;
import net.mcreator.bloxfruits.entity.SKYWARDENEntity;
import net.mcreator.bloxfruits.entity.SendManEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Both handlers below listen to mod-bus events (common setup and attribute creation). No bus is
 * named: each event type marks its bus, so they are routed to the mod bus.
 */
@EventBusSubscriber
public class BloxfruitsModEntities {
	/**
	 * The namespace here and the one in register()'s Identifier are separate literals that both
	 * read bloxfruits. A change to one must be copied to the other, or the id a type is registered
	 * under and the key passed to build would name different namespaces.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "bloxfruits");
	/**
	 * Every entry uses the same pattern: MONSTER category, velocity updates on, a tracking range
	 * of 64 chunks, position sync every 3 ticks, and sized(0.6f, 1.8f). The server still caps
	 * tracking at its view distance.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MonkeyEntity>> MONKEY = register("monkey", EntityType.Builder.<MonkeyEntity>of(MonkeyEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * An update interval of 3 means position updates go out every third tick, about 6.7 times a
	 * second at the normal 20 ticks per second.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<PiratEntity>> PIRAT = register("pirat", EntityType.Builder.<PiratEntity>of(PiratEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The saved id is the string bos_spirat, not the field or class name. Renaming BOS_SPIRAT or
	 * BOSSpiratEntity leaves saved entities loadable, but changing the string orphans those
	 * already stored under the old id.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<BOSSpiratEntity>> BOS_SPIRAT = register("bos_spirat",
			EntityType.Builder.<BOSSpiratEntity>of(BOSSpiratEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * sized(0.6f, 1.8f) gives a box 0.6 blocks wide on both x and z and 1.8 blocks tall, so each
	 * type here shares the player's collision size.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<KingGorrillEntity>> KING_GORRILL = register("king_gorrill",
			EntityType.Builder.<KingGorrillEntity>of(KingGorrillEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<CriminalEntity>> CRIMINAL = register("criminal",
			EntityType.Builder.<CriminalEntity>of(CriminalEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * criminal and criminal_2 are separate entries with separate classes. Each id must stay
	 * unique, because DeferredRegister refuses a second registration under a name it already
	 * holds.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Criminal2Entity>> CRIMINAL_2 = register("criminal_2",
			EntityType.Builder.<Criminal2Entity>of(Criminal2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<NadzorEntity>> NADZOR = register("nadzor", EntityType.Builder.<NadzorEntity>of(NadzorEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<SendManEntity>> SEND_MAN = register("send_man", EntityType.Builder.<SendManEntity>of(SendManEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<GoldHunterEntity>> GOLD_HUNTER = register("gold_hunter",
			EntityType.Builder.<GoldHunterEntity>of(GoldHunterEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<SKYGOLEMEntity>> SKYGOLEM = register("skygolem",
			EntityType.Builder.<SKYGOLEMEntity>of(SKYGOLEMEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<SKYWARDENEntity>> SKYWARDEN = register("skywarden",
			EntityType.Builder.<SKYWARDENEntity>of(SKYWARDENEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<GOFMOLNEYAEntity>> GOFMOLNEYA = register("gofmolneya",
			EntityType.Builder.<GOFMOLNEYAEntity>of(GOFMOLNEYAEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * aaaaaa and aaaaab differ only in their last letter, so a copied line that keeps the same
	 * string would trip that duplicate-name check.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<AAAAAAEntity>> AAAAAA = register("aaaaaa", EntityType.Builder.<AAAAAAEntity>of(AAAAAAEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<AAAAABEntity>> AAAAAB = register("aaaaab", EntityType.Builder.<AAAAABEntity>of(AAAAABEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<GuborgEntity>> GUBORG = register("guborg", EntityType.Builder.<GuborgEntity>of(GuborgEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * dm is the shortest id here. Any path passes as long as it uses only characters Identifier
	 * accepts.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<DmEntity>> DM = register("dm",
			EntityType.Builder.<DmEntity>of(DmEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<AborigineEntity>> ABORIGINE = register("aborigine",
			EntityType.Builder.<AborigineEntity>of(AborigineEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<DarkBardEntity>> DARK_BARD = register("dark_bard",
			EntityType.Builder.<DarkBardEntity>of(DarkBardEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * RIP_ZIOLES is one of two entries that break the pattern: its tracking range is 9999, and it
	 * adds fireImmune(), as CHARLOTTE_KATAKURI also does. Even so, the 9999 range cannot exceed the
	 * server's view-distance cap.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RipZiolesEntity>> RIP_ZIOLES = register("rip_zioles",
			EntityType.Builder.<RipZiolesEntity>of(RipZiolesEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(9999)
					.setUpdateInterval(3).fireImmune().sized(0.6f, 1.8f));
	/**
	 * RIPINDRA returns to the common settings right after RIP_ZIOLES: tracking range 64 and no
	 * fireImmune(), so it takes fire and lava damage as usual.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RipindraEntity>> RIPINDRA = register("ripindra",
			EntityType.Builder.<RipindraEntity>of(RipindraEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<MarineEntity>> MARINE = register("marine", EntityType.Builder.<MarineEntity>of(MarineEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<BrlamyEntity>> BRLAMY = register("brlamy", EntityType.Builder.<BrlamyEntity>of(BrlamyEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Each builder call sets its own field, so placing fireImmune() before or after sized() gives
	 * the same type. Only the presence of the call matters.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CharlotteKatakuriEntity>> CHARLOTTE_KATAKURI = register("charlotte_katakuri",
			EntityType.Builder.<CharlotteKatakuriEntity>of(CharlotteKatakuriEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).fireImmune().sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<MemeCEntity>> MEME_C = register("meme_c", EntityType.Builder.<MemeCEntity>of(MemeCEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * BASIC_BOAT uses the same MONSTER category and 0.6 by 1.8 box as the mobs above. The category
	 * decides which spawn cap its entities count toward.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<BasicBoatEntity>> BASIC_BOAT = register("basic_boat",
			EntityType.Builder.<BasicBoatEntity>of(BasicBoatEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).sized(0.6f, 1.8f));

	/**
	 * The builder is created when the field initializes, but build only runs inside the
	 * supplier, so the type is built once, at registration time, with a key made from the same
	 * name it is registered under. A key that differs from the registered name would split the id
	 * from the type's own name.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The lambda captures the builder and the name, and each builder is used for exactly one
		// build. Identifier.fromNamespaceAndPath accepts only lowercase letters, digits and _-./
		// in the path, so every id above is lowercase with underscores. A bad name would throw
		// when the registry runs this supplier, not when the field initializes.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("bloxfruits", registryname))));
	}

	/**
	 * Handlers for common setup can run in parallel across mods, so the entity inits are not
	 * called directly in the handler body.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs the lambda later on the main thread. The calls then run one after
		// another in the listed order, and an exception from one init skips every call after it.
		event.enqueueWork(() -> {
			MonkeyEntity.init();
			PiratEntity.init();
			BOSSpiratEntity.init();
			KingGorrillEntity.init();
			CriminalEntity.init();
			Criminal2Entity.init();
			NadzorEntity.init();
			SendManEntity.init();
			GoldHunterEntity.init();
			SKYGOLEMEntity.init();
			SKYWARDENEntity.init();
			GOFMOLNEYAEntity.init();
			AAAAAAEntity.init();
			AAAAABEntity.init();
			GuborgEntity.init();
			DmEntity.init();
			AborigineEntity.init();
			DarkBardEntity.init();
			// RipZiolesEntity gets the same init call as the others. Its larger tracking range and
			// fire immunity come only from its builder.
			RipZiolesEntity.init();
			RipindraEntity.init();
			MarineEntity.init();
			BrlamyEntity.init();
			CharlotteKatakuriEntity.init();
			MemeCEntity.init();
			// BasicBoatEntity is last here, as it is last among the fields and in
			// registerAttributes. This keeps the three lists easy to check side by side.
			BasicBoatEntity.init();
		});
	}

	/**
	 * Each put reads a type through get(). That works here because the entity-type registry is
	 * filled before this event fires, whereas get() on an unbound holder fails. put accepts only
	 * living-entity types, which is why every class here supplies createAttributes().
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// createAttributes() returns a builder, and build() turns it into the attribute supplier
		// the game looks up when an entity of that type is created. A living type left out of this
		// list has no default attributes and fails when spawned.
		event.put(MONKEY.get(), MonkeyEntity.createAttributes().build());
		event.put(PIRAT.get(), PiratEntity.createAttributes().build());
		event.put(BOS_SPIRAT.get(), BOSSpiratEntity.createAttributes().build());
		event.put(KING_GORRILL.get(), KingGorrillEntity.createAttributes().build());
		event.put(CRIMINAL.get(), CriminalEntity.createAttributes().build());
		event.put(CRIMINAL_2.get(), Criminal2Entity.createAttributes().build());
		event.put(NADZOR.get(), NadzorEntity.createAttributes().build());
		event.put(SEND_MAN.get(), SendManEntity.createAttributes().build());
		event.put(GOLD_HUNTER.get(), GoldHunterEntity.createAttributes().build());
		event.put(SKYGOLEM.get(), SKYGOLEMEntity.createAttributes().build());
		event.put(SKYWARDEN.get(), SKYWARDENEntity.createAttributes().build());
		event.put(GOFMOLNEYA.get(), GOFMOLNEYAEntity.createAttributes().build());
		event.put(AAAAAA.get(), AAAAAAEntity.createAttributes().build());
		event.put(AAAAAB.get(), AAAAABEntity.createAttributes().build());
		event.put(GUBORG.get(), GuborgEntity.createAttributes().build());
		event.put(DM.get(), DmEntity.createAttributes().build());
		event.put(ABORIGINE.get(), AborigineEntity.createAttributes().build());
		event.put(DARK_BARD.get(), DarkBardEntity.createAttributes().build());
		// RIP_ZIOLES's builder settings above change tracking and fire handling, not health or any
		// other attribute. Those values come only from RipZiolesEntity.createAttributes().
		event.put(RIP_ZIOLES.get(), RipZiolesEntity.createAttributes().build());
		event.put(RIPINDRA.get(), RipindraEntity.createAttributes().build());
		event.put(MARINE.get(), MarineEntity.createAttributes().build());
		event.put(BRLAMY.get(), BrlamyEntity.createAttributes().build());
		// Any holder and any class's attributes compile together here. Pairing CHARLOTTE_KATAKURI
		// with another class's createAttributes would silently give this type that class's values,
		// so each holder must stay paired with the class its builder constructs.
		event.put(CHARLOTTE_KATAKURI.get(), CharlotteKatakuriEntity.createAttributes().build());
		event.put(MEME_C.get(), MemeCEntity.createAttributes().build());
		// The final put matches the final field and init call. A type added after BASIC_BOAT needs
		// its own line after this one, as every existing type has.
		event.put(BASIC_BOAT.get(), BasicBoatEntity.createAttributes().build());
	}
}
