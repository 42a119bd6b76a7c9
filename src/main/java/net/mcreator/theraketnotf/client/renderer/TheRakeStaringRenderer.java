/*
 * GeckoLib renderer that draws TheRakeStaringEntity with the files named by TheRakeStaringModel
 * and casts a shadow half a block in radius.
 */
package net.mcreator.theraketnotf.client.renderer;

import net.mcreator.theraketnotf.client.model.TheRakeStaringModel;
import net.mcreator.theraketnotf.entity.TheRakeStaringEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheRakeStaringRenderer extends GeoEntityRenderer<TheRakeStaringEntity> {
	public TheRakeStaringRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new TheRakeStaringModel());
		this.shadowRadius = 0.5f;
	}
}
