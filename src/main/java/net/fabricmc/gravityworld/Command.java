/*
 * Base class for server commands built with Brigadier. The static dispatcher must be assigned
 * before any subclass is constructed, because the constructor registers the command straight away.
 * Each registration is a literal that needs permission level 2, with one argument node per given
 * type. Running a node goes run(context) → execute → the abstract run, which gets the input text
 * after the first space as its only argument.
 */
package net.fabricmc.gravityworld;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public abstract class Command {

	/**
	 * Must be set before any Command is constructed; if it is still null, the constructor throws.
	 */
	public static CommandDispatcher<class_2168> dispatcher;
	public static class_2170.class_5364 environment;

	public Command(String codigo, ArgumentType<?>[] argumentos) {
		dispatcher.register(customCommand(codigo, argumentos));
	}

	class_2168 css = null;

	/**
	 * Every argument node is named the same as the literal and is added as a sibling, so each
	 * extra type is another alternative, not a further parameter.
	 */
	private LiteralArgumentBuilder<class_2168> customCommand(String codigo, ArgumentType<?>[] argumentos) {
		LiteralArgumentBuilder<class_2168> cc = class_2170.method_9247(codigo)
				.requires(commandSource -> commandSource.method_9259(2));
		for (int i = 0; i < argumentos.length; i++) {
			cc = cc.then(class_2170.method_9244(codigo, argumentos[i]).executes(this::run));
		}
		return cc;
	}

	/**
	 * Only player sources with method_5687(2) reach run; any other source does nothing and gets no
	 * reply. For the input "setYMax 200", args is ["200"]; when there is no space, indexOf gives
	 * -1 and the whole input is passed.
	 */
	public void execute(CommandContext<class_2168> ctx) {
		class_1297 entity = ctx.getSource().method_9228();
		if (entity != null && entity instanceof class_1657) {
			if (((class_1657) entity).method_5687(2)) {
				// Coordinates are cast to int, which truncates toward zero: -3.7 becomes -3.
				int x = (int) entity.method_23317();
				int y = (int) entity.method_23318();
				int z = (int) entity.method_23321();
				class_1937 world = entity.field_6002;
				ArrayList<String> cmdparams = new ArrayList<>();
				cmdparams.add(ctx.getInput().substring(ctx.getInput().indexOf(" ") + 1));
				run(cmdparams, entity, world, x, y, z);
			} else {
				((class_1657) entity).method_7353(class_2561.method_43470("Your permission level is too low"), true);
			}
		}
	}

	/**
	 * Always reports 1 to Brigadier and ignores the value returned by the abstract run.
	 */
	public int run(CommandContext<class_2168> context) throws CommandSyntaxException {
		execute(context);
		return 1;
	}

	public abstract int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z);

}
