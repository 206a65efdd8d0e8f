/*
 * Loads the mod once in a static initializer and keeps one console that writes to a shared
 * in-memory buffer. run clears that buffer, feeds each command line to the console in order and
 * returns everything printed as UTF-8 text. summon and attack build their console commands on top
 * of run, and summon reads the new entity's id back out of that text.
 */
package net.mcreator.bloxfruits;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.server.Main;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.ModLoader;

/**
 * Loads the mod once through the host's loader and runs console commands, returning what the
 * console printed.
 */
public final class Game {
	public static final ModLoader LOADER = new ModLoader();
	/**
	 * Captures the digits after '#' in a line such as "summoned bloxfruits:monkey #42", so summon
	 * then looks up "#42".
	 */
	private static final Pattern SUMMONED = Pattern.compile("summoned \\S+ #(\\d+)");
	private static final ByteArrayOutputStream BUFFER = new ByteArrayOutputStream();
	public static final Main CONSOLE;

	static {
		try {
			LOADER.load();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
		CONSOLE = new Main(LOADER, new PrintStream(BUFFER, true, StandardCharsets.UTF_8));
	}

	private Game() {
	}

	/**
	 * Synchronized because every caller shares BUFFER. The reset keeps one call's text from
	 * carrying the previous call's output.
	 */
	public static synchronized String run(String... lines) {
		BUFFER.reset();
		for (String line : lines)
			CONSOLE.run(line);
		return BUFFER.toString(StandardCharsets.UTF_8);
	}

	public static LivingEntity summon(String type, int x, int z) {
		Matcher m = SUMMONED.matcher(run("summon bloxfruits:" + type + " " + x + " 0 " + z));
		if (!m.find())
			throw new AssertionError("no " + type + " summoned");
		return (LivingEntity) CONSOLE.entity("#" + m.group(1));
	}

	public static String attack(String name, LivingEntity target) {
		return run("attack " + name + " #" + target.getId());
	}

	public static int count(String text, String part) {
		// The limit of -1 keeps trailing empty strings, so a match at the very end still counts.
		// For example, "a,b," split on "," gives three parts, so the result is 2.
		return text.split(Pattern.quote(part), -1).length - 1;
	}
}
