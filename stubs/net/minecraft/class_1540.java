// Stand-in for the game's falling block entity (the game brings the real one).
package net.minecraft;

public class class_1540 extends class_1297 {
	public final class_2680 state;

	class_1540(class_1937 world, class_2338 pos, class_2680 state) {
		super(world, "falling " + state, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
		this.state = state;
	}

	/** Turns the block at pos into a falling block of that state: the place becomes air and the entity is spawned. */
	public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
		class_1540 entity = new class_1540(world, pos, state);
		world.setBlock(pos, class_1937.AIR);
		world.method_8649(entity);
		return entity;
	}
}
