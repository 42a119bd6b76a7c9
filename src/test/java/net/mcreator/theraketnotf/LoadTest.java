/*
 * Loads the mod once for the class, then checks what it registered and that each piece works when
 * used. The first test places the three corpse blocks through their items and expects the matching
 * block entity above each spot. It then checks the two creative tabs and the item count, spawns
 * each rake with its egg, and checks every entity type's size, fire immunity and creation. Last,
 * it matches each mod sound id against sounds.json and an .ogg file. The second test requires a
 * classpath file for the model, texture and animation location that each entity type's GeckoLib
 * renderer reports.
 */
package net.mcreator.theraketnotf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.List;

import net.mcreator.theraketnotf.init.TheRakeTnotfModBlockEntities;
import net.mcreator.theraketnotf.init.TheRakeTnotfModBlocks;
import net.mcreator.theraketnotf.init.TheRakeTnotfModEntities;
import net.mcreator.theraketnotf.init.TheRakeTnotfModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class LoadTest {
	@BeforeAll
	static void load() throws Exception {
		// Fills the static registries and creative tabs that both tests read; JUnit runs it once
		// before either test.
		ModLoader.load();
	}

	@Test
	void registersBlocksItemsEntitiesSoundsAndTabs() throws Exception {
		ServerLevel level = new Minecraft().server.overworld();
		// Blocks and block entity types are listed in the same order, so index i pairs each corpse
		// block with the type its placement must create.
		List<RegistryObject<Block>> blocks = List.of(TheRakeTnotfModBlocks.PIG_CORPSE, TheRakeTnotfModBlocks.COW_CORPSE, TheRakeTnotfModBlocks.SHEEP_CORPSE);
		List<RegistryObject<? extends BlockEntityType<?>>> types = List.of(TheRakeTnotfModBlockEntities.PIG_CORPSE, TheRakeTnotfModBlockEntities.COW_CORPSE, TheRakeTnotfModBlockEntities.SHEEP_CORPSE);
		for (int i = 0; i < 3; i++) {
			// Spots sit two blocks apart along x (0, 2, 4) at y 63; the item is used on that
			// ground block and the placed block is looked for one above, at y 64.
			BlockPos ground = new BlockPos(i * 2, 63, 0);
			blocks.get(i).get().m_5456_().useOn(level, ground);
			assertSame(blocks.get(i).get(), level.getBlockState(ground.above()).m_60734_());
			assertSame(types.get(i).get(), level.blockEntities.get(ground.above()).getType());
		}
		// The tab under f_256776_ must list exactly the three corpse items, in this order, and
		// nothing else.
		assertEquals(List.of(TheRakeTnotfModItems.PIG_CORPSE.get(), TheRakeTnotfModItems.COW_CORPSE.get(), TheRakeTnotfModItems.SHEEP_CORPSE.get()),
				CreativeModeTabs.TABS.get(CreativeModeTabs.f_256776_).displayItems);
		// Only THE_RAKE_SPAWN_EGG is expected in the tab under f_256731_; the stalking and staring
		// eggs are registered but appear in neither checked tab.
		assertEquals(List.of(TheRakeTnotfModItems.THE_RAKE_SPAWN_EGG.get()), CreativeModeTabs.TABS.get(CreativeModeTabs.f_256731_).displayItems);
		// Six is the number of items this test names, three corpses and three eggs, so any further
		// registered item fails here.
		assertEquals(6, ForgeRegistries.ITEMS.getEntries().size());
		List<RegistryObject<?>> eggs = List.of(TheRakeTnotfModItems.THE_RAKE_SPAWN_EGG, TheRakeTnotfModItems.THE_RAKE_STALKING_SPAWN_EGG, TheRakeTnotfModItems.THE_RAKE_STARING_SPAWN_EGG);
		List<RegistryObject<? extends EntityType<?>>> spawned = List.of(TheRakeTnotfModEntities.THE_RAKE, TheRakeTnotfModEntities.THE_RAKE_STALKING, TheRakeTnotfModEntities.THE_RAKE_STARING);
		for (int i = 0; i < 3; i++) {
			((net.minecraft.world.item.Item) eggs.get(i).get()).useOn(level, new BlockPos(10, 63, i * 3));
			Entity last = level.getEntities().get(level.getEntities().size() - 1);
			assertSame(spawned.get(i).get(), last.getType());
		}
		// Every registered type must have a 0.7 by 1.9 box and be creatable in the level; THE_RAKE
		// must not be fire immune and every other type must be.
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getEntries().values()) {
			assertEquals(0.7f, type.getWidth());
			assertEquals(1.9f, type.getHeight());
			assertEquals(type != TheRakeTnotfModEntities.THE_RAKE.get(), type.fireImmune());
			assertNotNull(type.create(level));
		}
		// Four types, one more than the eggs above spawn, so the size and fire checks also covered
		// a type with no egg here.
		assertEquals(4, ForgeRegistries.ENTITY_TYPES.getEntries().size());
		// The whole of sounds.json is read once as text and searched by substring below, not
		// parsed.
		String soundsJson = new String(LoadTest.class.getResourceAsStream("/assets/the_rake_tnotf/sounds.json").readAllBytes());
		long modSounds = ForgeRegistries.SOUND_EVENTS.getEntries().keySet().stream().filter(id -> id.getNamespace().equals("the_rake_tnotf"))
				.peek(id -> assertTrue(soundsJson.contains("\"" + id.m_135815_() + "\": {") && resource("the_rake_tnotf", "sounds/" + id.m_135815_() + ".ogg"))).count();
		// Ids of other namespaces are filtered out before counting.
		assertEquals(13, modSounds);
	}

	@Test
	void eachEntityTypeHasItsGeckoLibRendererAndResources() {
		Minecraft minecraft = new Minecraft();
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getEntries().values()) {
			@SuppressWarnings({"unchecked", "rawtypes"})
			GeoModel model = ((GeoEntityRenderer<?>) Minecraft.renderers.get(type)).getGeoModel();
			// GeoModel resolves each location for a given animatable, so an entity of the type is
			// created first; the cast fails if it is not a GeoAnimatable.
			GeoAnimatable entity = (GeoAnimatable) type.create(minecraft.server.overworld());
			for (ResourceLocation location : List.<ResourceLocation>of(model.getModelResource(entity), model.getTextureResource(entity), model.getAnimationResource(entity)))
				assertTrue(resource(location.getNamespace(), location.m_135815_()), location.toString());
		}
	}

	/**
	 * A missing resource gives a null stream, which try-with-resources accepts without closing;
	 * any exception, including one from close, gives false.
	 */
	private static boolean resource(String namespace, String path) {
		try (InputStream in = LoadTest.class.getResourceAsStream("/assets/" + namespace + "/" + path)) {
			return in != null;
		} catch (Exception e) {
			return false;
		}
	}
}
