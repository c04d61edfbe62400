// Stand-in for the game's block state (the game brings the real one): one state a block.
package net.minecraft;

public class class_2680 {
	private final class_2248 block;

	class_2680(class_2248 block) {
		this.block = block;
	}

	public class_2248 method_26204() {
		return block;
	}

	public class_3614 method_26207() {
		return block.material;
	}

	public boolean method_26215() {
		return block instanceof class_2189;
	}

	@Override
	public String toString() {
		return class_2378.field_11146.method_29113(block);
	}
}
