/*
 * Runs each tick for the rake mob and keeps its state in the entity's persistent data plus one
 * world-wide player flag in MapVariables. It picks a crawl, crouch or empty animation from the
 * headroom above, breaks doors, glass and leaves around it, and sets its speed in or out of water.
 * It also runs a climb state machine against tall walls and decides whether the nearest
 * non-spectator player is looking at it to pick a target. Potion effects, a spotted animation and
 * sounds then follow from health and whether a target is held.
 */
package net.mcreator.theraketnotf.procedures;

import java.util.Comparator;

import net.mcreator.theraketnotf.TheRakeTnotfMod;
import net.mcreator.theraketnotf.entity.TheRakeEntity;
import net.mcreator.theraketnotf.network.TheRakeTnotfModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class TheRakeOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Stays null unless a player is within 100 blocks, and every later target step checks it.
		Entity Target = null;
		// Looks two blocks up, one block ahead in the direction of horizontal motion, and also two
		// blocks straight up; with velocity x=-0.1, z=0 the first offset is (-1, 2, 0). If both
		// have no collision shape there is headroom; otherwise the mob must crawl or crouch.
		if (entity.level().getBlockState(entity.blockPosition().offset((int) Math.signum(entity.getDeltaMovement().x), 2, (int) Math.signum(entity.getDeltaMovement().z)))
				.getCollisionShape(entity.level(), entity.blockPosition().offset((int) Math.signum(entity.getDeltaMovement().x), 2, (int) Math.signum(entity.getDeltaMovement().z))).isEmpty()
				&& entity.level().getBlockState(entity.blockPosition().above(2)).getCollisionShape(entity.level(), entity.blockPosition().above(2)).isEmpty()) {
			// With headroom and the mob standing still, nothing is set here, so the previous
			// animation keeps playing.
			if (entity.getDeltaMovement().horizontalDistance() > 0.02 && entity instanceof TheRakeEntity) {
				((TheRakeEntity) entity).setAnimation("empty");
				((TheRakeEntity) entity).getEntityData().set(TheRakeEntity.DATA_current_anim, "empty");
			}
		} else {
			if (entity.getDeltaMovement().horizontalDistance() > 0.02) {
				// The synced DATA_current_anim value is compared first so setAnimation runs only
				// on a change, not every tick, which would restart the clip.
				if (!((entity instanceof TheRakeEntity animatable) ? animatable.getEntityData().get(TheRakeEntity.DATA_current_anim) : "").equals("Crawl")) {
					if (entity instanceof TheRakeEntity) {
						((TheRakeEntity) entity).setAnimation("Crawl");
					}
					if (entity instanceof TheRakeEntity animatable) {
						animatable.getEntityData().set(TheRakeEntity.DATA_current_anim, "Crawl");
					}
				}
			} else {
				if (!((entity instanceof TheRakeEntity animatable) ? animatable.getEntityData().get(TheRakeEntity.DATA_current_anim) : "").equals("Crouch")) {
					if (entity instanceof TheRakeEntity) {
						((TheRakeEntity) entity).setAnimation("Crouch");
					}
					if (entity instanceof TheRakeEntity animatable) {
						animatable.getEntityData().set(TheRakeEntity.DATA_current_anim, "Crouch");
					}
				}
			}
		}
		// Runs only on ticks 0, 10, 20 and so on, which limits the block scan to one tick in ten.
		if (entity.tickCount % 10 == 0) {
			int rangeX = 2;
			int rangeY = 2;
			int rangeZ = 2;
			double ex = entity.getX();
			double ey = entity.getY();
			double ez = entity.getZ();
			Level level = entity.level();
			// Covers 5 by 3 by 5 = 75 positions, from the feet level up to two blocks above, never
			// below the mob.
			for (int dx = -rangeX; dx <= rangeX; dx++) {
				for (int dy = 0; dy <= rangeY; dy++) {
					for (int dz = -rangeZ; dz <= rangeZ; dz++) {
						// BlockPos.containing floors, so an x of -0.5 gives -1.
						BlockPos pos = BlockPos.containing(ex + dx, ey + dy, ez + dz);
						BlockState state = level.getBlockState(pos);
						boolean isDoor = state.is(BlockTags.DOORS);
						// Both tags are built from their names on each check and matched against
						// the block's tags.
						boolean isGlass = state.is(BlockTags.create(new ResourceLocation("minecraft", "impermeable")))
								|| state.is(BlockTags.create(new ResourceLocation("minecraft", "glass_panes")));
						boolean isLeaves = state.is(BlockTags.LEAVES);
						if (isDoor) {
							// Passing false means the broken block drops no items; the brokeDoor
							// flag stays set in persistent data.
							level.destroyBlock(pos, false);
							entity.getPersistentData().putBoolean("brokeDoor", true);
						} else if (isGlass || isLeaves) {
							level.destroyBlock(pos, false);
						}
					}
				}
			}
		}
		// In water it is pushed up by 0.1 each tick and gets a much higher base speed; the casts
		// require the entity to be a LivingEntity.
		if (entity.isInWater()) {
			entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x, 0.1, entity.getDeltaMovement().z));
			((LivingEntity) entity).getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.5);
		} else {
			((LivingEntity) entity).getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.3);
		}
		Level level = entity.level();
		// Climbing is only considered while a player is within 20 blocks.
		Player nearestPlayer = level.getNearestPlayer(entity, 20);
		if (nearestPlayer != null) {
			boolean canClimb = false;
			// A direction counts only if the block beside the feet is not air and the two above it
			// are not air either, a wall at least three high. A two-block fence gives climbHeight
			// 2 and is skipped.
			Direction[] directions = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};
			for (Direction dir : directions) {
				BlockPos checkFront = BlockPos.containing(entity.getX() + dir.getStepX(), entity.getY(), entity.getZ() + dir.getStepZ());
				boolean isTouching = !level.getBlockState(checkFront).isAir();
				if (!isTouching)
					continue;
				int climbHeight = 0;
				for (int i = 0; i <= 2; i++) {
					if (!level.getBlockState(checkFront.above(i)).isAir()) {
						climbHeight++;
					}
				}
				if (climbHeight < 3)
					continue;
				canClimb = true;
				break;
			}
			// Both values are read before the start step below, so a climb that starts this tick
			// begins moving on the next tick.
			boolean isClimbing = entity.getPersistentData().getBoolean("isClimbing");
			int climbTicks = entity.getPersistentData().getInt("climbTicks");
			if (canClimb && !isClimbing) {
				entity.getPersistentData().putBoolean("isClimbing", true);
				entity.getPersistentData().putBoolean("wasClimbing", true);
				entity.getPersistentData().putInt("climbTicks", 0);
				// climbStartY is stored at the start of the climb and is not read in this method.
				entity.getPersistentData().putDouble("climbStartY", entity.getY());
			}
			if (isClimbing) {
				// Checks the block three above the current position; if it is solid the mob has
				// hit an overhang and drops off.
				BlockPos topPos = BlockPos.containing(entity.getX(), entity.getY() + 3, entity.getZ());
				if (!level.getBlockState(topPos).isAir()) {
					entity.getPersistentData().putBoolean("isClimbing", false);
					entity.getPersistentData().putBoolean("wasClimbing", false);
					entity.getPersistentData().putInt("climbTicks", 0);
					// Abandons the climb by moving forward along the look direction at 0.3 and
					// down at -0.5.
					entity.setDeltaMovement(entity.getLookAngle().x * 0.3, -0.5, entity.getLookAngle().z * 0.3);
				} else if (climbTicks < 30) {
					// For up to 30 ticks the mob rises at 0.3 per tick, and stopping navigation
					// keeps pathfinding from overriding that motion.
					entity.setDeltaMovement(entity.getDeltaMovement().x, 0.3, entity.getDeltaMovement().z);
					((Mob) entity).getNavigation().stop();
					entity.getPersistentData().putInt("climbTicks", climbTicks + 1);
				} else {
					entity.getPersistentData().putBoolean("isClimbing", false);
					entity.getPersistentData().putInt("climbTicks", 0);
					// After 30 ticks it leaps toward the nearest player, with horizontal speed 0.3
					// along the unit vector to them and 0.5 upward.
					double dx = nearestPlayer.getX() - entity.getX();
					double dz = nearestPlayer.getZ() - entity.getZ();
					double dist = Math.sqrt(dx * dx + dz * dz);
					entity.setDeltaMovement(dx / dist * 0.3, 0.5, dz / dist * 0.3);
					entity.getPersistentData().putBoolean("wasClimbing", false);
				}
			}
		}
		{
			// The shared flag is cleared and synced at the start of this step each call. It
			// becomes true again below only if a target player is found, so it holds the result of
			// the latest call by any rake.
			TheRakeTnotfModVariables.MapVariables.get(world).player = false;
			TheRakeTnotfModVariables.MapVariables.get(world).syncData(world);
		}
		if (entity.level().getNearestPlayer(entity, 100) != null) {
			// AABB.ofSize is centred on the entity, so 500 means ±250 on each axis. The gate above
			// already requires a player within 100. Target skips spectators, as that gate does, so
			// it is the player whose look is tested below.
			if (!world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 500, 500, 500), e -> true).isEmpty()) {
				Target = world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 500, 500, 500), e -> !e.isSpectator()).stream()
						.sorted(new Object() {
							Comparator<Entity> compareDistOf(double x, double y, double z) {
								return Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(x, y, z));
							}
						}.compareDistOf(entity.getX(), entity.getY(), entity.getZ())).findFirst().orElse(null);
				if (Target != null) {
					// Counts, in the player's own data, how many ticks this player has been picked
					// as the target.
					Target.getPersistentData().putDouble("playertag1", (Target.getPersistentData().getDouble("playertag1") + 1));
					{
						TheRakeTnotfModVariables.MapVariables.get(world).player = true;
						TheRakeTnotfModVariables.MapVariables.get(world).syncData(world);
					}
				}
			} else if (Target == null) {
				{
					TheRakeTnotfModVariables.MapVariables.get(world).player = false;
					TheRakeTnotfModVariables.MapVariables.get(world).syncData(world);
				}
			}
			// The test takes the vector from the player to the rake's middle height and its dot
			// product with the player's look vector. The look vector has length 1, so the check
			// passes when the angle is within about 18 degrees: a rake 10 blocks dead ahead gives
			// 10 > 9.5. The first block hit from the player's eyes must be absent, or tagged
			// impermeable or glass_panes. The player must be in survival or adventure, and the mob
			// must have no target yet.
			if (Target != null) {
				// the nearest player looks toward this entity with nothing opaque in between
				if ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == null
						&& entity.level().getNearestPlayer(entity, 100) != null
						&& (entity.getX() - entity.level().getNearestPlayer(entity, 100).getX()) * entity.level().getNearestPlayer(entity, 100).getLookAngle().x
								+ (entity.getY() + entity.getBbHeight() / 2F - entity.level().getNearestPlayer(entity, 100).getEyeY())
										* entity.level().getNearestPlayer(entity, 100).getLookAngle().y
								+ (entity.getZ() - entity.level().getNearestPlayer(entity, 100).getZ())
										* entity.level().getNearestPlayer(entity, 100).getLookAngle().z > 0.95 * Math.sqrt(Math
												.pow(entity.getX() - entity.level().getNearestPlayer(entity, 100).getX(), 2)
												+ Math.pow(entity.getY() + entity.getBbHeight() / 2F - entity.level().getNearestPlayer(entity, 100).getEyeY(), 2)
												+ Math.pow(entity.getZ() - entity.level().getNearestPlayer(entity, 100).getZ(), 2))
						&& (entity.level().clip(new ClipContext(entity.level().getNearestPlayer(entity, 100).getEyePosition(), entity.getEyePosition(),
								ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, entity.level().getNearestPlayer(entity, 100))).getType() == HitResult.Type.MISS
								|| entity.level().getBlockState(entity.level().clip(new ClipContext(entity.level().getNearestPlayer(entity, 100).getEyePosition(), entity.getEyePosition(),
										ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, entity.level().getNearestPlayer(entity, 100))).getBlockPos())
										.is(BlockTags.create(new ResourceLocation("minecraft", "impermeable")))
								|| entity.level().getBlockState(entity.level().clip(new ClipContext(entity.level().getNearestPlayer(entity, 100).getEyePosition(), entity.getEyePosition(),
										ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, entity.level().getNearestPlayer(entity, 100))).getBlockPos())
										.is(BlockTags.create(new ResourceLocation("minecraft", "glass_panes"))))
						&& (new Object() {
							// On the server the mode comes from the ServerPlayer; on the client it
							// comes from the connection's player list. Any other entity yields
							// false.
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer)
									return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.ADVENTURE;
								else if (_ent.level().isClientSide() && _ent instanceof Player _player)
									return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
											&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.ADVENTURE;
								return false;
							}
						}.checkGamemode(Target) || new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer)
									return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SURVIVAL;
								else if (_ent.level().isClientSide() && _ent instanceof Player _player)
									return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
											&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SURVIVAL;
								return false;
							}
						}.checkGamemode(Target))
						&& (TheRakeTnotfModVariables.MapVariables.get(world).player)) {
					// SeeYou1 counts ticks in which the rake was seen and is never reset here.
					entity.getPersistentData().putDouble("SeeYou1", (entity.getPersistentData().getDouble("SeeYou1") + 1));
				}
				// Because SeeYou1 only grows, this block runs only on the first tick the rake is
				// seen. From then on the target is kept or dropped by the mob's own AI.
				if (TheRakeTnotfModVariables.MapVariables.get(world).player
						&& entity.getPersistentData().getDouble("SeeYou1") == 1 && Target != null) {
					if (TheRakeTnotfModVariables.MapVariables.get(world).player && entity instanceof Mob _entity && Target instanceof LivingEntity _ent) {
						_entity.setTarget(_ent);
					}
					// Drops the target if the flag is off, the target is gone or has zero health,
					// or the player is in spectator or creative.
					if ((!(TheRakeTnotfModVariables.MapVariables.get(world).player) || Target == null
							|| ((Target instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) == 0)
							|| new Object() {
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer)
										return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
									else if (_ent.level().isClientSide() && _ent instanceof Player _player)
										return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
												&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SPECTATOR;
									return false;
								}
							}.checkGamemode(Target) || new Object() {
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer)
										return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.CREATIVE;
									else if (_ent.level().isClientSide() && _ent instanceof Player _player)
										return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
												&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.CREATIVE;
									return false;
								}
							}.checkGamemode(Target))
							&& entity instanceof Mob _entity) {
						_entity.setTarget(null);
					}
				}
			}
		}
		// Effects last 20 ticks and are reapplied every tick, so they hold as long as the
		// condition does. Amplifier 1 is Slowness II. With health 55 both this and the
		// regeneration below apply.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) < 60))) {
			if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 20, 1, false, false));
		}
		// Amplifier 3 gives Regeneration IV while health is above 50.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > 50))) {
			if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20, 3, false, false));
		}
		// With no target the mob is tanky and slow: Resistance III and Slowness II.
		if ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == null) {
			if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 2, false, false));
			if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 20, 1, false, false));
		}
		if ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) != null) {
			// Spotted counts ticks with a target and is never reset in this method, so it passes 1
			// only once per entity.
			entity.getPersistentData().putDouble("Spotted", (entity.getPersistentData().getDouble("Spotted") + 1));
			if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 3, false, false));
			if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 20, 1, false, false));
		}
		// Runs on the first tick a target is held. Slowness amplifier 100 for 38 ticks holds the
		// mob in place during the spotted animation. The 120-tick Speed V then carries into the
		// chase.
		if (entity.getPersistentData().getDouble("Spotted") == 1) {
			if (entity instanceof TheRakeEntity) {
				((TheRakeEntity) entity).setAnimation("Spotted");
			}
			if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 38, 100, false, false));
			if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 120, 4, false, false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player makes the server send the sound to every nearby client. The
					// client branch plays it only locally. Volumes above 1 let the sound be heard
					// farther away.
					_level.playSound(null, BlockPos.containing(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_spotted")), SoundSource.AMBIENT, 6,
							1);
				} else {
					_level.playLocalSound(x, y, z,
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_spotted")), SoundSource.AMBIENT,
							6, 1, false);
				}
			}
			// The chase sound is queued 38 ticks ahead to match the freeze. It uses the x, y, z
			// captured at the spotted tick, so it plays where the rake stood then.
			TheRakeTnotfMod.queueServerWork(38, () -> {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_chase_starts")), SoundSource.AMBIENT, 15,
								1);
					} else {
						_level.playLocalSound(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_chase_starts")),
								SoundSource.AMBIENT, 15, 1, false);
					}
				}
			});
		}
	}
}
