/*
 * GeckoLib renderer that draws TheRakeStalkingEntity with the files named by TheRakeStalkingModel
 * and casts a shadow half a block in radius.
 */
package net.mcreator.theraketnotf.client.renderer;

import net.mcreator.theraketnotf.client.model.TheRakeStalkingModel;
import net.mcreator.theraketnotf.entity.TheRakeStalkingEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheRakeStalkingRenderer extends GeoEntityRenderer<TheRakeStalkingEntity> {
	public TheRakeStalkingRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new TheRakeStalkingModel());
		this.shadowRadius = 0.5f;
	}
}
