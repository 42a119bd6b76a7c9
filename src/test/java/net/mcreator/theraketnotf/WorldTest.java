/*
 * Runs the mod's rakes, corpses, sounds and spawn requests in a fresh small world per test and
 * checks blocks, entities, persistent-data flags and the level's log. world() puts the client,
 * level and player into static fields before each test, and every helper reads those fields, so
 * the helpers work only after it has run. Time moves with minecraft.runTick(): tickUntil waits for
 * a condition within a bound, tickWhile requires one to hold for a number of ticks, and tickOf
 * turns a log line back into its tick. The large bounds are the most ticks a test runs before
 * failing.
 */
package net.mcreator.theraketnotf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.mcreator.theraketnotf.entity.TheRakeBedEntity;
import net.mcreator.theraketnotf.entity.TheRakeEntity;
import net.mcreator.theraketnotf.network.TheRakeTnotfModVariables;
import net.mcreator.theraketnotf.procedures.AmbientSoundsProcedure;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import software.bernie.geckolib.core.animation.RawAnimation;
import net.mcreator.theraketnotf.entity.TheRakeStalkingEntity;
import net.mcreator.theraketnotf.entity.TheRakeStaringEntity;
import net.mcreator.theraketnotf.init.TheRakeTnotfModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The rakes in the start's world (Main.buildWorld), run by the stand-in host's tick.
class WorldTest {
	/**
	 * Static so the static helpers can use them; tests of this class run in parallel would
	 * overwrite each other's world.
	 */
	static Minecraft minecraft;
	static ServerLevel level;
	static ServerPlayer player;

	@BeforeAll
	static void load() throws Exception {
		// The mod loads once for the class; each test still gets a new world from world().
		ModLoader.load();
	}

	@BeforeEach
	void world() {
		// The Minecraft must exist first: buildWorld fills its server's overworld, and level is
		// then read from that same server.
		minecraft = new Minecraft();
		player = Main.buildWorld(minecraft);
		level = minecraft.server.overworld();
	}

	// ticks until done, failing past the bound; returns the ticks run
	static int tickUntil(int bound, BooleanSupplier done) {
		// The condition is checked before each tick, so one already true returns 0 with no tick
		// run, and the returned count is the ticks it took.
		for (int i = 0; i < bound; i++) {
			if (done.getAsBoolean())
				return i;
			minecraft.runTick();
		}
		// fail throws, so the return after it only satisfies the compiler.
		fail("not reached in " + bound + " ticks");
		return bound;
	}

	static void tickWhile(int ticks, BooleanSupplier holds) {
		for (int i = 0; i < ticks; i++) {
			// Checked before each tick, never after the last: tickWhile(3, ...) checks the state
			// after 0, 1 and 2 ticks, then runs a third, unchecked tick.
			assertTrue(holds.getAsBoolean(), "broken after " + i + " ticks");
			minecraft.runTick();
		}
	}

	// the tick of the first log line holding text, or -1
	static long tickOf(String text) {
		// Log lines begin with their tick in brackets, so "[1234] sound ..." gives 1234; the first
		// matching line in log order wins.
		return level.log.stream().filter(line -> line.contains(text)).mapToLong(line -> Long.parseLong(line.substring(1, line.indexOf(']')))).findFirst().orElse(-1);
	}

	static <T extends Entity> List<T> all(Class<T> type) {
		return level.getEntitiesOfClass(type, null, e -> true);
	}

	@Test
	void corpseRestsOnSturdyGround15To40BlocksFromThePlayer() {
		// Leaves cover a 91 by 91 square at y 64, one above the grass at 63.
		for (int x = -45; x <= 45; x++)
			for (int z = -45; z <= 45; z++)
				level.setBlock(new BlockPos(x, 64, z), Blocks.OAK_LEAVES.m_49966_(), 2);
		player.m_7678_(0.5, 65, 0.5, 0, 0);
		// Any block entity counts as the corpse, since the built world starts with none; the test
		// then takes the first key.
		tickUntil(200000, () -> !level.blockEntities.isEmpty());
		BlockPos corpse = level.blockEntities.keySet().iterator().next();
		// Distance is horizontal, from the corpse block's centre to the player; 13.5 to 41.5 is
		// wider than the 15 to 40 of the test name.
		double distance = Math.hypot(corpse.getX() + 0.5 - player.getX(), corpse.getZ() + 0.5 - player.getZ());
		assertTrue(distance > 13.5 && distance < 41.5, "distance " + distance);
		// sunk through the leaves onto the grass
		assertEquals(64, corpse.getY());
		assertTrue(level.getBlockState(corpse.below()).m_60783_(level, corpse.below(), Direction.UP));
	}

