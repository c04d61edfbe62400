// Stand-in for the game's air block (the game brings the real one).
package net.minecraft;

public class class_2189 extends class_2248 {
	class_2189() {
		super("minecraft:air", class_3614.AIR);
	}
}
