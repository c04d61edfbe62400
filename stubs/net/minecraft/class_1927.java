// Stand-in for the game's explosion (the game brings the real one): only its destruction type.
package net.minecraft;

public class class_1927 {
	public enum class_4179 {
		field_18686
	}
}
