/*
 * Configures a plain block with custom break, step, place, hit and fall sounds from a NeoForge
 * deferred sound type, plus destroy time 1, explosion resistance 10 and the base-drum instrument.
 */
package net.mcreator.bloxfruits.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class RareGift1Block extends Block {
	public RareGift1Block(BlockBehaviour.Properties properties) {
		super(properties

				.sound(new DeferredSoundType(1, 1,
						() -> BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("bloxfruits:rareg")),
						() -> BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("ambient.crimson_forest.additions")),
						() -> BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("ambient.crimson_forest.mood")),
						() -> BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("ambient.basalt_deltas.loop")),
						() -> BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("ambient.basalt_deltas.additions"))))

				.strength(1f, 10f).instrument(NoteBlockInstrument.BASEDRUM));

	}
}
