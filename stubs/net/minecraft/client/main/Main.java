// Stand-in for Minecraft's client entry point: loads the mod as the game does, prints what it registered, then runs a small overworld.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Main {
	public static final BlockPos BED = new BlockPos(-3, 64, 0);

	/**
	 * Unlike Minecraft's client entry point, which parses launch options and starts the game, this
	 * loads the mod, prints what it registered and ticks a built world; its only argument is a
	 * tick count, 72000 when none is given.
	 */
	public static void main(String[] args) throws Exception {
		ModLoader.load();
		print("blocks", ForgeRegistries.BLOCKS);
		print("block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES);
		print("items", ForgeRegistries.ITEMS);
		print("sound events", ForgeRegistries.SOUND_EVENTS);
		System.out.println("entity types:");
		ForgeRegistries.ENTITY_TYPES.getEntries().forEach((id, type) -> System.out.println("  " + id + " " + type.getWidth() + " x " + type.getHeight() + (type.fireImmune() ? ", fire-immune" : "")
				+ ", renderer " + Minecraft.renderers.get(type).getClass().getSimpleName() + ", model " + ((GeoEntityRenderer<?>) Minecraft.renderers.get(type)).getGeoModel().getClass().getSimpleName()));
		System.out.println("spawn eggs tab: " + CreativeModeTabs.TABS.get(CreativeModeTabs.f_256731_).displayItems);
		System.out.println("natural blocks tab: " + CreativeModeTabs.TABS.get(CreativeModeTabs.f_256776_).displayItems);
		Minecraft minecraft = new Minecraft();
		ServerPlayer player = buildWorld(minecraft);
		ServerLevel level = minecraft.server.overworld();
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 72000;
		System.out.println("running " + ticks + " ticks with " + player);
		for (int i = 0; i < ticks; i++) {
			// the player looks slowly around, and sleeps in the bed through the night
			player.m_7678_(player.getX(), player.getY(), player.getZ(), i / 8 % 360, 0);
			if (level.getDayTime() % 24000 == 13000)
				player.startSleeping(BED);
			if (level.getDayTime() % 24000 == 23000)
				player.stopSleeping();
			// near the end the player places a rake with its spawn egg, 10 blocks east
			if (i == Math.max(0, ticks - 4000))
				ForgeRegistries.ITEMS.getValue(new ResourceLocation("the_rake_tnotf:the_rake_spawn_egg")).useOn(level, new BlockPos(10, 63, 0));
			minecraft.runTick();
		}
	}

	// flat grass 80 blocks around the origin, an oak tree, a bed and one survival player
	public static ServerPlayer buildWorld(Minecraft minecraft) {
		ServerLevel level = minecraft.server.overworld();
		for (int x = -80; x <= 80; x++)
			for (int z = -80; z <= 80; z++)
				level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.m_49966_(), 2);
		for (int y = 64; y < 69; y++)
			level.setBlock(new BlockPos(6, y, 6), Blocks.OAK_LOG.m_49966_(), 2);
		for (int x = 5; x <= 7; x++)
			for (int z = 5; z <= 7; z++)
				level.setBlock(new BlockPos(x, 69, z), Blocks.OAK_LEAVES.m_49966_(), 2);
		level.setBlock(BED, Blocks.RED_BED.m_49966_(), 2);
		return minecraft.server.addPlayer("Player", 0.5, 64, 0.5);
	}

	private static void print(String what, IForgeRegistry<?> registry) {
		System.out.println(what + ":");
		registry.getEntries().keySet().stream().filter(id -> id.getNamespace().equals("the_rake_tnotf")).forEach(id -> System.out.println("  " + id));
	}
}
