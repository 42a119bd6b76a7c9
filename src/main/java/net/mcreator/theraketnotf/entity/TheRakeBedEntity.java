/*
 * A monster animated by two GeckoLib controllers that take turns through the animationprocedure
 * field. While the field is "empty", the movement controller loops walk or idle. Once the field
 * holds a name, the procedure controller plays that animation once and then sets the field back.
 * The ANIMATION string is synced to clients and exposed through its getter and setter, but the
 * predicates read only the local field. No goals are added and init does nothing.
 */
package net.mcreator.theraketnotf.entity;

import net.mcreator.theraketnotf.init.TheRakeTnotfModEntities;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TheRakeBedEntity extends Monster implements GeoEntity {
	/**
	 * Synced string that starts as "undefined". It must be defined in defineSynchedData before it
	 * is read or written.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(TheRakeBedEntity.class, EntityDataSerializers.STRING);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Not synced. "empty" means no one-shot animation is pending, and any other value is taken as
	 * an animation name.
	 */
	public String animationprocedure = "empty";

	/**
	 * Used when a spawn packet reaches the client. It ignores the packet contents and builds the
	 * entity from the registered type.
	 */
	public TheRakeBedEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TheRakeTnotfModEntities.THE_RAKE_BED.get(), world);
	}

	public TheRakeBedEntity(EntityType<TheRakeBedEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		this.entityData.define(ANIMATION, "undefined");
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		return builder;
	}

	/**
	 * When a one-shot is pending, returning STOP hands display to the procedure controller.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			if (event.isMoving()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState event) {
		// Starting only from a stopped controller keeps a one-shot that is already playing from
		// being restarted every frame.
		if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// If the controller still reads STOPPED after the animation is set, the field is
			// cleared and the controller reset. The movement controller then takes over on its
			// next pass.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			return PlayState.STOP;
		}
		return PlayState.CONTINUE;
	}

	public String getSyncedAnimation() {
		return this.entityData.get(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.entityData.set(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers blend over 4 ticks when switching animations.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
