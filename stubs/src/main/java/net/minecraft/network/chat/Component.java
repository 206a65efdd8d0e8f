// Stand-in for Minecraft's chat component: literal text or a translation key with arguments.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public final class Component {
	private final String text;
	private final boolean translatable;
	private final Object[] args;

	private Component(String text, boolean translatable, Object[] args) {
		this.text = text;
		this.translatable = translatable;
		this.args = args;
	}

	public static Component literal(String text) {
		return new Component(text, false, new Object[0]);
	}

	public static Component translatable(String key, Object... args) {
		return new Component(key, true, args);
	}

	public static Component empty() {
		return literal("");
	}

	/**
	 * The key of a translatable component, or the literal text.
	 */
	public String getKey() {
		return this.text;
	}

	public String getString() {
		return this.translatable ? String.format(Language.getInstance().getOrDefault(this.text), this.args) : this.text;
	}

	@Override
	public String toString() {
		return getString();
	}
}
