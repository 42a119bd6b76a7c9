/*
 * Copies a pending animation name into the animationprocedure field of four Rake entity classes on
 * every living-entity tick, then resets the synced value to "undefined". The Forge event bus finds
 * onEntityTick through the class annotation. An entity of any other class falls through every
 * check untouched.
 */
package net.mcreator.theraketnotf.init;

import net.mcreator.theraketnotf.entity.TheRakeBedEntity;
import net.mcreator.theraketnotf.entity.TheRakeEntity;
import net.mcreator.theraketnotf.entity.TheRakeStalkingEntity;
import net.mcreator.theraketnotf.entity.TheRakeStaringEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Returns early here because every branch below dereferences the entity.
		if (event == null || event.getEntity() == null)
			return;
		if (event.getEntity()instanceof TheRakeEntity entity) {
			String animation = entity.getSyncedAnimation();
			// "undefined" marks that no animation is pending, and equals is called on the synced
			// value, so getSyncedAnimation must not return null. For example, a synced "attack"
			// lands in animationprocedure, while "undefined" leaves the field as it was.
			if (!animation.equals("undefined")) {
				entity.setAnimation("undefined");
				entity.animationprocedure = animation;
			}
		}
		if (event.getEntity()instanceof TheRakeStalkingEntity entity) {
			String animation = entity.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				entity.setAnimation("undefined");
				entity.animationprocedure = animation;
			}
		}
		if (event.getEntity()instanceof TheRakeBedEntity entity) {
			String animation = entity.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				entity.setAnimation("undefined");
				entity.animationprocedure = animation;
			}
		}
		if (event.getEntity()instanceof TheRakeStaringEntity entity) {
			String animation = entity.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				entity.setAnimation("undefined");
				entity.animationprocedure = animation;
			}
		}
	}
}
