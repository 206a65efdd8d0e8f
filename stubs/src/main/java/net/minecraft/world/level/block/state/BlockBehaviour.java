// Stand-in for Minecraft's block behaviour and its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public Properties properties() {
		return this.properties;
	}

	public static class Properties {
		SoundType soundType = SoundType.STONE;
		float destroyTime;
		float explosionResistance;
		NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
		boolean hasCollision = true;
		boolean noLootTable;
		boolean replaceable;

		public static Properties of() {
			return new Properties();
		}

		/**
		 * The id is ignored here. The game stores it and requires it before a block can be built
		 * from these properties.
		 */
		public Properties setId(ResourceKey<Block> id) {
			return this;
		}

		public Properties sound(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0.0F, explosionResistance);
			return this;
		}

		public Properties strength(float strength) {
			return strength(strength, strength);
		}

		public Properties instrument(NoteBlockInstrument instrument) {
			this.instrument = instrument;
			return this;
		}

		public Properties noCollision() {
			this.hasCollision = false;
			return this;
		}

		public Properties noLootTable() {
			this.noLootTable = true;
			return this;
		}

		public Properties replaceable() {
			this.replaceable = true;
			return this;
		}

		public SoundType soundType() {
			return this.soundType;
		}

		public float destroyTime() {
			return this.destroyTime;
		}

		public float explosionResistance() {
			return this.explosionResistance;
		}

		public NoteBlockInstrument instrument() {
			return this.instrument;
		}

		public boolean hasCollision() {
			return this.hasCollision;
		}

		public boolean isReplaceable() {
			return this.replaceable;
		}

		public boolean hasLootTable() {
			return !this.noLootTable;
		}
	}
}
