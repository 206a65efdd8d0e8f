// Stand-in for Minecraft's level: blocks in a map, entities in a list, game time, and the sounds and particles it counted.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements BlockGetter {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension")), Identifier.withDefaultNamespace("overworld"));
	private final boolean isClientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final DamageSources damageSources = new DamageSources();
	private final RandomSource random = RandomSource.create();
	private final List<Effect> effects = new ArrayList<>();
	protected long gameTime;

	/**
	 * A sound played or particles sent at a position: what a look at the level shows of them.
	 */
	public record Effect(String kind, String id, Vec3 pos, int count, long time) {
	}

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public boolean isClientSide() {
		return this.isClientSide;
	}

	public ResourceKey<Level> dimension() {
		return OVERWORLD;
	}

	public long getGameTime() {
		return this.gameTime;
	}

	public RandomSource getRandom() {
		return this.random;
	}

	/**
	 * Whether the entity may change the block at pos. The host runs as an integrated game, which
	 * protects no spawn area, and has no world border, so it may anywhere.
	 */
	public boolean mayInteract(Entity entity, BlockPos pos) {
		return true;
	}

	public DamageSources damageSources() {
		return this.damageSources;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
		return this.blockEntities.get(pos);
	}

	@Override
	public FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	/**
	 * Ignores the flags and does no neighbour updates. It returns true even when nothing changed,
	 * where the game returns false for an unchanged state.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (state.isAir())
			this.blocks.remove(pos);
		else
			this.blocks.put(pos, state);
		if (old.getBlock() != state.getBlock()) {
			BlockEntity oldEntity = this.blockEntities.remove(pos);
			if (oldEntity != null)
				oldEntity.preRemoveSideEffects(pos, old);
			if (state.getBlock() instanceof EntityBlock entityBlock) {
				BlockEntity entity = entityBlock.newBlockEntity(pos, state);
				if (entity != null) {
					entity.setLevel(this);
					this.blockEntities.put(pos, entity);
				}
			}
		}
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, 3);
	}

	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		return destroyBlock(pos, dropBlock, null);
	}

	/**
	 * Sets air in place of the block, dropping the block's item when asked.
	 */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
		BlockState state = getBlockState(pos);
		if (state.isAir())
			return false;
		// Drops one item of the block itself rather than rolling the block's loot table as the
		// game does.
		if (dropBlock && state.getBlock().properties().hasLootTable() && !state.getBlock().asItem().equals(net.minecraft.world.item.Items.AIR))
			addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(state.getBlock())));
		// Plays the break sound directly through playSound, so it is recorded here as a sound
		// effect.
		playSound(null, pos, state.getSoundType().getBreakSound(), SoundSource.BLOCKS, 1.0F, 1.0F);
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	/**
	 * Adds every entity it is given, duplicates included, and always reports success.
	 */
	public boolean addFreshEntity(Entity entity) {
		this.entities.add(entity);
		return true;
	}

	public List<Entity> getAllEntities() {
		return this.entities;
	}

	public @Nullable Entity getEntity(int id) {
		for (Entity e : this.entities)
			if (e.getId() == id)
				return e;
		return null;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return getEntitiesOfClass(type, box, e -> true);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (Entity e : this.entities)
			if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(type.cast(e)))
				found.add(type.cast(e));
		return found;
	}

	public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
		List<Entity> found = getEntitiesOfClass(Entity.class, box, predicate);
		found.remove(except);
		return found;
	}

	/**
	 * Whether the box overlaps no block with a collision shape.
	 */
	public boolean noCollision(Entity entity, AABB box) {
		// Only blocks with a full-cube collision shape are checked. Entity collisions and the
		// world border, which the game also checks, are not.
		for (int x = (int) Math.floor(box.minX); x <= (int) Math.floor(box.maxX - 1.0E-7); x++)
			for (int y = (int) Math.floor(box.minY); y <= (int) Math.floor(box.maxY - 1.0E-7); y++)
				for (int z = (int) Math.floor(box.minZ); z <= (int) Math.floor(box.maxZ - 1.0E-7); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					if (!getBlockState(pos).getCollisionShape(this, pos).isEmpty())
						return false;
				}
		return true;
	}

	/**
	 * Walks the ray in small steps through the block map: the first block with a collision shape
	 * (or a fluid, when the context asks for fluids) stops it, hit where the ray enters its face.
	 */
	public BlockHitResult clip(ClipContext context) {
		Vec3 from = context.getFrom();
		Vec3 to = context.getTo();
		Vec3 delta = to.subtract(from);
		int steps = Math.max(1, (int) Math.ceil(delta.length() / 0.05));
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			Vec3 point = from.add(delta.scale((double) i / steps));
			BlockPos pos = BlockPos.containing(point);
			if (pos.equals(last))
				continue;
			BlockState state = getBlockState(pos);
			boolean fluidHit = context.fluid() != ClipContext.Fluid.NONE && !state.getFluidState().isEmpty();
			// Tests only whole-block collision shapes, whatever block shape the clip context asks
			// for. The game follows the block's exact outline or collision shape.
			if (!state.getCollisionShape(this, pos).isEmpty() || fluidHit)
				return new BlockHitResult(new AABB(pos).clip(from, to).orElse(point), faceEntered(last, pos), pos, false);
			last = pos;
		}
		return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to));
	}

	private static Direction faceEntered(@Nullable BlockPos from, BlockPos to) {
		if (from == null)
			return Direction.UP;
		if (from.getY() != to.getY())
			return from.getY() > to.getY() ? Direction.UP : Direction.DOWN;
		if (from.getX() != to.getX())
			return from.getX() > to.getX() ? Direction.EAST : Direction.WEST;
		return from.getZ() > to.getZ() ? Direction.SOUTH : Direction.NORTH;
	}

	public void playSound(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(entity, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(@Nullable Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Nothing is sent to players: the sound is only recorded as an effect. The entity, source,
		// volume and pitch are ignored.
		this.effects.add(new Effect("sound", sound == null ? "null" : sound.location().toString(), new Vec3(x, y, z), 1, this.gameTime));
	}

	public void playSound(@Nullable Entity entity, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
		playSound(entity, x, y, z, sound.value(), source, volume, pitch);
	}

	protected void addEffect(Effect effect) {
		this.effects.add(effect);
	}

	/**
	 * Takes what the level counted within the radius of a position since the last look.
	 */
	public List<Effect> takeEffectsNear(Vec3 pos, double radius) {
		List<Effect> near = new ArrayList<>();
		this.effects.removeIf(e -> e.pos().distanceTo(pos) <= radius && near.add(e));
		return near;
	}

	public Map<String, Integer> countEffects(List<Effect> effects) {
		Map<String, Integer> counts = new LinkedHashMap<>();
		for (Effect e : effects)
			counts.merge(e.kind() + " " + e.id(), e.count(), Integer::sum);
		return counts;
	}

	public void tick() {
		this.gameTime++;
		// Nothing draws the counted effects, so those older than a minute of game time are let go.
		int old = 0;
		while (old < this.effects.size() && this.effects.get(old).time() < this.gameTime - 1200)
			old++;
		this.effects.subList(0, old).clear();
		for (Entity e : new ArrayList<>(this.entities))
			if (!e.isRemoved())
				e.tick();
		this.entities.removeIf(Entity::isRemoved);
	}
}
