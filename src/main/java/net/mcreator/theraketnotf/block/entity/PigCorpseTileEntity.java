/*
 * Block entity with no state or behaviour of its own. It is bound to the PIG_CORPSE type, which
 * must be registered before any instance is built.
 */
package net.mcreator.theraketnotf.block.entity;

import net.mcreator.theraketnotf.init.TheRakeTnotfModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PigCorpseTileEntity extends BlockEntity {
	public PigCorpseTileEntity(BlockPos pos, BlockState state) {
		super(TheRakeTnotfModBlockEntities.PIG_CORPSE.get(), pos, state);
	}
}