	@Test
	void noCorpseWithoutOpenSkyOrInCaveAir() {
		// Stone at y 80 over the player's column closes the sky there; no block entity may appear
		// in 15000 ticks.
		level.setBlock(new BlockPos(0, 80, 0), Blocks.STONE.m_49966_(), 2);
		tickWhile(15000, level.blockEntities::isEmpty);
		level.setBlock(new BlockPos(0, 80, 0), Blocks.AIR.m_49966_(), 2);
		// The second half reopens the sky and puts f_50627_ at the player's feet instead, with the
		// same 15000-tick wait.
		level.setBlock(new BlockPos(0, 64, 0), Blocks.f_50627_.m_49966_(), 2);
		tickWhile(15000, level.blockEntities::isEmpty);
	}

	@Test
	void rareSoundsAtThePlayerWithTheirFollowUps() {
		// All four events must be logged within three million ticks before their timing is
		// compared.
		tickUntil(3000000, () -> tickOf("sniff") >= 0 && tickOf("rake_near") >= 0 && tickOf("rake_scream") >= 0 && tickOf("Something is very wrong") >= 0);
		// 0 64 0 is the player's block, from the 0.5, 64, 0.5 that buildWorld gives it.
		assertTrue(level.log.contains("[" + tickOf("rake_near") + "] sound the_rake_tnotf:rake_near at 0 64 0"));
		long presence = tickOf("rake_presence");
		assertEquals(presence, tickOf("This place is weird; I sense the presence of something..."));
		// The second message follows the presence sound and first message by exactly 100 ticks.
		assertEquals(presence + 100, tickOf("Something is very wrong here; I think something is getting closer and closer..."));
		long firstStep = tickOf("entity.zombie.step");
		// Six steps 6 ticks apart: firstStep, +6, +12, +18, +24 and +30, all at the player's
		// block.
		for (int step = 0; step < 6; step++)
			assertTrue(level.log.contains("[" + (firstStep + step * 6) + "] sound minecraft:entity.zombie.step at 0 64 0"));
		// The sniff comes 36 ticks after the first step, one interval after the last step at +30.
		assertEquals(firstStep + 36, tickOf("sniff"));
	}

	@Test
	void soundsPlayUnderOpenSkyOnTicksWithoutACorpseAttempt() {
		// the player's tick count is no longer a multiple of 100, so no corpse is tried
		minecraft.runTick();
		// Only log lines added after this count; the first new line must be a sound rather than a
		// message.
		int before = level.log.size();
		// The procedure is called directly, up to 200000 times, until it writes anything.
		for (int i = 0; i < 200000 && level.log.size() == before; i++)
			AmbientSoundsProcedure.execute(level, player.getX(), player.getY(), player.getZ(), player);
		assertTrue(level.log.size() > before && level.log.get(before).contains("] sound "));
	}

	@Test
	void oneBedRakeWhileThePlayerSleepsGoneWhenItWakes() {
		// Main.BED is at (-3, 64, 0); the bed here faces east.
		level.setBlock(Main.BED, Blocks.RED_BED.m_49966_().setValue(HorizontalDirectionalBlock.f_54117_, Direction.EAST), 2);
		// the spot 3 blocks west of the bed is taken: the first free two-high spot with ground is on top of it
		level.setBlock(Main.BED.offset(-3, 0, 0), Blocks.STONE.m_49966_(), 2);
		player.startSleeping(Main.BED);
		// The always-true condition makes tickWhile just run three ticks.
		tickWhile(3, () -> true);
		List<TheRakeBedEntity> rakes = all(TheRakeBedEntity.class);
		assertEquals(1, rakes.size());
		// The stone sits at (-6, 64, 0), so the rake stands on it at y 65, at x -5.5, the centre
		// of that column.
		assertEquals("-5.5 65.0 0.5", rakes.get(0).getX() + " " + rakes.get(0).getY() + " " + rakes.get(0).getZ());
		assertTrue(rakes.get(0).getPersistentData().m_128471_("bedRake"));
		assertEquals(player.getUUID(), rakes.get(0).getPersistentData().m_128342_("ownerUUID"));
		player.stopSleeping();
		// One tick after waking is enough for the bed rake to go and for the player's THE_RAKE_BED
		// flag to read false.
		minecraft.runTick();
		assertTrue(all(TheRakeBedEntity.class).isEmpty());
		assertFalse(player.getPersistentData().m_128471_("THE_RAKE_BED"));
	}

