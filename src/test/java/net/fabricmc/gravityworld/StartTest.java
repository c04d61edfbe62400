/*
 * Tests the start and the commands as GameTest loaded them from a deleted config file: the written
 * file, an edited file read back with clamped values and missing keys restored, each set command's
 * hotbar reply, stored value and saved line, and the refusals that leave yMax at 319.
 */
package net.fabricmc.gravityworld;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.Game;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2168;

/** The start, the config file and the commands. */
class StartTest extends GameTest {
	/**
	 * The file may hold these keys in any order; only Area is checked to come first.
	 */
	static final String[] KEYS = { "Area", "YTick", "Resistance", "AutomaticGravity", "Meteoro", "Fall", "Projectil",
			"ProjectilRange", "Exclude", "YMin", "YMax", "Hight", "HightCount", "Dexclude", "RelativeToPlayerY" };

	@Test
	void startWritesEveryKeyWithItsCommentAndRegistersTheCommands() throws Exception {
		String cfg = Files.readString(CFG);
		for (String key : KEYS) {
			// The leading "//\n" puts each key right under its blank comment line, and "= " keeps
			// Hight from matching inside HightCount.
			assertTrue(cfg.contains("//\n" + key + "= "), key);
		}
		assertTrue(cfg.startsWith("//Area X and Z 0 - 256\n//\nArea= "));
		assertEquals("[hotbar] Setted area to 4\n", type("/setAreaGravity 4"));
	}

	@Test
	void startReadsTheEditedFileBackClampedAndAddsMissingKeys() throws Exception {
		// Area 300 and Resistance 12 lie above their caps of 256 and 9, and the HightCount section
		// is removed so it must come back at 1000.
		Files.writeString(CFG, Files.readString(CFG).replaceAll("Area= [^;]*;", "Area= 300;")
				.replaceAll("Resistance= [^;]*;", "Resistance= 12;").replaceAll("YMin= [^;]*;", "YMin= -5;")
				.replaceAll("Exclude= \\{[^}]*\\};", "Exclude= {minecraft:dirt,minecraft:oak*};")
				.replaceAll("//Hight count\n//\nHightCount= [^;]*;\n", ""));
		// By the checks below, this call both loads the edited values into GravityWorld and writes
		// the missing key back.
		Configs.writeAll(true);
		assertEquals(256, GravityWorld.area);
		assertEquals(9f, GravityWorld.resistencia);
		assertEquals(-5, GravityWorld.yMin);
		assertArrayEquals(new String[] { "minecraft:dirt", "minecraft:oak*" }, GravityWorld.excluir);
		assertEquals(1000, GravityWorld.HightCount);
		assertTrue(Files.readString(CFG).contains("//Hight count\n//\nHightCount= 1000;"));
	}

	@Test
	void eachCommandStoresItsValueClampedShowsItAndSavesTheFile() throws Exception {
		// Each row holds the command, the text after "Setted " in the hotbar reply, and the line
		// saved to the file.
		String[][] cases = { { "setResistanceGravity 12", "resistance to 9.0", "Resistance= 9.0;" },
				{ "setAreaGravity 300", "area to 256", "Area= 256;" },
				{ "setHightCount 7", "HightCount to 7", "HightCount= 7;" },
				{ "setYTickGravity 300", "YTick to 255.0", "YTick= 255.0;" },
				{ "setAutomaticGravity false", "AutomaticGravity to false", "AutomaticGravity= false;" },
				{ "setGravityMeteorites true", "Gravity meteorites to true", "Meteoro= true;" },
				{ "setDamageWithFallGravity false", "Fall damaging to false", "Fall= false;" },
				{ "setProjectilFallBlocks false", "projectil effect to false", "Projectil= false;" },
				{ "setProjectilRange 20", "projectil range to 12", "ProjectilRange= 12;" },
				{ "setYMin -10", "YMin to -10", "YMin= -10;" },
				{ "setYMax 200", "YMax to 200", "YMax= 200;" },
				{ "setModeHightGravity true", "Hight to true", "Hight= true;" },
				{ "setRelativeToPlayerY true", "relativeToPlayerY to true", "RelativeToPlayerY= true;" } };
		for (String[] c : cases) {
			assertEquals("[hotbar] Setted " + c[1] + "\n", type("/" + c[0]));
			assertTrue(Files.readString(CFG).contains("\n" + c[2] + "\n"), c[2]);
		}
	}

	@Test
	void badArgumentsAndLowPermissionAreRefused() throws Exception {
		assertTrue(type("/setYMax abc").startsWith("refused"));
		assertTrue(type("/setYMax").startsWith("refused"));
		assertTrue(type("/setAutomaticGravity yes").startsWith("refused"));
		// op 1 fails the literal's requirement, so the dispatcher refuses it as an unknown
		// command.
		assertTrue(type("op 1", "/setYMax 5").startsWith("refused"));
		// a source that may run it, for a player who may not
		assertEquals("[hotbar] Your permission level is too low\n",
				printed(() -> Game.dispatcher.execute("setYMax 5", new class_2168(game.player, 4))));
		assertEquals(319, GravityWorld.yMax);
	}

	@Test
	void aSourceThatIsNoPlayerChangesNothing() throws Exception {
		// With no player behind the source nothing is printed, not even a refusal.
		assertEquals("", printed(() -> Game.dispatcher.execute("setYMax 5", new class_2168(null, 4))));
		assertEquals(319, GravityWorld.yMax);
	}
}
