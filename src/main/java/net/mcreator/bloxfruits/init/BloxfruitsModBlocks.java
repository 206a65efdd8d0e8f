/*
 * Declares each block of the mod as a deferred entry in a single block register for the
 * "bloxfruits" namespace. Each static field calls register while the class initialises, but that
 * call only records a name and a factory. The block object is built later, when the register
 * fires, and the factory is given a properties object. Other registers, such as the block-entity
 * one, keep these DeferredBlock fields and call get on them, which works only after block
 * registration has run.
 */
package net.mcreator.bloxfruits.init;

import java.util.function.Function;

import net.mcreator.bloxfruits.block.AdminGift1Block;
import net.mcreator.bloxfruits.block.BarrielfBlock;
import net.mcreator.bloxfruits.block.Block3Block;
import net.mcreator.bloxfruits.block.CakeBlock;
import net.mcreator.bloxfruits.block.CakeBlock2Block;
import net.mcreator.bloxfruits.block.DarkFistBlockBlock;
import net.mcreator.bloxfruits.block.DimensionGlassPortalBlock;
import net.mcreator.bloxfruits.block.FruirRANDOMBlock;
import net.mcreator.bloxfruits.block.FruitLuckyBlockBlock;
import net.mcreator.bloxfruits.block.LegendaryGiftBlock;
import net.mcreator.bloxfruits.block.MyghtGBlock;
import net.mcreator.bloxfruits.block.RandomFruitBlock;
import net.mcreator.bloxfruits.block.RareGift1Block;
import net.mcreator.bloxfruits.block.SiewhaterBlock;
import net.mcreator.bloxfruits.block.SkinsChest1Block;
import net.mcreator.bloxfruits.block.SugarBlockBlock;
import net.mcreator.bloxfruits.block.TableBlock;
import net.mcreator.bloxfruits.block.Tb2Block;
import net.mcreator.bloxfruits.block.TradingTableBlock;
import net.mcreator.bloxfruits.block.UncommonGift1Block;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloxfruitsModBlocks {
	/**
	 * Static fields initialise top to bottom, so REGISTRY has to stay above the entries. If it
	 * were moved below them, it would still be null when the first register call runs, and class
	 * loading would throw.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("bloxfruits");
	/**
	 * Each registry name is lowercase and must be unique within this register, because a duplicate
	 * name makes registration fail. The constant names mirror the registry names in upper case.
	 */
	public static final DeferredBlock<Block> SIEWHATER = register("siewhater", SiewhaterBlock::new);
	public static final DeferredBlock<Block> FRUIR_RANDOM = register("fruir_random", FruirRANDOMBlock::new);
	public static final DeferredBlock<Block> TABLE = register("table", TableBlock::new);
	public static final DeferredBlock<Block> TB_2 = register("tb_2", Tb2Block::new);
	public static final DeferredBlock<Block> RANDOM_FRUIT = register("random_fruit", RandomFruitBlock::new);
	public static final DeferredBlock<Block> FRUIT_LUCKY_BLOCK = register("fruit_lucky_block", FruitLuckyBlockBlock::new);
	public static final DeferredBlock<Block> CAKE = register("cake", CakeBlock::new);
	public static final DeferredBlock<Block> CAKE_BLOCK_2 = register("cake_block_2", CakeBlock2Block::new);
	public static final DeferredBlock<Block> BLOCK_3 = register("block_3", Block3Block::new);
	public static final DeferredBlock<Block> SUGAR_BLOCK = register("sugar_block", SugarBlockBlock::new);
	public static final DeferredBlock<Block> DIMENSION_GLASS_PORTAL = register("dimension_glass_portal", DimensionGlassPortalBlock::new);
	public static final DeferredBlock<Block> TRADING_TABLE = register("trading_table", TradingTableBlock::new);
	public static final DeferredBlock<Block> BARRIELF = register("barrielf", BarrielfBlock::new);
	public static final DeferredBlock<Block> DARK_FIST_BLOCK = register("dark_fist_block", DarkFistBlockBlock::new);
	public static final DeferredBlock<Block> UNCOMMON_GIFT_1 = register("uncommon_gift_1", UncommonGift1Block::new);
	public static final DeferredBlock<Block> RARE_GIFT_1 = register("rare_gift_1", RareGift1Block::new);
	public static final DeferredBlock<Block> MYGHT_G = register("myght_g", MyghtGBlock::new);
	public static final DeferredBlock<Block> ADMIN_GIFT_1 = register("admin_gift_1", AdminGift1Block::new);
	public static final DeferredBlock<Block> SKINS_CHEST_1 = register("skins_chest_1", SkinsChest1Block::new);
	public static final DeferredBlock<Block> LEGENDARY_GIFT = register("legendary_gift", LegendaryGiftBlock::new);

	/**
	 * registerBlock hands a BlockBehaviour.Properties object to the factory, so each block class
	 * needs a constructor that takes Properties and sets its own settings on it. The type
	 * parameter keeps the concrete block type for a caller, although every field here widens it to
	 * Block.
	 */
	private static <B extends Block> DeferredBlock<B> register(String name, Function<BlockBehaviour.Properties, ? extends B> supplier) {
		return REGISTRY.registerBlock(name, supplier);
	}
}
