/*
 * Declares every item in the bloxfruits namespace as a static DeferredItem handle, and attaches
 * item capabilities to three of them. Static initialization runs the field initializers from top
 * to bottom. REGISTRY is created first. Each later field then calls register(), which builds the
 * item from a Properties factory, or one of the block() overloads, which makes a BlockItem whose
 * id is copied from an existing block holder. No item is built during class initialization; the
 * DeferredRegister only calls the queued factories when the item registry event fires on the bus
 * it is attached to. registerCapabilities, a static event listener, later reads three of the bound
 * holders and attaches inventory or fluid handlers to them.
 */
package net.mcreator.bloxfruits.init;

import java.util.function.Function;

import net.mcreator.bloxfruits.item.AyahoItem;
import net.mcreator.bloxfruits.item.BarrierFruitItem;
import net.mcreator.bloxfruits.item.BarrierItem;
import net.mcreator.bloxfruits.item.BisentoItem;
import net.mcreator.bloxfruits.item.BlackFrogmentItem;
import net.mcreator.bloxfruits.item.BladeItem;
import net.mcreator.bloxfruits.item.BlizzardFruitItem;
import net.mcreator.bloxfruits.item.BlizzardSwItem;
import net.mcreator.bloxfruits.item.BombFruitItem;
import net.mcreator.bloxfruits.item.BombItem;
import net.mcreator.bloxfruits.item.BuddhaItem;
import net.mcreator.bloxfruits.item.BudhaFruitItem;
import net.mcreator.bloxfruits.item.CONTROLFRUITItem;
import net.mcreator.bloxfruits.item.CONTROLItem;
import net.mcreator.bloxfruits.item.CakeIItem;
import net.mcreator.bloxfruits.item.CakeSpearItem;
import net.mcreator.bloxfruits.item.CandyItem;
import net.mcreator.bloxfruits.item.CapeSeaItem;
import net.mcreator.bloxfruits.item.Catanaprov2Item;
import net.mcreator.bloxfruits.item.ChetsItem;
import net.mcreator.bloxfruits.item.ControlRwItem;
import net.mcreator.bloxfruits.item.CrimKitItem;
import net.mcreator.bloxfruits.item.CrimsomKitsuneItem;
import net.mcreator.bloxfruits.item.DOUGHItem;
import net.mcreator.bloxfruits.item.DRAGONYESTItem;
import net.mcreator.bloxfruits.item.DarkBladeItem;
import net.mcreator.bloxfruits.item.DarkCoatItem;
import net.mcreator.bloxfruits.item.DarkFruitItem;
import net.mcreator.bloxfruits.item.DarkItem;
import net.mcreator.bloxfruits.item.DarkKulackItem;
import net.mcreator.bloxfruits.item.DevinePortalItem;
import net.mcreator.bloxfruits.item.DevinePortalM1Item;
import net.mcreator.bloxfruits.item.DiamondFruitItem;
import net.mcreator.bloxfruits.item.DiamondSwItem;
import net.mcreator.bloxfruits.item.DimensionGlassItem;
import net.mcreator.bloxfruits.item.DoughFruitV2Item;
import net.mcreator.bloxfruits.item.DoughSwItem;
import net.mcreator.bloxfruits.item.DoughV2Item;
import net.mcreator.bloxfruits.item.DoughV3FormItem;
import net.mcreator.bloxfruits.item.DoughV3Item;
import net.mcreator.bloxfruits.item.DragEM1Item;
import net.mcreator.bloxfruits.item.DragEastItem;
import net.mcreator.bloxfruits.item.DragonTockenEItem;
import net.mcreator.bloxfruits.item.DragonTockenVestItem;
import net.mcreator.bloxfruits.item.DrakBladeUpdItem;
import net.mcreator.bloxfruits.item.DualKatanaItem;
import net.mcreator.bloxfruits.item.EXSENTSItem;
import net.mcreator.bloxfruits.item.EmberDrag2Item;
import net.mcreator.bloxfruits.item.EmberDragon2Item;
import net.mcreator.bloxfruits.item.EmberDragonItem;
import net.mcreator.bloxfruits.item.EmberDragonM1Item;
import net.mcreator.bloxfruits.item.FalconFruitItem;
import net.mcreator.bloxfruits.item.FalconItem;
import net.mcreator.bloxfruits.item.FfrogmentItem;
import net.mcreator.bloxfruits.item.FinalinoItem;
import net.mcreator.bloxfruits.item.FlameFruitItem;
import net.mcreator.bloxfruits.item.FlameItem;
import net.mcreator.bloxfruits.item.GASItem;
import net.mcreator.bloxfruits.item.GASfruitItem;
import net.mcreator.bloxfruits.item.GRADONEASTItem;
import net.mcreator.bloxfruits.item.GalXItem;
import net.mcreator.bloxfruits.item.GalaxyKitsuneItem;
import net.mcreator.bloxfruits.item.GamePassDBItem;
import net.mcreator.bloxfruits.item.GamePassDKItem;
import net.mcreator.bloxfruits.item.GhostFruitItem;
import net.mcreator.bloxfruits.item.GhostItem;
import net.mcreator.bloxfruits.item.GravityFruitItem;
import net.mcreator.bloxfruits.item.GravityItem;
import net.mcreator.bloxfruits.item.GreenLightningFruit1Item;
import net.mcreator.bloxfruits.item.GreenLightningFruitItem;
import net.mcreator.bloxfruits.item.GreenLightningItem;
import net.mcreator.bloxfruits.item.GunItem;
import net.mcreator.bloxfruits.item.HeartItem;
import net.mcreator.bloxfruits.item.HolyDayCapeItem;
import net.mcreator.bloxfruits.item.IceItem;
import net.mcreator.bloxfruits.item.KatanaItem;
import net.mcreator.bloxfruits.item.KdkItem;
import net.mcreator.bloxfruits.item.KitsuneM1Item;
import net.mcreator.bloxfruits.item.KitsunefruitItem;
import net.mcreator.bloxfruits.item.KlickTREXItem;
import net.mcreator.bloxfruits.item.KnifeItem;
import net.mcreator.bloxfruits.item.LeoItem;
import net.mcreator.bloxfruits.item.LightFruitItem;
import net.mcreator.bloxfruits.item.LightFruitV2Item;
import net.mcreator.bloxfruits.item.LightItem;
import net.mcreator.bloxfruits.item.LightV2Item;
import net.mcreator.bloxfruits.item.LightingM1Item;
import net.mcreator.bloxfruits.item.LoveFruitItem;
import net.mcreator.bloxfruits.item.LoveItem;
import net.mcreator.bloxfruits.item.MEMEFruitItem;
import net.mcreator.bloxfruits.item.MEMEItem;
import net.mcreator.bloxfruits.item.MODBYBaymaxPlayItem;
import net.mcreator.bloxfruits.item.MagickiceItem;
import net.mcreator.bloxfruits.item.MagmaFruitItem;
import net.mcreator.bloxfruits.item.MagmaItem;
import net.mcreator.bloxfruits.item.MagnetFruitItem;
import net.mcreator.bloxfruits.item.MagnetItem;
import net.mcreator.bloxfruits.item.MamontFruitItem;
import net.mcreator.bloxfruits.item.MamontItem;
import net.mcreator.bloxfruits.item.MonoLiteItem;
import net.mcreator.bloxfruits.item.MultiFruitJuiceItem;
import net.mcreator.bloxfruits.item.MusicDiskSeaThemeREMIXGm286Item;
import net.mcreator.bloxfruits.item.NaItem;
import net.mcreator.bloxfruits.item.NadzorswordItem;
import net.mcreator.bloxfruits.item.PORTALfruitItem;
import net.mcreator.bloxfruits.item.PRESSEDfrogmentsItem;
import net.mcreator.bloxfruits.item.PainItem;
import net.mcreator.bloxfruits.item.PhoneixFruitItem;
import net.mcreator.bloxfruits.item.PhoneixItem;
import net.mcreator.bloxfruits.item.PortalItem;
import net.mcreator.bloxfruits.item.PurpleLightingFruitItem;
import net.mcreator.bloxfruits.item.PurpleLightingItem;
import net.mcreator.bloxfruits.item.QuakeItem;
import net.mcreator.bloxfruits.item.QuakeSwordItem;
import net.mcreator.bloxfruits.item.RealDragonFruitItem;
import net.mcreator.bloxfruits.item.RealDragonItem;
import net.mcreator.bloxfruits.item.RedLightningFruitItem;
import net.mcreator.bloxfruits.item.RedLightningItem;
import net.mcreator.bloxfruits.item.RewarklistItem;
import net.mcreator.bloxfruits.item.RocketBItem;
import net.mcreator.bloxfruits.item.RocketItem;
import net.mcreator.bloxfruits.item.RubberFruitItem;
import net.mcreator.bloxfruits.item.RubberItem;
import net.mcreator.bloxfruits.item.RumbleFruitItem;
import net.mcreator.bloxfruits.item.RumbleItem;
import net.mcreator.bloxfruits.item.SaddiItem;
import net.mcreator.bloxfruits.item.SandFruitItem;
import net.mcreator.bloxfruits.item.SandItem;
import net.mcreator.bloxfruits.item.ScarfItem;
import net.mcreator.bloxfruits.item.SdollarItem;
import net.mcreator.bloxfruits.item.SevenDayCapeItem;
import net.mcreator.bloxfruits.item.ShadowFruitItem;
import net.mcreator.bloxfruits.item.ShadowSwordItem;
import net.mcreator.bloxfruits.item.ShisuiItem;
import net.mcreator.bloxfruits.item.SiewhaterItem;
import net.mcreator.bloxfruits.item.SkymateriaItem;
import net.mcreator.bloxfruits.item.SmokeFruitItem;
import net.mcreator.bloxfruits.item.SmokeItem;
import net.mcreator.bloxfruits.item.SoulItem;
import net.mcreator.bloxfruits.item.SoundFruitItem;
import net.mcreator.bloxfruits.item.SoundItem;
import net.mcreator.bloxfruits.item.SpiderFruitItem;
import net.mcreator.bloxfruits.item.SpiderItem;
import net.mcreator.bloxfruits.item.SpikeFruitItem;
import net.mcreator.bloxfruits.item.SpikeItem;
import net.mcreator.bloxfruits.item.SpinFruitItem;
import net.mcreator.bloxfruits.item.SpinItem;
import net.mcreator.bloxfruits.item.SpiritFruitItem;
import net.mcreator.bloxfruits.item.SpiritItem;
import net.mcreator.bloxfruits.item.SpringFruitItem;
import net.mcreator.bloxfruits.item.SpringItem;
import net.mcreator.bloxfruits.item.SteamItem;
import net.mcreator.bloxfruits.item.SuperSwardItem;
import net.mcreator.bloxfruits.item.Sword1Item;
import net.mcreator.bloxfruits.item.TRexItem;
import net.mcreator.bloxfruits.item.TheawakenedsoulItem;
import net.mcreator.bloxfruits.item.TigerM1Item;
import net.mcreator.bloxfruits.item.TrebleDPItem;
import net.mcreator.bloxfruits.item.TrexClItem;
import net.mcreator.bloxfruits.item.TribleKatanaItem;
import net.mcreator.bloxfruits.item.TrueTripleKatanaItem;
import net.mcreator.bloxfruits.item.VVSItem;
import net.mcreator.bloxfruits.item.VVSSItem;
import net.mcreator.bloxfruits.item.Venom1Item;
import net.mcreator.bloxfruits.item.VenomfrItem;
import net.mcreator.bloxfruits.item.VenomfruitItem;
import net.mcreator.bloxfruits.item.VenomswItem;
import net.mcreator.bloxfruits.item.WandoItem;
import net.mcreator.bloxfruits.item.WpickItem;
import net.mcreator.bloxfruits.item.WulfFruitItem;
import net.mcreator.bloxfruits.item.WulfM1Item;
import net.mcreator.bloxfruits.item.YamahaItem;
import net.mcreator.bloxfruits.item.YellowLightingFruitItem;
import net.mcreator.bloxfruits.item.YellowLightingM1Item;
import net.mcreator.bloxfruits.item.YetiClickItem;
import net.mcreator.bloxfruits.item.YetiItem;
import net.mcreator.bloxfruits.item.YetifruitItem;
import net.mcreator.bloxfruits.item.inventory.ChetsInventoryCapability;
import net.mcreator.bloxfruits.item.inventory.MusicDiskSeaThemeREMIXGm286InventoryCapability;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.transfer.fluid.BucketResourceHandler;

