// Stand-in for Minecraft's immutable 3D vector.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x;
	public final double y;
	public final double z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static Vec3 atBottomCenterOf(BlockPos pos) {
		return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
	}

	public Vec3 add(Vec3 v) {
		return add(v.x, v.y, v.z);
	}

	public Vec3 add(double dx, double dy, double dz) {
		return new Vec3(this.x + dx, this.y + dy, this.z + dz);
	}

	public Vec3 subtract(Vec3 v) {
		return subtract(v.x, v.y, v.z);
	}

	public Vec3 subtract(double dx, double dy, double dz) {
		return add(-dx, -dy, -dz);
	}

	public Vec3 scale(double f) {
		return multiply(f, f, f);
	}

	public Vec3 multiply(double fx, double fy, double fz) {
		return new Vec3(this.x * fx, this.y * fy, this.z * fz);
	}

	public Vec3 lerp(Vec3 to, double delta) {
		return new Vec3(this.x + (to.x - this.x) * delta, this.y + (to.y - this.y) * delta, this.z + (to.z - this.z) * delta);
	}

	public Vec3 normalize() {
		double len = length();
		return len < 1.0E-5 ? ZERO : new Vec3(this.x / len, this.y / len, this.z / len);
	}

	public double dot(Vec3 v) {
		return this.x * v.x + this.y * v.y + this.z * v.z;
	}

	public Vec3 cross(Vec3 v) {
		return new Vec3(this.y * v.z - this.z * v.y, this.z * v.x - this.x * v.z, this.x * v.y - this.y * v.x);
	}

	public double length() {
		return Math.sqrt(lengthSqr());
	}

	public double lengthSqr() {
		return dot(this);
	}

	public double horizontalDistance() {
		return Math.sqrt(this.x * this.x + this.z * this.z);
	}

	public double distanceTo(Vec3 v) {
		return Math.sqrt(distanceToSqr(v));
	}

	public double distanceToSqr(Vec3 v) {
		return subtract(v).lengthSqr();
	}

	public static Vec3 directionFromRotation(float pitch, float yaw) {
		double yr = Math.toRadians(-yaw) - Math.PI;
		double pr = Math.toRadians(-pitch);
		double cp = -Math.cos(pr);
		return new Vec3(Math.sin(yr) * cp, Math.sin(pr), Math.cos(yr) * cp);
	}

	@Override
	public boolean equals(Object o) {
		// Compares with ==, unlike Minecraft, which uses Double.compare on each part, so here 0.0
		// and -0.0 match and a NaN part never matches itself.
		return o instanceof Vec3 v && v.x == this.x && v.y == this.y && v.z == this.z;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(this.x) * 961 + Double.hashCode(this.y) * 31 + Double.hashCode(this.z);
	}

	@Override
	public String toString() {
		// Rounds each part to two decimals, unlike Minecraft, which prints each part in full.
		return String.format(java.util.Locale.ROOT, "(%.2f, %.2f, %.2f)", this.x, this.y, this.z);
	}
}
