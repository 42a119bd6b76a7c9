// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MeleeAttackGoal: held only, the stand-in does no pathfinding.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
	public MeleeAttackGoal(Mob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
	}
}
