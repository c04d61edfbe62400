// Stand-in for the game's server world (the game brings the real one), with the host's part the mod relies on:
// spawning fires ENTITY_LOAD and removing ENTITY_UNLOAD; tick() fires END_WORLD_TICK, then moves each falling
// block one block down or lands it; breakBlock() turns the block to air and fires AFTER.
package net.minecraft;

import java.util.ArrayList;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;

	public class_3218(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer method_8503() {
		return server;
	}

	@Override
	public boolean method_8649(class_1297 entity) {
		if (entities.contains(entity)) {
			return false;
		}
		entities.add(entity);
		if (!(entity instanceof class_1540 f && f.state.method_26215())) {
			System.out.println("spawned " + entity);
		}
		ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
		return true;
	}

	public void remove(class_1297 entity) {
		entities.remove(entity);
		ServerEntityEvents.ENTITY_UNLOAD.invoker().onUnload(entity, this);
	}

	public void tick() {
		ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
		for (class_1297 entity : new ArrayList<>(entities)) {
			if (entity instanceof class_1540 f) {
				class_2338 below = f.method_24515().method_10074();
				if (f.state.method_26215() || !method_24794(below)) {
					remove(f);
				} else if (method_22347(below)) {
					f.y--;
				} else {
					setBlock(f.method_24515(), f.state);
					remove(f);
					System.out.println("landed " + f);
				}
			}
		}
	}

	public void breakBlock(class_1657 player, class_2338 pos) {
		class_2680 state = method_8320(pos);
		setBlock(pos, class_1937.AIR);
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(this, player, pos, state, null);
	}
}
