// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: a block's shape is empty or not.
package net.minecraft.world.phys.shapes;

public record VoxelShape(boolean isEmpty) {
	public static final VoxelShape EMPTY = new VoxelShape(true);
	public static final VoxelShape BLOCK = new VoxelShape(false);
}
