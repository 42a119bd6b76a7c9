// Stand-in for Minecraft's net.minecraft.world.level.biome.Biomes: the biomes the host places.
package net.minecraft.world.level.biome;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;

public class Biomes {
	/**
	 * Minecraft's Biomes holds keys, not holders with tags.
	 */
	public static final Holder<Biome> PLAINS = new Holder<>(new Biome(), Set.of());
	public static final Holder<Biome> OCEAN = new Holder<>(new Biome(), Set.of(BiomeTags.f_207603_));
	public static final Holder<Biome> DEEP_OCEAN = new Holder<>(new Biome(), Set.of(BiomeTags.f_207602_));
}
