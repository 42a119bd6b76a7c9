/*
 * Item form of a block that passes the block and item properties straight to BlockItem.
 */
package net.mcreator.theraketnotf.block.display;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class PigCorpseDisplayItem extends BlockItem {
	public PigCorpseDisplayItem(Block block, Item.Properties settings) {
		super(block, settings);
	}
}
