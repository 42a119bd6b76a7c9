// Stand-in for Minecraft's net.minecraft.client.multiplayer.PlayerInfo.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

/**
 * Carries only the game mode; Minecraft's PlayerInfo also holds the player's profile.
 */
public record PlayerInfo(GameType getGameMode) {
	public GameType m_105325_() {
		return getGameMode;
	}
}
