// Stand-in for Minecraft's entity: position, motion, rotation, fire and freezing, moved each tick, and the data a mod keeps on it.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	private final UUID uuid = UUID.randomUUID();
	protected Level level;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	private boolean removed;
	private boolean shiftKeyDown, sprinting;
	private int remainingFireTicks;
	private int ticksFrozen;
	private final CompoundTag persistentData = new CompoundTag();
	public int tickCount;
	public boolean hurtMarked;
	/**
	 * Only reset in this stub: falling never adds to it as it does in the game, so nothing here
	 * deals fall damage.
	 */
	public double fallDistance;
	public int invulnerableTime;
	public boolean horizontalCollision;
	protected final RandomSource random = RandomSource.create();

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return this.type;
	}

	public int getId() {
		return this.id;
	}

	public UUID getUUID() {
		return this.uuid;
	}

	public Level level() {
		return this.level;
	}

	public DamageSources damageSources() {
		return this.level.damageSources();
	}

	public RandomSource getRandom() {
		return this.random;
	}

	public void tick() {
		this.tickCount++;
		if (this.invulnerableTime > 0)
			this.invulnerableTime--;
		this.horizontalCollision = false;
		// Unlike the game, which moves entities in their travel step with gravity, this stub moves
		// every entity here by its motion, with no gravity, and scales all three axes by 0.91 a
		// tick.
		if (this.deltaMovement.lengthSqr() > 0) {
			Vec3 wanted = this.deltaMovement;
			Vec3 moved = collide(wanted);
			this.horizontalCollision = moved.x != wanted.x || moved.z != wanted.z;
			this.position = this.position.add(moved);
			this.deltaMovement = new Vec3(moved.x != wanted.x ? 0 : wanted.x, moved.y != wanted.y ? 0 : wanted.y, moved.z != wanted.z ? 0 : wanted.z).scale(0.91);
			if (this.deltaMovement.lengthSqr() < 1.0E-6)
				this.deltaMovement = Vec3.ZERO;
		}
		if (this.remainingFireTicks > 0) {
			if (!fireImmune() && this.remainingFireTicks % 20 == 0)
				hurt(damageSources().onFire(), 1.0F);
			this.remainingFireTicks--;
			if (isInWater())
				clearFire();
		}
	}

	/**
	 * How far the entity gets of a move: the blocks with a collision shape in the way stop it, up
	 * and down first, then along x, then along z.
	 */
	private Vec3 collide(Vec3 move) {
		// Only block collision shapes stop a move here; the game also stops moves at the world
		// border and lets entities step up low ledges.
		AABB box = getBoundingBox();
		double y = collideAxis(box, 1, move.y);
		box = box.move(0, y, 0);
		double x = collideAxis(box, 0, move.x);
		box = box.move(x, 0, 0);
		return new Vec3(x, y, collideAxis(box, 2, move.z));
	}

	private double collideAxis(AABB box, int axis, double d) {
		if (d == 0)
			return 0;
		double[] min = { box.minX, box.minY, box.minZ };
		double[] max = { box.maxX, box.maxY, box.maxZ };
		double[] lo = min.clone();
		double[] hi = max.clone();
		if (d > 0)
			hi[axis] += d;
		else
			lo[axis] += d;
		for (int x = (int) Math.floor(lo[0]); x <= (int) Math.floor(hi[0] - 1.0E-7); x++)
			for (int y = (int) Math.floor(lo[1]); y <= (int) Math.floor(hi[1] - 1.0E-7); y++)
				for (int z = (int) Math.floor(lo[2]); z <= (int) Math.floor(hi[2] - 1.0E-7); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					if (this.level.getBlockState(pos).getCollisionShape(this.level, pos).isEmpty())
						continue;
					int b = axis == 0 ? x : axis == 1 ? y : z;
					if (d > 0 && b >= max[axis] - 1.0E-7)
						d = Math.min(d, b - max[axis]);
					else if (d < 0 && b + 1 <= min[axis] + 1.0E-7)
						d = Math.max(d, b + 1 - min[axis]);
				}
		return d;
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public void kill() {
		remove();
	}

	public void remove() {
		this.removed = true;
	}

	public void discard() {
		remove();
	}

	public boolean isRemoved() {
		return this.removed;
	}

	public boolean isAlive() {
		return !this.removed;
	}

	public double getX() {
		return this.position.x;
	}

	public double getY() {
		return this.position.y;
	}

	public double getZ() {
		return this.position.z;
	}

	public Vec3 position() {
		return this.position;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(this.position);
	}

	public void setPos(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public void setPos(Vec3 pos) {
		this.position = pos;
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
		resetFallDistance();
	}

	public float getBbWidth() {
		return this.type.getWidth();
	}

	public float getBbHeight() {
		return this.type.getHeight();
	}

	public float getEyeHeight() {
		return getBbHeight() * 0.85F;
	}

	public AABB getBoundingBox() {
		double w = getBbWidth() / 2.0;
		return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w);
	}

	public Vec3 getEyePosition() {
		return new Vec3(getX(), getY() + getEyeHeight(), getZ());
	}

	public Vec3 getLookAngle() {
		return Vec3.directionFromRotation(this.xRot, this.yRot);
	}

	public Vec3 getDeltaMovement() {
		return this.deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void push(double x, double y, double z) {
		setDeltaMovement(this.deltaMovement.add(x, y, z));
	}

	public float getYRot() {
		return this.yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return this.xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public void setYHeadRot(float yHeadRot) {
	}

	public boolean isShiftKeyDown() {
		return this.shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean isSprinting() {
		return this.sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean fireImmune() {
		return this.type.fireImmune();
	}

	public boolean isOnFire() {
		return this.remainingFireTicks > 0 && !fireImmune();
	}

	public void igniteForSeconds(float seconds) {
		this.remainingFireTicks = Math.max(this.remainingFireTicks, (int) (seconds * 20));
	}

	public int getRemainingFireTicks() {
		return this.remainingFireTicks;
	}

	public void setRemainingFireTicks(int ticks) {
		this.remainingFireTicks = ticks;
	}

	public void clearFire() {
		this.remainingFireTicks = 0;
	}

	public int getTicksFrozen() {
		return this.ticksFrozen;
	}

	public void setTicksFrozen(int ticks) {
		this.ticksFrozen = ticks;
	}

	public int getTicksRequiredToFreeze() {
		return 140;
	}

	public boolean isInWater() {
		// Only the fluid in the block at the feet counts here, where the game checks water contact
		// across the whole bounding box.
		return this.level.getFluidState(blockPosition()).is(FluidTags.WATER);
	}

	/**
	 * Data a mod keeps on the entity, which the game saves with it.
	 */
	public CompoundTag getPersistentData() {
		return this.persistentData;
	}

	public void resetFallDistance() {
		this.fallDistance = 0;
	}

	public double distanceTo(Entity other) {
		return Math.sqrt(distanceToSqr(other));
	}

	public double distanceToSqr(Entity other) {
		return this.position.distanceToSqr(other.position);
	}

	public double distanceToSqr(double x, double y, double z) {
		return distanceToSqr(new Vec3(x, y, z));
	}

	public double distanceToSqr(Vec3 pos) {
		return this.position.distanceToSqr(pos);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "#" + this.id;
	}
}
