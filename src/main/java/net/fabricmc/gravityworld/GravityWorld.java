/*
 * Holds the mod's settings as static fields with built-in defaults and starts the mod's parts.
 * Construction runs init, which loads gravityWorld.cfg into those fields through Configs and
 * empties the static collections kept by BlockEntity and TickPlayer. It then builds a TickPlayer
 * and a BlockEntity and hooks command registration. The fields are shared mutable state: Configs
 * overwrites them from the file and writes them back as defaults for keys the file lacks.
 */
package net.fabricmc.gravityworld;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GravityWorld {


    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * These defaults apply until Configs reads the file. When loaded from it, area and areaArrow
     * are clamped to 0..256 and 0..12, and yAvance and resistencia to 0..255 and 0..9.
     */
    public static int area = 10;
    public static int areaArrow = 2;
    public static float yAvance = 1f;
    public static float resistencia = 5.5f;
    public static boolean automatic = true;
    /**
     * Block ids excluded by default. An entry ending in '*' is the wildcard form that the Exclude
     * comment in the file describes, and a configured Exclude list replaces this array entirely.
     */
    public static String[] excluir = {
            "minecraft:bedrock", "minecraft:water", "minecraft:netherrack", "minecraft:lava",
            "minecraft:end_stone", "minecraft:end_portal", "minecraft:end_portal_frame",
            "minecraft:nether_portal", "minecraft:chorus_flower", "minecraft:chorus_plant",
            "minecraft:end_rod", "minecraft:end_stone_brick_slab", "minecraft:end_stone_brick_stairs",
            "minecraft:end_stone_brick_wall", "minecraft:end_stone_bricks",
            "minecraft:nether_brick_fence", "minecraft:nether_brick_slab",
            "minecraft:nether_brick_stairs", "minecraft:nether_brick_wall", "minecraft:nether_bricks",
            "minecraft:purpur_block", "minecraft:purpur_slab", "minecraft:purpur_stairs",
            "minecraft:purpur_pillar", "minecraft:nether_quartz_ore", "minecraft:gravel",
            "minecraft:magma_block", "minecraft:glowstone", "minecraft:crimson_nylium",
            "minecraft:soul_sand", "minecraft:soul_soil", "minecraft:basalt",
            "minecraft:nether_gold_ore", "minecraft:shroomlight", "minecraft:nether_wart_block",
            "minecraft:weeping_vines_plant", "minecraft:blackstone_bricks", "minecraft:blackstone",
            "minecraft:blackstone_wall", "minecraft:chest", "minecraft:lantern", "minecraft:gilded_blackstone", 
            "minecraft:polished_blackstone", "minecraft:polished_blackstone_slab", "minecraft:cracked_polished_blackstone_bricks",
            "minecraft:polished_blackstone_brick_stairs", "minecraft:polished_blackstone_brick_slab", "minecraft:polished_blackstone_bricks",
            "minecraft:chiseled_polised_blackstone", "minecraft:blackstone_stairs", "minecraft:blackstone_slab", "minecraft:polished_blackstone_button",
            "minecraft:polished_blackstone_brick_wall", "minecraft:polished_blackstone_wall", "minecraft:polished_blackstone_pressure_plate",
            "minecraft:deepslate*", "minecraft:dripleaf*", "minecraft:dripstone*", "minecraft:moss*", "minecraft:vines*",
            "minecraft:tuff", "minecraft:glow_lichen", "minecraft:spore*", "minecraft:_ore*", "minecraft:ancient_debris"
            , "minecraft:soul*", "minecraft:sculk*"
    };
    public static boolean meteoritos = false;
    public static boolean fall = true;
    public static boolean projectilEffect = true;
    public static boolean relativeToPlayerY = false;
    /**
     * yMin and yMax default to -64 and 319 and are taken from the file without range checks.
     */
    public static int yMin = -64;
    public static int yMax = 319;
    public static boolean Hight = false;
    public static int HightCount = 1000;
    public static boolean Dexcluir = false;
    public static int arrowsFallAllNotBedrock = 1;

    public GravityWorld() {
        init();   
    }

    public void init()
    {
        // Config is loaded first so that the parts built below see the file's values rather than
        // the defaults.
        Configs.writeAll(true);
        // Clearing before construction means a repeated init starts from empty collections instead
        // of keeping entries from an earlier run.
        BlockEntity.map.clear();
        BlockEntity.entitys.clear();
        TickPlayer.arrows.clear();
        new TickPlayer();
        new BlockEntity();
        onRegisterComman();
    }

    public void onRegisterComman() {
        // The callback is registered only while Command.dispatcher is null. Once a registration
        // event has run and stored the dispatcher, later calls add no further callback.
        if(Command.dispatcher == null)
        {
            CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
                // The dispatcher and environment are stored in Command's static fields before
                // Commands is built, so both are set by the time its constructor runs.
                Command.dispatcher = dispatcher;
                Command.environment = environment;
                new Commands();
            });
        }
    }
}
