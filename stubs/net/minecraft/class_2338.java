// Stand-in for the game's block position (the game brings the real one).
package net.minecraft;

public class class_2338 {
	private final int x;
	private final int y;
	private final int z;

	public class_2338(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_2338(double x, double y, double z) {
		this(class_3532.method_15375(x), class_3532.method_15375(y), class_3532.method_15375(z));
	}

	public class_2338(class_2338 pos) {
		this(pos.x, pos.y, pos.z);
	}

	public class_2338(class_243 vec) {
		this(vec.field_1352, vec.field_1351, vec.field_1350);
	}

	public int method_10263() {
		return x;
	}

	public int method_10264() {
		return y;
	}

	public int method_10260() {
		return z;
	}

	public class_2338 method_10084() {
		return new class_2338(x, y + 1, z);
	}

	public class_2338 method_10074() {
		return new class_2338(x, y - 1, z);
	}

	public class_2338 method_10078() {
		return new class_2338(x + 1, y, z);
	}

	public class_2338 method_10067() {
		return new class_2338(x - 1, y, z);
	}

	public class_2338 method_10095() {
		return new class_2338(x, y, z - 1);
	}

	public class_2338 method_10072() {
		return new class_2338(x, y, z + 1);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
	}

	/**
	 * The game hashes a position as (y+z*31)*31+x, not as here.
	 */
	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}

	/**
	 * Gives "x y z", unlike the game, which names each coordinate.
	 */
	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
