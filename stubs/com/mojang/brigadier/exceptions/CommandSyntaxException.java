// Stand-in for Brigadier's CommandSyntaxException (the game brings the real one).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
