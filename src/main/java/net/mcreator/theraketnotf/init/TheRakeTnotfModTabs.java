/*
 * Adds the THE_RAKE spawn egg to one vanilla creative tab and the three corpse block items to
 * another as those tabs' contents are built.
 */
package net.mcreator.theraketnotf.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheRakeTnotfModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "the_rake_tnotf");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Tab keys can be compared with == because ResourceKey instances are interned. Any tab
		// other than the two named here gets nothing from this method.
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(TheRakeTnotfModItems.THE_RAKE_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256776_) {
			tabData.m_246326_(TheRakeTnotfModBlocks.PIG_CORPSE.get().m_5456_());
			tabData.m_246326_(TheRakeTnotfModBlocks.COW_CORPSE.get().m_5456_());
			tabData.m_246326_(TheRakeTnotfModBlocks.SHEEP_CORPSE.get().m_5456_());
		}
	}
}
