/*
 * Tracks falling entities on the server and applies their effects each tick. When
 * GravityWorld.automatic is on, join stores every loaded class_1540 in map under its id string,
 * with a 100-tick countdown and a copy of its start position. tick reads that entry, may call
 * TickPlayer.around, may cause an explosion scaled by how far the entity has dropped, and damages
 * nearby living entities it overlaps. Each damaged pair goes into entitys so it is hit only once.
 * The unload listener removes the map entry and every entitys record for that id, so tick must
 * only be called for ids that are still in map.
 */
package net.fabricmc.gravityworld;

import java.util.HashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2189;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;

public class BlockEntity {
	/**
	 * A single damage source shared by every damage call in tick.
	 */
	public static class_1282 damageSource = new class_1282("impact force");
	/**
	 * Maps a tracked entity id and the id of an entity it damaged to that entity, so each one is
	 * skipped on later ticks.
	 */
	public static HashMap<String, class_1297> entitys = new HashMap();
	// entity id -> { entity, remaining ticks, start position }
	public static HashMap<String, Object[]> map = new HashMap();

	/**
	 * Each construction registers one more load listener, and through remove() one more unload
	 * listener, so building two instances would run join and the cleanup twice per event.
	 */
	public BlockEntity() {
		// join--------------------------------
		ServerEntityEvents.ENTITY_LOAD.register(new ServerEntityEvents.Load() {
			@Override
			public void onLoad(class_1297 entity, class_3218 world) {
				join(entity, world);
			}
		});
		// remove--------------------------------
		remove();
	}

	/**
	 * Entities in a world whose field_9236 is set are ignored. A duplicate id overwrites the entry
	 * and resets its countdown to 100.
	 */
	public void join(final class_1297 entity, class_3218 world) {
		if (entity.field_6002.field_9236) {
			return;
		}
		if (GravityWorld.automatic) {
			if (entity instanceof class_1540) {
				map.put("" + entity.method_5628(), new Object[] { entity, 100, new class_2338(entity.method_24515()) });
			}
			if (entity instanceof class_1676 && GravityWorld.fall) {
			}
			return;
		}
	}

	/**
	 * Returns false only when level.method_24794 accepts the entity's position and the block
	 * directly below it is not a class_2189; in every other case the result is true.
	 */
	public static boolean isPosible(class_1937 level, class_1297 ent) {
		if (level.method_24794(new class_2338(ent.method_19538()))) {
			class_2248 block = level.method_8320(new class_2338(ent.method_19538()).method_10074()).method_26204();
			if (block instanceof class_2189) {
				return true;
			} else {
				return false;
			}

		}
		return true;
	}

	/**
	 * Only whole blocks of vertical drop count: with a start y of 100 and a current y of 79.6, the
	 * cast gives 79, a gap of 21, and a result of 0.735.
	 */
	public static float getDiference(class_1297 ent, class_2338 origin) {
		return 0.035F * Math.abs((int) ent.method_19538().field_1351 - origin.method_10264());
	}

