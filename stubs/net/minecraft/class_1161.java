// Stand-in for the game's small vector (the game brings the real one).
package net.minecraft;

public class class_1161 {
	public final double field_5661;
	public final double field_5660;
	public final double field_5659;

	public class_1161(double x, double y, double z) {
		field_5661 = x;
		field_5660 = y;
		field_5659 = z;
	}
}
