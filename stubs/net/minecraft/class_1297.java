// Stand-in for the game's entity (the game brings the real one).
package net.minecraft;

public class class_1297 {
	private static int lastId;

	private final int id = ++lastId;
	private final String type;
	public class_1937 field_6002;
	/** 0 for a projectile that has stopped. */
	public float field_28627;
	public double x;
	public double y;
	public double z;
	public class_243 velocity = new class_243(0, 0, 0);
	public boolean onGround;

	public class_1297(class_1937 world, String type, double x, double y, double z) {
		field_6002 = world;
		this.type = type;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_1937 method_37908() {
		return field_6002;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public class_243 method_19538() {
		return new class_243(x, y, z);
	}

	public class_2338 method_24515() {
		return new class_2338(x, y, z);
	}

	public int method_5628() {
		return id;
	}

	/**
	 * Null here, unlike the game, which gives the entity's box.
	 */
	public class_238 method_5829() {
		return null;
	}

	/**
	 * Never hurts here; always false.
	 */
	public boolean method_5643(class_1282 source, float amount) {
		return false;
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_24830(boolean onGround) {
		this.onGround = onGround;
	}

	/** Moves the entity by the vector. */
	public void method_5784(class_1313 type, class_243 movement) {
		x += movement.field_1352;
		y += movement.field_1351;
		z += movement.field_1350;
		System.out.println("moved " + this);
	}

	@Override
	public String toString() {
		return type + " " + id + " at " + x + " " + y + " " + z;
	}
}
