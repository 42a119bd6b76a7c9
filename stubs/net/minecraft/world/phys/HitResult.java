// Stand-in for Minecraft's net.minecraft.world.phys.HitResult.
package net.minecraft.world.phys;

public class HitResult {
	private final Type type;

	protected HitResult(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public Type m_6662_() {
		return getType();
	}

	public enum Type {
		/**
		 * Minecraft also has ENTITY.
		 */
		MISS, BLOCK
	}
}
