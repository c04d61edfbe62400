// Stand-in for the game's trident (the game brings the real one).
package net.minecraft;

public class class_1685 extends class_1676 {
	public class_1685(class_1937 world, double x, double y, double z) {
		super(world, "trident", x, y, z);
	}
}
