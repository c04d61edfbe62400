/*
 * Constructing this registers thirteen commands through Command, so Command.dispatcher must be set
 * first. Each handler parses the single string that Command.execute passes in and stores it in a
 * public static field of GravityWorld. It then reports the new value to the player through
 * showMessage and saves all settings with Configs.writeAll(false). A parse failure throws inside
 * the try, so nothing is changed, saved or reported.
 */
package net.fabricmc.gravityworld;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public class Commands {

	public Commands() {

		// The parsed float goes through Configs.range with bounds 0 and 9 before it is stored as
		// the resistance.
		new Command("setResistanceGravity", new ArgumentType[] { FloatArgumentType.floatArg() }) {

			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				// Any exception, for example a NumberFormatException, is swallowed and the player
				// gets no feedback.
				try {
					if (args.get(0) != null) {
						GravityWorld.resistencia = Configs.range(Float.parseFloat(args.get(0)), 0, 9);
						showMessage(entity, "Setted resistance to " + GravityWorld.resistencia);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "Resistance = " + GravityWorld.resistencia);
					}
				} catch (Exception e) {
				}
				// This return value is discarded, because Command.run always answers 1.
				return 0;
			}
		};

		// Parsed as a float, passed through Configs.range with bounds 0 and 256, then cast to int,
		// so a fractional result is truncated.
		new Command("setAreaGravity", new ArgumentType[] { IntegerArgumentType.integer() }) {

			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				try {
					if (args.get(0) != null) {
						GravityWorld.area = (int) Configs.range(Float.parseFloat(args.get(0)), 0, 256);
						showMessage(entity, "Setted area to " + GravityWorld.area);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "Area = " + GravityWorld.area);
					}
				} catch (Exception e) {
				}
				return 0;
			}
		};

		// Stored without bounds. BlockEntity.tick compares it with the number of tracked entities
		// when Hight mode is off.
		new Command("setHightCount", new ArgumentType[] { IntegerArgumentType.integer() }) {

			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				try {
					if (args.get(0) != null) {
						GravityWorld.HightCount = Integer.parseInt(args.get(0));
						showMessage(entity, "Setted HightCount to " + GravityWorld.HightCount);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "HightCount = " + GravityWorld.HightCount);
					}
				} catch (Exception e) {
				}
				return 0;
			}
		};

		// Passed through Configs.range with bounds 0 and 255 before being stored in yAvance.
		new Command("setYTickGravity", new ArgumentType[] { IntegerArgumentType.integer() }) {

			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				try {
					if (args.get(0) != null) {
						GravityWorld.yAvance = Configs.range(Float.parseFloat(args.get(0)), 0, 255);
						showMessage(entity, "Setted YTick to " + GravityWorld.yAvance);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "YTick = " + GravityWorld.yAvance);
					}
				} catch (Exception e) {
				}
				return 0;
			}
		};

		// Boolean.parseBoolean gives true only for "true", ignoring case; any other text gives
		// false.
		new Command("setAutomaticGravity", new ArgumentType[] { BoolArgumentType.bool() }) {
			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				try {
					if (args.get(0) != null) {
						GravityWorld.automatic = Boolean.parseBoolean(args.get(0));
						showMessage(entity, "Setted AutomaticGravity to " + GravityWorld.automatic);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "AutomaticGravity = " + GravityWorld.automatic);
					}
				} catch (Exception e) {
				}
				return 0;
			}
		};

		// This flag decides whether BlockEntity.tick creates explosions for falling entities.
		new Command("setGravityMeteorites", new ArgumentType[] { BoolArgumentType.bool() }) {
			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				try {
					if (args.get(0) != null) {
						GravityWorld.meteoritos = Boolean.parseBoolean(args.get(0));
						showMessage(entity, "Setted Gravity meteorites to " + GravityWorld.meteoritos);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "Gravity meteorites = " + GravityWorld.meteoritos);
					}
				} catch (Exception e) {
				}
				return 0;
			}
		};

		// This flag turns on the scan in BlockEntity.tick that damages nearby living entities.
		new Command("setDamageWithFallGravity", new ArgumentType[] { BoolArgumentType.bool() }) {
			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				try {
					if (args.get(0) != null) {
						GravityWorld.fall = Boolean.parseBoolean(args.get(0));
						showMessage(entity, "Setted Fall damaging to " + GravityWorld.fall);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "Fall damaging = " + GravityWorld.fall);
					}
				} catch (Exception e) {
				}
				return 0;
			}
		};

		// Stores the parsed flag in projectilEffect and saves it like the other settings.
		new Command("setProjectilFallBlocks", new ArgumentType[] { BoolArgumentType.bool() }) {
			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				try {
					if (args.get(0) != null) {
						GravityWorld.projectilEffect = Boolean.parseBoolean(args.get(0));
						showMessage(entity, "Setted projectil effect to " + GravityWorld.projectilEffect);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "Projectil effect = " + GravityWorld.projectilEffect);
					}
				} catch (Exception e) {
				}
				return 0;
			}
		};

		// Passed through Configs.range with bounds 0 and 12, then cast to int.
		new Command("setProjectilRange", new ArgumentType[] { IntegerArgumentType.integer() }) {
			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				try {
					if (args.get(0) != null) {
						GravityWorld.areaArrow = (int) Configs.range(Float.parseFloat(args.get(0)), 0, 12);
						showMessage(entity, "Setted projectil range to " + GravityWorld.areaArrow);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "Projectil range = " + GravityWorld.areaArrow);
					}
				} catch (Exception e) {
				}
				return 0;
			}
		};

		// Parsed as a float and cast to int, so "5" and "5.9" both store 5.
		new Command("setYMin", new ArgumentType[] { IntegerArgumentType.integer() }) {
			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				try {
					if (args.get(0) != null) {
						GravityWorld.yMin = (int) Float.parseFloat(args.get(0));
						showMessage(entity, "Setted YMin to " + GravityWorld.yMin);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "YMin = " + GravityWorld.yMin);
					}
				} catch (Exception e) {
				}
				return 0;
			}
		};

		// Uses Integer.parseInt, so a value with a decimal point throws and is ignored.
		new Command("setYMax", new ArgumentType[] { IntegerArgumentType.integer() }) {
			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				try {
					if (args.get(0) != null) {
						GravityWorld.yMax = Integer.parseInt(args.get(0));
						showMessage(entity, "Setted YMax to " + GravityWorld.yMax);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "YMax = " + GravityWorld.yMax);
					}
				} catch (Exception e) {
				}
				return 0;
			}
		};

		// When true, BlockEntity.tick runs TickPlayer.around for every tracked entity, whatever
		// HightCount is.
		new Command("setModeHightGravity", new ArgumentType[] { BoolArgumentType.bool() }) {
			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				try {
					if (args.get(0) != null) {
						GravityWorld.Hight = Boolean.parseBoolean(args.get(0));
						showMessage(entity, "Setted Hight to " + GravityWorld.Hight);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "Hight = " + GravityWorld.Hight);
					}
				} catch (Exception e) {
				}
				return 0;
			}
		};

		// Stores the parsed flag in relativeToPlayerY and saves it.
		new Command("setRelativeToPlayerY", new ArgumentType[] { BoolArgumentType.bool() }) {
			@Override
			public int run(ArrayList<String> args, class_1297 entity, class_1937 world, int x, int y, int z) {
				try {
					if (args.get(0) != null) {
						GravityWorld.relativeToPlayerY = Boolean.parseBoolean(args.get(0));
						showMessage(entity, "Setted relativeToPlayerY to " + GravityWorld.relativeToPlayerY);
						Configs.writeAll(false);
					} else {
						showMessage(entity, "relativeToPlayerY = " + GravityWorld.relativeToPlayerY);
					}
				} catch (Exception e) {
				}
				return 0;
			}
		};

	}

	/**
	 * Messages go only to players, via method_7353 with true; any other entity gets nothing.
	 */
	public static void showMessage(class_1297 ent, String str) {
		if (ent instanceof class_1657) {
			((class_1657) ent).method_7353(class_2561.method_43470(str), true);
		}
	}
}
