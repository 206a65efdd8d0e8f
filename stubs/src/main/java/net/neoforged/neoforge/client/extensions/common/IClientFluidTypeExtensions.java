// Stand-in for NeoForge's client fluid type extensions (the mod keeps every hook at its default).
package net.neoforged.neoforge.client.extensions.common;

public interface IClientFluidTypeExtensions {
}
