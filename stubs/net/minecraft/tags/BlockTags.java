// Stand-in for Minecraft's net.minecraft.tags.BlockTags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block> DOORS = create(new ResourceLocation("doors"));
	public static final TagKey<Block> LEAVES = create(new ResourceLocation("leaves"));
	public static final TagKey<Block> LOGS = create(new ResourceLocation("logs"));

	public static TagKey<Block> create(ResourceLocation location) {
		return new TagKey<>("block", location);
	}
}
