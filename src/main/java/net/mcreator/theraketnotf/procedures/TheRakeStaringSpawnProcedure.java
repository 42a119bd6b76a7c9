package net.mcreator.theraketnotf.procedures;

import javax.annotation.Nullable;

import net.mcreator.theraketnotf.entity.TheRakeEntity;
import net.mcreator.theraketnotf.entity.TheRakeStalkingEntity;
import net.mcreator.theraketnotf.init.TheRakeTnotfModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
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
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the Forge event bus. It runs for every player tick on both logical sides.
 */
@Mod.EventBusSubscriber
public class TheRakeStaringSpawnProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Acts only in the END phase, so it runs once per tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(),
					event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z,
			Entity entity) {
		if (entity == null)
			return;
		// Spawn the staring Rake in front of or behind the player
		if (entity.getPersistentData().m_128471_("rakesSpawn")) {
			// The cast assumes the entity is a player. This holds for the tick handler, but not
			// necessarily for the public execute overload.
			Player player = (Player) entity;
			double yaw = Math.toRadians(player.m_146908_()); // Convert yaw to radians
			double spawnX, spawnZ;
			// Only 10% of checks spawn at all, split evenly between behind and in front.
			double distance = Math.random() < 0.5 ? 40.0 : 60.0; // Randomly select 40 or 60 blocks
			double rand = Math.random();
			if (rand < 0.05) { // 5% chance for spawn behind
				// With yaw 0 the sin term is 0 and the cos term is 1. "Behind" therefore lands at
				// z minus distance, and "in front" at z plus distance.
				spawnX = player.m_20185_() + Math.sin(yaw) * distance; // Offset behind the player based on yaw
				spawnZ = player.m_20189_() - Math.cos(yaw) * distance;
			} else if (rand < 0.10) { // 5% chance for spawn in front
				spawnX = player.m_20185_() - Math.sin(yaw) * distance; // Offset in front of the player based on yaw
				spawnZ = player.m_20189_() + Math.cos(yaw) * distance;
			} else {
				return; // 90% chance for no spawn
			}
			double spawnY = player.m_20186_(); // Use player Y initially
			// The int casts truncate toward zero, which differs from flooring for negative
			// coordinates.
			BlockPos spawnPos = new BlockPos((int) spawnX, (int) spawnY, (int) spawnZ);
			if (world instanceof Level level) {
				// Check if spawn location is in ocean biome - skip if so
				boolean isOcean = level.m_204166_(spawnPos).m_203656_(BiomeTags.f_207603_) ||
						level.m_204166_(spawnPos).m_203656_(BiomeTags.f_207602_);
				if (isOcean)
					return; // Skip spawn if in ocean biome
				// Search for valid ground position (air block without fluid, a non-air block
				// without fluid below, and air above for entity)
				BlockPos groundPos = null;
				// First search up and down from initial position
				for (int i = 0; i <= 20; i++) {
					// Check below
					BlockPos downPos = spawnPos.m_6625_(i);
					// A valid spot needs a solid, fluid-free block below and two air blocks for
					// the body. Down offsets are tried before up offsets at each step, so at equal
					// distance the lower spot wins.
					if (!level.m_46859_(downPos.m_7495_()) &&
							level.m_46859_(downPos) &&
							level.m_46859_(downPos.m_7494_()) &&
							level.m_6425_(downPos).m_76178_() &&
							level.m_6425_(downPos.m_7495_()).m_76178_()) {
						groundPos = downPos;
						break;
					}
					// Check above
					BlockPos upPos = spawnPos.m_6630_(i);
					if (!level.m_46859_(upPos.m_7495_()) &&
							level.m_46859_(upPos) &&
							level.m_46859_(upPos.m_7494_()) &&
							level.m_6425_(upPos).m_76178_() &&
							level.m_6425_(upPos.m_7495_()).m_76178_()) {
						groundPos = upPos;
						break;
					}
				}
				// If no valid ground found within 20 blocks vertically, try expanding search
				// horizontally
				if (groundPos == null) {
					// Try positions in expanding square rings of radius 1-15 blocks
					findGround: for (int radius = 1; radius <= 15; radius++) {
						// The full square is looped, but only the edge cells are tested. That is
						// 8·radius cells per ring, so ring 15 has 120 cells, each probing up to 42
						// heights.
						for (int dx = -radius; dx <= radius; dx++) {
							for (int dz = -radius; dz <= radius; dz++) {
								// Only check the ring's edge; inner positions were covered at smaller radii
								if (Math.abs(dx) == radius || Math.abs(dz) == radius) {
									BlockPos checkPos = new BlockPos(
											(int) spawnX + dx,
											(int) spawnY,
											(int) spawnZ + dz);
									// Search up and down from this position
									for (int i = 0; i <= 20; i++) {
										// Check below
										BlockPos downPos = checkPos.m_6625_(i);
										if (!level.m_46859_(downPos.m_7495_()) &&
												level.m_46859_(downPos) &&
												level.m_46859_(downPos.m_7494_()) &&
												level.m_6425_(downPos).m_76178_() &&
												level.m_6425_(downPos.m_7495_()).m_76178_()) {
											groundPos = downPos;
											break findGround;
										}
										// Check above
										BlockPos upPos = checkPos.m_6630_(i);
										if (!level.m_46859_(upPos.m_7495_()) &&
												level.m_46859_(upPos) &&
												level.m_46859_(upPos.m_7494_()) &&
												level.m_6425_(upPos).m_76178_() &&
												level.m_6425_(upPos.m_7495_()).m_76178_()) {
											groundPos = upPos;
											break findGround;
										}
									}
								}
							}
						}
					}
				}
				// Last resort: accept an air block directly above a fluid
				if (groundPos == null) {
					// Search up and down from the original spawn position
					for (int i = 0; i <= 20; i++) {
						BlockPos downPos = spawnPos.m_6625_(i);
						// This fallback accepts any air block over a fluid, without checking the
						// space above.
						if (!level.m_6425_(downPos.m_7495_()).m_76178_() && level.m_46859_(downPos)) {
							groundPos = downPos;
							break;
						}
						BlockPos upPos = spawnPos.m_6630_(i);
						if (!level.m_6425_(upPos.m_7495_()).m_76178_() && level.m_46859_(upPos)) {
							groundPos = upPos;
							break;
						}
					}
				}
				// Check if position would cause suffocation
				if (groundPos != null) {
					// This guards the fallback case, where the space above has not been checked
					// yet.
					boolean wouldSuffocate = level.m_8055_(groundPos).m_60828_(level, groundPos) ||
							level.m_8055_(groundPos.m_7494_()).m_60828_(level, groundPos.m_7494_());
					if (!wouldSuffocate) {
						EntityType<?> mobType = TheRakeTnotfModEntities.THE_RAKE_STARING.get();
						Mob mob = (Mob) mobType.m_20615_(level);
						if (mob != null) {
							// Spawns in the centre of the block, facing the player's yaw, with
							// zero pitch.
							mob.m_7678_(groundPos.m_123341_() + 0.5, groundPos.m_123342_(),
									groundPos.m_123343_() + 0.5,
									player.m_146908_(), 0);
							level.m_7967_(mob);
						}
					}
				}
			}
			// Reset spawn flag for this player
			entity.getPersistentData().m_128379_("rakesSpawn", false);
		}
		// Rarely set the spawn flag when no Rake is nearby
		if (Math.random() < 0.2
				&& Math.round(Mth.m_216271_(RandomSource.m_216327_(), 1, 960)) == 1
				&& world.m_6443_(TheRakeEntity.class, AABB.m_165882_(new Vec3(x, y, z), (1000), (1000), (1000)),
						e -> true)
						.isEmpty()
				&& world.m_6443_(TheRakeStalkingEntity.class, AABB.m_165882_(new Vec3(x, y, z), (1000), (1000), (1000)),
						e -> true).isEmpty()) {
			entity.getPersistentData().m_128379_("rakesSpawn", true);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("I feel the presence of something..."), (true));
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// With a null player the server sends the sound to everyone nearby, including
					// this player. The client branch plays only locally.
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation("the_rake_tnotf:rake_staring")), SoundSource.AMBIENT, 5, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation("the_rake_tnotf:rake_staring")), SoundSource.AMBIENT, 5, 1,
							false);
				}
			}
		}
	}
}
