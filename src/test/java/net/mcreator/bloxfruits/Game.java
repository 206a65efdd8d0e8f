package net.mcreator.bloxfruits;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.Main;
import net.neoforged.fml.ModLoader;

/**
 * Loads the mod once through the host's loader and runs console commands, returning what the
 * console printed.
 */
public final class Game {
	public static final ModLoader LOADER = new ModLoader();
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

	public static synchronized String run(String... lines) {
		BUFFER.reset();
		for (String line : lines)
			CONSOLE.run(line);
		return BUFFER.toString(StandardCharsets.UTF_8);
	}
}
