/*
 * Checks Config's text calls on their own: key= value; lines and lists are read past // comment
 * lines, the first of duplicate keys wins, a missing key reads as "0", SyncSection fills a
 * GravityWorld field from a present key or writes the field out, and writeAll replaces the file.
 */
package net.fabricmc.gravityworld;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Config's own calls, which the config file rests on. */
class ConfigTest extends GameTest {

	@Test
	void readsValuesAndListsPastCommentsAndKeepsTheFirstEntry() {
		Config c = new Config();
		// Key syntax inside a comment line must not be read, so Area stays 40.
		c.printlnComment("Area= 99;");
		c.printlnComment("");
		c.println("Area", "40");
		c.printsln("Exclude", "minecraft:dirt", "minecraft:oak*");
		// getValue ignores this later duplicate.
		c.println("Area", "50");
		assertEquals("40", c.getValue("Area"));
		assertArrayEquals(new String[] { "minecraft:dirt", "minecraft:oak*" }, c.getValues("Exclude"));
		assertTrue(c.existsKey("Exclude"));
		assertFalse(c.existsKey("YMax"));
		assertEquals("0", c.getValue("YMax"));
	}

	@Test
	void syncSectionReadsAPresentKeyAndWritesAMissingOneFromTheField() {
		Config c = new Config();
		c.println("HightCount", "7");
		c.SyncSection("Hight count", "HightCount", "HightCount");
		// YMax is missing, so the field's value, 319, is written under the title as a // comment.
		c.SyncSection("Y max", "YMax", "yMax");
		assertEquals(7, GravityWorld.HightCount);
		assertEquals("319", c.getValue("YMax"));
		assertTrue(c.str.contains("//Y max\n//\nYMax= 319;\n"));
	}

	@Test
	void writeAllReplacesTheWholeFileAndReadAllLoadsIt(@TempDir Path dir) throws Exception {
		String file = dir.resolve("test.cfg").toString();
		Config c = new Config();
		c.printsln("Exclude", "minecraft:dirt", "minecraft:oak*");
		c.writeAll(file, false);
		c.reset();
		c.println("Area", "4");
		// Only Area is left after reset, so a file that had been appended to would fail the check
		// below.
		c.writeAll(file, false);
		assertEquals("Area= 4;\n", Files.readString(Path.of(file)));
		Config read = new Config();
		read.readAll(file, false);
		assertEquals("4", read.getValue("Area"));
	}
}
