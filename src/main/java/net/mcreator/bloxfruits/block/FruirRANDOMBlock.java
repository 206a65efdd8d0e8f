/*
 * Plain block with gravel sounds, destroy time 1, explosion resistance 10 and the snare note-block
 * instrument; it has no behaviour of its own.
 */
package net.mcreator.bloxfruits.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class FruirRANDOMBlock extends Block {
    public FruirRANDOMBlock(BlockBehaviour.Properties properties) {
        super(properties.sound(SoundType.GRAVEL).strength(1f, 10f).instrument(NoteBlockInstrument.SNARE));
    }
}
