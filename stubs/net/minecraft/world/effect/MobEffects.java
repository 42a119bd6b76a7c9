// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect MOVEMENT_SPEED = new MobEffect("speed");
	public static final MobEffect MOVEMENT_SLOWDOWN = new MobEffect("slowness");
	public static final MobEffect JUMP = new MobEffect("jump_boost");
	public static final MobEffect REGENERATION = new MobEffect("regeneration");
	public static final MobEffect DAMAGE_RESISTANCE = new MobEffect("resistance");
}
