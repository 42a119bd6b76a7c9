// Stand-in for Minecraft's net.minecraft.world.entity.Mob: holds its goals and target (no pathfinding).
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.util.RandomSource;

public class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation();
	private final RandomSource random = RandomSource.create();
	private LivingEntity target;
	private int ambientSoundTime;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		registerGoals();
	}

	protected void registerGoals() {
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.FOLLOW_RANGE, 16);
	}

	public LivingEntity getTarget() {
		return target;
	}

	public LivingEntity m_5448_() {
		return getTarget();
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	public void m_6710_(LivingEntity target) {
		setTarget(target);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public SoundEvent getAmbientSound() {
		return null;
	}

	// as in the game: a mob calls on average once every 80 ticks past its last call
	@Override
	public void baseTick() {
		super.baseTick();
		if (random.nextInt(1000) < ambientSoundTime++) {
			ambientSoundTime = -80;
			// Plays at the block position with volume and pitch 1 and HOSTILE for every mob,
			// whereas Minecraft uses the mob's own position, volume, varied pitch and sound
			// source.
			if (getAmbientSound() != null)
				level().playSound(null, blockPosition(), getAmbientSound(), SoundSource.HOSTILE, 1, 1);
		}
	}
}
