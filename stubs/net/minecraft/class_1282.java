// Stand-in for the game's damage source (the game brings the real one).
package net.minecraft;

public class class_1282 {
	public final String name;

	public class_1282(String name) {
		this.name = name;
	}
}
