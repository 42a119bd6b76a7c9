// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod and the host use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block AIR = register("air", new Block(Properties.of().air()));
	public static final Block f_50627_ = register("cave_air", new Block(Properties.of().air()));
	public static final Block STONE = register("stone", new Block(Properties.of()));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of()));
	public static final Block WATER = register("water", new Block(Properties.of().liquid()));
	public static final Block OAK_LOG = register("oak_log", new Block(Properties.of()), BlockTags.LOGS);
	public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.of().noOcclusion()), BlockTags.LEAVES);
	public static final Block OAK_DOOR = register("oak_door", new Block(Properties.of().noOcclusion()), BlockTags.DOORS);
	public static final Block GLASS_PANE = register("glass_pane", new Block(Properties.of().noOcclusion()), BlockTags.create(new ResourceLocation("glass_panes")));
	/**
	 * A plain directional block here; Minecraft's bed is a bed block with a block entity.
	 */
	public static final Block RED_BED = register("red_bed", new HorizontalDirectionalBlock(Properties.of().noOcclusion()));
	public static final Block GLASS = register("glass", new Block(Properties.of().noOcclusion()) {
		@Override
		public VoxelShape getVisualShape(BlockState state) {
			return VoxelShape.EMPTY;
		}
	}, BlockTags.create(new ResourceLocation("impermeable")));

	@SafeVarargs
	private static Block register(String name, Block block, TagKey<Block>... tags) {
		// Tags are fixed at registration here; Minecraft loads block tags from data packs.
		block.tags.addAll(java.util.List.of(tags));
		ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
		return block;
	}
}
