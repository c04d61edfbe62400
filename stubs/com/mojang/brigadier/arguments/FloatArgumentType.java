// Stand-in for Brigadier's FloatArgumentType (the game brings the real one): digits, '.' and '-' only.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
	public static FloatArgumentType floatArg() {
		return new FloatArgumentType();
	}

	@Override
	public Float parse(String text) throws CommandSyntaxException {
		try {
			if (text.matches("[0-9.-]+")) {
				return Float.parseFloat(text);
			}
		} catch (NumberFormatException e) {
		}
		throw new CommandSyntaxException("Expected float: " + text);
	}
}
