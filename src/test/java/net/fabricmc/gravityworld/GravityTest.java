/*
 * Tests the sweep that turns unsupported blocks into falling ones on the host's stone floor at y
 * 63: the resistance score, the exclude list and its inverse, the YMin to YMax band, the drop at
 * once after a player breaks a block, the HightCount cap, and how stopped projectiles loosen floor
 * blocks.
 */
package net.fabricmc.gravityworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1540;
import net.minecraft.class_1667;
import net.minecraft.class_1676;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;

/** The sweep on world ticks, block breaks and stopped projectiles. */
class GravityTest extends GameTest {
	static final String STONE = "minecraft:stone";
	static final String AIR = "minecraft:air";

	@Test
	void aFloatingBlockFallsWithinOneSweepAndASupportedOneStays() throws Exception {
		String out = type("/setModeHightGravity true", "block 3 70 2 minecraft:stone", "block 2 64 2 minecraft:stone", "tick 50");
		assertTrue(out.contains("spawned falling minecraft:stone"));
		assertEquals(AIR, block(3, 70, 2));
		assertEquals(STONE, block(3, 64, 2));
		assertEquals(STONE, block(2, 64, 2));
	}

	@Test
	void aLoneBlockScoresEightAgainstTheResistance() throws Exception {
		// The lone stone stays at resistance 9 and falls at 8, which puts its score at 8.
		type("/setModeHightGravity true", "/setResistanceGravity 9", "block 3 70 2 minecraft:stone", "tick 40");
		assertEquals(STONE, block(3, 70, 2));
		type("/setResistanceGravity 8", "tick 40");
		assertEquals(AIR, block(3, 70, 2));
	}

	@Test
	void excludeKeepsBlocksExactlyOrByStarAndDexcludeAllowsOnlyThem() throws Exception {
		// Bedrock and deepslate bricks stay while stone falls, so the starting exclude list holds
		// both.
		type("/setModeHightGravity true", "block 3 70 2 minecraft:bedrock", "block -3 70 2 minecraft:deepslate_bricks",
				"block 0 70 -4 minecraft:stone", "tick 40");
		assertEquals("minecraft:bedrock", block(3, 70, 2));
		assertEquals("minecraft:deepslate_bricks", block(-3, 70, 2));
		assertEquals(AIR, block(0, 70, -4));
		// With Dexcluir on, the list names the only blocks that may fall: dirt falls and stone now
		// stays.
		GravityWorld.Dexcluir = true;
		GravityWorld.excluir = new String[] { "minecraft:dirt" };
		type("block 5 70 5 minecraft:stone", "block -5 70 5 minecraft:dirt", "tick 40");
		assertEquals(STONE, block(5, 70, 5));
		assertEquals(AIR, block(-5, 70, 5));
	}

	@Test
	void yMinAndYMaxBoundTheSweepAbsoluteOrFromThePlayerAndAutomaticOffStopsIt() throws Exception {
		// The band -2 to 5 taken as absolute leaves 68 alone; taken from the player at y 64 it
		// spans 62 to 69, so 68 falls and 70 stays.
		type("/setModeHightGravity true", "/setYMin -2", "/setYMax 5", "block 3 68 2 minecraft:stone",
				"block -3 70 2 minecraft:stone", "tick 40");
		assertEquals(STONE, block(3, 68, 2));
		type("/setRelativeToPlayerY true", "tick 40");
		assertEquals(AIR, block(3, 68, 2));
		assertEquals(STONE, block(-3, 70, 2));
		// With the band back to full height, AutomaticGravity false still keeps the tick sweep
		// from dropping the stone at 70.
		type("/setRelativeToPlayerY false", "/setYMin -64", "/setYMax 319", "/setAutomaticGravity false", "tick 40");
		assertEquals(STONE, block(-3, 70, 2));
	}

	@Test
	void breakingABlockDropsAFloatingBlockAtThePlayerAtOnce() throws Exception {
		// The break is far from 0 65 0, so the drop comes from a search around the player at 0 64
		// 0, and no tick runs.
		type("block 0 65 0 minecraft:stone", "break 8 63 8");
		assertEquals(AIR, block(0, 65, 0));
	}

	@Test
	void hightCountCapsNewFallsWhileThatManyAreTrackedUnlessHightMode() throws Exception {
		// This one tracked falling stone meets HightCount 1, so the first break drops nothing
		// until Hight mode lifts the cap.
		class_1540.method_40005(game.world, new class_2338(20, 200, 20), class_2248.of(STONE).state);
		type("/setHightCount 1", "block 0 65 0 minecraft:stone", "break 8 63 8");
		assertEquals(STONE, block(0, 65, 0));
		type("/setModeHightGravity true", "break 9 63 9");
		assertEquals(AIR, block(0, 65, 0));
	}

	@Test
	void aStoppedArrowLoosensABlockTheSweepLeavesAndIsMoved() throws Exception {
		// 5 63 4 now has an open side, yet the tick sweep leaves it; only the arrow on top drops
		// it below.
		type("/setModeHightGravity true", "block 5 63 5 minecraft:air", "tick 40");
		assertEquals(STONE, block(5, 63, 4));
		String out = type("spawn arrow 5 64 4", "tick 1");
		assertEquals(AIR, block(5, 63, 4));
		assertTrue(out.matches("(?s).*moved arrow \\d+ at 5.0 63.0 4.0\n.*"), out);
	}

	@Test
	void anArrowMovingAlongZDropsTheBlockItScoredNotTheNextOne() throws Exception {
		type("/setModeHightGravity true", "block 5 63 5 minecraft:air");
		class_1667 arrow = new class_1667(game.world, 5, 64, 4);
		// With velocity +1 on z, the block ahead, 5 63 5, is already air, so 5 63 4 turns to air
		// only if the block under the arrow is the one dropped.
		arrow.velocity = new class_243(0, 0, 1);
		game.world.method_8649(arrow);
		type("tick 1");
		assertEquals(AIR, block(5, 63, 4));
	}

	@Test
	void projectileFactorsArrowHalfOtherNineTenthsPierceHalvesAgain() throws Exception {
		type("/setModeHightGravity true", "block 5 63 5 minecraft:air");
		game.world.method_8649(new class_1676(game.world, "snowball", 5, 64, 4));
		type("tick 1");
		// Next to the hole, a snowball does not drop 5 63 4 although an arrow does; below, a plain
		// arrow cannot drop a fully surrounded floor block but one with pierce level 1 can.
		assertEquals(STONE, block(5, 63, 4));
		type("spawn arrow -10 64 -10", "tick 1");
		assertEquals(STONE, block(-10, 63, -10));
		class_1667 pierce = new class_1667(game.world, 10, 64, -10);
		pierce.pierceLevel = 1;
		game.world.method_8649(pierce);
		type("tick 1");
		assertEquals(AIR, block(10, 63, -10));
	}

	@Test
	void aTridentDropsAllButBedrockUnlessProjectilesAreOff() throws Exception {
		// The trident stands on bedrock, which stays; its neighbours 9 63 10 and 10 63 9 fall only
		// once projectiles are on.
		type("/setModeHightGravity true", "/setProjectilFallBlocks false", "block 10 63 10 minecraft:bedrock",
				"spawn trident 10 64 10", "tick 1");
		assertEquals(STONE, block(9, 63, 10));
		type("/setProjectilFallBlocks true", "tick 1");
		assertEquals(AIR, block(9, 63, 10));
		assertEquals(AIR, block(10, 63, 9));
		assertEquals("minecraft:bedrock", block(10, 63, 10));
	}
}
