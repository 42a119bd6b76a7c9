/*
 * Declares block-entity types for the three corpse blocks in a deferred register under the
 * "the_rake_tnotf" namespace. Each supplier fetches its block from TheRakeTnotfModBlocks and pairs
 * it with the matching tile-entity constructor, so the block must already exist when the supplier
 * runs. Forge fires block registration before block-entity types, which lets those get() calls
 * resolve.
 */
package net.mcreator.theraketnotf.init;

import net.mcreator.theraketnotf.block.entity.CowCorpseTileEntity;
import net.mcreator.theraketnotf.block.entity.PigCorpseTileEntity;
import net.mcreator.theraketnotf.block.entity.SheepCorpseTileEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheRakeTnotfModBlockEntities {
	/**
	 * Nothing here is built until this register is attached to the mod event bus and its registry
	 * event fires.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "the_rake_tnotf");
	public static final RegistryObject<BlockEntityType<PigCorpseTileEntity>> PIG_CORPSE = REGISTRY.register("pig_corpse",
			() -> BlockEntityType.Builder.m_155273_(PigCorpseTileEntity::new, TheRakeTnotfModBlocks.PIG_CORPSE.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<CowCorpseTileEntity>> COW_CORPSE = REGISTRY.register("cow_corpse",
			() -> BlockEntityType.Builder.m_155273_(CowCorpseTileEntity::new, TheRakeTnotfModBlocks.COW_CORPSE.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<SheepCorpseTileEntity>> SHEEP_CORPSE = REGISTRY.register("sheep_corpse",
			() -> BlockEntityType.Builder.m_155273_(SheepCorpseTileEntity::new, TheRakeTnotfModBlocks.SHEEP_CORPSE.get()).m_58966_(null));

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		return REGISTRY.register(registryname,
				() -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
