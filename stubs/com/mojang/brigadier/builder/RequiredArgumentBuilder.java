// Stand-in for Brigadier's RequiredArgumentBuilder (the game brings the real one).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public class RequiredArgumentBuilder<S, T> {
	public final ArgumentType<T> type;
	public Command<S> command;

	public RequiredArgumentBuilder(ArgumentType<T> type) {
		this.type = type;
	}

	public RequiredArgumentBuilder<S, T> executes(Command<S> command) {
		this.command = command;
		return this;
	}
}
