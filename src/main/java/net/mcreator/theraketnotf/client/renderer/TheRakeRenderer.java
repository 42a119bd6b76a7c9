/*
 * GeckoLib renderer that draws TheRakeEntity with the files named by TheRakeModel and casts a
 * shadow half a block in radius.
 */
package net.mcreator.theraketnotf.client.renderer;

import net.mcreator.theraketnotf.client.model.TheRakeModel;
import net.mcreator.theraketnotf.entity.TheRakeEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheRakeRenderer extends GeoEntityRenderer<TheRakeEntity> {
	public TheRakeRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new TheRakeModel());
		this.shadowRadius = 0.5f;
	}
}
