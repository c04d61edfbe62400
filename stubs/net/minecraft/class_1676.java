// Stand-in for the game's projectile (the game brings the real one).
package net.minecraft;

public class class_1676 extends class_1297 {
	public int pierceLevel;

	public class_1676(class_1937 world, String type, double x, double y, double z) {
		super(world, type, x, y, z);
	}

	public int method_20802() {
		return pierceLevel;
	}
}
