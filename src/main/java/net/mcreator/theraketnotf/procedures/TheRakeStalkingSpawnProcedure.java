/*
 * Spawns a stalking Rake beside a tree near a player, in two steps spread over player ticks. At
 * the end of each player tick, a random daytime roll may set the player's "rakeSpawn" flag. On the
 * next call, the flag triggers a scan of nearby logs for a free ground spot just past the closest
 * tree. The mob is spawned there, and the flag is cleared whether or not a spot was found.
 */
package net.mcreator.theraketnotf.procedures;

import javax.annotation.Nullable;

import net.mcreator.theraketnotf.entity.TheRakeStaringEntity;
import net.mcreator.theraketnotf.init.TheRakeTnotfModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TheRakeStalkingSpawnProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase runs, so each player is handled once per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.level(), event.player.getX(), event.player.getY(), event.player.getZ(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().getBoolean("rakeSpawn")) {
		Level level = entity.level();
		double ex = entity.getX();
		double ey = entity.getY();
		double ez = entity.getZ();
		// The yaw gives a unit vector (cos, sin) used only for a small sideways nudge; non-players
		// use yaw 0.
		float playerYaw = (entity instanceof Player) ? ((Player) entity).getYRot() : 0F;
		double rightX = Math.cos(Math.toRadians(playerYaw));
		double rightZ = Math.sin(Math.toRadians(playerYaw));
		BlockPos bestPos = null;
		double bestDist = Double.MAX_VALUE;
		// The scan covers 101 × 101 columns and 12 heights (122,412 block reads) and ranks logs by
		// horizontal distance only. bestDist changes only when a spot passes every test, so a
		// nearer log with a bad spot does not block farther ones; with strict <, a tie keeps the
		// first log in scan order.
		for (int dx = -50; dx <= 50; dx++) {
			for (int dz = -50; dz <= 50; dz++) {
				for (int dy = -3; dy <= 8; dy++) {
					BlockPos checkPos = BlockPos.containing(ex + dx, ey + dy, ez + dz);
					if (level.getBlockState(checkPos).is(BlockTags.LOGS)) {
						double dist = Math.sqrt(dx * dx + dz * dz);
						if (dist < bestDist) {
							double treeX = checkPos.getX();
							double treeZ = checkPos.getZ();
							double dirX = treeX - ex;
							double dirZ = treeZ - ez;
							double len = Math.sqrt(dirX * dirX + dirZ * dirZ);
							// len is measured from the player's exact position to the log block's
							// corner; at 0 the direction is undefined and would divide by zero, so
							// that log is skipped.
							if (len == 0) continue;
							dirX /= len;
							dirZ /= len;
							// The spot is 2 blocks past the log on the line from the player, so
							// the tree stands between them. Example: player at (0, 64, 0), yaw 0,
							// log at block (10, 64, 0) gives direction (1, 0), spawnX 12.02 and
							// spawnZ 0, so block x 12, z 0.
							double spawnX = treeX + dirX * 2 + rightX * 0.02;
							double spawnZ = treeZ + dirZ * 2 + rightZ * 0.05;
							BlockPos groundPos = BlockPos.containing(spawnX, ey + dy, spawnZ);
							int i = 0;
							// Drops at most 15 blocks while the block below is empty, so a spot
							// over a deeper drop fails the onGround test.
							while (i < 15 && level.isEmptyBlock(groundPos.below())) {
								groundPos = groundPos.below();
								i++;
							}
							// Check for leaves or log at ground, or just above
							boolean noLeaves = !level.getBlockState(groundPos).is(BlockTags.LEAVES) && !level.getBlockState(groundPos.above()).is(BlockTags.LEAVES);
							boolean notLog = !level.getBlockState(groundPos).is(BlockTags.LOGS) && !level.getBlockState(groundPos.above()).is(BlockTags.LOGS);
							boolean onGround = !level.isEmptyBlock(groundPos.below());
							// Avoid suffocating
							boolean notSuffocating = !level.getBlockState(groundPos).isSuffocating(level, groundPos)
									&& !level.getBlockState(groundPos.above()).isSuffocating(level, groundPos.above());
							if (noLeaves && notLog && onGround && notSuffocating) {
								bestDist = dist;
								bestPos = groundPos;
							}
						}
					}
				}
			}
		}
		if (bestPos != null) {
			EntityType<?> mobType = TheRakeTnotfModEntities.THE_RAKE_STALKING.get();
			Mob mob = (Mob) mobType.create(level);
			if (mob != null) {
				mob.moveTo(bestPos.getX() + 0.5, bestPos.getY(), bestPos.getZ() + 0.5, 0, 0);
				level.addFreshEntity(mob);
			}
		}
		// Cleared even when no spot passed, so each roll gives one spawn attempt.
		entity.getPersistentData().putBoolean("rakeSpawn", false);
		}
		// Math.round of a value from [1, 960) is 1 only below 1.5, a chance of 0.5/959 ≈ 0.00052.
		// With the 30% roll, that is about 1 in 6,400 per daytime call, and only while no
		// TheRakeStaringEntity is in the 1000-wide box.
		if (world instanceof Level _lvl2 && (_lvl2.isDay() && Math.random() < 0.3 && Math.round(Mth.nextDouble(RandomSource.create(), 1, 960)) == 1 && world.getEntitiesOfClass(TheRakeStaringEntity.class, AABB.ofSize(new Vec3(x, y, z), 1000, 1000, 1000), e -> true).isEmpty()))
			entity.getPersistentData().putBoolean("rakeSpawn", true);
	}
}
