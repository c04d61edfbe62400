// Stand-in for Brigadier's ArgumentType (the game brings the real one): parses an argument's text or refuses it.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
	T parse(String text) throws CommandSyntaxException;
}
