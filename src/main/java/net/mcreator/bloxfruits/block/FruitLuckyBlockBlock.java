/*
 * Plain block with gravel sounds, destroy time 1 and explosion resistance 10; FruitLuckyBlockCase
 * replaces its drops.
 */
package net.mcreator.bloxfruits.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FruitLuckyBlockBlock extends Block {
    public FruitLuckyBlockBlock(BlockBehaviour.Properties properties) {
        super(properties.sound(SoundType.GRAVEL).strength(1f, 10f));
    }
}
