/*
 * A hostile monster with 80 health and 6 attack damage, animated by two GeckoLib controllers that
 * take turns through the animationprocedure field. While the field is "empty", walk or idle loops.
 * Once it holds a name, the procedure controller plays that animation once and then clears it.
 * Each tick, after the vanilla tick, the entity hands its level, position and itself to
 * TheRakeOnEntityTickUpdateProcedure. init registers the ground spawn rules, and the entity uses
 * its own idle, hurt and death sounds.
 */
package net.mcreator.theraketnotf.entity;

import net.mcreator.theraketnotf.init.TheRakeTnotfModEntities;
import net.mcreator.theraketnotf.procedures.TheRakeOnEntityTickUpdateProcedure;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TheRakeEntity extends Monster implements GeoEntity {
	/**
	 * Synced string that starts as "undefined". The predicates below do not read it.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(TheRakeEntity.class, EntityDataSerializers.STRING);
	/**
	 * A second synced string that starts empty. It must be defined before it is read or written,
	 * like ANIMATION.
	 */
	public static final EntityDataAccessor<String> DATA_current_anim = SynchedEntityData.defineId(TheRakeEntity.class, EntityDataSerializers.STRING);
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
	public TheRakeEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TheRakeTnotfModEntities.THE_RAKE.get(), world);
	}

	public TheRakeEntity(EntityType<TheRakeEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		this.entityData.define(ANIMATION, "undefined");
		this.entityData.define(DATA_current_anim, "");
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// The only goal added here: chase and hit the current target at 1.2 times base speed. The
		// false argument stops the chase once the target is out of sight. No goal here picks a
		// target, so the goal only acts once a target is set elsewhere.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false));
	}

	@Override
	public SoundEvent getAmbientSound() {
		// Each sound is looked up by id in the registry on every call, so the ids must match the
		// sounds registered by the mod.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_idle"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_death"));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs after super.baseTick so the procedure sees this tick's position and state.
		TheRakeOnEntityTickUpdateProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static void init() {
		// Natural spawns only on ground, using the top motion-blocking block that is not leaves,
		// under the standard monster spawn rules.
		SpawnPlacements.register(TheRakeTnotfModEntities.THE_RAKE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 80);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 6);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// When a one-shot is pending, returning STOP hands display to the procedure controller.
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
