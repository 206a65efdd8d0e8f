// Stand-in for Blaze3D's input constants: key codes and the key a key event names.
package com.mojang.blaze3d.platform;

import net.minecraft.client.input.KeyEvent;

public final class InputConstants {
	public static final int KEY_ESCAPE = 256;

	private InputConstants() {
	}

	public static Key getKey(KeyEvent event) {
		return new Key(event.key());
	}

	public static final class Key {
		private final int value;

		Key(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}
}
