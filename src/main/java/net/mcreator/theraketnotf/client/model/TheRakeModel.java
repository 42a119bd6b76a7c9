/*
 * Points GeckoLib at the animation, geometry and texture files for TheRakeEntity in the mod
 * namespace. The same three paths come back for every instance, whatever its state, and
 * TheRakeRenderer uses them to draw the entity.
 */
package net.mcreator.theraketnotf.client.model;

import net.mcreator.theraketnotf.entity.TheRakeEntity;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.model.GeoModel;

public class TheRakeModel extends GeoModel<TheRakeEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheRakeEntity entity) {
		return new ResourceLocation("the_rake_tnotf", "animations/the_rake.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheRakeEntity entity) {
		return new ResourceLocation("the_rake_tnotf", "geo/the_rake.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheRakeEntity entity) {
		return new ResourceLocation("the_rake_tnotf", "textures/entities/the_rake.png");
	}
}
