/*
 * Points GeckoLib at the animation, geometry and texture files for TheRakeStaringEntity in the mod
 * namespace. The same three paths come back for every instance, whatever its state, and
 * TheRakeStaringRenderer uses them to draw the entity.
 */
package net.mcreator.theraketnotf.client.model;

import net.mcreator.theraketnotf.entity.TheRakeStaringEntity;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.model.GeoModel;

public class TheRakeStaringModel extends GeoModel<TheRakeStaringEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheRakeStaringEntity entity) {
		return new ResourceLocation("the_rake_tnotf", "animations/the_rake_staring.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheRakeStaringEntity entity) {
		return new ResourceLocation("the_rake_tnotf", "geo/the_rake_staring.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheRakeStaringEntity entity) {
		return new ResourceLocation("the_rake_tnotf", "textures/entities/the_rake_staring.png");
	}
}
