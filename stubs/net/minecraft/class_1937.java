// Stand-in for the game's world (the game brings the real one): blocks from y -64 to 319 (air where none is set) and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
	/** True on the client side. */
	public boolean field_9236;
	public final class_5819 field_9229 = new class_5819(0);
	static final class_2680 AIR = class_2248.of("minecraft:air").state;
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();

	public boolean method_24794(class_2338 pos) {
		return pos.method_10264() >= -64 && pos.method_10264() < 320;
	}

	public class_2680 method_8320(class_2338 pos) {
		class_2680 state = blocks.get(pos);
		return state != null ? state : AIR;
	}

	public boolean method_22347(class_2338 pos) {
		return method_8320(pos).method_26215();
	}

	public void setBlock(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
	}

	/** Spawns the entity; false when it is already in the world. */
	public abstract boolean method_8649(class_1297 entity);

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 e : entities) {
			if (type.isInstance(e) && box.method_994(new class_238(e.x, e.y, e.z, e.x, e.y, e.z)) && predicate.test(type.cast(e))) {
				found.add(type.cast(e));
			}
		}
		return found;
	}

	public void method_8537(class_1297 entity, double x, double y, double z, float power, boolean fire, class_1927.class_4179 type) {
		System.out.println("explosion at " + x + " " + y + " " + z + " power " + power + " fire " + fire);
	}
}
