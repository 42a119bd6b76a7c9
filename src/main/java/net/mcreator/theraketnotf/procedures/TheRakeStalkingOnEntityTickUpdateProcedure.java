/*
 * Drives a stalking mob each time it is called: it finds the closest player, counts how often the
 * mob is seen, makes the mob target a player who first spots it, and once a targeted mob is looked
 * at again it plays a vanish sound and animation and removes itself. A world-wide flag,
 * MapVariables.player, is reset to false at the start of every call, set true only when a
 * non-spectator player is in a 500-wide box, and synced, so later steps in the same call read it.
 * Counters in the mob's persistent data ("SeeYou1", "stalk") carry state between calls, and tests
 * for the exact value 1 gate the targeting and vanish steps.
 */
package net.mcreator.theraketnotf.procedures;

import java.util.Comparator;

import net.mcreator.theraketnotf.TheRakeTnotfMod;
import net.mcreator.theraketnotf.entity.TheRakeStalkingEntity;
import net.mcreator.theraketnotf.network.TheRakeTnotfModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class TheRakeStalkingOnEntityTickUpdateProcedure {
	/**
	 * x, y, z are used only for the vanish sound and smoke, while every distance and sight test
	 * reads the entity's own position; a null entity returns before the shared flag is touched.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity player = null;
		// Clearing the flag first means it is true later in this call only if this call's box
		// search found a player; every caller in the same world reads and writes this one flag.
		TheRakeTnotfModVariables.MapVariables.get(world).player = false;
		TheRakeTnotfModVariables.MapVariables.get(world).syncData(world);
		// Two different searches are used: getNearestPlayer within 100 blocks gates the block, and
		// the chosen player comes from a 500-wide box (250 each way); both skip spectators, so
		// they find the same player.
		if (entity.level().getNearestPlayer(entity, 100.0) != null) {
			// This test counts spectators (e -> true) while the search below drops them, so a box
			// holding only spectators leaves player null and the flag at its reset value false.
			if (!world.getEntitiesOfClass(Player.class,
					AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 500, 500, 500), e -> true).isEmpty()) {
				// The list is sorted by squared distance to the entity, so findFirst yields the
				// closest non-spectator in the box; the box is queried twice per tick.
				player = world
						.getEntitiesOfClass(Player.class,
								AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 500, 500, 500), e -> !e.isSpectator())
						.stream().sorted(new Object() {
							// Squared distance gives the same order as real distance without a
							// square root.
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_x, _y, _z));
							}
						}.compareDistOf(entity.getX(), entity.getY(), entity.getZ())).findFirst().orElse(null);
				if (player != null) {
					// playertag1 on the chosen player rises by 1 on every call that picks them,
					// from any mob running this code.
					player.getPersistentData().putDouble("playertag1", player.getPersistentData().getDouble("playertag1") + 1);
					TheRakeTnotfModVariables.MapVariables.get(world).player = true;
					TheRakeTnotfModVariables.MapVariables.get(world).syncData(world);
				}
			} else if (player == null) {
				TheRakeTnotfModVariables.MapVariables.get(world).player = false;
				TheRakeTnotfModVariables.MapVariables.get(world).syncData(world);
			}
			// With no non-spectator found in the box, all targeting and SeeYou1 steps are skipped
			// for this call.
			if (player != null) {
				// The look test: the dot product of the player's look vector with the offset from
				// the player to the mob's mid-height must exceed 0.95 times that offset's length,
				// so the mob must lie within about 18 degrees of the player's aim (cos 18° ≈
				// 0.95). Example: a mob 10 blocks dead ahead gives 10 > 9.5; at 20 degrees off it
				// gives about 9.40 and fails. The ray from the player's eyes to the mob's eyes
				// must then hit no block, or stop on a block tagged impermeable or glass_panes, so
				// glass does not hide the mob.
				if (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null) == null && entity.level().getNearestPlayer(entity, 100.0) != null
						&& (entity.getX() - entity.level().getNearestPlayer(entity, 100.0).getX())
								* entity.level().getNearestPlayer(entity, 100.0).getLookAngle().x
								+ (entity.getY() + entity.getBbHeight() / 2 - entity.level().getNearestPlayer(entity, 100.0).getEyeY())
										* entity.level().getNearestPlayer(entity, 100.0).getLookAngle().y
								+ (entity.getZ() - entity.level().getNearestPlayer(entity, 100.0).getZ())
										* entity.level().getNearestPlayer(entity, 100.0).getLookAngle().z > 0.95
										* Math.sqrt(
												Math.pow(entity.getX() - entity.level().getNearestPlayer(entity, 100.0).getX(), 2)
														+ Math.pow(entity.getY() + entity.getBbHeight() / 2
																- entity.level().getNearestPlayer(entity, 100.0).getEyeY(), 2)
														+ Math.pow(entity.getZ() - entity.level().getNearestPlayer(entity, 100.0).getZ(), 2))
								&& (entity.level().clip(new ClipContext(entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f),
										entity.getEyePosition(1f), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
										entity.level().getNearestPlayer(entity, 100.0))).getType() == HitResult.Type.MISS
										|| entity.level().getBlockState(new BlockPos(entity.level()
												.clip(new ClipContext(entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f),
														entity.getEyePosition(1f), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
														entity.level().getNearestPlayer(entity, 100.0)))
												.getBlockPos().getX(),
												entity.level()
														.clip(new ClipContext(entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f),
																entity.getEyePosition(1f), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
																entity.level().getNearestPlayer(entity, 100.0)))
														.getBlockPos().getY(),
												entity.level()
														.clip(new ClipContext(entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f),
																entity.getEyePosition(1f), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
																entity.level().getNearestPlayer(entity, 100.0)))
														.getBlockPos().getZ()))
												.is(BlockTags.create(new ResourceLocation("minecraft:impermeable")))
														|| entity.level()
																.getBlockState(new BlockPos(entity.level()
																		.clip(new ClipContext(
																				entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f),
																				entity.getEyePosition(1f), ClipContext.Block.VISUAL,
																				ClipContext.Fluid.NONE,
																				entity.level().getNearestPlayer(entity, 100.0))).getBlockPos().getX(),
																		entity.level()
																				.clip(new ClipContext(
																						entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f),
																						entity.getEyePosition(1f), ClipContext.Block.VISUAL,
																						ClipContext.Fluid.NONE,
																						entity.level().getNearestPlayer(entity, 100.0)))
																				.getBlockPos().getY(),
																		entity.level()
																				.clip(new ClipContext(
																						entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f),
																						entity.getEyePosition(1f), ClipContext.Block.VISUAL,
																						ClipContext.Fluid.NONE,
																						entity.level().getNearestPlayer(entity, 100.0)))
																				.getBlockPos().getZ()))
																.is(BlockTags.create(new ResourceLocation("minecraft:glass_panes"))))
						&& ((new Object() {
							// On the server the mode comes from the ServerPlayer; on the client it
							// is read from the connection's player list, and a missing entry or a
							// non-player gives false. Only adventure or survival viewers pass, so
							// creative players never raise SeeYou1.
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.ADVENTURE;
								} else if (_ent.level().isClientSide() && _ent instanceof Player _player) {
									return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
											&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.ADVENTURE;
								}
								return false;
							}
						}.checkGamemode(player)
								|| new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer) {
											return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SURVIVAL;
										} else if (_ent.level().isClientSide() && _ent instanceof Player _player) {
											return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
													&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SURVIVAL;
										}
										return false;
									}
								}.checkGamemode(player))
								&& TheRakeTnotfModVariables.MapVariables.get(world).player)) {
					// SeeYou1 only rises while the mob has no target; once the target is set
					// below, it stays at 1, so the next block re-runs on every call. If the target
					// is later cleared and the mob is seen again, it reaches 2 and this code never
					// retargets that mob.
					entity.getPersistentData().putDouble("SeeYou1", entity.getPersistentData().getDouble("SeeYou1") + 1);
				}
				// Inside this block the flag is true and player is non-null, so only the health
				// and gamemode tests can clear the target: a player at exactly 0 health, or in
				// spectator or creative mode, is dropped right after being set.
				if (TheRakeTnotfModVariables.MapVariables.get(world).player && entity.getPersistentData().getDouble("SeeYou1") == 1 && player != null) {
					if (TheRakeTnotfModVariables.MapVariables.get(world).player && entity instanceof Mob _entity && player instanceof LivingEntity _ent)
						_entity.setTarget(_ent);
					if ((!TheRakeTnotfModVariables.MapVariables.get(world).player || player == null
							|| ((player instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) == 0)
							|| (new Object() {
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer) {
										return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
									} else if (_ent.level().isClientSide() && _ent instanceof Player _player) {
										return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
												&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId())
														.getGameMode() == GameType.SPECTATOR;
									}
									return false;
								}
							}.checkGamemode(player)
									|| new Object() {
										public boolean checkGamemode(Entity _ent) {
											if (_ent instanceof ServerPlayer _serverPlayer) {
												return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.CREATIVE;
											} else if (_ent.level().isClientSide() && _ent instanceof Player _player) {
												return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
														&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId())
																.getGameMode() == GameType.CREATIVE;
											}
											return false;
										}
									}.checkGamemode(player)))
							&& entity instanceof Mob _entity)
						_entity.setTarget(null);
				}
			}
		}
		// Resistance with amplifier 5 lasts 20 ticks with no ambient flag or particles; it is
		// renewed on every server-side call while the mob holds a target.
		if (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null) != null && (entity instanceof LivingEntity _entity) && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 5, false, false));
		// Same look and line-of-sight test as above, but only for a mob that already has a target,
		// gated on a player within 90 blocks while the measurements use the nearest within 100,
		// and with no gamemode check; each passing call adds 1 to stalk.
		if (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null) != null && entity.level().getNearestPlayer(entity, 90.0) != null
				&& (entity.getX() - entity.level().getNearestPlayer(entity, 100.0).getX())
						* entity.level().getNearestPlayer(entity, 100.0).getLookAngle().x
						+ (entity.getY() + entity.getBbHeight() / 2 - entity.level().getNearestPlayer(entity, 100.0).getEyeY())
								* entity.level().getNearestPlayer(entity, 100.0).getLookAngle().y
						+ (entity.getZ() - entity.level().getNearestPlayer(entity, 100.0).getZ())
								* entity.level().getNearestPlayer(entity, 100.0).getLookAngle().z > 0.95
								* Math.sqrt(
										Math.pow(entity.getX() - entity.level().getNearestPlayer(entity, 100.0).getX(), 2)
												+ Math.pow(entity.getY() + entity.getBbHeight() / 2 - entity.level().getNearestPlayer(entity, 100.0).getEyeY(), 2)
												+ Math.pow(entity.getZ() - entity.level().getNearestPlayer(entity, 100.0).getZ(), 2))
						&& (entity.level()
								.clip(new ClipContext(entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f), entity.getEyePosition(1f),
										ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, entity.level().getNearestPlayer(entity, 100.0)))
								.getType() == HitResult.Type.MISS
								|| entity.level()
										.getBlockState(new BlockPos(entity.level()
												.clip(new ClipContext(entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f), entity.getEyePosition(1f),
														ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, entity.level().getNearestPlayer(entity, 100.0)))
												.getBlockPos().getX(),
												entity.level()
														.clip(new ClipContext(entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f), entity.getEyePosition(1f),
																ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, entity.level().getNearestPlayer(entity, 100.0)))
														.getBlockPos().getY(),
												entity.level()
														.clip(new ClipContext(entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f), entity.getEyePosition(1f),
																ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, entity.level().getNearestPlayer(entity, 100.0)))
														.getBlockPos().getZ()))
										.is(BlockTags.create(new ResourceLocation("minecraft:impermeable")))
												|| entity.level()
														.getBlockState(new BlockPos(entity.level()
																.clip(new ClipContext(entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f),
																		entity.getEyePosition(1f), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
																		entity.level().getNearestPlayer(entity, 100.0)))
																.getBlockPos().getX(),
																entity.level()
																		.clip(new ClipContext(entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f),
																				entity.getEyePosition(1f), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
																				entity.level().getNearestPlayer(entity, 100.0)))
																		.getBlockPos().getY(),
																entity.level()
																		.clip(new ClipContext(entity.level().getNearestPlayer(entity, 100.0).getEyePosition(1f),
																				entity.getEyePosition(1f), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
																				entity.level().getNearestPlayer(entity, 100.0)))
																		.getBlockPos().getZ()))
														.is(BlockTags.create(new ResourceLocation("minecraft:glass_panes"))))) {
			entity.getPersistentData().putDouble("stalk", entity.getPersistentData().getDouble("stalk") + 1);
		}
		// Exactly 1, and raised past 1 at once, so the sound, animation and queued despawn happen
		// once, on the first such tick, even when the player looks away after it.
		if (entity.getPersistentData().getDouble("stalk") == 1) {
			// Raising stalk to 2 here is what keeps the vanish steps below from repeating on the
			// next call.
			entity.getPersistentData().putDouble("stalk", entity.getPersistentData().getDouble("stalk") + 1);
			// A server level plays the sound to nearby players with no one excluded; a client
			// level plays it only locally. Volume 4, pitch 1, at the passed coordinates.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_stalking_disappear")), SoundSource.AMBIENT, 4, 1);
				} else {
					_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_stalking_disappear")),
							SoundSource.AMBIENT, 4, 1, false);
				}
			}
			// Only a TheRakeStalkingEntity gets the vanish animation; other entities still get the
			// sound, smoke and discard.
			if (entity instanceof TheRakeStalkingEntity) {
				((TheRakeStalkingEntity) entity).setAnimation("StalkDisappear");
			}
			// The discard is queued with delay 20 and the smoke with delay 11, so the smoke is
			// scheduled before the mob goes. Both lambdas capture this call's x, y, z and entity,
			// and the discard itself runs only when the entity's level is not client-side.
			TheRakeTnotfMod.queueServerWork(20, () -> {
				if (entity != null) {
					if (!entity.level().isClientSide()) {
						entity.discard();
					}
				}
			});
			TheRakeTnotfMod.queueServerWork(11, () -> {
				// 8 large smoke and 10 smoke particles, spread up to 3 blocks on each axis; only a
				// ServerLevel sends them, so a client-level world shows none.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 8, 3, 3, 3, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.SMOKE, x, y, z, 10, 3, 3, 3, 0.1);
			});
		}
	}
}
