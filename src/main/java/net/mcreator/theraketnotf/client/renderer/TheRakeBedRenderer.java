/*
 * GeckoLib renderer that draws TheRakeBedEntity with the files named by TheRakeBedModel and casts
 * a shadow half a block in radius.
 */
package net.mcreator.theraketnotf.client.renderer;

import net.mcreator.theraketnotf.client.model.TheRakeBedModel;
import net.mcreator.theraketnotf.entity.TheRakeBedEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheRakeBedRenderer extends GeoEntityRenderer<TheRakeBedEntity> {
	public TheRakeBedRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new TheRakeBedModel());
		this.shadowRadius = 0.5f;
	}
}
