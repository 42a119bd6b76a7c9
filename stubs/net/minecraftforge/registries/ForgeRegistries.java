// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>(ResourceKey.create("sound_event"));
	public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(ResourceKey.create("block"));
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(ResourceKey.create("item"));
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>(ResourceKey.create("entity_type"));
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new IForgeRegistry<>(ResourceKey.create("block_entity_type"));

	static {
		// the vanilla sound the mod plays
		ResourceLocation zombieStep = new ResourceLocation("entity.zombie.step");
		// Only this one vanilla entry is preloaded; Forge's registries already hold all vanilla
		// sounds, blocks, items and types.
		SOUND_EVENTS.register(zombieStep, SoundEvent.m_262824_(zombieStep));
	}
}
