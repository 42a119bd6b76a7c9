/*
 * Declares spawn eggs for THE_RAKE, THE_RAKE_STALKING and THE_RAKE_STARING, plus a display item
 * for each corpse block. The eggs receive the entity RegistryObject rather than the type, which
 * lets ForgeSpawnEggItem resolve the type later. The corpse items fetch their block with get(),
 * relying on blocks being registered before items.
 */
package net.mcreator.theraketnotf.init;

import net.mcreator.theraketnotf.block.display.CowCorpseDisplayItem;
import net.mcreator.theraketnotf.block.display.PigCorpseDisplayItem;
import net.mcreator.theraketnotf.block.display.SheepCorpseDisplayItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheRakeTnotfModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "the_rake_tnotf");
	public static final RegistryObject<Item> THE_RAKE_SPAWN_EGG = REGISTRY.register("the_rake_spawn_egg",
			() -> new ForgeSpawnEggItem(TheRakeTnotfModEntities.THE_RAKE, -10066330, -13421773, new Item.Properties()));
	public static final RegistryObject<Item> THE_RAKE_STALKING_SPAWN_EGG = REGISTRY.register("the_rake_stalking_spawn_egg",
			() -> new ForgeSpawnEggItem(TheRakeTnotfModEntities.THE_RAKE_STALKING, -6710887, -10066330, new Item.Properties()));
	public static final RegistryObject<Item> THE_RAKE_STARING_SPAWN_EGG = REGISTRY.register("the_rake_staring_spawn_egg",
			() -> new ForgeSpawnEggItem(TheRakeTnotfModEntities.THE_RAKE_STARING, -6710887, -10066330, new Item.Properties()));
	/**
	 * The item name is taken from the block's id through m_135815_. This can happen at class load
	 * because getId() does not need the block to exist yet.
	 */
	public static final RegistryObject<Item> PIG_CORPSE = REGISTRY.register(TheRakeTnotfModBlocks.PIG_CORPSE.getId().m_135815_(),
			() -> new PigCorpseDisplayItem(TheRakeTnotfModBlocks.PIG_CORPSE.get(), new Item.Properties()));
	public static final RegistryObject<Item> COW_CORPSE = REGISTRY.register(TheRakeTnotfModBlocks.COW_CORPSE.getId().m_135815_(),
			() -> new CowCorpseDisplayItem(TheRakeTnotfModBlocks.COW_CORPSE.get(), new Item.Properties()));
	public static final RegistryObject<Item> SHEEP_CORPSE = REGISTRY.register(TheRakeTnotfModBlocks.SHEEP_CORPSE.getId().m_135815_(),
			() -> new SheepCorpseDisplayItem(TheRakeTnotfModBlocks.SHEEP_CORPSE.get(), new Item.Properties()));
}
