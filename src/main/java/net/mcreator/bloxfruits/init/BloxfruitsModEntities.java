package net.mcreator.bloxfruits.init;

import net.mcreator.bloxfruits.entity.AAAAAAEntity;
import net.mcreator.bloxfruits.entity.AAAAABEntity;
import net.mcreator.bloxfruits.entity.AborigineEntity;
import net.mcreator.bloxfruits.entity.BOSSpiratEntity;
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
import net.mcreator.bloxfruits.entity.MonkeyEntity;
import net.mcreator.bloxfruits.entity.NadzorEntity;
import net.mcreator.bloxfruits.entity.PiratEntity;
import net.mcreator.bloxfruits.entity.RipZiolesEntity;
import net.mcreator.bloxfruits.entity.RipindraEntity;
import net.mcreator.bloxfruits.entity.SKYGOLEMEntity;
import net.mcreator.bloxfruits.entity.SKYWARDENEntity;
import net.mcreator.bloxfruits.entity.SendManEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Both handlers below listen to mod-bus events (common setup and attribute creation). Moving this
 * subscriber to another bus would leave them silently never called.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BloxfruitsModEntities {
	/**
	 * Entity type ids share the "bloxfruits" namespace with the blocks. Existing worlds store
	 * these names, so they must stay stable.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bloxfruits");
	/**
	 * Every entry uses the same pattern: MONSTER category, velocity updates on, a tracking range
	 * of 64 chunks, position sync every 3 ticks, and m_20699_(0.6f, 1.8f). The server still caps
	 * tracking at its view distance. The same ::new reference is passed twice, so each entity
	 * class needs two constructors: one for the normal factory and one matching the client
	 * factory's spawn-packet signature.
	 */
	public static final RegistryObject<EntityType<MonkeyEntity>> MONKEY = register("monkey", EntityType.Builder.<MonkeyEntity>m_20704_(MonkeyEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(MonkeyEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<PiratEntity>> PIRAT = register("pirat", EntityType.Builder.<PiratEntity>m_20704_(PiratEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(PiratEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BOSSpiratEntity>> BOS_SPIRAT = register("bos_spirat",
			EntityType.Builder.<BOSSpiratEntity>m_20704_(BOSSpiratEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BOSSpiratEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<KingGorrillEntity>> KING_GORRILL = register("king_gorrill",
			EntityType.Builder.<KingGorrillEntity>m_20704_(KingGorrillEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(KingGorrillEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CriminalEntity>> CRIMINAL = register("criminal",
			EntityType.Builder.<CriminalEntity>m_20704_(CriminalEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(CriminalEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Criminal2Entity>> CRIMINAL_2 = register("criminal_2",
			EntityType.Builder.<Criminal2Entity>m_20704_(Criminal2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(Criminal2Entity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<NadzorEntity>> NADZOR = register("nadzor", EntityType.Builder.<NadzorEntity>m_20704_(NadzorEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(NadzorEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<SendManEntity>> SEND_MAN = register("send_man", EntityType.Builder.<SendManEntity>m_20704_(SendManEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(SendManEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GoldHunterEntity>> GOLD_HUNTER = register("gold_hunter",
			EntityType.Builder.<GoldHunterEntity>m_20704_(GoldHunterEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(GoldHunterEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<SKYGOLEMEntity>> SKYGOLEM = register("skygolem",
			EntityType.Builder.<SKYGOLEMEntity>m_20704_(SKYGOLEMEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(SKYGOLEMEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<SKYWARDENEntity>> SKYWARDEN = register("skywarden",
			EntityType.Builder.<SKYWARDENEntity>m_20704_(SKYWARDENEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(SKYWARDENEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GOFMOLNEYAEntity>> GOFMOLNEYA = register("gofmolneya",
			EntityType.Builder.<GOFMOLNEYAEntity>m_20704_(GOFMOLNEYAEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(GOFMOLNEYAEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<AAAAAAEntity>> AAAAAA = register("aaaaaa", EntityType.Builder.<AAAAAAEntity>m_20704_(AAAAAAEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(AAAAAAEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<AAAAABEntity>> AAAAAB = register("aaaaab", EntityType.Builder.<AAAAABEntity>m_20704_(AAAAABEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(AAAAABEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GuborgEntity>> GUBORG = register("guborg", EntityType.Builder.<GuborgEntity>m_20704_(GuborgEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(GuborgEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<DmEntity>> DM = register("dm",
			EntityType.Builder.<DmEntity>m_20704_(DmEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DmEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<AborigineEntity>> ABORIGINE = register("aborigine",
			EntityType.Builder.<AborigineEntity>m_20704_(AborigineEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(AborigineEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<DarkBardEntity>> DARK_BARD = register("dark_bard",
			EntityType.Builder.<DarkBardEntity>m_20704_(DarkBardEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(DarkBardEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * RIP_ZIOLES is one of two entries that break the pattern: its tracking range is 9999, and it
	 * adds m_20719_(), as CHARLOTTE_KATAKURI also does. Even so, the 9999 range cannot exceed the
	 * server's view-distance cap.
	 */
	public static final RegistryObject<EntityType<RipZiolesEntity>> RIP_ZIOLES = register("rip_zioles",
			EntityType.Builder.<RipZiolesEntity>m_20704_(RipZiolesEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(9999)
					.setUpdateInterval(3).setCustomClientFactory(RipZiolesEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<RipindraEntity>> RIPINDRA = register("ripindra",
			EntityType.Builder.<RipindraEntity>m_20704_(RipindraEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(RipindraEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MarineEntity>> MARINE = register("marine", EntityType.Builder.<MarineEntity>m_20704_(MarineEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(MarineEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BrlamyEntity>> BRLAMY = register("brlamy", EntityType.Builder.<BrlamyEntity>m_20704_(BrlamyEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(BrlamyEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CharlotteKatakuriEntity>> CHARLOTTE_KATAKURI = register("charlotte_katakuri",
			EntityType.Builder.<CharlotteKatakuriEntity>m_20704_(CharlotteKatakuriEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CharlotteKatakuriEntity::new).m_20719_().m_20699_(0.6f, 1.8f));

	/**
	 * The builder is created when the field initializes, but m_20712_ only runs inside the
	 * supplier, so the type is built once, at registration time, with the same name it is
	 * registered under. Passing a name here that differs from the builder's would split the id
	 * from the type's own name.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Every entity registered above needs a matching init() call here and an attribute entry in
	 * registerAttributes. Leaving out either one does not fail to compile; it only shows up at
	 * runtime.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Common setup handlers run concurrently across mods, so enqueueWork defers these calls to
		// the main thread once that parallel phase ends.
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
			RipZiolesEntity.init();
			RipindraEntity.init();
			MarineEntity.init();
			BrlamyEntity.init();
			CharlotteKatakuriEntity.init();
		});
	}

	/**
	 * Each type registered above must get an attribute set here, or spawning it fails at runtime
	 * because a living entity without default attributes has no values to read. The get() calls
	 * resolve because this event fires after entity types are registered.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(MONKEY.get(), MonkeyEntity.createAttributes().m_22265_());
		event.put(PIRAT.get(), PiratEntity.createAttributes().m_22265_());
		event.put(BOS_SPIRAT.get(), BOSSpiratEntity.createAttributes().m_22265_());
		event.put(KING_GORRILL.get(), KingGorrillEntity.createAttributes().m_22265_());
		event.put(CRIMINAL.get(), CriminalEntity.createAttributes().m_22265_());
		event.put(CRIMINAL_2.get(), Criminal2Entity.createAttributes().m_22265_());
		event.put(NADZOR.get(), NadzorEntity.createAttributes().m_22265_());
		event.put(SEND_MAN.get(), SendManEntity.createAttributes().m_22265_());
		event.put(GOLD_HUNTER.get(), GoldHunterEntity.createAttributes().m_22265_());
		event.put(SKYGOLEM.get(), SKYGOLEMEntity.createAttributes().m_22265_());
		event.put(SKYWARDEN.get(), SKYWARDENEntity.createAttributes().m_22265_());
		event.put(GOFMOLNEYA.get(), GOFMOLNEYAEntity.createAttributes().m_22265_());
		event.put(AAAAAA.get(), AAAAAAEntity.createAttributes().m_22265_());
		event.put(AAAAAB.get(), AAAAABEntity.createAttributes().m_22265_());
		event.put(GUBORG.get(), GuborgEntity.createAttributes().m_22265_());
		event.put(DM.get(), DmEntity.createAttributes().m_22265_());
		event.put(ABORIGINE.get(), AborigineEntity.createAttributes().m_22265_());
		event.put(DARK_BARD.get(), DarkBardEntity.createAttributes().m_22265_());
		event.put(RIP_ZIOLES.get(), RipZiolesEntity.createAttributes().m_22265_());
		event.put(RIPINDRA.get(), RipindraEntity.createAttributes().m_22265_());
		event.put(MARINE.get(), MarineEntity.createAttributes().m_22265_());
		event.put(BRLAMY.get(), BrlamyEntity.createAttributes().m_22265_());
		event.put(CHARLOTTE_KATAKURI.get(), CharlotteKatakuriEntity.createAttributes().m_22265_());
	}
}
