// Stand-in for Minecraft's net.minecraft.world.phys.Vec3.
package net.minecraft.world.phys;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x;
	public final double y;
	public final double z;
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		this.x = f_82479_ = x;
		this.y = f_82480_ = y;
		this.z = f_82481_ = z;
	}

	public double horizontalDistance() {
		return Math.sqrt(x * x + z * z);
	}

	@Override
	public String toString() {
		// Minecraft prints (x, y, z) instead.
		return String.format("%.1f %.1f %.1f", x, y, z);
	}
}
