/*
 * Fabric entry point: onInitialize builds a GravityWorld, whose constructor loads settings and
 * starts the mod, and LOGGER is named by modid.
 */
package net.fabricmc.gravityworld;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExampleMod implements ModInitializer {
	public static String modid = "gravityworldmod";
	public static final Logger LOGGER = LoggerFactory.getLogger(modid);

	@Override
	public void onInitialize() {
		new GravityWorld();
	}
}