	@Test
	void staringRakeAfterARequest40Or60BlocksAlongThePlayersYaw() {
		player.m_7678_(0.5, 64, 0.5, 90, 0);
		// requested clears rakeSpawn on each check, so only the staring request can show up and no
		// stalking rake comes first.
		tickUntil(2000000, () -> requested("rakesSpawn", "rakeSpawn"));
		long request = tickOf("I feel the presence of something...");
		// The staring sound is logged on the same tick as the request's message.
		assertTrue(level.log.contains("[" + request + "] sound the_rake_tnotf:rake_staring at 0 64 0"));
		tickUntil(1000, () -> !all(TheRakeStaringEntity.class).isEmpty());
		TheRakeStaringEntity rake = all(TheRakeStaringEntity.class).get(0);
		double along = Math.abs(rake.getX() - player.getX());
		// With yaw 90 the rake must be off in x only, 40 or 60 blocks within 1.5, and within 1.5
		// of the player in z.
		assertTrue(Math.abs(along - 40) < 1.5 || Math.abs(along - 60) < 1.5, "along " + along);
		assertTrue(Math.abs(rake.getZ() - player.getZ()) < 1.5);
		// The rake takes the player's yaw of 90.
		assertEquals(90, rake.getYRot());
		assertFalse(level.isEmptyBlock(rake.blockPosition().below()));
	}

	@Test
	void noStaringRakeOverOceanNorARequestNearARakeOrAStalkingRake() {
		// x % 2 is -1 for odd negative x, not 0, so odd columns on both sides get DEEP_OCEAN and
		// even ones OCEAN, over a 141 by 141 square.
		for (int x = -70; x <= 70; x++)
			for (int z = -70; z <= 70; z++)
				level.setBiome(x, z, x % 2 == 0 ? Biomes.OCEAN : Biomes.DEEP_OCEAN);
		player.getPersistentData().m_128379_("rakesSpawn", true);
		// After the rakesSpawn call above, 300 ticks over ocean must pass without a staring rake.
		tickWhile(300, () -> all(TheRakeStaringEntity.class).isEmpty());
		player.getPersistentData().m_128379_("rakesSpawn", false);
		// Each rake stands at (300, 64, 300), about 424 blocks from the player, and is removed
		// before the next, so each type alone must keep any request away for 50000 ticks.
		for (var type : List.of(TheRakeTnotfModEntities.THE_RAKE.get(), TheRakeTnotfModEntities.THE_RAKE_STALKING.get())) {
			Entity rake = type.create(level);
			rake.m_7678_(300, 64, 300, 0, 0);
			level.addFreshEntity(rake);
			tickWhile(50000, () -> !requested("rakesSpawn", "rakeSpawn"));
			rake.discard();
		}
	}

