/*
 * Binds a renderer to each of the four Rake entity types. The annotation limits this subscriber to
 * the mod bus on Dist.CLIENT, so a dedicated server never loads the renderer classes.
 */
package net.mcreator.theraketnotf.init;

import net.mcreator.theraketnotf.client.renderer.TheRakeBedRenderer;
import net.mcreator.theraketnotf.client.renderer.TheRakeRenderer;
import net.mcreator.theraketnotf.client.renderer.TheRakeStalkingRenderer;
import net.mcreator.theraketnotf.client.renderer.TheRakeStaringRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheRakeTnotfModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The raw EntityType cast drops the generic parameter so the renderer constructor
		// reference is accepted. get() works here because renderer registration comes after the
		// entity registry event.
		event.registerEntityRenderer((EntityType) TheRakeTnotfModEntities.THE_RAKE.get(), TheRakeRenderer::new);
		event.registerEntityRenderer((EntityType) TheRakeTnotfModEntities.THE_RAKE_STALKING.get(), TheRakeStalkingRenderer::new);
		event.registerEntityRenderer((EntityType) TheRakeTnotfModEntities.THE_RAKE_BED.get(), TheRakeBedRenderer::new);
		event.registerEntityRenderer((EntityType) TheRakeTnotfModEntities.THE_RAKE_STARING.get(), TheRakeStaringRenderer::new);
	}
}
