package net.mcreator.theraketnotf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.mcreator.theraketnotf.entity.TheRakeBedEntity;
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

// Jobs 3 to 6 and 12 in the start's world (Main.buildWorld), run by the stand-in host's tick.
class WorldTest {
	static Minecraft minecraft;
	static ServerLevel level;
	static ServerPlayer player;

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load();
	}

	@BeforeEach
	void world() {
		minecraft = new Minecraft();
		player = Main.buildWorld(minecraft);
		level = minecraft.server.overworld();
	}

	// ticks until done, failing past the bound; returns the ticks run
	static int tickUntil(int bound, BooleanSupplier done) {
		for (int i = 0; i < bound; i++) {
			if (done.getAsBoolean())
				return i;
			minecraft.runTick();
		}
		fail("not reached in " + bound + " ticks");
		return bound;
	}

	static void tickWhile(int ticks, BooleanSupplier holds) {
		for (int i = 0; i < ticks; i++) {
			assertTrue(holds.getAsBoolean(), "broken after " + i + " ticks");
			minecraft.runTick();
		}
	}

	// the tick of the first log line holding text, or -1
	static long tickOf(String text) {
		return level.log.stream().filter(line -> line.contains(text)).mapToLong(line -> Long.parseLong(line.substring(1, line.indexOf(']')))).findFirst().orElse(-1);
	}

	static <T extends Entity> List<T> all(Class<T> type) {
		return level.getEntitiesOfClass(type, null, e -> true);
	}

	@Test
	void job3CorpseRestsOnSturdyGround15To40BlocksFromThePlayer() {
		for (int x = -45; x <= 45; x++)
			for (int z = -45; z <= 45; z++)
				level.setBlock(new BlockPos(x, 64, z), Blocks.OAK_LEAVES.m_49966_(), 2);
		player.m_7678_(0.5, 65, 0.5, 0, 0);
		tickUntil(200000, () -> !level.blockEntities.isEmpty());
		BlockPos corpse = level.blockEntities.keySet().iterator().next();
		double distance = Math.hypot(corpse.getX() + 0.5 - player.getX(), corpse.getZ() + 0.5 - player.getZ());
		assertTrue(distance > 13.5 && distance < 41.5, "distance " + distance);
		// sunk through the leaves onto the grass
		assertEquals(64, corpse.getY());
		assertTrue(level.getBlockState(corpse.below()).m_60783_(level, corpse.below(), Direction.UP));
	}

	@Test
	void job3NoCorpseWithoutOpenSkyOrInCaveAir() {
		level.setBlock(new BlockPos(0, 80, 0), Blocks.STONE.m_49966_(), 2);
		tickWhile(15000, level.blockEntities::isEmpty);
		level.setBlock(new BlockPos(0, 80, 0), Blocks.AIR.m_49966_(), 2);
		level.setBlock(new BlockPos(0, 64, 0), Blocks.f_50627_.m_49966_(), 2);
		tickWhile(15000, level.blockEntities::isEmpty);
	}

	@Test
	void job3RareSoundsAtThePlayerWithTheirFollowUps() {
		tickUntil(3000000, () -> tickOf("sniff") >= 0 && tickOf("rake_near") >= 0 && tickOf("rake_scream") >= 0 && tickOf("Something is very wrong") >= 0);
		assertTrue(level.log.contains("[" + tickOf("rake_near") + "] sound the_rake_tnotf:rake_near at 0 64 0"));
		long presence = tickOf("rake_presence");
		assertEquals(presence, tickOf("This place is weird; I sense the presence of something..."));
		assertEquals(presence + 100, tickOf("Something is very wrong here; I think something is getting closer and closer..."));
		long firstStep = tickOf("entity.zombie.step");
		for (int step = 0; step < 6; step++)
			assertTrue(level.log.contains("[" + (firstStep + step * 6) + "] sound minecraft:entity.zombie.step at 0 64 0"));
		assertEquals(firstStep + 36, tickOf("sniff"));
	}

	@Test
	void job4OneBedRakeWhileThePlayerSleepsGoneWhenItWakes() {
		level.setBlock(Main.BED, Blocks.RED_BED.m_49966_().setValue(HorizontalDirectionalBlock.f_54117_, Direction.EAST), 2);
		// the spot 3 blocks west of the bed is taken: the first free two-high spot with ground is on top of it
		level.setBlock(Main.BED.offset(-3, 0, 0), Blocks.STONE.m_49966_(), 2);
		player.startSleeping(Main.BED);
		tickWhile(3, () -> true);
		List<TheRakeBedEntity> rakes = all(TheRakeBedEntity.class);
		assertEquals(1, rakes.size());
		assertEquals("-5.5 65.0 0.5", rakes.get(0).getX() + " " + rakes.get(0).getY() + " " + rakes.get(0).getZ());
		assertTrue(rakes.get(0).getPersistentData().m_128471_("bedRake"));
		assertEquals(player.getUUID(), rakes.get(0).getPersistentData().m_128342_("ownerUUID"));
		player.stopSleeping();
		minecraft.runTick();
		assertTrue(all(TheRakeBedEntity.class).isEmpty());
		assertFalse(player.getPersistentData().m_128471_("THE_RAKE_BED"));
	}

	@Test
	void job5StaringRakeAfterARequest40Or60BlocksAlongThePlayersYaw() {
		player.m_7678_(0.5, 64, 0.5, 90, 0);
		tickUntil(2000000, () -> requested("rakesSpawn", "rakeSpawn"));
		long request = tickOf("I feel the presence of something...");
		assertTrue(level.log.contains("[" + request + "] sound the_rake_tnotf:rake_staring at 0 64 0"));
		tickUntil(1000, () -> !all(TheRakeStaringEntity.class).isEmpty());
		TheRakeStaringEntity rake = all(TheRakeStaringEntity.class).get(0);
		double along = Math.abs(rake.getX() - player.getX());
		assertTrue(Math.abs(along - 40) < 1.5 || Math.abs(along - 60) < 1.5, "along " + along);
		assertTrue(Math.abs(rake.getZ() - player.getZ()) < 1.5);
		assertEquals(90, rake.getYRot());
		assertFalse(level.isEmptyBlock(rake.blockPosition().below()));
	}

	@Test
	void job5NoStaringRakeOverOceanNorARequestNearARakeOrAStalkingRake() {
		for (int x = -70; x <= 70; x++)
			for (int z = -70; z <= 70; z++)
				level.setBiome(x, z, x % 2 == 0 ? Biomes.OCEAN : Biomes.DEEP_OCEAN);
		player.getPersistentData().m_128379_("rakesSpawn", true);
		tickWhile(300, () -> all(TheRakeStaringEntity.class).isEmpty());
		player.getPersistentData().m_128379_("rakesSpawn", false);
		for (var type : List.of(TheRakeTnotfModEntities.THE_RAKE.get(), TheRakeTnotfModEntities.THE_RAKE_STALKING.get())) {
			Entity rake = type.create(level);
			rake.m_7678_(300, 64, 300, 0, 0);
			level.addFreshEntity(rake);
			tickWhile(50000, () -> !requested("rakesSpawn", "rakeSpawn"));
			rake.discard();
		}
	}

	@Test
	void job6StalkingRakeTwoBlocksBehindTheNearestLog() {
		player.getPersistentData().putBoolean("rakeSpawn", true);
		minecraft.runTick();
		TheRakeStalkingEntity rake = all(TheRakeStalkingEntity.class).get(0);
		double log = Math.hypot(6 - player.getX(), 6 - player.getZ());
		double behind = Math.hypot(rake.getX() - 6, rake.getZ() - 6);
		assertTrue(Math.hypot(rake.getX() - player.getX(), rake.getZ() - player.getZ()) > log && behind > 1 && behind < 2.5, "at " + rake);
		assertEquals(64, rake.getY());
		assertFalse(player.getPersistentData().getBoolean("rakeSpawn"));
	}

	@Test
	void job6RequestByDayOnlyAndNotNearAStaringRake() {
		tickWhile(40000, () -> noRequestAt(18000));
		Entity staring = TheRakeTnotfModEntities.THE_RAKE_STARING.get().create(level);
		staring.m_7678_(300, 64, 300, 0, 0);
		level.addFreshEntity(staring);
		tickWhile(40000, () -> noRequestAt(1000));
		staring.discard();
		tickUntil(1000000, () -> !noRequestAt(1000));
	}

	static boolean noRequestAt(long time) {
		level.setDayTime(time);
		return !requested("rakeSpawn", "rakesSpawn");
	}

	// clears the other spawn's flag, so that its rake does not come in the way, and reads this one
	static boolean requested(String flag, String other) {
		player.getPersistentData().m_128379_(other, false);
		return player.getPersistentData().m_128471_(flag);
	}

	@Test
	void job12QueuedWorkRunsThatManyServerTicksLater() {
		int[] ran = {0};
		TheRakeTnotfMod.queueServerWork(3, () -> ran[0]++);
		minecraft.runTick();
		minecraft.runTick();
		assertEquals(0, ran[0]);
		minecraft.runTick();
		minecraft.runTick();
		assertEquals(1, ran[0]);
	}
}