	@Test
	void stalkingRakeTwoBlocksBehindTheNearestLog() {
		player.getPersistentData().putBoolean("rakeSpawn", true);
		minecraft.runTick();
		// One tick is all the test allows: get(0) throws if no stalking rake exists by then.
		TheRakeStalkingEntity rake = all(TheRakeStalkingEntity.class).get(0);
		double log = Math.hypot(6 - player.getX(), 6 - player.getZ());
		double behind = Math.hypot(rake.getX() - 6, rake.getZ() - 6);
		// The log at (6, 6) is hypot(5.5, 5.5) ≈ 7.78 from the player at (0.5, 0.5); the rake at
		// (7.5, 7.5) is ≈ 9.90 away, farther than the log, and ≈ 2.12 from the log, inside 1 to
		// 2.5.
		assertTrue(Math.hypot(rake.getX() - player.getX(), rake.getZ() - player.getZ()) > log && behind > 1 && behind < 2.5, "at " + rake);
		assertEquals(64, rake.getY());
		// it stands in the middle of its block
		assertEquals("7.5 7.5", rake.getX() + " " + rake.getZ());
		// The flag is cleared once the rake is placed, so the request is used up.
		assertFalse(player.getPersistentData().getBoolean("rakeSpawn"));
	}

	@Test
	void requestByDayOnlyAndNotNearAStaringRake() {
		// noRequestAt resets the day time on every check, so all 40000 ticks stay at night time
		// 18000.
		tickWhile(40000, () -> noRequestAt(18000));
		Entity staring = TheRakeTnotfModEntities.THE_RAKE_STARING.get().create(level);
		staring.m_7678_(300, 64, 300, 0, 0);
		// A staring rake at (300, 64, 300) keeps requests away even at day time 1000.
		level.addFreshEntity(staring);
		tickWhile(40000, () -> noRequestAt(1000));
		staring.discard();
		// Once it is gone, a request must come by day within a million ticks.
		tickUntil(1000000, () -> !noRequestAt(1000));
	}

	static boolean noRequestAt(long time) {
		// Setting the time on each call pins the clock while this is used as a tickWhile or
		// tickUntil condition.
		level.setDayTime(time);
		return !requested("rakeSpawn", "rakesSpawn");
	}

	// clears the other spawn's flag, so that its rake does not come in the way, and reads this one
	static boolean requested(String flag, String other) {
		player.getPersistentData().m_128379_(other, false);
		return player.getPersistentData().m_128471_(flag);
	}

	@Test
	void queuedWorkRunsThatManyServerTicksLater() {
		// An array lets the lambda change the count.
		int[] ran = {0};
		TheRakeTnotfMod.queueServerWork(3, () -> ran[0]++);
		minecraft.runTick();
		minecraft.runTick();
		// Not run after two ticks; by four it has run exactly once, so the work may run on the
		// third tick or the fourth.
		assertEquals(0, ran[0]);
		minecraft.runTick();
		minecraft.runTick();
		assertEquals(1, ran[0]);
	}