	/**
	 * map must already hold an entry for the ticker's id; otherwise map.get returns null and
	 * indexing it throws.
	 */
	public static void tick(class_1297 ticker) {
		if (ticker.field_6002.field_9236) {
			return;
		}
		// Only the ticker's own entry: the caller ticks each tracked entity once.
		for (String key : new String[] { "" + ticker.method_5628() }) {
			class_1297 ent = (class_1297) map.get(key)[0];
			int remaining = (int) map.get(key)[1];
			class_2338 origin = (class_2338) map.get(key)[2];
			class_1937 level = ticker.field_6002;
			if (!level.field_9236) {
				boolean falling = false;
				if (remaining > 0) {
					// The countdown only moves, and TickPlayer.around only runs, while Hight mode
					// is on or fewer than HightCount entities are tracked.
					if (GravityWorld.Hight || map.values().size() < GravityWorld.HightCount) {
						TickPlayer.around(ent, origin, false, true);
						remaining--;
						if (remaining < 0) {
							remaining = 0;
						}
					}
				}
				// Falling is forced when isPosible is false; otherwise it needs the random value
				// times 28 to reach 28 minus the drop factor, so a factor of 0.735 lowers that bar
				// to 27.265.
				if (!isPosible(level, ent)
						|| (level.field_9229.method_43057() * 28 >= 28 - BlockEntity.getDiference(ent, origin))) {
					falling = true;
				}
				// A drop factor under 0.3 (8 blocks or fewer, since 8 × 0.035 = 0.28) cancels
				// falling either way.
				if (getDiference(ent, origin) < 0.3f) {
					falling = false;
				}
				// The explosion's power equals the drop factor, and fire is added only past 0.7,
				// i.e. a drop of at least 21 blocks.
				if (GravityWorld.meteoritos) {
					if (falling) {
						boolean fuego = false;
						if (getDiference(ent, origin) > 0.7f) {
							fuego = true;
						}
						level.method_8537(ent, ent.method_23317(), ent.method_23318(), ent.method_23321(),
								getDiference(ent, origin), fuego, class_1927.class_4179.field_18686);
					}
				}
				// Scans class_1309 instances inside a 20-block cube centred on the tracked entity.
				if (GravityWorld.fall) {
					for (class_1297 entity : level.method_8390(class_1309.class,
							new class_238(ent.method_23317() - 10.0, ent.method_23318() - 10.0, ent.method_23321() - 10.0,
									ent.method_23317() + 10.0, ent.method_23318() + 10.0, ent.method_23321() + 10.0),
							t -> true)) {
						// Every entity already damaged by this id is skipped.
						if (entitys.containsKey(ent.method_5628() + " " + entity.method_5628())) {
							continue;
						}
						// Players are skipped while method_7337 is true. Damage is the drop factor
						// times 35, about 1.225 per block, so a 10-block drop deals 12.25; any
						// drop of at least one block passes the ≥ 1 check.
						if (entity instanceof class_1657) {
							class_1657 player = (class_1657) entity;
							if (!player.method_7337()) {
								class_238 box = player.method_5829();
								// When no box is returned, a fallback box three blocks tall is
								// built around the target.
								if (box == null) {
									box = new class_238(player.method_23317() - 0.5, player.method_23318() - 0.5,
											player.method_23321() - 0.5, player.method_23317() + 0.5,
											player.method_23318() + 2.5, player.method_23321() + 0.5);
								}
								if ((getDiference(ent, origin)) * 35 >= 1 && box.method_994(
										new class_238(ent.method_23317() - 0.5, ent.method_23318() - 0.5,
												ent.method_23321() - 0.5, ent.method_23317() + 0.5,
												ent.method_23318() + 0.5, ent.method_23321() + 0.5))) {
									player.method_5643(damageSource, (getDiference(ent, origin)) * 35);
									// Recording the pair is what stops the same player from being
									// hit again on later ticks.
									entitys.put(ent.method_5628() + " " + player.method_5628(), player);
								}
							}
							// Continuing here keeps a player out of the class_1309 branch below,
							// whatever method_7337 returned.
							continue;
						}

						if (entity instanceof class_1309) {
							class_1309 living = (class_1309) entity;
							class_238 box = living.method_5829();
							if (box == null) {
								box = new class_238(living.method_23317() - 0.5, living.method_23318() - 0.5,
										living.method_23321() - 0.5, living.method_23317() + 0.5,
										living.method_23318() + 2.5, living.method_23321() + 0.5);
							}
							if ((getDiference(ent, origin)) * 35 >= 1 && box.method_994(
									new class_238(ent.method_23317() - 0.5, ent.method_23318() - 0.5,
											ent.method_23321() - 0.5, ent.method_23317() + 0.5,
											ent.method_23318() + 0.5, ent.method_23321() + 0.5))) {
								// Uses the same damage formula and the same overlap test as the
								// player branch, but has no method_7337 exemption.
								living.method_5643(damageSource, (getDiference(ent, origin)) * 35);

								entitys.put(ent.method_5628() + " " + living.method_5628(), living);
							}
						}
					}
				}
			}
			// Writes back only the updated countdown, keeping the entity and its start position.
			map.put(key, new Object[] { map.get(key)[0], remaining, map.get(key)[2] });

		}
	}

	// methods---------------------------------------------------------------------------------------------
	public void remove() {
		// Only class_1540 entities are cleaned up, which matches the only type join puts into map.
		ServerEntityEvents.ENTITY_UNLOAD.register(new ServerEntityEvents.Unload() {
			@Override
			public void onUnload(class_1297 entity, class_3218 world) {
				if (world.field_9236) {
					return;
				}

				// Clears both the tracking entry and the damaged records, so neither map keeps
				// this id after unload.
				if (entity instanceof class_1540) {
					map.remove("" + entity.method_5628());
					entitys.keySet().removeIf(k -> k.startsWith(entity.method_5628() + " "));
				}
				if (entity instanceof class_1676) {
				}
			}
		});
	}
}
