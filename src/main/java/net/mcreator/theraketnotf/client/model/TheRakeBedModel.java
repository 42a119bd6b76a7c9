/*
 * Points GeckoLib at the animation, geometry and texture files for TheRakeBedEntity in the mod
 * namespace. The same three paths come back for every instance, whatever its state, and
 * TheRakeBedRenderer uses them to draw the entity.
 */
package net.mcreator.theraketnotf.client.model;

import net.mcreator.theraketnotf.entity.TheRakeBedEntity;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.model.GeoModel;

public class TheRakeBedModel extends GeoModel<TheRakeBedEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheRakeBedEntity entity) {
		return new ResourceLocation("the_rake_tnotf", "animations/the_rake_bed.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheRakeBedEntity entity) {
		return new ResourceLocation("the_rake_tnotf", "geo/the_rake_bed.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheRakeBedEntity entity) {
		return new ResourceLocation("the_rake_tnotf", "textures/entities/the_rake_bed.png");
	}
}