	static <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
		T entity = type.create(level);
		// y 64 is the air just above the grass at 63 from buildWorld.
		entity.m_7678_(x, 64, z, 0, 0);
		level.addFreshEntity(entity);
		return entity;
	}

	static void set(Block block, int... xyz) {
		// Coordinates come as x, y, z triples; a length that is not a multiple of three throws
		// ArrayIndexOutOfBoundsException on the partial triple.
		for (int i = 0; i < xyz.length; i += 3)
			level.setBlock(new BlockPos(xyz[i], xyz[i + 1], xyz[i + 2]), block.m_49966_(), 2);
	}

	@Test
	void crouchesAndCrawlsUnderALowCeiling() {
		TheRakeEntity rake = spawn(TheRakeTnotfModEntities.THE_RAKE.get(), 30.5, 0.5);
		set(Blocks.STONE, 30, 66, 0);
		// Stone two blocks above the rake's feet at y 64 makes the low ceiling; standing still it
		// crouches, and once it moves along x it crawls.
		minecraft.runTick();
		assertEquals("Crouch", rake.getEntityData().get(TheRakeEntity.DATA_current_anim));
		rake.setDeltaMovement(0.1, 0, 0);
		minecraft.runTick();
		assertEquals("Crawl", rake.getEntityData().get(TheRakeEntity.DATA_current_anim));
		set(Blocks.AIR, 30, 66, 0);
		minecraft.runTick();
		// With the ceiling gone the synced animation reads empty.
		assertEquals("empty", rake.getSyncedAnimation());
	}

	@Test
	void breaksDoorsGlassPanesAndLeavesOnEveryTenthTick() {
		TheRakeEntity rake = spawn(TheRakeTnotfModEntities.THE_RAKE.get(), 30.5, 0.5);
		set(Blocks.OAK_DOOR, 31, 64, 0);
		set(Blocks.GLASS, 29, 65, 1);
		set(Blocks.GLASS_PANE, 32, 64, -2);
		set(Blocks.OAK_LEAVES, 30, 66, 2);
		set(Blocks.STONE, 31, 64, 1, 33, 64, 0);
		// The door must stand through nine checked states (after 0 to 8 ticks); the tenth tick
		// then clears the door, glass, pane and leaves together.
		tickWhile(9, () -> level.getBlockState(new BlockPos(31, 64, 0)).m_60734_() == Blocks.OAK_DOOR);
		minecraft.runTick();
		for (BlockPos pos : List.of(new BlockPos(31, 64, 0), new BlockPos(29, 65, 1), new BlockPos(32, 64, -2), new BlockPos(30, 66, 2)))
			assertTrue(level.isEmptyBlock(pos), "left " + pos);
		assertTrue(rake.getPersistentData().getBoolean("brokeDoor"));
		// Stone next to the rake is left in place.
		assertEquals(Blocks.STONE, level.getBlockState(new BlockPos(31, 64, 1)).m_60734_());
		assertEquals(Blocks.STONE, level.getBlockState(new BlockPos(33, 64, 0)).m_60734_());
	}

	@Test
	void risesAndSpeedsUpInWater() {
		TheRakeEntity rake = spawn(TheRakeTnotfModEntities.THE_RAKE.get(), 30.5, 0.5);
		set(Blocks.WATER, 30, 64, 0);
		// One tick in water at its feet sets an upward speed of 0.1 and a movement speed of 1.5;
		// out of water it falls back to 0.3.
		minecraft.runTick();
		assertEquals(0.1, rake.getDeltaMovement().y);
		assertEquals(1.5, rake.getAttribute(Attributes.MOVEMENT_SPEED).getValue());
		set(Blocks.AIR, 30, 64, 0);
		minecraft.runTick();
		assertEquals(0.3, rake.getAttribute(Attributes.MOVEMENT_SPEED).getValue());
	}

	@Test
	void climbsAThreeHighWallWithAPlayerWithin20Blocks() {
		TheRakeEntity rake = spawn(TheRakeTnotfModEntities.THE_RAKE.get(), 10.5, 0.5);
		set(Blocks.STONE, 10, 64, -1, 10, 65, -1);
		// A two-high wall at x 10, z -1 starts no climb.
		tickWhile(3, () -> !rake.getPersistentData().getBoolean("isClimbing"));
		set(Blocks.STONE, 10, 66, -1);
		// With the wall three high, the player at x -20 is 30.5 blocks off, beyond 20, so still no
		// climb.
		player.m_7678_(-20, 64, 0.5, 0, 0);
		tickWhile(3, () -> !rake.getPersistentData().getBoolean("isClimbing"));
		player.m_7678_(0.5, 64, 0.5, 0, 0);
		// With the player back at 0.5, ten blocks off, the rake is climbing after two ticks with
		// an upward speed of 0.3.
		minecraft.runTick();
		minecraft.runTick();
		assertTrue(rake.getPersistentData().getBoolean("isClimbing"));
		assertEquals(0.3, rake.getDeltaMovement().y);
	}

	@Test
	void targetsALivingSurvivalOrAdventurePlayerWhoSeesIt() {
		// the player looks along +z, at the rake 10 blocks away
		TheRakeEntity rake = spawn(TheRakeTnotfModEntities.THE_RAKE.get(), 0.5, 10.5);
		// Creative and spectator players are not targeted over three ticks.
		for (GameType mode : List.of(GameType.CREATIVE, GameType.SPECTATOR)) {
			player.setGameMode(mode);
			tickWhile(3, () -> rake.getTarget() == null);
		}
		player.setGameMode(GameType.SURVIVAL);
		set(Blocks.STONE, 0, 65, 5);
		// Stone at (0, 65, 5), between the two, keeps the rake from targeting; as glass it lets
		// the rake target the player on the next tick.
		tickWhile(3, () -> rake.getTarget() == null);
		set(Blocks.GLASS, 0, 65, 5);
		minecraft.runTick();
		assertEquals(player, rake.getTarget());
		long spotted = tickOf("rake_spotted");
		// The day time has moved one past the tick just run, so the spotted sound was logged on
		// that tick.
		assertEquals(level.getDayTime() - 1, spotted);
		assertEquals("Spotted", rake.getSyncedAnimation());
		// Spotting gives speed at amplifier 4, slowness at 100 and a jump effect.
		assertEquals(4, rake.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
		assertEquals(100, rake.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
		assertTrue(rake.getEffect(MobEffects.JUMP) != null);
		tickWhile(40, () -> true);
		// The chase sound follows the spotted sound by 38 ticks; the 40 ticks run cover it.
		assertEquals(spotted + 38, tickOf("rake_chase_starts"));
		rake.discard();
		player.setGameMode(GameType.ADVENTURE);
		// A dead adventure player is not targeted; restored to 20 health, it is targeted by a new
		// rake within one tick.
		player.setHealth(0);
		TheRakeEntity second = spawn(TheRakeTnotfModEntities.THE_RAKE.get(), 0.5, 10.5);
		tickWhile(3, () -> second.getTarget() == null);
		player.setHealth(20);
		TheRakeEntity third = spawn(TheRakeTnotfModEntities.THE_RAKE.get(), 0.5, 10.5);
		minecraft.runTick();
		assertEquals(player, third.getTarget());
	}

	@Test
	void effectsFollowHealthWithoutATarget() {
		TheRakeEntity healthy = spawn(TheRakeTnotfModEntities.THE_RAKE.get(), 30.5, 0.5);
		TheRakeEntity hurt = spawn(TheRakeTnotfModEntities.THE_RAKE.get(), 30.5, 10.5);
		// Only the full-health rake gets regeneration, at amplifier 3; the one set to 40 gets
		// none.
		hurt.setHealth(40);
		minecraft.runTick();
		assertEquals(3, healthy.getEffect(MobEffects.REGENERATION).getAmplifier());
		assertEquals(null, hurt.getEffect(MobEffects.REGENERATION));
		// Without a target both carry resistance 2 and slowness 1 and no speed effect.
		for (TheRakeEntity rake : List.of(healthy, hurt)) {
			assertEquals(2, rake.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
			assertEquals(1, rake.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
			assertEquals(null, rake.getEffect(MobEffects.MOVEMENT_SPEED));
		}
	}

	@Test
	void stalkingRakeTargetsOnSightThenVanishesInSmoke() {
		TheRakeStalkingEntity rake = spawn(TheRakeTnotfModEntities.THE_RAKE_STALKING.get(), 0.5, 10.5);
		minecraft.runTick();
		// Seen straight ahead, the stalking rake targets the player on the first tick.
		assertEquals(player, rake.getTarget());
		long seen = tickOf("rake_stalking_disappear");
		assertEquals(level.getDayTime() - 1, seen);
		assertEquals("StalkDisappear", rake.getSyncedAnimation());
		// the player looks away at once: the sound and smoke still come once only
		player.m_7678_(0.5, 64, 0.5, 180, 0);
		tickWhile(20, () -> true);
		for (String once : List.of("rake_stalking_disappear", "large_smoke"))
			assertEquals(1, level.log.stream().filter(line -> line.contains(once)).count(), once);
		// Both smoke bursts come 11 ticks after the sighting, the removal 20 ticks after.
		assertEquals(seen + 11, tickOf("particles minecraft:large_smoke x8 at 0.5 64.0 10.5"));
		assertEquals(seen + 11, tickOf("particles minecraft:smoke x10 at 0.5 64.0 10.5"));
		assertEquals(seen + 20, tickOf("removed the_rake_tnotf:the_rake_stalking at 0.5 64.0 10.5"));
	}

	@Test
	void staringRakeTargetsOnSightThenVanishesInSmoke() {
		TheRakeStaringEntity rake = spawn(TheRakeTnotfModEntities.THE_RAKE_STARING.get(), 0.5, 10.5);
		minecraft.runTick();
		assertEquals(player, rake.getTarget());
		// Taken from the day time, as the other tests show the logged tick equals the day time
		// minus one.
		long seen = level.getDayTime() - 1;
		tickWhile(20, () -> true);
		// Unlike the stalking rake, the staring rake's smoke and removal all fall on one tick, 20
		// after the sighting.
		assertEquals(seen + 20, tickOf("removed the_rake_tnotf:the_rake_staring at 0.5 64.0 10.5"));
		assertEquals(seen + 20, tickOf("particles minecraft:large_smoke x8 at 0.5 64.0 10.5"));
		assertEquals(seen + 20, tickOf("particles minecraft:smoke x10 at 0.5 64.0 10.5"));
	}

	@Test
	void animationIsHandedOnPlayedOnceThenWalkOrIdle() {
		TheRakeBedEntity rake = spawn(TheRakeTnotfModEntities.THE_RAKE_BED.get(), 30.5, 0.5);
		var controllers = rake.getAnimatableInstanceCache().getManager().getAnimationControllers();
		// One tick after setAnimation, animationprocedure holds Crouch while the synced value is
		// still undefined, and the procedure controller plays Crouch once.
		rake.setAnimation("Crouch");
		minecraft.runTick();
		assertEquals("Crouch", rake.animationprocedure);
		assertEquals("undefined", rake.getSyncedAnimation());
		assertEquals(RawAnimation.begin().thenPlay("Crouch"), controllers.get("procedure").getCurrentRawAnimation());
		minecraft.runTick();
		// The next tick resets animationprocedure to empty.
		assertEquals("empty", rake.animationprocedure);
		minecraft.runTick();
		// Standing still, the movement controller loops idle; moving along x, it loops walk.
		assertEquals(RawAnimation.begin().thenLoop("idle"), controllers.get("movement").getCurrentRawAnimation());
		rake.setDeltaMovement(0.1, 0, 0);
		minecraft.runTick();
		assertEquals(RawAnimation.begin().thenLoop("walk"), controllers.get("movement").getCurrentRawAnimation());
	}

	@Test
	void worldFlagIsSavedAndSyncedToTheClientCopy() {
		// True then false, so the false round cannot pass on a value left over from the first.
		for (boolean value : new boolean[]{true, false}) {
			TheRakeTnotfModVariables.MapVariables.get(level).player = value;
			TheRakeTnotfModVariables.MapVariables.get(level).syncData(level);
			assertEquals(value, TheRakeTnotfModVariables.MapVariables.get(minecraft.level).player);
			level.getDataStorage().save();
			// The value must survive both the client sync and a save and reload from the tag under
			// the_rake_tnotf_mapvars.
			assertEquals(value, TheRakeTnotfModVariables.MapVariables.load(level.getDataStorage().savedTags.get("the_rake_tnotf_mapvars")).player);
		}
	}

	@Test
	void theRakeSpawnsOnTheGroundByMonsterRulesInOverworldBiomes() throws Exception {
		EntityType<TheRakeEntity> type = TheRakeTnotfModEntities.THE_RAKE.get();
		assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.getPlacementType(type));
		assertEquals(SpawnPlacements.Type.NO_RESTRICTIONS, SpawnPlacements.getPlacementType(TheRakeTnotfModEntities.THE_RAKE_STALKING.get()));
		assertEquals(MobCategory.MONSTER, type.getCategory());
		BlockPos ground = new BlockPos(20, 64, 20);
		level.setDayTime(1000);
		// Day time 1000 fails the spawn rules at the same spot that passes at 18000.
		assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, ground, null));
		level.setDayTime(18000);
		assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, ground, null));
		// y 65 has air below it, as the grass is at 63, so an on-ground placement there fails.
		assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, ground.above(), null));
		// Whitespace is stripped so the entries match however the JSON is laid out.
		String modifier = new String(WorldTest.class.getResourceAsStream("/data/the_rake_tnotf/forge/biome_modifier/the_rake_biome_modifier.json").readAllBytes()).replaceAll("\\s", "");
		for (String entry : List.of("\"type\":\"forge:add_spawns\"", "\"biomes\":\"#minecraft:is_overworld\"", "\"type\":\"the_rake_tnotf:the_rake\""))
			assertTrue(modifier.contains(entry), entry);
	}
}
