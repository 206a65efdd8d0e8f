// Stand-in for Minecraft's language table, read from the mods' assets/<ns>/lang/en_us.json.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Language {
	private static final Pattern ENTRY = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
	private static final Language INSTANCE = new Language();
	private final Map<String, String> entries = new HashMap<>();

	public static Language getInstance() {
		return INSTANCE;
	}

	/**
	 * Reads the flat string entries of a JSON language file.
	 */
	public void load(String json) {
		Matcher m = ENTRY.matcher(json);
		while (m.find())
			this.entries.put(m.group(1), m.group(2).replace("\\\"", "\"").replace("\\\\", "\\"));
	}

	public String getOrDefault(String key) {
		return this.entries.getOrDefault(key, key);
	}
}
