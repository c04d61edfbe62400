// Stand-in for Brigadier's CommandDispatcher (the game brings the real one): the members the mod and the host use.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		literals.put(command.literal, command);
	}

	/** Finds the literal by the first word, checks its requirement, parses the rest and runs the argument's command. */
	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.split(" ", 2);
		LiteralArgumentBuilder<S> literal = literals.get(words[0]);
		if (literal == null || !literal.requirement.test(source)) {
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		}
		CommandSyntaxException refusal = new CommandSyntaxException("Incomplete command: " + input);
		for (RequiredArgumentBuilder<S, ?> argument : literal.arguments) {
			try {
				argument.type.parse(words.length > 1 ? words[1] : "");
			} catch (CommandSyntaxException e) {
				refusal = e;
				continue;
			}
			return argument.command.run(new CommandContext<>(source, input));
		}
		throw refusal;
	}
}
