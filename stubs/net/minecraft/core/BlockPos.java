// Stand-in for Minecraft's net.minecraft.core.BlockPos.
package net.minecraft.core;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static BlockPos m_274561_(double x, double y, double z) {
		return containing(x, y, z);
	}

	public BlockPos offset(int x, int y, int z) {
		return new BlockPos(getX() + x, getY() + y, getZ() + z);
	}

	public BlockPos m_7918_(int x, int y, int z) {
		return offset(x, y, z);
	}

	public BlockPos above() {
		return above(1);
	}

	public BlockPos m_7494_() {
		return above();
	}

	public BlockPos above(int n) {
		return offset(0, n, 0);
	}

	public BlockPos m_6630_(int n) {
		return above(n);
	}

	public BlockPos below() {
		return above(-1);
	}

	public BlockPos m_7495_() {
		return below();
	}

	public BlockPos m_6625_(int n) {
		return above(-n);
	}

	/**
	 * Ignores the direction's y step, so UP and DOWN change nothing; Minecraft's BlockPos also
	 * moves along y here.
	 */
	public BlockPos m_5484_(Direction direction, int n) {
		return offset(direction.getStepX() * n, 0, direction.getStepZ() * n);
	}
}
