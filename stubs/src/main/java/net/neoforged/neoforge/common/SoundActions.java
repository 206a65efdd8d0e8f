// Stand-in for NeoForge's named sound actions a fluid type gives a sound for.
package net.neoforged.neoforge.common;

public final class SoundActions {
	public static final SoundAction BUCKET_FILL = new SoundAction("bucket_fill");
	public static final SoundAction BUCKET_EMPTY = new SoundAction("bucket_empty");

	/**
	 * NeoForge keeps this as its own class in this package; only the constants are named by the
	 * mod, so it sits here.
	 */
	public record SoundAction(String name) {
	}
}
