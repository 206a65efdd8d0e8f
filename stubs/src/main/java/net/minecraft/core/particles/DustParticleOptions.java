// Stand-in for Minecraft's coloured dust particle.
package net.minecraft.core.particles;

public record DustParticleOptions(int color, float scale) implements ParticleOptions {
	@Override
	public String getTypeName() {
		return "minecraft:dust";
	}
}