@EventBusSubscriber
public class BloxfruitsModItems {
	/**
	 * Must stay above every field that calls register() or block(). Java runs static initializers
	 * in textual order, so moving this line lower would leave REGISTRY null when the first helper
	 * call reads it, and class initialization would fail. The string is the namespace put in front
	 * of each name below, so register("katana", ...) yields the id bloxfruits:katana.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("bloxfruits");
	/**
	 * The string passed to register is the item's lasting registry id, and saved stacks refer to
	 * the item by that id. Renaming "siewhater_bucket" therefore leaves stacks already in saved
	 * worlds pointing at an id that no longer exists, while renaming the Java field is free. This
	 * holder is read again in registerCapabilities, where the item gets a fluid capability.
	 */
	public static final DeferredItem<Item> SIEWHATER_BUCKET = register("siewhater_bucket", SiewhaterItem::new);
	/**
	 * BloxfruitsModEntities.MONKEY.get() sits inside the lambda, so it is resolved only when the
	 * register builds this item, not during static initialization. Calling get() directly in the
	 * initializer would run before the entity holder is bound and would throw. The precondition is
	 * that the entity type must already be registered when items are built. Every later
	 * *_SPAWN_EGG field repeats this shape with its own entity holder.
	 */
	public static final DeferredItem<Item> MONKEY_SPAWN_EGG = register("monkey_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.MONKEY.get())));
	/**
	 * A constructor reference such as IceItem::new serves as the Function<Item.Properties, ?
	 * extends Item> that register expects. So each item class used this way must have a
	 * constructor that takes exactly one Item.Properties. The register calls that constructor
	 * once, with a Properties object it builds for this entry.
	 */
	public static final DeferredItem<Item> ICE = register("ice", IceItem::new);
	public static final DeferredItem<Item> KATANA = register("katana", KatanaItem::new);
	public static final DeferredItem<Item> MAGICKICE = register("magickice", MagickiceItem::new);
	public static final DeferredItem<Item> BUDHA_FRUIT = register("budha_fruit", BudhaFruitItem::new);
	public static final DeferredItem<Item> PIRAT_SPAWN_EGG = register("pirat_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.PIRAT.get())));
	public static final DeferredItem<Item> GAS = register("gas", GASItem::new);
	/**
	 * Field names follow the ids in upper case, underscores included, so "ga_sfruit" becomes
	 * GA_SFRUIT. Java code links through the field and world data links through the string, so
	 * only the field side can be renamed without touching saves.
	 */
	public static final DeferredItem<Item> GA_SFRUIT = register("ga_sfruit", GASfruitItem::new);
	public static final DeferredItem<Item> SWORD_1 = register("sword_1", Sword1Item::new);
	public static final DeferredItem<Item> CATANAPROV_2 = register("catanaprov_2", Catanaprov2Item::new);
	public static final DeferredItem<Item> WPICK = register("wpick", WpickItem::new);
	public static final DeferredItem<Item> BOS_SPIRAT_SPAWN_EGG = register("bos_spirat_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.BOS_SPIRAT.get())));
	public static final DeferredItem<Item> KING_GORRILL_SPAWN_EGG = register("king_gorrill_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.KING_GORRILL.get())));
	public static final DeferredItem<Item> LIGHT = register("light", LightItem::new);
	public static final DeferredItem<Item> LIGHT_FRUIT = register("light_fruit", LightFruitItem::new);
	public static final DeferredItem<Item> DOUGH = register("dough", DOUGHItem::new);
	/**
	 * No id string is written here, because block() copies the path from the block holder's id.
	 * The item and its block therefore always share a path, and renaming the block renames this
	 * item with it.
	 */
	public static final DeferredItem<Item> FRUIR_RANDOM = block(BloxfruitsModBlocks.FRUIR_RANDOM);
	public static final DeferredItem<Item> SDOLLAR = register("sdollar", SdollarItem::new);
	public static final DeferredItem<Item> YAMAHA = register("yamaha", YamahaItem::new);
	public static final DeferredItem<Item> DARK_BLADE = register("dark_blade", DarkBladeItem::new);
	public static final DeferredItem<Item> VENOMFRUIT = register("venomfruit", VenomfruitItem::new);
	public static final DeferredItem<Item> CRIMINAL_SPAWN_EGG = register("criminal_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.CRIMINAL.get())));
	public static final DeferredItem<Item> CRIMINAL_2_SPAWN_EGG = register("criminal_2_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.CRIMINAL_2.get())));
	public static final DeferredItem<Item> NADZOR_SPAWN_EGG = register("nadzor_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.NADZOR.get())));
	public static final DeferredItem<Item> SEND_MAN_SPAWN_EGG = register("send_man_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.SEND_MAN.get())));
	public static final DeferredItem<Item> NADZORSWORD = register("nadzorsword", NadzorswordItem::new);
	public static final DeferredItem<Item> GOLD_HUNTER_SPAWN_EGG = register("gold_hunter_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.GOLD_HUNTER.get())));
	public static final DeferredItem<Item> DOUGH_SW = register("dough_sw", DoughSwItem::new);
	public static final DeferredItem<Item> VENOMSW = register("venomsw", VenomswItem::new);
	public static final DeferredItem<Item> MONO_LITE = register("mono_lite", MonoLiteItem::new);
	public static final DeferredItem<Item> CANDY = register("candy", CandyItem::new);
	public static final DeferredItem<Item> TABLE = block(BloxfruitsModBlocks.TABLE);
	public static final DeferredItem<Item> TB_2 = block(BloxfruitsModBlocks.TB_2);
	/**
	 * Names from register() and paths copied by block() all go into the same REGISTRY. So a
	 * register() name equal to some block's path counts as a duplicate entry, and DeferredRegister
	 * throws while this class initializes, which stops every item here from loading.
	 */
	public static final DeferredItem<Item> RANDOM_FRUIT = block(BloxfruitsModBlocks.RANDOM_FRUIT);
	public static final DeferredItem<Item> FFROGMENT = register("ffrogment", FfrogmentItem::new);
	public static final DeferredItem<Item> KITSUNEFRUIT = register("kitsunefruit", KitsunefruitItem::new);
	public static final DeferredItem<Item> YETI = register("yeti", YetiItem::new);
	public static final DeferredItem<Item> YETIFRUIT = register("yetifruit", YetifruitItem::new);
	public static final DeferredItem<Item> GRADONEAST = register("gradoneast", GRADONEASTItem::new);
	public static final DeferredItem<Item> DRAGONYEST = register("dragonyest", DRAGONYESTItem::new);
	public static final DeferredItem<Item> CONTROL = register("control", CONTROLItem::new);
	public static final DeferredItem<Item> CONTROLFRUIT = register("controlfruit", CONTROLFRUITItem::new);
	/**
	 * Ids are kept exactly as written, odd splits included. Correcting the spelling of
	 * "presse_dfrogments" would change the id and break existing saves, just like any rename of
	 * the string.
	 */
	public static final DeferredItem<Item> PRESSE_DFROGMENTS = register("presse_dfrogments", PRESSEDfrogmentsItem::new);
	public static final DeferredItem<Item> KNIFE = register("knife", KnifeItem::new);
	public static final DeferredItem<Item> PAIN = register("pain", PainItem::new);
	public static final DeferredItem<Item> BISENTO = register("bisento", BisentoItem::new);
	public static final DeferredItem<Item> LEO = register("leo", LeoItem::new);
	public static final DeferredItem<Item> SKYGOLEM_SPAWN_EGG = register("skygolem_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.SKYGOLEM.get())));
	public static final DeferredItem<Item> SKYWARDEN_SPAWN_EGG = register("skywarden_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.SKYWARDEN.get())));
	public static final DeferredItem<Item> SKYMATERIA = register("skymateria", SkymateriaItem::new);
	public static final DeferredItem<Item> AYAHO = register("ayaho", AyahoItem::new);
	public static final DeferredItem<Item> FINALINO = register("finalino", FinalinoItem::new);
	public static final DeferredItem<Item> SOUL = register("soul", SoulItem::new);
	public static final DeferredItem<Item> THEAWAKENEDSOUL = register("theawakenedsoul", TheawakenedsoulItem::new);
	public static final DeferredItem<Item> EXSENTS = register("exsents", EXSENTSItem::new);
	public static final DeferredItem<Item> GOFMOLNEYA_SPAWN_EGG = register("gofmolneya_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.GOFMOLNEYA.get())));
	public static final DeferredItem<Item> AAAAAA_SPAWN_EGG = register("aaaaaa_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.AAAAAA.get())));
	public static final DeferredItem<Item> AAAAAB_SPAWN_EGG = register("aaaaab_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.AAAAAB.get())));
	public static final DeferredItem<Item> STEAM = register("steam", SteamItem::new);
	public static final DeferredItem<Item> GUBORG_SPAWN_EGG = register("guborg_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.GUBORG.get())));
	/**
	 * Spawn eggs follow one rule: the id string and the entity holder are picked independently.
	 * Nothing here checks that the egg's name matches the entity it spawns, so pairing them
	 * correctly relies on each line naming the right holder.
	 */
	public static final DeferredItem<Item> DM_SPAWN_EGG = register("dm_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.DM.get())));
	public static final DeferredItem<Item> HEART = register("heart", HeartItem::new);
	public static final DeferredItem<Item> ABORIGINE_SPAWN_EGG = register("aborigine_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.ABORIGINE.get())));
	public static final DeferredItem<Item> ROCKET = register("rocket", RocketItem::new);
	public static final DeferredItem<Item> ROCKET_B = register("rocket_b", RocketBItem::new);
	public static final DeferredItem<Item> BLADE = register("blade", BladeItem::new);
	public static final DeferredItem<Item> VVS = register("vvs", VVSItem::new);
	public static final DeferredItem<Item> VVSS = register("vvss", VVSSItem::new);
	public static final DeferredItem<Item> VENOMFR = register("venomfr", VenomfrItem::new);
	public static final DeferredItem<Item> DRAGON_TOCKEN_E = register("dragon_tocken_e", DragonTockenEItem::new);
	public static final DeferredItem<Item> DRAGON_TOCKEN_VEST = register("dragon_tocken_vest", DragonTockenVestItem::new);
	public static final DeferredItem<Item> MODBY_BAYMAX_PLAY = register("modby_baymax_play", MODBYBaymaxPlayItem::new);
	public static final DeferredItem<Item> GAME_PASS_DB = register("game_pass_db", GamePassDBItem::new);
	public static final DeferredItem<Item> GAME_PASS_DK = register("game_pass_dk", GamePassDKItem::new);
	public static final DeferredItem<Item> SPIRIT = register("spirit", SpiritItem::new);
	public static final DeferredItem<Item> SPIRIT_FRUIT = register("spirit_fruit", SpiritFruitItem::new);
	public static final DeferredItem<Item> SHADOW_SWORD = register("shadow_sword", ShadowSwordItem::new);
	public static final DeferredItem<Item> SHADOW_FRUIT = register("shadow_fruit", ShadowFruitItem::new);
	public static final DeferredItem<Item> KLICK_TREX = register("klick_trex", KlickTREXItem::new);
	public static final DeferredItem<Item> T_REX = register("t_rex", TRexItem::new);
	public static final DeferredItem<Item> MAMONT = register("mamont", MamontItem::new);
	public static final DeferredItem<Item> MAMONT_FRUIT = register("mamont_fruit", MamontFruitItem::new);
	public static final DeferredItem<Item> GRAVITY = register("gravity", GravityItem::new);
	public static final DeferredItem<Item> GRAVITY_FRUIT = register("gravity_fruit", GravityFruitItem::new);
	public static final DeferredItem<Item> PORTAL = register("portal", PortalItem::new);
	public static final DeferredItem<Item> PORTA_LFRUIT = register("porta_lfruit", PORTALfruitItem::new);
	public static final DeferredItem<Item> BLIZZARD_SW = register("blizzard_sw", BlizzardSwItem::new);
	public static final DeferredItem<Item> BLIZZARD_FRUIT = register("blizzard_fruit", BlizzardFruitItem::new);
	public static final DeferredItem<Item> RUMBLE = register("rumble", RumbleItem::new);
	public static final DeferredItem<Item> RUMBLE_FRUIT = register("rumble_fruit", RumbleFruitItem::new);
	public static final DeferredItem<Item> SPIDER = register("spider", SpiderItem::new);
	public static final DeferredItem<Item> SPIDER_FRUIT = register("spider_fruit", SpiderFruitItem::new);
	public static final DeferredItem<Item> SOUND = register("sound", SoundItem::new);
	public static final DeferredItem<Item> SOUND_FRUIT = register("sound_fruit", SoundFruitItem::new);
	public static final DeferredItem<Item> PHONEIX = register("phoneix", PhoneixItem::new);
	public static final DeferredItem<Item> PHONEIX_FRUIT = register("phoneix_fruit", PhoneixFruitItem::new);
	/**
	 * Helmet and Chestplate are separate nested constructors, each registered under its own id, so
	 * each armour piece is a distinct registry entry with its own holder. Not every set has both:
	 * DARK_COAT, HOLY_DAY_CAPE and SCARF register only a chestplate.
	 */
	public static final DeferredItem<Item> SEVEN_DAY_CAPE_HELMET = register("seven_day_cape_helmet", SevenDayCapeItem.Helmet::new);
	public static final DeferredItem<Item> SEVEN_DAY_CAPE_CHESTPLATE = register("seven_day_cape_chestplate", SevenDayCapeItem.Chestplate::new);
	public static final DeferredItem<Item> CAPE_SEA_HELMET = register("cape_sea_helmet", CapeSeaItem.Helmet::new);
	public static final DeferredItem<Item> CAPE_SEA_CHESTPLATE = register("cape_sea_chestplate", CapeSeaItem.Chestplate::new);
	public static final DeferredItem<Item> DARK_COAT_CHESTPLATE = register("dark_coat_chestplate", DarkCoatItem.Chestplate::new);
	public static final DeferredItem<Item> HOLY_DAY_CAPE_CHESTPLATE = register("holy_day_cape_chestplate", HolyDayCapeItem.Chestplate::new);
	public static final DeferredItem<Item> QUAKE_SWORD = register("quake_sword", QuakeSwordItem::new);
	public static final DeferredItem<Item> LOVE = register("love", LoveItem::new);
	public static final DeferredItem<Item> LOVE_FRUIT = register("love_fruit", LoveFruitItem::new);
	public static final DeferredItem<Item> QUAKE = register("quake", QuakeItem::new);
	public static final DeferredItem<Item> RUBBER = register("rubber", RubberItem::new);
	public static final DeferredItem<Item> RUBBER_FRUIT = register("rubber_fruit", RubberFruitItem::new);
	public static final DeferredItem<Item> BARRIER = register("barrier", BarrierItem::new);
	public static final DeferredItem<Item> BARRIER_FRUIT = register("barrier_fruit", BarrierFruitItem::new);
	public static final DeferredItem<Item> GHOST = register("ghost", GhostItem::new);
	public static final DeferredItem<Item> GHOST_FRUIT = register("ghost_fruit", GhostFruitItem::new);
	public static final DeferredItem<Item> MAGMA = register("magma", MagmaItem::new);
	public static final DeferredItem<Item> MAGMA_FRUIT = register("magma_fruit", MagmaFruitItem::new);
	public static final DeferredItem<Item> FLAME = register("flame", FlameItem::new);
	public static final DeferredItem<Item> FLAME_FRUIT = register("flame_fruit", FlameFruitItem::new);
	public static final DeferredItem<Item> FALCON = register("falcon", FalconItem::new);
	public static final DeferredItem<Item> FALCON_FRUIT = register("falcon_fruit", FalconFruitItem::new);
	public static final DeferredItem<Item> SAND = register("sand", SandItem::new);
	public static final DeferredItem<Item> SAND_FRUIT = register("sand_fruit", SandFruitItem::new);
	public static final DeferredItem<Item> DARK = register("dark", DarkItem::new);
	public static final DeferredItem<Item> DARK_FRUIT = register("dark_fruit", DarkFruitItem::new);
	/**
	 * Most abilities here come as two entries, such as DIAMOND_SW with DIAMOND_FRUIT or SPIN with
	 * SPIN_FRUIT. Each entry has its own class and id, and nothing in this file links the two; any
	 * link must come from those classes.
	 */
	public static final DeferredItem<Item> DIAMOND_SW = register("diamond_sw", DiamondSwItem::new);
	public static final DeferredItem<Item> DIAMOND_FRUIT = register("diamond_fruit", DiamondFruitItem::new);
	public static final DeferredItem<Item> SPIN = register("spin", SpinItem::new);
	public static final DeferredItem<Item> SPIN_FRUIT = register("spin_fruit", SpinFruitItem::new);
	public static final DeferredItem<Item> SPRING = register("spring", SpringItem::new);
	public static final DeferredItem<Item> SPRING_FRUIT = register("spring_fruit", SpringFruitItem::new);
	public static final DeferredItem<Item> BOMB = register("bomb", BombItem::new);
	public static final DeferredItem<Item> BOMB_FRUIT = register("bomb_fruit", BombFruitItem::new);
	public static final DeferredItem<Item> SMOKE = register("smoke", SmokeItem::new);
	public static final DeferredItem<Item> SMOKE_FRUIT = register("smoke_fruit", SmokeFruitItem::new);
	public static final DeferredItem<Item> SPIKE = register("spike", SpikeItem::new);
	public static final DeferredItem<Item> SPIKE_FRUIT = register("spike_fruit", SpikeFruitItem::new);
	public static final DeferredItem<Item> SHISUI = register("shisui", ShisuiItem::new);
	public static final DeferredItem<Item> SADDI = register("saddi", SaddiItem::new);
	public static final DeferredItem<Item> WANDO = register("wando", WandoItem::new);
	public static final DeferredItem<Item> TRUE_TRIPLE_KATANA = register("true_triple_katana", TrueTripleKatanaItem::new);
	public static final DeferredItem<Item> DUAL_KATANA = register("dual_katana", DualKatanaItem::new);
	public static final DeferredItem<Item> TRIBLE_KATANA = register("trible_katana", TribleKatanaItem::new);
	public static final DeferredItem<Item> TREBLE_DP = register("treble_dp", TrebleDPItem::new);
	public static final DeferredItem<Item> BLACK_FROGMENT = register("black_frogment", BlackFrogmentItem::new);
	public static final DeferredItem<Item> DARK_BARD_SPAWN_EGG = register("dark_bard_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.DARK_BARD.get())));
	public static final DeferredItem<Item> DARK_KULACK = register("dark_kulack", DarkKulackItem::new);
	public static final DeferredItem<Item> REWARKLIST = register("rewarklist", RewarklistItem::new);
	public static final DeferredItem<Item> RIP_ZIOLES_SPAWN_EGG = register("rip_zioles_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.RIP_ZIOLES.get())));
	public static final DeferredItem<Item> SUPER_SWARD = register("super_sward", SuperSwardItem::new);
	public static final DeferredItem<Item> RIPINDRA_SPAWN_EGG = register("ripindra_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.RIPINDRA.get())));
	public static final DeferredItem<Item> MARINE_SPAWN_EGG = register("marine_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.MARINE.get())));
	/**
	 * Ids may use lowercase letters, digits and underscores, as in "tiger_m_1". Minecraft resource
	 * paths reject uppercase letters and spaces, so a name like "Tiger_M1" would fail when the id
	 * is created rather than at some later lookup.
	 */
	public static final DeferredItem<Item> TIGER_M_1 = register("tiger_m_1", TigerM1Item::new);
	public static final DeferredItem<Item> LIGHT_V_2 = register("light_v_2", LightV2Item::new);
	public static final DeferredItem<Item> LIGHT_FRUIT_V_2 = register("light_fruit_v_2", LightFruitV2Item::new);
	public static final DeferredItem<Item> DOUGH_V_2 = register("dough_v_2", DoughV2Item::new);
	public static final DeferredItem<Item> DOUGH_FRUIT_V_2 = register("dough_fruit_v_2", DoughFruitV2Item::new);
	public static final DeferredItem<Item> NA = register("na", NaItem::new);
	public static final DeferredItem<Item> DRAK_BLADE_UPD = register("drak_blade_upd", DrakBladeUpdItem::new);
	public static final DeferredItem<Item> LIGHTING_M_1 = register("lighting_m_1", LightingM1Item::new);
	public static final DeferredItem<Item> YELLOW_LIGHTING_M_1 = register("yellow_lighting_m_1", YellowLightingM1Item::new);
	public static final DeferredItem<Item> YELLOW_LIGHTING_FRUIT = register("yellow_lighting_fruit", YellowLightingFruitItem::new);
	public static final DeferredItem<Item> PURPLE_LIGHTING = register("purple_lighting", PurpleLightingItem::new);
	public static final DeferredItem<Item> PURPLE_LIGHTING_FRUIT = register("purple_lighting_fruit", PurpleLightingFruitItem::new);
	/**
	 * Block items and plain items are mixed freely in the field order, because each initializer
	 * only adds one entry to the register and does not depend on the entries around it.
	 */
	public static final DeferredItem<Item> FRUIT_LUCKY_BLOCK = block(BloxfruitsModBlocks.FRUIT_LUCKY_BLOCK);
	public static final DeferredItem<Item> WULF_M_1 = register("wulf_m_1", WulfM1Item::new);
	public static final DeferredItem<Item> WULF_FRUIT = register("wulf_fruit", WulfFruitItem::new);
	public static final DeferredItem<Item> CAKE_I = register("cake_i", CakeIItem::new);
	public static final DeferredItem<Item> CAKE = block(BloxfruitsModBlocks.CAKE);
	public static final DeferredItem<Item> CAKE_BLOCK_2 = block(BloxfruitsModBlocks.CAKE_BLOCK_2);
	public static final DeferredItem<Item> BLOCK_3 = block(BloxfruitsModBlocks.BLOCK_3);
	public static final DeferredItem<Item> SUGAR_BLOCK = block(BloxfruitsModBlocks.SUGAR_BLOCK);
	public static final DeferredItem<Item> DIMENSION_GLASS = register("dimension_glass", DimensionGlassItem::new);
	public static final DeferredItem<Item> CAKE_SPEAR = register("cake_spear", CakeSpearItem::new);
	public static final DeferredItem<Item> SCARF_CHESTPLATE = register("scarf_chestplate", ScarfItem.Chestplate::new);
	public static final DeferredItem<Item> BRLAMY_SPAWN_EGG = register("brlamy_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.BRLAMY.get())));
	public static final DeferredItem<Item> CHARLOTTE_KATAKURI_SPAWN_EGG = register("charlotte_katakuri_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.CHARLOTTE_KATAKURI.get())));
	public static final DeferredItem<Item> DOUGH_V_3 = register("dough_v_3", DoughV3Item::new);
	public static final DeferredItem<Item> DOUGH_V_3_FORM = register("dough_v_3_form", DoughV3FormItem::new);
	public static final DeferredItem<Item> CONTROL_RW = register("control_rw", ControlRwItem::new);
	public static final DeferredItem<Item> TRADING_TABLE = block(BloxfruitsModBlocks.TRADING_TABLE);
	public static final DeferredItem<Item> YETI_CLICK = register("yeti_click", YetiClickItem::new);
	public static final DeferredItem<Item> BUDDHA = register("buddha", BuddhaItem::new);
	public static final DeferredItem<Item> TREX_CL = register("trex_cl", TrexClItem::new);
	public static final DeferredItem<Item> KITSUNE_M_1 = register("kitsune_m_1", KitsuneM1Item::new);
	/**
	 * Like other block() fields, this one needs only the block holder's id during static
	 * initialization. block.get() is called later, when the item is built, so the block must be
	 * registered before the item registry event reaches this entry.
	 */
	public static final DeferredItem<Item> BARRIELF = block(BloxfruitsModBlocks.BARRIELF);
	public static final DeferredItem<Item> DARK_FIST_BLOCK = block(BloxfruitsModBlocks.DARK_FIST_BLOCK);
	public static final DeferredItem<Item> GAL_X = register("gal_x", GalXItem::new);
	public static final DeferredItem<Item> GALAXY_KITSUNE = register("galaxy_kitsune", GalaxyKitsuneItem::new);
	public static final DeferredItem<Item> CRIM_KIT = register("crim_kit", CrimKitItem::new);
	public static final DeferredItem<Item> CRIMSOM_KITSUNE = register("crimsom_kitsune", CrimsomKitsuneItem::new);
	public static final DeferredItem<Item> VENOM_1 = register("venom_1", Venom1Item::new);
	public static final DeferredItem<Item> UNCOMMON_GIFT_1 = block(BloxfruitsModBlocks.UNCOMMON_GIFT_1);
	public static final DeferredItem<Item> RARE_GIFT_1 = block(BloxfruitsModBlocks.RARE_GIFT_1);
	public static final DeferredItem<Item> MYGHT_G = block(BloxfruitsModBlocks.MYGHT_G);
	public static final DeferredItem<Item> ADMIN_GIFT_1 = block(BloxfruitsModBlocks.ADMIN_GIFT_1);
	public static final DeferredItem<Item> DRAG_EAST = register("drag_east", DragEastItem::new);
	public static final DeferredItem<Item> DRAG_EM_1 = register("drag_em_1", DragEM1Item::new);
	public static final DeferredItem<Item> DEVINE_PORTAL_M_1 = register("devine_portal_m_1", DevinePortalM1Item::new);
	public static final DeferredItem<Item> DEVINE_PORTAL = register("devine_portal", DevinePortalItem::new);
	public static final DeferredItem<Item> EMBER_DRAGON_M_1 = register("ember_dragon_m_1", EmberDragonM1Item::new);
	public static final DeferredItem<Item> EMBER_DRAGON = register("ember_dragon", EmberDragonItem::new);
	public static final DeferredItem<Item> EMBER_DRAG_2 = register("ember_drag_2", EmberDrag2Item::new);
	public static final DeferredItem<Item> EMBER_DRAGON_2 = register("ember_dragon_2", EmberDragon2Item::new);
	public static final DeferredItem<Item> SKINS_CHEST_1 = block(BloxfruitsModBlocks.SKINS_CHEST_1);
	public static final DeferredItem<Item> LEGENDARY_GIFT = block(BloxfruitsModBlocks.LEGENDARY_GIFT);
	public static final DeferredItem<Item> GREEN_LIGHTNING = register("green_lightning", GreenLightningItem::new);
	public static final DeferredItem<Item> GREEN_LIGHTNING_FRUIT = register("green_lightning_fruit", GreenLightningFruitItem::new);
	public static final DeferredItem<Item> RED_LIGHTNING = register("red_lightning", RedLightningItem::new);
	public static final DeferredItem<Item> RED_LIGHTNING_FRUIT = register("red_lightning_fruit", RedLightningFruitItem::new);
	/**
	 * The registry checks only that each id string is unique. So "green_lightning_fruit" and
	 * "green_lightning_fruit_1" are two unrelated entries, each with its own class, and neither
	 * derives from the other.
	 */
	public static final DeferredItem<Item> GREEN_LIGHTNING_FRUIT_1 = register("green_lightning_fruit_1", GreenLightningFruit1Item::new);
	public static final DeferredItem<Item> KDK = register("kdk", KdkItem::new);
	public static final DeferredItem<Item> MAGNET = register("magnet", MagnetItem::new);
	public static final DeferredItem<Item> MAGNET_FRUIT = register("magnet_fruit", MagnetFruitItem::new);
	/**
	 * The id is long but still a valid path of lowercase letters, digits and underscores. This
	 * holder is looked up again in registerCapabilities, which attaches an item inventory
	 * capability to it, so renaming the field means updating that method too.
	 */
	public static final DeferredItem<Item> MUSIC_DISK_SEA_THEME_REMIX_GM_286 = register("music_disk_sea_theme_remix_gm_286",
			MusicDiskSeaThemeREMIXGm286Item::new);
	public static final DeferredItem<Item> MEME = register("meme", MEMEItem::new);
	public static final DeferredItem<Item> MEME_FRUIT = register("meme_fruit", MEMEFruitItem::new);
	/**
	 * The second item that registerCapabilities gives an item inventory capability. The registry
	 * does not tie that capability to this id; the link is made only through this field's get()
	 * call.
	 */
	public static final DeferredItem<Item> CHETS = register("chets", ChetsItem::new);
	/**
	 * The modifier order final static has the same meaning as static final on the other fields.
	 * This is an ordinary holder registered like the rest.
	 */
	public final static DeferredItem<Item> GUN = register("gun", GunItem::new);
	public static final DeferredItem<Item> REAL_DRAGON = register("real_dragon", RealDragonItem::new);
	public static final DeferredItem<Item> REAL_DRAGON_FRUIT = register("real_dragon_fruit", RealDragonFruitItem::new);
	public static final DeferredItem<Item> MEME_C_SPAWN_EGG = register("meme_c_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.MEME_C.get())));
	public static final DeferredItem<Item> MULTI_FRUIT_JUICE = register("multi_fruit_juice", MultiFruitJuiceItem::new);
	/**
	 * This is the last field initializer. Once it runs, every entry has been added to REGISTRY,
	 * but no item has been built yet. Any new field added below still registers, provided it comes
	 * after REGISTRY.
	 */
	public static final DeferredItem<Item> BASIC_BOAT_SPAWN_EGG = register("basic_boat_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BloxfruitsModEntities.BASIC_BOAT.get())));

	private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
		// Item.Properties::new is a supplier, so the register makes a fresh Properties for each
		// entry and passes it to the factory when it builds the item. The DeferredItem comes back
		// right away, unbound. For example, register("katana", KatanaItem::new) queues
		// bloxfruits:katana now, and the KatanaItem is built only when the registry event fires.
		return REGISTRY.registerItem(name, supplier, Item.Properties::new);
	}

	/**
	 * The one-argument overload makes a new default Item.Properties on each call, so every block
	 * item registered this way gets its own instance. It then hands that instance to the
	 * two-argument overload.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * Unlike register(), which gets a new Properties from its supplier for each entry, this
	 * overload's supplier always returns the one Properties object it was given. So the caller's
	 * instance is the one the BlockItem is built from.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// getId() works on a holder that is not yet bound, so the path is read during static
		// initialization. block.get() stays inside the lambda until the item is built. Only the
		// path is kept: a block with id somens:some_path yields an item named some_path in this
		// register's bloxfruits namespace, whatever namespace the block had.
		return REGISTRY.registerItem(block.getId().getPath(), prop -> new BlockItem(block.get(), prop), () -> properties);
	}

	/**
	 * Runs when the loader posts capability registration. By then item registration has finished,
	 * so the get() calls below return bound items instead of throwing.
	 */
	@SubscribeEvent
	public static void registerCapabilities (RegisterCapabilitiesEvent event) {
		// The provider lambda is called per capability lookup, and each call wraps the given
		// access object in a new ChetsInventoryCapability. The stack parameter is ignored, so any
		// state must come from the access object, not the provider. CHETS.get() is evaluated once,
		// when the event runs, to name the item that gets this provider.
		event.registerItem(Capabilities.Item.ITEM, (stack, access) -> new ChetsInventoryCapability(access), CHETS.get());
		// Same shape as the line above, but it uses its own
		// MusicDiskSeaThemeREMIXGm286InventoryCapability class, so the two items share a
		// capability type but not an implementation. The provider again ignores the stack and
		// builds one handler per lookup from the access object.
		event.registerItem(Capabilities.Item.ITEM, (stack, access) -> new MusicDiskSeaThemeREMIXGm286InventoryCapability(access),
				MUSIC_DISK_SEA_THEME_REMIX_GM_286.get());
		// Fluid.ITEM is a different capability from the item inventory above. Each lookup wraps
		// its context in a new BucketResourceHandler, and the stack argument is ignored. Within
		// this method, SIEWHATER_BUCKET is the only item given a fluid handler.
		event.registerItem(Capabilities.Fluid.ITEM, (stack, ctx) ->
				new BucketResourceHandler(ctx), SIEWHATER_BUCKET.get());
	}
}
