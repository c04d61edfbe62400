// Stand-in for the game's arrow (the game brings the real one).
package net.minecraft;

public class class_1667 extends class_1676 {
	public class_1667(class_1937 world, double x, double y, double z) {
		super(world, "arrow", x, y, z);
	}
}
