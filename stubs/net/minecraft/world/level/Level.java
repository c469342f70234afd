// Stand-in for Minecraft 1.19.2 / Forge 43: a level: its entities and blocks. Below GROUND_Y every block not set otherwise is stone, above it air.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.create(new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = ResourceKey.create(new ResourceLocation("the_nether"));
	public static final ResourceKey<Level> f_46430_ = ResourceKey.create(new ResourceLocation("the_end"));
	public static final int GROUND_Y = 64;
	public static final int MIN_Y = -64, MAX_Y = 320, SEA_LEVEL = 63;
	protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final ResourceKey<Level> dimension;

	protected Level(ResourceKey<Level> dimension) {
		this.dimension = dimension;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	/** The live entities, in the order they were added. */
	public List<Entity> entities() {
		return new ArrayList<>(entities.values());
	}

	@Override
	public boolean m_7967_(Entity entity) {
		if (entities.putIfAbsent(entity.m_20148_(), entity) != null)
			return false;
		entity.f_19853_ = this;
		return true;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity.m_20148_(), entity);
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities.values())
			if (type.isInstance(entity) && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	@Override
	public List<? extends Player> m_6907_() {
		return entities.values().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	@Nullable
	public Player m_46003_(UUID uuid) {
		return entities.get(uuid) instanceof Player player ? player : null;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		if (state != null)
			return state;
		return pos.m_123342_() < GROUND_Y && pos.m_123342_() >= MIN_Y ? Blocks.f_50069_.m_49966_() : Blocks.f_50016_.m_49966_();
	}

	@Override
	public FluidState m_6425_(BlockPos pos) {
		return m_8055_(pos).m_60819_();
	}

	/** The y just above the highest block of the column that blocks motion (or, for WORLD_SURFACE, is not air). */
	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
			BlockState state = m_8055_(new BlockPos(x, y, z));
			// MOTION_BLOCKING_NO_LEAVES is scanned just like MOTION_BLOCKING here, so leaves
			// count; Minecraft's heightmap of that kind skips leaves.
			if (type == Heightmap.Types.WORLD_SURFACE ? state.m_60734_() != Blocks.f_50016_ : state.blocksMotion())
				return y + 1;
		}
		return MIN_Y;
	}

	/** At or above sea level: nothing above; below it: the sky is seen from sea level down through water and see-through blocks. */
	@Override
	public boolean m_46861_(BlockPos pos) {
		if (pos.m_123342_() >= SEA_LEVEL)
			return pos.m_123342_() >= m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
		if (SEA_LEVEL < m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_()))
			return false;
		for (int y = SEA_LEVEL - 1; y > pos.m_123342_(); y--)
			if (m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60734_().solid)
				return false;
		return true;
	}

	/** Marches along the ray and stops at the first block that is solid or holds a fluid. */
	public BlockHitResult m_45547_(ClipContext context) {
		// The context's block and fluid modes are never read, unlike Minecraft, where they choose
		// which shapes and fluids stop the ray.
		Vec3 step = context.to.m_82549_(context.from.m_82490_(-1));
		int steps = (int) Math.ceil(Math.sqrt(step.m_82557_(Vec3.f_82478_)) / 0.05);
		for (int i = 0; i <= steps; i++) {
			Vec3 point = context.from.m_82549_(step.m_82490_(steps == 0 ? 0 : (double) i / steps));
			BlockPos pos = new BlockPos(point.f_82479_, point.f_82480_, point.f_82481_);
			if (m_8055_(pos).blocksMotion())
				return new BlockHitResult(HitResult.Type.BLOCK, pos);
		}
		return new BlockHitResult(HitResult.Type.MISS, new BlockPos(context.to.f_82479_, context.to.f_82480_, context.to.f_82481_));
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored: no neighbour updates or client notices follow, as they would in
		// Minecraft.
		if (pos.m_123342_() < MIN_Y || pos.m_123342_() >= MAX_Y)
			return false;
		blocks.put(pos, state);
		return true;
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		// The position is ignored and a default difficulty returned, unlike Minecraft, which
		// derives it from the level's difficulty, time and local inhabited time.
		return new DifficultyInstance();
	}
}
