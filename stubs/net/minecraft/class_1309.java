// Stand-in for the game's living entity (the game brings the real one): 20 health and a box 0.6 wide, 1.8 tall.
package net.minecraft;

public class class_1309 extends class_1297 {
	public float health = 20;

	public class_1309(class_1937 world, String type, double x, double y, double z) {
		super(world, type, x, y, z);
	}

	@Override
	public class_238 method_5829() {
		return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		health -= amount;
		System.out.println(this + " hurt by " + source.name + ": " + amount + ", health " + health);
		return true;
	}
}
