/*
 * Stores a base block coordinate and a movable cursor over it, used to build class_2338 values for
 * nearby positions. The constructor truncates each double toward zero into both. The direction
 * methods shift the cursor and return this for chaining, and create builds from the cursor, then
 * resets it to the base.
 */
package net.fabricmc.gravityworld;

import net.minecraft.class_2338;

public class PrePos
{
    public int x;
    public int y;
    public int z;

    public int xUse;
    public int yUse;
    public int zUse;

    public PrePos(double x, double y, double z)
    {
        // The int cast truncates toward zero, so -1.7 becomes -1, not -2.
        this.x=(int)x;
        this.y=(int)y;
        this.z=(int)z;
        xUse=this.x;
        yUse=this.y;
        zUse=this.z;
    }

    /**
     * For example, from base (2, 64, -3), east().above(2).create() gives (3, 66, -3) and leaves
     * the cursor back at the base for the next chain.
     */
    public class_2338 create()
    {
        int x=xUse;
        int y=yUse;
        int z=zUse;
        reset();
        return new class_2338(x, y, z);
    }

    public PrePos reset()
    {
        xUse=x;
        yUse=y;
        zUse=z;
        return this;
    }

    public PrePos west()
    {
        xUse--;
        return this;
    }

    public PrePos east()
    {
        xUse++;
        return this;
    }

    public PrePos south()
    {
        zUse++;
        return this;
    }

    public PrePos north()
    {
        zUse--;
        return this;
    }

    public PrePos above()
    {
        yUse++;
        return this;
    }

    public PrePos below()
    {
        yUse--;
        return this;
    }

    public PrePos west(int v)
    {
        xUse-=v;
        return this;
    }

    public PrePos east(int v)
    {
        xUse+=v;
        return this;
    }

    public PrePos south(int v)
    {
        zUse+=v;
        return this;
    }

    public PrePos north(int v)
    {
        zUse-=v;
        return this;
    }

    public PrePos above(int v)
    {
        yUse+=v;
        return this;
    }

    public PrePos below(int v)
    {
        yUse-=v;
        return this;
    }
}
