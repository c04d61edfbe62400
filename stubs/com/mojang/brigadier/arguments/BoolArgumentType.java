// Stand-in for Brigadier's BoolArgumentType (the game brings the real one): true or false only.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class BoolArgumentType implements ArgumentType<Boolean> {
	public static BoolArgumentType bool() {
		return new BoolArgumentType();
	}

	@Override
	public Boolean parse(String text) throws CommandSyntaxException {
		if (text.equals("true") || text.equals("false")) {
			return text.equals("true");
		}
		throw new CommandSyntaxException("Expected true or false: " + text);
	}
}
