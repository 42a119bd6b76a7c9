// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleOptions LARGE_SMOKE = new ParticleOptions("minecraft:large_smoke");
	public static final ParticleOptions SMOKE = new ParticleOptions("minecraft:smoke");
	public static final ParticleOptions f_123755_ = LARGE_SMOKE;
	public static final ParticleOptions f_123762_ = SMOKE;
}
