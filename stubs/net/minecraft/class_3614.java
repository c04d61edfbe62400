// Stand-in for the game's block material (the game brings the real one). field_15920 is water's; SOLID and AIR are the host's.
package net.minecraft;

public class class_3614 {
	public static final class_3614 field_15958 = new class_3614(false, true);
	public static final class_3614 field_15928 = new class_3614(false, true);
	public static final class_3614 field_15932 = new class_3614(false, true);
	public static final class_3614 field_15920 = new class_3614(true, false);
	public static final class_3614 SOLID = new class_3614(false, true);
	public static final class_3614 AIR = new class_3614(false, false);

	private final boolean liquid;
	private final boolean solid;

	private class_3614(boolean liquid, boolean solid) {
		this.liquid = liquid;
		this.solid = solid;
	}

	public boolean method_15800() {
		return liquid;
	}

	public boolean method_15799() {
		return solid;
	}
}
