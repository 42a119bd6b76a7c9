/*
 * Declares the three corpse blocks in a deferred register under the "the_rake_tnotf" namespace.
 * The block-entity and item registers read these RegistryObjects to find their blocks.
 */
package net.mcreator.theraketnotf.init;

import net.mcreator.theraketnotf.block.CowCorpseBlock;
import net.mcreator.theraketnotf.block.PigCorpseBlock;
import net.mcreator.theraketnotf.block.SheepCorpseBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheRakeTnotfModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "the_rake_tnotf");
	/**
	 * The supplier creates the block only when the block registry event runs, not when this class
	 * loads.
	 */
	public static final RegistryObject<Block> PIG_CORPSE = REGISTRY.register("pig_corpse", () -> new PigCorpseBlock());
	public static final RegistryObject<Block> COW_CORPSE = REGISTRY.register("cow_corpse", () -> new CowCorpseBlock());
	public static final RegistryObject<Block> SHEEP_CORPSE = REGISTRY.register("sheep_corpse", () -> new SheepCorpseBlock());
}
