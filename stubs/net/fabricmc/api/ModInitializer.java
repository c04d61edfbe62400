// Stand-in for Fabric's ModInitializer (the Fabric loader brings the real one).
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
