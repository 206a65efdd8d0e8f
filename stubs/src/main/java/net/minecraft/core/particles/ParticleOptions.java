// Stand-in for Minecraft's particle options: what is sent to draw a particle.
package net.minecraft.core.particles;

public interface ParticleOptions {
	String getTypeName();
}
