/*
 * Defines a placeable block with occlusion turned off. Every placed copy gets a
 * PigCorpseTileEntity at its position, so neighbouring faces stay drawn behind it.
 */
package net.mcreator.theraketnotf.block;

import net.mcreator.theraketnotf.block.entity.PigCorpseTileEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class PigCorpseBlock extends Block implements EntityBlock {
	public PigCorpseBlock() {
		super(BlockBehaviour.Properties.of().noOcclusion());
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
		return new PigCorpseTileEntity(blockPos, blockState);
	}
}
