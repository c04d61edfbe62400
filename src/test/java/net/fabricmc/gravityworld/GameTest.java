package net.fabricmc.gravityworld;

import example.Game;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.function.Executable;

import net.minecraft.class_2338;

/**
 * The mod is loaded once, as the game does, from a fresh config folder; each test gets a new world from the example
 * and the settings as they stood after that start.
 */
abstract class GameTest {
	static final Path CFG = Path.of("config", "gravityWorld.cfg");
	private static Map<Field, Object> started;
	Game game;

	@BeforeEach
	void start() throws Exception {
		if (started == null) {
			Files.deleteIfExists(CFG);
			Game.load();
			started = new HashMap<>();
			for (Field f : GravityWorld.class.getFields()) {
				if (!Modifier.isFinal(f.getModifiers())) {
					started.put(f, f.get(null));
				}
			}
		}
		for (Map.Entry<Field, Object> e : started.entrySet()) {
			e.getKey().set(null, e.getValue());
		}
		BlockEntity.map.clear();
		BlockEntity.entitys.clear();
		printed(() -> game = new Game());
	}

	/** Types the lines into the example and returns what it printed. */
	String type(String... lines) throws Exception {
		return printed(() -> {
			for (String line : lines) {
				game.type(line);
			}
		});
	}

	static String printed(Executable action) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			action.execute();
		} catch (Throwable e) {
			throw new Exception(e);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	String block(int x, int y, int z) {
		return game.world.method_8320(new class_2338(x, y, z)).toString();
	}
}
