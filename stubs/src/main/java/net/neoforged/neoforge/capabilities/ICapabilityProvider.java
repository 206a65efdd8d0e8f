// Stand-in for NeoForge's provider of a capability for one object and context.
package net.neoforged.neoforge.capabilities;

import org.jspecify.annotations.Nullable;

@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
	@Nullable T getCapability(O object, C context);
}
