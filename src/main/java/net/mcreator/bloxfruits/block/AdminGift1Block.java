/*
 * Plain block with sounds looked up in the sound registry when needed, destroy time 1, explosion
 * resistance 10 and the base-drum note-block instrument; it adds no behaviour of its own.
 */
package net.mcreator.bloxfruits.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class AdminGift1Block extends Block {
    public AdminGift1Block(BlockBehaviour.Properties properties) {
        // DeferredSoundType takes volume, pitch, then break, step, place, hit and fall sounds, so
        // breaking plays bloxfruits:goodgift, placing plays the basalt-deltas mood and falling
        // plays the basalt-deltas loop.
        super(properties.sound(new DeferredSoundType(1.0f, 1.0f,
                () -> BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("bloxfruits:goodgift")),
                () -> BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("ambient.basalt_deltas.additions")),
                () -> BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("ambient.basalt_deltas.mood")),
                () -> BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("ambient.basalt_deltas.additions")),
                () -> BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("ambient.basalt_deltas.loop"))))
                .strength(1.0f, 10.0f).instrument(NoteBlockInstrument.BASEDRUM));
    }
}
