// Stand-in for Minecraft's client entry point: loads the mod as the game does and prints what it registered.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Main {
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
	}

	private static void print(String what, IForgeRegistry<?> registry) {
		System.out.println(what + ":");
		registry.getEntries().keySet().stream().filter(id -> id.getNamespace().equals("the_rake_tnotf")).forEach(id -> System.out.println("  " + id));
	}
}
