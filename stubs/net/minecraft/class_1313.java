// Stand-in for the game's movement type (the game brings the real one).
package net.minecraft;

public enum class_1313 {
	field_6308
}
