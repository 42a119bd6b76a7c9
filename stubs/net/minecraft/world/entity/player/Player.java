// Stand-in for Minecraft's net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
	private final GameProfile gameProfile;

	public Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	public boolean isSpectator() {
		// Always false in this stub; in Minecraft, Player leaves this abstract and the server and
		// client players report the spectator game mode.
		return false;
	}

	public boolean m_5833_() {
		return isSpectator();
	}

	@Override
	public float getEyeHeight() {
		return 1.62f;
	}

	public void m_5661_(Component message, boolean actionBar) {
		level().say((actionBar ? "action bar to " : "chat to ") + gameProfile.getName() + ": " + message.getString());
	}

	@Override
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	@Override
	public String toString() {
		return "player " + gameProfile.getName() + " at " + blockPosition();
	}
}
