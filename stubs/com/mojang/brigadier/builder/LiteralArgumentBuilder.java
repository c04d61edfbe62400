// Stand-in for Brigadier's LiteralArgumentBuilder (the game brings the real one).
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class LiteralArgumentBuilder<S> {
	public final String literal;
	public Predicate<S> requirement = source -> true;
	public final List<RequiredArgumentBuilder<S, ?>> arguments = new ArrayList<>();

	public LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}

	/**
	 * Takes only arguments; Brigadier's then also takes nested literal builders.
	 */
	public LiteralArgumentBuilder<S> then(RequiredArgumentBuilder<S, ?> argument) {
		arguments.add(argument);
		return this;
	}
}
