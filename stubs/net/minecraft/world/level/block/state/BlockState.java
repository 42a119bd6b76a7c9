// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Object> values = new HashMap<>();

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() {
		return block;
	}

	public boolean is(TagKey<Block> tag) {
		return block.tags.contains(tag);
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return is(tag);
	}

	public boolean isAir() {
		return block.properties.isAir;
	}

	public FluidState getFluidState() {
		return block.properties.liquid ? FluidState.WATER : FluidState.EMPTY;
	}

	public VoxelShape getCollisionShape(Level level, BlockPos pos) {
		return block.properties.hasCollision ? VoxelShape.BLOCK : VoxelShape.EMPTY;
	}

	public VoxelShape getVisualShape() {
		return block.getVisualShape(this);
	}

	// a full solid block: sturdy on every face and suffocating
	private boolean isFullBlock() {
		return block.properties.hasCollision && block.properties.canOcclude;
	}

	/**
	 * Ignores the face; Minecraft checks that face's shape.
	 */
	public boolean m_60783_(Level level, BlockPos pos, Direction face) {
		return isFullBlock();
	}

	public boolean isSuffocating(Level level, BlockPos pos) {
		return isFullBlock();
	}

	public boolean m_60828_(Level level, BlockPos pos) {
		return isSuffocating(level, pos);
	}

	public boolean m_61138_(Property<?> property) {
		return values.containsKey(property);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_61143_(Property<T> property) {
		// Null for an absent property; Minecraft throws instead.
		return (T) values.get(property);
	}

	public <T> BlockState setValue(Property<T> property, T value) {
		// Accepts any property; Minecraft throws for one the block lacks.
		BlockState state = new BlockState(block);
		state.values.putAll(values);
		state.values.put(property, value);
		return state;
	}
}
