// Stand-in for NeoForge's setter of one slot of a resource handler.
package net.neoforged.neoforge.transfer;

@FunctionalInterface
public interface IndexModifier<T> {
	void set(int index, T resource, int amount);
}
