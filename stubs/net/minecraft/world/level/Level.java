// Stand-in for Minecraft's net.minecraft.world.level.Level: an in-memory world whose events print a line each.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.create("overworld");
	public static final int MAX_BUILD_HEIGHT = 320;
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final Map<Long, Holder<Biome>> biomes = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	public final List<String> log = new ArrayList<>();
	private long dayTime;

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public void say(String line) {
		log.add("[" + dayTime + "] " + line);
		System.out.println(log.get(log.size() - 1));
	}

	@Override
	public boolean isClientSide() {
		return clientSide;
	}

	public ResourceKey<Level> m_46472_() {
		return f_46428_;
	}

	public long getDayTime() {
		return dayTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public boolean isDay() {
		// Set by a day-time threshold in this stub; Minecraft's isDay reads the sky darkening and
		// the dimension instead.
		return dayTime % 24000 < 13000;
	}

	public int m_141937_() {
		// Fixed at -64 here; Minecraft takes the bottom from the dimension type.
		return -64;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
	}

	public FluidState m_6425_(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	public boolean isEmptyBlock(BlockPos pos) {
		return getBlockState(pos).isAir();
	}

	public boolean m_46859_(BlockPos pos) {
		return isEmptyBlock(pos);
	}

	@Override
	public boolean canSeeSky(BlockPos pos) {
		// Any non-air block above blocks the sky here, glass and leaves included; Minecraft judges
		// by sky light.
		for (int y = pos.getY() + 1; y < MAX_BUILD_HEIGHT; y++)
			if (!isEmptyBlock(new BlockPos(pos.getX(), y, pos.getZ())))
				return false;
		return true;
	}

	// flag 1 (block update) marks a change the player would notice; world building uses flag 2
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (state.m_60734_() == Blocks.AIR)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (state.m_60734_() instanceof EntityBlock entityBlock)
			blockEntities.put(pos, entityBlock.newBlockEntity(pos, state));
		else
			blockEntities.remove(pos);
		if ((flags & 1) != 0)
			say("placed " + state.m_60734_() + " at " + pos);
		// Always true here; Minecraft returns false for a position outside the world or for no
		// change.
		return true;
	}

	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		return setBlock(pos, state, flags);
	}

	public boolean destroyBlock(BlockPos pos, boolean drop) {
		BlockState state = getBlockState(pos);
		if (state.isAir())
			return false;
		// The drop argument is ignored, so nothing drops, unlike Minecraft.
		setBlock(pos, Blocks.AIR.m_49966_(), 2);
		say("broke " + state.m_60734_() + " at " + pos);
		return true;
	}

	public Holder<Biome> m_204166_(BlockPos pos) {
		return biomes.getOrDefault(columnKey(pos.getX(), pos.getZ()), Biomes.PLAINS);
	}

	public void setBiome(int x, int z, Holder<Biome> biome) {
		biomes.put(columnKey(x, z), biome);
	}

	private static long columnKey(int x, int z) {
		return ((long) x << 32) ^ (z & 0xffffffffL);
	}

	public BlockHitResult clip(ClipContext context) {
		Vec3 from = context.from(), to = context.to();
		double length = Math.sqrt(Math.pow(to.x - from.x, 2) + Math.pow(to.y - from.y, 2) + Math.pow(to.z - from.z, 2));
		// Samples points 0.05 apart and ignores the fluid mode and entity; Minecraft steps through
		// every block the segment crosses.
		int steps = (int) Math.ceil(length / 0.05);
		for (int i = 0; i <= steps; i++) {
			double t = steps == 0 ? 0 : (double) i / steps;
			BlockPos pos = BlockPos.containing(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
			BlockState state = getBlockState(pos);
			boolean solid = context.block() == ClipContext.Block.VISUAL ? !state.getVisualShape().isEmpty() : !state.getCollisionShape(this, pos).isEmpty();
			if (solid)
				return new BlockHitResult(HitResult.Type.BLOCK, pos);
		}
		return new BlockHitResult(HitResult.Type.MISS, BlockPos.containing(to.x, to.y, to.z));
	}

	public BlockHitResult m_45547_(ClipContext context) {
		return clip(context);
	}

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		say("added " + entity);
		return true;
	}

	public boolean m_7967_(Entity entity) {
		return addFreshEntity(entity);
	}

	public void removeEntity(Entity entity) {
		if (entities.remove(entity))
			say("removed " + entity);
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public List<Player> players() {
		return getEntitiesOfClass(Player.class, null, e -> true);
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities)
			if (type.isInstance(entity) && (box == null || box.intersects(entity.getBoundingBox())) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	public Player getNearestPlayer(Entity entity, double distance) {
		return players().stream().filter(p -> !p.isSpectator() && (distance < 0 || entity.distanceToSqr(p.getX(), p.getY(), p.getZ()) < distance * distance))
				.min(Comparator.comparingDouble(p -> entity.distanceToSqr(p.getX(), p.getY(), p.getZ()))).orElse(null);
	}

	public Player m_45930_(Entity entity, double distance) {
		return getNearestPlayer(entity, distance);
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		say("sound " + sound + " at " + pos);
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos, sound, source, volume, pitch);
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
		// Logs like playSound here; in Minecraft this does nothing on the server.
		playSound(null, BlockPos.containing(x, y, z), sound, source, volume, pitch);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
		playLocalSound(x, y, z, sound, source, volume, pitch, delayed);
	}
}
