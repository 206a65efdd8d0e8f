/*
 * Registers six creative-mode tabs for the "bloxfruits" namespace and adds more of the mod's items
 * to several vanilla tabs. Each tab is built lazily from a supplier with a translatable title, an
 * icon, a fixed item list, a search bar and, for all but the first, a position after the tab
 * declared just above it. The tabs only exist once the deferred register is attached to the mod
 * event bus. The static event handler runs separately for every tab being filled and appends
 * entries only when the tab key matches one of five vanilla tabs.
 */
package net.mcreator.bloxfruits.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class BloxfruitsModTabs {
	/**
	 * Every entry created through this register gets an id in the "bloxfruits" namespace, for
	 * example "bloxfruits:admin_items". Its supplier runs only when the creative-tab registry is
	 * populated, not when this class loads.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "bloxfruits");
	/**
	 * This is the first tab in the chain and the only one without withTabsBefore. The icon is a
	 * supplier so the item holder is read only when the icon is needed, after items are
	 * registered. The displayItems lambda runs whenever the tab's contents are rebuilt and reads
	 * each holder with get() at that time.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ADMIN_ITEMS = REGISTRY.register("admin_items", () -> CreativeModeTab.builder().title(Component.translatable("item_group.bloxfruits.admin_items")).icon(() -> new ItemStack(BloxfruitsModItems.DARK_KULACK.get())).displayItems((parameters, tabData) -> {
		// Entries appear in the tab in the same order as these accept calls. Reordering the lines
		// reorders the tab.
		tabData.accept(BloxfruitsModItems.SIEWHATER_BUCKET.get());
		tabData.accept(BloxfruitsModItems.SDOLLAR.get());
		tabData.accept(BloxfruitsModItems.MONO_LITE.get());
		tabData.accept(BloxfruitsModItems.CANDY.get());
		tabData.accept(BloxfruitsModItems.FFROGMENT.get());
		tabData.accept(BloxfruitsModItems.PRESSE_DFROGMENTS.get());
		tabData.accept(BloxfruitsModItems.SKYMATERIA.get());
		tabData.accept(BloxfruitsModItems.EXSENTS.get());
		tabData.accept(BloxfruitsModItems.STEAM.get());
		tabData.accept(BloxfruitsModItems.HEART.get());
		tabData.accept(BloxfruitsModItems.MODBY_BAYMAX_PLAY.get());
		tabData.accept(BloxfruitsModItems.BLACK_FROGMENT.get());
		tabData.accept(BloxfruitsModItems.DARK_KULACK.get());
		tabData.accept(BloxfruitsModItems.REWARKLIST.get());
		tabData.accept(BloxfruitsModItems.CAKE_I.get());
		tabData.accept(BloxfruitsModItems.DIMENSION_GLASS.get());
		tabData.accept(BloxfruitsModItems.REAL_DRAGON_FRUIT.get());
		// This spawn egg goes in the custom tab, while the other spawn eggs are appended to the
		// vanilla spawn-egg tab by the event handler below.
		tabData.accept(BloxfruitsModItems.MEME_C_SPAWN_EGG.get());
		// The same item also appears in the game-passes tab. One item may be listed in several
		// different tabs.
		tabData.accept(BloxfruitsModItems.MULTI_FRUIT_JUICE.get());
	}).withSearchBar().build());
	/**
	 * withTabsBefore uses ADMIN_ITEMS.getId(). The holder's id is fixed when register is called,
	 * so it can be read here, before the registry is populated and before get() could resolve the
	 * tab. The resulting order is admin items, fruits, weapons, other, game passes, coats. Each
	 * tab refers only to a holder declared above it, so that static field is already initialized
	 * when this initializer runs.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FRUITS = REGISTRY.register("fruits", () -> CreativeModeTab.builder().title(Component.translatable("item_group.bloxfruits.fruits")).icon(() -> new ItemStack(BloxfruitsModItems.DRAGONYEST.get())).displayItems((parameters, tabData) -> {
		tabData.accept(BloxfruitsModItems.ICE.get());
		tabData.accept(BloxfruitsModItems.BUDHA_FRUIT.get());
		tabData.accept(BloxfruitsModItems.GA_SFRUIT.get());
		tabData.accept(BloxfruitsModItems.LIGHT_FRUIT.get());
		tabData.accept(BloxfruitsModItems.DOUGH.get());
		tabData.accept(BloxfruitsModItems.KITSUNEFRUIT.get());
		tabData.accept(BloxfruitsModItems.YETIFRUIT.get());
		tabData.accept(BloxfruitsModItems.GRADONEAST.get());
		// The icon item for this tab is also one of its listed entries, so it shows both on the
		// tab button and inside the tab.
		tabData.accept(BloxfruitsModItems.DRAGONYEST.get());
		tabData.accept(BloxfruitsModItems.CONTROLFRUIT.get());
		tabData.accept(BloxfruitsModItems.PAIN.get());
		tabData.accept(BloxfruitsModItems.LEO.get());
		tabData.accept(BloxfruitsModItems.ROCKET.get());
		tabData.accept(BloxfruitsModItems.BLADE.get());
		tabData.accept(BloxfruitsModItems.VENOMFR.get());
		tabData.accept(BloxfruitsModItems.SPIRIT_FRUIT.get());
		tabData.accept(BloxfruitsModItems.SHADOW_FRUIT.get());
		tabData.accept(BloxfruitsModItems.T_REX.get());
		tabData.accept(BloxfruitsModItems.MAMONT_FRUIT.get());
		tabData.accept(BloxfruitsModItems.GRAVITY_FRUIT.get());
		tabData.accept(BloxfruitsModItems.PORTA_LFRUIT.get());
		tabData.accept(BloxfruitsModItems.BLIZZARD_FRUIT.get());
		tabData.accept(BloxfruitsModItems.RUMBLE_FRUIT.get());
		tabData.accept(BloxfruitsModItems.SPIDER_FRUIT.get());
		tabData.accept(BloxfruitsModItems.SOUND_FRUIT.get());
		tabData.accept(BloxfruitsModItems.PHONEIX_FRUIT.get());
		tabData.accept(BloxfruitsModItems.LOVE_FRUIT.get());
		tabData.accept(BloxfruitsModItems.QUAKE.get());
		tabData.accept(BloxfruitsModItems.RUBBER_FRUIT.get());
		tabData.accept(BloxfruitsModItems.BARRIER_FRUIT.get());
		tabData.accept(BloxfruitsModItems.GHOST_FRUIT.get());
		tabData.accept(BloxfruitsModItems.MAGMA_FRUIT.get());
		tabData.accept(BloxfruitsModItems.FLAME_FRUIT.get());
		tabData.accept(BloxfruitsModItems.FALCON_FRUIT.get());
		tabData.accept(BloxfruitsModItems.SAND_FRUIT.get());
		tabData.accept(BloxfruitsModItems.DARK_FRUIT.get());
		tabData.accept(BloxfruitsModItems.DIAMOND_FRUIT.get());
		tabData.accept(BloxfruitsModItems.SPIN_FRUIT.get());
		tabData.accept(BloxfruitsModItems.SPRING_FRUIT.get());
		tabData.accept(BloxfruitsModItems.BOMB_FRUIT.get());
		tabData.accept(BloxfruitsModItems.SMOKE_FRUIT.get());
		tabData.accept(BloxfruitsModItems.SPIKE_FRUIT.get());
		tabData.accept(BloxfruitsModItems.DOUGH_FRUIT_V_2.get());
		tabData.accept(BloxfruitsModItems.YELLOW_LIGHTING_FRUIT.get());
		tabData.accept(BloxfruitsModItems.PURPLE_LIGHTING_FRUIT.get());
		tabData.accept(BloxfruitsModItems.WULF_FRUIT.get());
		tabData.accept(BloxfruitsModItems.DOUGH_V_3.get());
		tabData.accept(BloxfruitsModItems.GALAXY_KITSUNE.get());
		tabData.accept(BloxfruitsModItems.CRIMSOM_KITSUNE.get());
		tabData.accept(BloxfruitsModItems.DEVINE_PORTAL.get());
		tabData.accept(BloxfruitsModItems.EMBER_DRAGON.get());
		tabData.accept(BloxfruitsModItems.EMBER_DRAGON_2.get());
		tabData.accept(BloxfruitsModItems.RED_LIGHTNING_FRUIT.get());
		tabData.accept(BloxfruitsModItems.GREEN_LIGHTNING_FRUIT_1.get());
		tabData.accept(BloxfruitsModItems.MAGNET_FRUIT.get());
		tabData.accept(BloxfruitsModItems.MEME_FRUIT.get());
	}).withSearchBar().withTabsBefore(ADMIN_ITEMS.getId()).build());
	/**
	 * The weapons tab is placed directly after the fruits tab. Its icon item is read from its own
	 * holder and need not be among the entries accepted below.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> WEAPONS = REGISTRY.register("weapons", () -> CreativeModeTab.builder().title(Component.translatable("item_group.bloxfruits.weapons")).icon(() -> new ItemStack(BloxfruitsModItems.YAMAHA.get())).displayItems((parameters, tabData) -> {
		tabData.accept(BloxfruitsModItems.KATANA.get());
		tabData.accept(BloxfruitsModItems.SWORD_1.get());
		tabData.accept(BloxfruitsModItems.CATANAPROV_2.get());
		tabData.accept(BloxfruitsModItems.WPICK.get());
		tabData.accept(BloxfruitsModItems.NADZORSWORD.get());
		tabData.accept(BloxfruitsModItems.BISENTO.get());
		tabData.accept(BloxfruitsModItems.FINALINO.get());
		tabData.accept(BloxfruitsModItems.SOUL.get());
		tabData.accept(BloxfruitsModItems.THEAWAKENEDSOUL.get());
		tabData.accept(BloxfruitsModItems.SHISUI.get());
		tabData.accept(BloxfruitsModItems.SADDI.get());
		tabData.accept(BloxfruitsModItems.WANDO.get());
		tabData.accept(BloxfruitsModItems.TRUE_TRIPLE_KATANA.get());
		tabData.accept(BloxfruitsModItems.DUAL_KATANA.get());
		tabData.accept(BloxfruitsModItems.TRIBLE_KATANA.get());
		tabData.accept(BloxfruitsModItems.TREBLE_DP.get());
		tabData.accept(BloxfruitsModItems.SUPER_SWARD.get());
		tabData.accept(BloxfruitsModItems.DRAK_BLADE_UPD.get());
		tabData.accept(BloxfruitsModItems.CAKE_SPEAR.get());
		tabData.accept(BloxfruitsModItems.KDK.get());
		tabData.accept(BloxfruitsModItems.GUN.get());
	}).withSearchBar().withTabsBefore(FRUITS.getId()).build());
	/**
	 * The "other" tab follows the weapons tab. Its icon item TIGER_M_1 is one of the entries
	 * accepted further down.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> OTHER = REGISTRY.register("other", () -> CreativeModeTab.builder().title(Component.translatable("item_group.bloxfruits.other")).icon(() -> new ItemStack(BloxfruitsModItems.TIGER_M_1.get())).displayItems((parameters, tabData) -> {
		tabData.accept(BloxfruitsModItems.MAGICKICE.get());
		tabData.accept(BloxfruitsModItems.GAS.get());
		tabData.accept(BloxfruitsModItems.LIGHT.get());
		tabData.accept(BloxfruitsModItems.DOUGH_SW.get());
		tabData.accept(BloxfruitsModItems.YETI.get());
		tabData.accept(BloxfruitsModItems.CONTROL.get());
		tabData.accept(BloxfruitsModItems.KNIFE.get());
		tabData.accept(BloxfruitsModItems.AYAHO.get());
		tabData.accept(BloxfruitsModItems.ROCKET_B.get());
		tabData.accept(BloxfruitsModItems.SPIRIT.get());
		tabData.accept(BloxfruitsModItems.SHADOW_SWORD.get());
		tabData.accept(BloxfruitsModItems.KLICK_TREX.get());
		tabData.accept(BloxfruitsModItems.MAMONT.get());
		tabData.accept(BloxfruitsModItems.GRAVITY.get());
		tabData.accept(BloxfruitsModItems.PORTAL.get());
		tabData.accept(BloxfruitsModItems.BLIZZARD_SW.get());
		tabData.accept(BloxfruitsModItems.SPIDER.get());
		tabData.accept(BloxfruitsModItems.SOUND.get());
		tabData.accept(BloxfruitsModItems.PHONEIX.get());
		tabData.accept(BloxfruitsModItems.QUAKE_SWORD.get());
		tabData.accept(BloxfruitsModItems.LOVE.get());
		tabData.accept(BloxfruitsModItems.RUBBER.get());
		tabData.accept(BloxfruitsModItems.BARRIER.get());
		tabData.accept(BloxfruitsModItems.GHOST.get());
		tabData.accept(BloxfruitsModItems.MAGMA.get());
		tabData.accept(BloxfruitsModItems.FLAME.get());
		tabData.accept(BloxfruitsModItems.FALCON.get());
		tabData.accept(BloxfruitsModItems.SAND.get());
		tabData.accept(BloxfruitsModItems.DARK.get());
		tabData.accept(BloxfruitsModItems.DIAMOND_SW.get());
		tabData.accept(BloxfruitsModItems.SPIN.get());
		tabData.accept(BloxfruitsModItems.SPRING.get());
		tabData.accept(BloxfruitsModItems.BOMB.get());
		tabData.accept(BloxfruitsModItems.SMOKE.get());
		tabData.accept(BloxfruitsModItems.SPIKE.get());
		// This is the entry that also serves as the tab's icon.
		tabData.accept(BloxfruitsModItems.TIGER_M_1.get());
		tabData.accept(BloxfruitsModItems.LIGHT_V_2.get());
		tabData.accept(BloxfruitsModItems.DOUGH_V_2.get());
		tabData.accept(BloxfruitsModItems.LIGHTING_M_1.get());
		tabData.accept(BloxfruitsModItems.YELLOW_LIGHTING_M_1.get());
		tabData.accept(BloxfruitsModItems.PURPLE_LIGHTING.get());
		tabData.accept(BloxfruitsModItems.WULF_M_1.get());
		tabData.accept(BloxfruitsModItems.DOUGH_V_3_FORM.get());
		tabData.accept(BloxfruitsModItems.CONTROL_RW.get());
		tabData.accept(BloxfruitsModItems.YETI_CLICK.get());
		tabData.accept(BloxfruitsModItems.KITSUNE_M_1.get());
		tabData.accept(BloxfruitsModItems.GAL_X.get());
		tabData.accept(BloxfruitsModItems.CRIM_KIT.get());
		tabData.accept(BloxfruitsModItems.VENOM_1.get());
		tabData.accept(BloxfruitsModItems.DRAG_EAST.get());
		tabData.accept(BloxfruitsModItems.DRAG_EM_1.get());
		tabData.accept(BloxfruitsModItems.DEVINE_PORTAL_M_1.get());
		tabData.accept(BloxfruitsModItems.EMBER_DRAGON_M_1.get());
		tabData.accept(BloxfruitsModItems.EMBER_DRAG_2.get());
		tabData.accept(BloxfruitsModItems.GREEN_LIGHTNING.get());
		tabData.accept(BloxfruitsModItems.RED_LIGHTNING.get());
	}).withSearchBar().withTabsBefore(WEAPONS.getId()).build());
	/**
	 * The game-passes tab mixes plain items with blocks, and it follows the "other" tab.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GAME_PASSES = REGISTRY.register("game_passes", () -> CreativeModeTab.builder().title(Component.translatable("item_group.bloxfruits.game_passes")).icon(() -> new ItemStack(BloxfruitsModItems.NA.get())).displayItems((parameters, tabData) -> {
		tabData.accept(BloxfruitsModItems.GAME_PASS_DB.get());
		tabData.accept(BloxfruitsModItems.GAME_PASS_DK.get());
		// Creative tabs hold item stacks, not blocks. So each block holder is resolved and
		// converted to its item form with asItem() before it is added.
		tabData.accept(BloxfruitsModBlocks.FRUIT_LUCKY_BLOCK.get().asItem());
		tabData.accept(BloxfruitsModBlocks.TRADING_TABLE.get().asItem());
		tabData.accept(BloxfruitsModBlocks.BARRIELF.get().asItem());
		tabData.accept(BloxfruitsModBlocks.DARK_FIST_BLOCK.get().asItem());
		tabData.accept(BloxfruitsModBlocks.UNCOMMON_GIFT_1.get().asItem());
		tabData.accept(BloxfruitsModBlocks.RARE_GIFT_1.get().asItem());
		tabData.accept(BloxfruitsModBlocks.MYGHT_G.get().asItem());
		tabData.accept(BloxfruitsModBlocks.ADMIN_GIFT_1.get().asItem());
		tabData.accept(BloxfruitsModBlocks.SKINS_CHEST_1.get().asItem());
		tabData.accept(BloxfruitsModBlocks.LEGENDARY_GIFT.get().asItem());
		// After the block entries, the list goes back to plain items. They appear after the blocks
		// because accept order is display order.
		tabData.accept(BloxfruitsModItems.MUSIC_DISK_SEA_THEME_REMIX_GM_286.get());
		tabData.accept(BloxfruitsModItems.MULTI_FRUIT_JUICE.get());
	}).withSearchBar().withTabsBefore(OTHER.getId()).build());
	/**
	 * The coats tab is last in the chain, placed after game passes. It lists helmet and chestplate
	 * pieces, and its icon is one of its own entries.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> COATS = REGISTRY.register("coats", () -> CreativeModeTab.builder().title(Component.translatable("item_group.bloxfruits.coats")).icon(() -> new ItemStack(BloxfruitsModItems.DARK_COAT_CHESTPLATE.get())).displayItems((parameters, tabData) -> {
		tabData.accept(BloxfruitsModItems.SEVEN_DAY_CAPE_HELMET.get());
		tabData.accept(BloxfruitsModItems.SEVEN_DAY_CAPE_CHESTPLATE.get());
		tabData.accept(BloxfruitsModItems.CAPE_SEA_HELMET.get());
		tabData.accept(BloxfruitsModItems.CAPE_SEA_CHESTPLATE.get());
		tabData.accept(BloxfruitsModItems.DARK_COAT_CHESTPLATE.get());
		tabData.accept(BloxfruitsModItems.HOLY_DAY_CAPE_CHESTPLATE.get());
		tabData.accept(BloxfruitsModItems.SCARF_CHESTPLATE.get());
	}).withSearchBar().withTabsBefore(GAME_PASSES.getId()).build());

	/**
	 * This handler is invoked once for each creative tab whose contents are being built, including
	 * this mod's own tabs. Those tabs match none of the branches below and receive nothing extra.
	 * Entries accepted here are added to the existing vanilla contents of that tab.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The tab key is compared by identity. This works because vanilla resource keys are
		// interned, so the key for a given tab is the same instance everywhere. The if/else chain
		// means at most one branch runs per call.
		if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			// These spawn eggs are appended to the vanilla spawn-egg tab in this order, after the
			// vanilla eggs already there.
			tabData.accept(BloxfruitsModItems.MONKEY_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.PIRAT_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.BOS_SPIRAT_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.KING_GORRILL_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.CRIMINAL_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.CRIMINAL_2_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.NADZOR_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.SEND_MAN_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.GOLD_HUNTER_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.SKYGOLEM_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.SKYWARDEN_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.GOFMOLNEYA_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.AAAAAA_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.AAAAAB_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.GUBORG_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.DM_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.ABORIGINE_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.DARK_BARD_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.RIP_ZIOLES_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.RIPINDRA_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.MARINE_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.BRLAMY_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.CHARLOTTE_KATAKURI_SPAWN_EGG.get());
			tabData.accept(BloxfruitsModItems.BASIC_BOAT_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
			// This block's item form goes first in the food additions because it is accepted
			// before the three items below.
			tabData.accept(BloxfruitsModBlocks.FRUIR_RANDOM.get().asItem());
			tabData.accept(BloxfruitsModItems.DRAGON_TOCKEN_E.get());
			tabData.accept(BloxfruitsModItems.DRAGON_TOCKEN_VEST.get());
			tabData.accept(BloxfruitsModItems.LIGHT_FRUIT_V_2.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			tabData.accept(BloxfruitsModBlocks.TABLE.get().asItem());
			tabData.accept(BloxfruitsModBlocks.TB_2.get().asItem());
			tabData.accept(BloxfruitsModBlocks.RANDOM_FRUIT.get().asItem());
			tabData.accept(BloxfruitsModBlocks.CAKE.get().asItem());
			tabData.accept(BloxfruitsModBlocks.CAKE_BLOCK_2.get().asItem());
			tabData.accept(BloxfruitsModBlocks.BLOCK_3.get().asItem());
			tabData.accept(BloxfruitsModBlocks.SUGAR_BLOCK.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.COMBAT) {
			tabData.accept(BloxfruitsModItems.VVS.get());
			tabData.accept(BloxfruitsModItems.VVSS.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
			tabData.accept(BloxfruitsModItems.BUDDHA.get());
			tabData.accept(BloxfruitsModItems.TREX_CL.get());
			tabData.accept(BloxfruitsModItems.MAGNET.get());
		}
	}
}
