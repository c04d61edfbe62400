// Stand-in for the game's block (the game brings the real one). of(id) is the host's: minecraft:water is a liquid, minecraft:air air, the rest solid.
package net.minecraft;

public class class_2248 {
	final class_3614 material;
	public final class_2680 state = new class_2680(this);

	class_2248(String id, class_3614 material) {
		this.material = material;
		class_2378.field_11146.ids.put(this, id);
	}

	public static class_2248 of(String id) {
		for (class_2248 block : class_2378.field_11146.ids.keySet()) {
			if (class_2378.field_11146.method_29113(block).equals(id)) {
				return block;
			}
		}
		return id.equals("minecraft:air") ? new class_2189() : new class_2248(id, id.equals("minecraft:water") ? class_3614.field_15920 : class_3614.SOLID);
	}
}
