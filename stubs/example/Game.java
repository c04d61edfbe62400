// The example that plays the game's part (a stand-in host, not the game): it loads the mod as the Fabric loader does,
// fires the command registration as the server does at start, makes a server world with a stone floor at y 63 from
// -32 to 31 and an operator player at 0 64 0, then takes lines from standard input:
//   /<command> <argument>        the player types that command
//   op <level>                   sets the player's permission level
//   block <x> <y> <z> <id>       puts that block there (minecraft:air clears it)
//   break <x> <y> <z>            the player breaks that block
//   spawn arrow|trident|zombie <x> <y> <z>   a stopped arrow or trident, or a mob
//   tick <n>                     n world ticks
package example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_1685;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Game {
	public static CommandDispatcher<class_2168> dispatcher;

	public final MinecraftServer server = new MinecraftServer();
	public final class_3218 world = new class_3218(server);
	public final class_3222 player = new class_3222(world, 0, 64, 0);

	/** Calls the main entrypoint of fabric.mod.json, then fires CommandRegistrationCallback. */
	public static void load() throws Exception {
		// the game brings a logging implementation; here the API's simple one serves
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		String json = new String(Game.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
		Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
		main.find();
		((ModInitializer) Class.forName(main.group(1)).getConstructor().newInstance()).onInitialize();
		dispatcher = new CommandDispatcher<>();
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.DEDICATED);
	}

	public Game() {
		for (int x = -32; x < 32; x++) {
			for (int z = -32; z < 32; z++) {
				world.setBlock(new class_2338(x, 63, z), class_2248.of("minecraft:stone").state);
			}
		}
		player.permissionLevel = 4;
		server.method_3760().method_14571().add(player);
		world.method_8649(player);
	}

	public void type(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			if (line.startsWith("/")) {
				dispatcher.execute(line.substring(1), new class_2168(player, player.permissionLevel));
			} else if (w[0].equals("op")) {
				player.permissionLevel = Integer.parseInt(w[1]);
			} else if (w[0].equals("block")) {
				world.setBlock(pos(w, 1), class_2248.of(w[4]).state);
			} else if (w[0].equals("break")) {
				world.breakBlock(player, pos(w, 1));
			} else if (w[0].equals("spawn")) {
				double x = Double.parseDouble(w[2]), y = Double.parseDouble(w[3]), z = Double.parseDouble(w[4]);
				class_1297 entity = w[1].equals("arrow") ? new class_1667(world, x, y, z)
						: w[1].equals("trident") ? new class_1685(world, x, y, z) : new class_1309(world, w[1], x, y, z);
				world.method_8649(entity);
			} else if (w[0].equals("tick")) {
				for (int i = Integer.parseInt(w[1]); i > 0; i--) {
					world.tick();
				}
			} else if (!w[0].isEmpty()) {
				System.out.println("unknown input: " + line);
			}
		} catch (CommandSyntaxException e) {
			System.out.println("refused: " + e.getMessage());
		}
	}

	private static class_2338 pos(String[] w, int i) {
		return new class_2338(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
	}

	public static void main(String[] args) throws Exception {
		load();
		Game game = new Game();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			game.type(line);
		}
	}
}
