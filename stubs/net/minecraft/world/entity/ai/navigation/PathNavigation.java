// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: no paths are made here.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
	public void stop() {
	}
}
