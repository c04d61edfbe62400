// Stand-in for the game's registry (the game brings the real one): field_11146 holds the blocks' ids.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
	public static final class_2378<class_2248> field_11146 = new class_2378<>();

	final Map<T, String> ids = new HashMap<>();

	public String method_29113(T entry) {
		return ids.get(entry);
	}
}
