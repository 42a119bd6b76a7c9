/*
 * Drives a watching mob's per-tick behaviour: it finds the nearest player and counts ticks on
 * which that player faces the mob with a clear or see-through line of sight. Counters in the mob's
 * persistent data use those looks to set a target and, once the mob has a target and is looked at,
 * to remove it with particles 20 ticks later. The world-wide "player" map variable carries whether
 * a candidate player was found into the later checks, and is synced each time it is written.
 * "SeeYou1" and "stalk" are only ever incremented here, so their tests for equality with 1 fire at
 * one stage of each count.
 */
package net.mcreator.theraketnotf.procedures;

import java.util.Comparator;

import net.mcreator.theraketnotf.TheRakeTnotfMod;
import net.mcreator.theraketnotf.network.TheRakeTnotfModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class TheRakeStaringOnEntityTickUpdateProcedure {
	/**
	 * x, y, z are used only as the particle origin in the queued work; every other position is
	 * read from the entity itself.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity player = null;
		// Reset first so the targeting checks below see true only when this call found a player.
		TheRakeTnotfModVariables.MapVariables.get(world).player = false;
		TheRakeTnotfModVariables.MapVariables.get(world).syncData(world);
		// The look counting and targeting need a player within 100 blocks of the mob; with none,
		// only the stalk and removal steps run.
		if (entity.m_9236_().m_45930_(entity, 100) != null) {
			if (!world
					.m_6443_(
							Player.class, AABB
									.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 500, 500, 500),
							e -> true)
					.isEmpty()) {
				// Picks the non-spectator closest by squared distance in a 500-wide box, the same
				// player as the nearest-player lookups below. The box is queried twice, once for
				// the emptiness test and once here.
				player = world
						.m_6443_(
								Player.class, AABB
										.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 500, 500, 500),
								e -> !e.m_5833_())
						.stream().sorted(new Object() {
							// Orders by squared distance to the mob's feet, so the closest comes
							// first; squaring keeps the order and skips a square root.
							Comparator<Entity> compareDistOf(double x, double y, double z) {
								return Comparator
										.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(x, y, z));
							}
						}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null);
				if (player != null) {
					// Counts, on the chosen player, each tick on which such a mob selected them;
					// nothing here reads the count back.
					player.getPersistentData().m_128347_("playertag1", player.getPersistentData().m_128459_("playertag1") + 1);
					TheRakeTnotfModVariables.MapVariables.get(world).player = true;
					TheRakeTnotfModVariables.MapVariables.get(world).syncData(world);
				}
			} else if (player == (null)) {
				// Reached only when the box held no players, so the flag stays false and the block
				// below is skipped.
				TheRakeTnotfModVariables.MapVariables.get(world).player = false;
				TheRakeTnotfModVariables.MapVariables.get(world).syncData(world);
			}
			if (player != null) {
				// The look test compares the dot product of the player's look vector with the
				// vector from the player's eyes to the mob's mid-height against 0.95 times that
				// vector's length, passing when the mob lies within about 18 degrees of where the
				// player faces. Example: a mob 20 blocks ahead and 8 to the side gives length
				// about 21.54, dot 20 and limit 20.46, so it fails; straight ahead gives dot 20
				// over limit 19 and passes. The ray must then miss every block or stop on an
				// impermeable block or glass pane.
				if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) == null
						&& entity.m_9236_().m_45930_(entity, 100) != null
						&& (entity.m_20185_() - (entity.m_9236_().m_45930_(entity, 100).m_20185_()))
								* (entity.m_9236_().m_45930_(entity, 100).m_20154_().f_82479_)
								+ ((entity.m_20186_() + entity.m_20206_() / 2f)
										- (entity.m_9236_().m_45930_(entity, 100).m_20188_()))
										* (entity.m_9236_().m_45930_(entity, 100).m_20154_().f_82480_)
								+ (entity.m_20189_() - entity.m_9236_().m_45930_(entity, 100).m_20189_())
										* (entity.m_9236_().m_45930_(entity, 100).m_20154_().f_82481_) > 0.95
												* Math.sqrt(
														Math.pow(entity.m_20185_() - entity.m_9236_().m_45930_(entity, 100).m_20185_(),
																2)
																+ Math.pow(
																		(entity.m_20186_() + entity.m_20206_() / 2f)
																				- (entity.m_9236_().m_45930_(entity, 100).m_20188_()),
																		2)
																+ Math.pow(entity.m_20189_() - entity.m_9236_().m_45930_(entity, 100).m_20189_(), 2))
						&& (entity.m_9236_()
								.m_45547_(new ClipContext(
										entity.m_9236_().m_45930_(entity, 100).m_146892_(), entity.m_146892_(),
										ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
										(entity.m_9236_().m_45930_(entity, 100))))
								.m_6662_() == HitResult.Type.MISS
								|| entity.m_9236_()
										.m_8055_(entity.m_9236_()
												.m_45547_(new ClipContext(
														entity.m_9236_().m_45930_(entity, 100).m_146892_(),
														entity.m_146892_(), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
														(entity.m_9236_().m_45930_(entity, 100)))).m_82425_())
										.m_204336_(BlockTags.create(new ResourceLocation("minecraft", "impermeable")))
								|| entity.m_9236_()
										.m_8055_(entity.m_9236_()
												.m_45547_(new ClipContext(
														entity.m_9236_().m_45930_(entity, 100).m_146892_(),
														entity.m_146892_(), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
														(entity.m_9236_().m_45930_(entity, 100)))).m_82425_())
										.m_204336_(BlockTags.create(new ResourceLocation("minecraft", "glass_panes"))))
						&& ((new Object() {
							// Server players are read from their game-mode manager, client-side
							// players from the client's player list, where a missing entry counts
							// as false; any other entity yields false. The other three copies
							// differ only in the mode compared.
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer)
									return _serverPlayer.f_8941_.m_9290_() == GameType.ADVENTURE;
								else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
													.m_105325_() == GameType.ADVENTURE;
								return false;
							}
						}.checkGamemode(player)
								|| new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
										else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
															.m_105325_() == GameType.SURVIVAL;
										return false;
									}
								}.checkGamemode(player)))
						&& TheRakeTnotfModVariables.MapVariables.get(world).player) {
					// Counted only while the mob has no target, so the count freezes once a target
					// is set.
					entity.getPersistentData().m_128347_("SeeYou1", entity.getPersistentData().m_128459_("SeeYou1") + 1);
				}
				// SeeYou1 stays at 1 while the mob has a target, so this block re-runs every tick
				// until the target is dropped and a later look lifts the count to 2.
				if (TheRakeTnotfModVariables.MapVariables.get(world).player
						&& entity.getPersistentData().m_128459_("SeeYou1") == 1 && player != null) {
					// Targets the sorted nearest non-spectator, which may differ from the nearest
					// player used for the look test.
					if (TheRakeTnotfModVariables.MapVariables.get(world).player && entity instanceof Mob _entity
							&& player instanceof LivingEntity _ent)
						_entity.m_6710_(_ent);
					// With the flag and a player already required above, the target is cleared
					// here when the player's health is 0 or they are in spectator or creative
					// mode.
					if (!TheRakeTnotfModVariables.MapVariables.get(world).player || player == null
							|| ((player instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) == (0)
									|| new Object() {
										public boolean checkGamemode(Entity _ent) {
											if (_ent instanceof ServerPlayer _serverPlayer)
												return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
											else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
												return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
														&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
																.m_105325_() == GameType.SPECTATOR;
											return false;
										}
									}.checkGamemode(player) || new Object() {
										public boolean checkGamemode(Entity _ent) {
											if (_ent instanceof ServerPlayer _serverPlayer)
												return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
											else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
												return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
														&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
																.m_105325_() == GameType.CREATIVE;
											return false;
										}
									}.checkGamemode(player)))
						if (entity instanceof Mob _entity)
							_entity.m_6710_(null);
				}
			}
		}
		// Runs whether or not the earlier stage found a player: it needs a target and a player
		// within 90 blocks, then repeats the view-cone and sight-line tests against the nearest
		// player within 100 blocks, with no game-mode test.
		if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null
				&& entity.m_9236_().m_45930_(entity, 90) != null
				&& (entity.m_20185_() - (entity.m_9236_().m_45930_(entity, 100).m_20185_()))
						* (entity.m_9236_().m_45930_(entity, 100).m_20154_().f_82479_)
						+ ((entity.m_20186_() + entity.m_20206_() / 2f)
								- (entity.m_9236_().m_45930_(entity, 100).m_20188_()))
								* (entity.m_9236_().m_45930_(entity, 100).m_20154_().f_82480_)
						+ (entity.m_20189_() - entity.m_9236_().m_45930_(entity, 100).m_20189_())
								* (entity.m_9236_().m_45930_(entity, 100).m_20154_().f_82481_) > 0.95
										* Math.sqrt(
												Math.pow(entity.m_20185_() - entity.m_9236_().m_45930_(entity, 100).m_20185_(), 2)
														+ Math.pow(
																(entity.m_20186_() + entity.m_20206_() / 2f)
																		- (entity.m_9236_().m_45930_(entity, 100).m_20188_()),
																2)
														+ Math.pow(
																entity.m_20189_() - entity.m_9236_().m_45930_(entity, 100).m_20189_(),
																2))
				&& (entity.m_9236_()
						.m_45547_(new ClipContext(
								entity.m_9236_().m_45930_(entity, 100).m_146892_(), entity.m_146892_(),
								ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, (entity.m_9236_().m_45930_(entity, 100))))
						.m_6662_() == HitResult.Type.MISS
						|| entity.m_9236_()
								.m_8055_(entity.m_9236_()
										.m_45547_(new ClipContext(
												entity.m_9236_().m_45930_(entity, 100).m_146892_(),
												entity.m_146892_(), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
												(entity.m_9236_().m_45930_(entity, 100)))).m_82425_())
								.m_204336_(BlockTags.create(new ResourceLocation("minecraft", "impermeable")))
						|| entity.m_9236_()
								.m_8055_(entity.m_9236_()
										.m_45547_(new ClipContext(
												entity.m_9236_().m_45930_(entity, 100).m_146892_(),
												entity.m_146892_(), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
												(entity.m_9236_().m_45930_(entity, 100)))).m_82425_())
								.m_204336_(BlockTags.create(new ResourceLocation("minecraft", "glass_panes"))))) {
			// Each qualifying tick adds 1; only the step from 0 to 1 matters.
			entity.getPersistentData().m_128347_("stalk", entity.getPersistentData().m_128459_("stalk") + 1);
		}
		// The equality test makes this schedule once, on the tick "stalk" first reaches 1, and
		// "stalk" is raised past 1 at once, so the removal is queued only once even when the
		// player looks away after that tick.
		if (entity.getPersistentData().m_128459_("stalk") == 1) {
			entity.getPersistentData().m_128347_("stalk", entity.getPersistentData().m_128459_("stalk") + 1);
			// The lambda captures this call's entity, world and x, y, z, so the particles appear
			// where the mob stood when the removal was queued, not where it is 20 ticks later.
			TheRakeTnotfMod.queueServerWork(20, () -> {
				if (entity != null) {
					// Removal happens only on the logical server side.
					if (!entity.m_9236_().m_5776_())
						entity.m_146870_();
					// Two bursts, 8 then 10 particles, spread up to 3 blocks on each axis with
					// speeds 0.5 and 0.1; sending them through the ServerLevel broadcasts them to
					// clients.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123755_, x, y, z, 8, 3, 3, 3, 0.5);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123762_, x, y, z, 10, 3, 3, 3, 0.1);
				}
			});
		}
	}
}
