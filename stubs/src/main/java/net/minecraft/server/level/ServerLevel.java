// Stand-in for Minecraft's server level: the server's world, which sends particles and ticks.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
	public ServerLevel() {
		super(false);
	}

	/**
	 * Particles are not drawn here: the level counts them by type at their position.
	 */
	public int sendParticles(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		addEffect(new Effect("particle", options.getTypeName(), new Vec3(x, y, z), Math.max(count, 1), getGameTime()));
		return count;
	}
}
