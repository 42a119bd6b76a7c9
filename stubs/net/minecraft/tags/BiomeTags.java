// Stand-in for Minecraft's net.minecraft.tags.BiomeTags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
	public static final TagKey<Biome> f_207603_ = new TagKey<>("biome", new ResourceLocation("is_ocean"));
	public static final TagKey<Biome> f_207602_ = new TagKey<>("biome", new ResourceLocation("is_deep_ocean"));
}
