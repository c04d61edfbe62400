// Stand-in for Brigadier's IntegerArgumentType (the game brings the real one).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
	/**
	 * Brigadier's bounded integer(min, max) overloads are missing from this stub.
	 */
	public static IntegerArgumentType integer() {
		return new IntegerArgumentType();
	}

	@Override
	public Integer parse(String text) throws CommandSyntaxException {
		try {
			if (text.matches("-?[0-9]+")) {
				return Integer.parseInt(text);
			}
		} catch (NumberFormatException e) {
		}
		throw new CommandSyntaxException("Expected integer: " + text);
	}
}
