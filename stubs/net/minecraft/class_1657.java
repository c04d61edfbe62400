// Stand-in for the game's player (the game brings the real one).
package net.minecraft;

public class class_1657 extends class_1309 {
	public int permissionLevel;
	public boolean creative;

	public class_1657(class_1937 world, double x, double y, double z) {
		super(world, "player", x, y, z);
	}

	/** Shows the text, above the hotbar when overlay is true. */
	public void method_7353(class_2561 text, boolean overlay) {
		System.out.println((overlay ? "[hotbar] " : "[chat] ") + text);
	}

	public boolean method_5687(int level) {
		return permissionLevel >= level;
	}

	public boolean method_7337() {
		return creative;
	}
}
