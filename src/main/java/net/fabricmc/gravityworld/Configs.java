/*
 * Loads the mod's settings from gravityWorld.cfg in the Fabric config directory into
 * GravityWorld's static fields, then makes sure every setting appears in the file. writeAll first
 * reads the file when asked, parsing and clamping each key it finds. It then appends a comment and
 * the current static value for each key still missing. Finally it writes the Config back to the
 * same path. Reading has to come before the append step so that keys already in the file are not
 * appended a second time. range is the clamp used for the bounded numeric settings.
 */
package net.fabricmc.gravityworld;

import java.nio.file.Files;
import java.nio.file.Paths;

import net.fabricmc.loader.api.FabricLoader;

public class Configs
{
    public static Config writeAll(boolean readAll)
    {
        // The path is built by string concatenation with '/', giving <configDir>/gravityWorld.cfg,
        // and the same string is used for both reading and writing.
        String dir = FabricLoader.getInstance().getConfigDir().toString() + "/gravityWorld.cfg";
        var c = new Config();

        // Values are read only when asked and the file exists, and only for the keys it has. Every
        // other key below is missing and gets written from the current static defaults.
        if (readAll && Files.exists(Paths.get(dir)))
        {
            c.readAll(dir, false);
            // Area is parsed as an integer, so a value such as 10.5 throws NumberFormatException.
            // It is widened to float for range and cast back, so 300 becomes 256 and -4 becomes 0.
            if (c.existsKey("Area")) GravityWorld.area = (int)range(Integer.parseInt(c.getValue("Area")), 0f, 256f);
            // YTick and Resistance stay floats and are clamped to 0..255 and 0..9, so a Resistance
            // of 12.5 is stored as 9.0.
            if (c.existsKey("YTick")) GravityWorld.yAvance = range(Float.parseFloat(c.getValue("YTick")), 0f, 255f);
            if (c.existsKey("Resistance")) GravityWorld.resistencia = range(Float.parseFloat(c.getValue("Resistance")), 0f, 9f);
            if (c.existsKey("ProjectilRange")) GravityWorld.areaArrow = (int)range(Integer.parseInt(c.getValue("ProjectilRange")), 0f, 12f);
            // Boolean.parseBoolean yields true only for "true" in any letter case, so any other
            // text, including a typo, becomes false.
            if (c.existsKey("AutomaticGravity")) GravityWorld.automatic = Boolean.parseBoolean(c.getValue("AutomaticGravity"));
            if (c.existsKey("Meteoro")) GravityWorld.meteoritos = Boolean.parseBoolean(c.getValue("Meteoro"));
            if (c.existsKey("Fall")) GravityWorld.fall = Boolean.parseBoolean(c.getValue("Fall"));
            if (c.existsKey("Projectil")) GravityWorld.projectilEffect = Boolean.parseBoolean(c.getValue("Projectil"));
            // Exclude is read as a list through getValues and replaces the whole default array
            // rather than adding to it.
            if (c.existsKey("Exclude")) GravityWorld.excluir = c.getValues("Exclude");
            // YMin, YMax and HightCount are parsed without clamping, so a YMin above YMax is
            // accepted as written.
            if (c.existsKey("YMin")) GravityWorld.yMin = Integer.parseInt(c.getValue("YMin"));
            if (c.existsKey("YMax")) GravityWorld.yMax = Integer.parseInt(c.getValue("YMax"));
            if (c.existsKey("Hight")) GravityWorld.Hight = Boolean.parseBoolean(c.getValue("Hight"));
            if (c.existsKey("HightCount")) GravityWorld.HightCount = Integer.parseInt(c.getValue("HightCount"));
            if (c.existsKey("Dexclude")) GravityWorld.Dexcluir = Boolean.parseBoolean(c.getValue("Dexclude"));
            if (c.existsKey("RelativeToPlayerY")) GravityWorld.relativeToPlayerY = Boolean.parseBoolean(c.getValue("RelativeToPlayerY"));
        }

        // Each missing key gets a comment line, an empty comment line, and then the key with the
        // current static value, in the order below. A key already read above is skipped here.
        if (!c.existsKey("Area"))
        {
            c.printlnComment("Area X and Z 0 - 256");
            c.printlnComment("");
            c.println("Area", "" + GravityWorld.area);
        }

        if (!c.existsKey("YTick"))
        {
            c.printlnComment("The advance of Y by tick 0 - 255");
            c.printlnComment("");
            c.println("YTick", "" + GravityWorld.yAvance);
        }

        if (!c.existsKey("Resistance"))
        {
            c.printlnComment("Drop resistance");
            c.printlnComment("");
            c.println("Resistance", "" + GravityWorld.resistencia);
        }

        if (!c.existsKey("AutomaticGravity"))
        {
            c.printlnComment("Gravity for each player tick");
            c.printlnComment("");
            c.println("AutomaticGravity", "" + GravityWorld.automatic);
        }

        if (!c.existsKey("Meteoro"))
        {
            c.printlnComment("is posible create meteors");
            c.printlnComment("");
            c.println("Meteoro", "" + GravityWorld.meteoritos);
        }

        if (!c.existsKey("Fall"))
        {
            c.printlnComment("is fall block touch an entity, this is damaged?");
            c.printlnComment("");
            c.println("Fall", "" + GravityWorld.fall);
        }

        if (!c.existsKey("Projectil"))
        {
            c.printlnComment("is projectil touch a block, this is posible fall effect?");
            c.printlnComment("");
            c.println("Projectil", "" + GravityWorld.projectilEffect);
        }

        if (!c.existsKey("ProjectilRange"))
        {
            c.printlnComment("Area of projectil effect 0 - 12");
            c.printlnComment("");
            c.println("ProjectilRange", "" + GravityWorld.areaArrow);
        }

        if (!c.existsKey("Exclude"))
        {
            c.printlnComment("Exclude gravity, example: minecraft:dirt and * is optional, use * for contains in generic the value example: minecraft:wood*");
            c.printlnComment("");
            // Exclude goes through printsln, which takes the whole String array under one key
            // instead of a single value.
            c.printsln("Exclude", GravityWorld.excluir);
        }

        if (!c.existsKey("YMin"))
        {
            c.printlnComment("Y min of gravity default -64");
            c.printlnComment("");
            c.println("YMin", "" + GravityWorld.yMin);
        }

        if (!c.existsKey("YMax"))
        {
            c.printlnComment("Y max of gravity default 319");
            c.printlnComment("");
            c.println("YMax", "" + GravityWorld.yMax);
        }

        if (!c.existsKey("Hight"))
        {
            c.printlnComment("Mode hight");
            c.printlnComment("");
            c.println("Hight", "" + GravityWorld.Hight);
        }

        if (!c.existsKey("HightCount"))
        {
            c.printlnComment("Hight count");
            c.printlnComment("");
            c.println("HightCount", "" + GravityWorld.HightCount);
        }

        if (!c.existsKey("Dexclude"))
        {
            c.printlnComment("Transform exclude to dexclude");
            c.printlnComment("");
            c.println("Dexclude", "" + GravityWorld.Dexcluir);
        }

        if (!c.existsKey("RelativeToPlayerY"))
        {
            c.printlnComment("is relative to player ymin and ymax (Optimization)");
            c.printlnComment("");
            c.println("RelativeToPlayerY", "" + GravityWorld.relativeToPlayerY);
        }

        // Writing happens once, after all appends, and the same Config is then returned to the
        // caller.
        c.writeAll(dir, false);
        return c;

    }

    /**
     * Clamps x into [min, max]. The max test runs first, so if min exceeds max the result is min.
     * For example, range(300, 0, 256) gives 256 and range(-1, 0, 12) gives 0. A NaN fails both
     * comparisons and passes through unchanged.
     */
    public static float range(float x, float min, float max)
    {
        if(x > max)
        {
            x=max;
        }
        if(x < min)
        {
            x=min;
        }
        return x;
    }
}
