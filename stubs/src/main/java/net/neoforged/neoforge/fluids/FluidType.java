// Stand-in for NeoForge's fluid type: the shared properties of a fluid's forms.
package net.neoforged.neoforge.fluids;

import java.util.HashMap;
import java.util.Map;

import org.jspecify.annotations.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.common.SoundActions.SoundAction;

/**
 * This stub keeps only sounds, while NeoForge's fluid type also holds density, viscosity,
 * temperature and more.
 */
public class FluidType {
	private final Properties properties;

	public FluidType(Properties properties) {
		this.properties = properties;
	}

	public @Nullable SoundEvent getSound(SoundAction action) {
		return this.properties.sounds.get(action);
	}

	public static final class Properties {
		private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();

		private Properties() {
		}

		public static Properties create() {
			return new Properties();
		}

		public Properties sound(SoundAction action, SoundEvent sound) {
			this.sounds.put(action, sound);
			return this;
		}
	}
}
