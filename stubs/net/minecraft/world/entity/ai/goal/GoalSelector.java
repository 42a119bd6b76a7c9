// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: holds the goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
	public final List<Goal> goals = new ArrayList<>();

	/**
	 * Priority is ignored here; Minecraft orders goals by it.
	 */
	public void addGoal(int priority, Goal goal) {
		goals.add(goal);
	}
}
