/*
 * Runs falling blocks through the example host and checks its printed lines: a landed block leaves
 * BlockEntity's map and entitys empty, a falling stone hurts each mob under it once, creative
 * players and the Fall setting stop the damage, meteorites explode by drop height, and a tracked
 * block pulls the block resting on it.
 */
package net.fabricmc.gravityworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1540;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

/** Falling blocks are tracked, pull their neighbours, hurt what they hit and can explode. */
class FallingBlockTest extends GameTest {

	static int count(String text, String part) {
		// The limit -1 keeps trailing empty pieces, so a match at the very end still counts: "a
		// hurt b hurt " split on " hurt " gives "a", "b" and "", a count of 2.
		return text.split(part, -1).length - 1;
	}

	@Test
	void aBlockFallingTwelveBlocksHurtsTheZombieUnderItOnceAndIsUntrackedWhenItLands() throws Exception {
		String out = type("/setModeHightGravity true", "spawn zombie 0 64 5", "block 0 76 5 minecraft:stone", "tick 60");
		assertEquals(1, count(out, " hurt "));
		// 12.25 damage and 7.75 health left add up to 20, so the zombie was hit exactly once from
		// full health.
		assertTrue(out.contains(" at 0.0 64.0 5.0 hurt by impact force: 12.25, health 7.75"));
		assertTrue(out.contains("landed falling minecraft:stone"));
		assertTrue(BlockEntity.map.isEmpty());
		assertTrue(BlockEntity.entitys.isEmpty());
	}

	@Test
	void eachVictimIsHitOnceCreativePlayersAreSparedAndFallOffStopsIt() throws Exception {
		String out = type("/setModeHightGravity true", "spawn zombie 0.1 64 5.5", "spawn zombie 0.9 64 5.5",
				"block 0 76 5 minecraft:stone", "tick 60");
		// Both zombies stand in block column 0, 5 (x 0.1 and 0.9, z 5.5), so the one stone hits
		// each of them.
		assertEquals(2, count(out, "hurt by impact force: 12.25"));
		assertEquals(2, count(out, " hurt "));
		game.player.creative = true;
		out = type("block 0 76 0 minecraft:stone", "tick 60");
		assertTrue(out.contains("landed falling minecraft:stone") && !out.contains(" hurt "));
		game.player.creative = false;
		out = type("/setDamageWithFallGravity false", "spawn zombie 5 64 -5", "block 5 76 -5 minecraft:stone", "tick 60");
		assertTrue(out.contains("landed falling minecraft:stone") && !out.contains(" hurt "));
	}

	@Test
	void meteoritesExplodeFromNineBlocksWithFireAfterTwenty() throws Exception {
		String out = type("/setModeHightGravity true", "block 2 72 6 minecraft:stone", "block 4 73 6 minecraft:stone", "tick 60");
		assertFalse(out.contains("explosion"));
		out = type("/setGravityMeteorites true", "block 2 72 -6 minecraft:stone", "block 4 73 -6 minecraft:stone",
				"block 6 84 -6 minecraft:stone", "block 8 85 -6 minecraft:stone", "tick 60");
		assertFalse(out.contains("explosion at 2.5"));
		// Only after /setGravityMeteorites; a drop of 8 blocks (72 to 64) gives nothing, while
		// drops of 9, 20 and 21 give powers 0.315, 0.7 and 0.735, which is 0.035 per block, and
		// only the 21-block drop brings fire.
		assertTrue(out.contains("explosion at 4.5 64.0 -5.5 power 0.315 fire false"));
		assertTrue(out.contains("explosion at 6.5 64.0 -5.5 power 0.7 fire false"));
		assertTrue(out.contains("explosion at 8.5 64.0 -5.5 power 0.735 fire true"));
	}

	@Test
	void aTrackedBlockPullsTheBlockRestingOnIt() throws Exception {
		type("/setAreaGravity 0", "block 5 71 5 minecraft:dirt");
		// Area 0 is set first, so the dirt above is expected to come down through this started
		// stone rather than through the sweep.
		class_1540.method_40005(game.world, new class_2338(5, 70, 5), class_2248.of("minecraft:stone").state);
		assertEquals(1, BlockEntity.map.size());
		type("tick 1");
		assertEquals("minecraft:air", block(5, 71, 5));
		type("tick 10");
		// Both land on the floor at 63, stone at 64 and the dirt stacked on it at 65.
		assertEquals("minecraft:stone", block(5, 64, 5));
		assertEquals("minecraft:dirt", block(5, 65, 5));
		assertTrue(BlockEntity.map.isEmpty());
	}
}
