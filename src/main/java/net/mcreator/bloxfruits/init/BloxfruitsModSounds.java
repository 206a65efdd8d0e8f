/*
 * Registers seven variable-range sound events in the "bloxfruits" namespace through a NeoForge
 * deferred register. Each holder resolves to its SoundEvent only once the register has been
 * attached to the mod event bus and registration has run. The registry path of each entry matches
 * the identifier given to the event it creates, so sound definitions and code refer to the same
 * name.
 */
package net.mcreator.bloxfruits.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloxfruitsModSounds {
	/**
	 * Holds the registrations until they are bound. Every holder below stays unbound until this
	 * register is hooked to the mod event bus, so calling get() on one any earlier fails.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "bloxfruits");
	public static final DeferredHolder<SoundEvent, SoundEvent> ROCKET1 = REGISTRY.register("rocket1", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("bloxfruits", "rocket1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RK1 = REGISTRY.register("rk1", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("bloxfruits", "rk1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> OTHER = REGISTRY.register("other", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("bloxfruits", "other")));
	public static final DeferredHolder<SoundEvent, SoundEvent> UNCG = REGISTRY.register("uncg", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("bloxfruits", "uncg")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RAREG = REGISTRY.register("rareg", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("bloxfruits", "rareg")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GOODGIFT = REGISTRY.register("goodgift", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("bloxfruits", "goodgift")));
	/**
	 * Resource paths allow a hyphen, so the registry name keeps it, while the Java field swaps it
	 * for an underscore.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SEA_THEME_REMIX_GM_286 = REGISTRY.register("sea_theme_remix_gm-286",
			() -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("bloxfruits", "sea_theme_remix_gm-286")));
}
