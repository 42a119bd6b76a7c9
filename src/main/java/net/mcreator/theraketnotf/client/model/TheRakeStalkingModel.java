/*
 * Points GeckoLib at the animation, geometry and texture files for TheRakeStalkingEntity in the
 * mod namespace. The same three paths come back for every instance, whatever its state, and
 * TheRakeStalkingRenderer uses them to draw the entity.
 */
package net.mcreator.theraketnotf.client.model;

import net.mcreator.theraketnotf.entity.TheRakeStalkingEntity;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.model.GeoModel;

public class TheRakeStalkingModel extends GeoModel<TheRakeStalkingEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheRakeStalkingEntity entity) {
		return new ResourceLocation("the_rake_tnotf", "animations/the_rake_stalking.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheRakeStalkingEntity entity) {
		return new ResourceLocation("the_rake_tnotf", "geo/the_rake_stalking.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheRakeStalkingEntity entity) {
		return new ResourceLocation("the_rake_tnotf", "textures/entities/the_rake_stalking.png");
	}
}
