// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	public final ServerPlayerGameMode f_8941_ = gameMode;

	public ServerPlayer(ServerLevel level, GameProfile profile) {
		super(level, profile);
	}

	public void setGameMode(GameType gameType) {
		// Only stores the mode; Minecraft also updates abilities and notifies clients.
		gameMode.changeGameModeForPlayer(gameType);
	}

	@Override
	public boolean isSpectator() {
		return gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
	}
}
