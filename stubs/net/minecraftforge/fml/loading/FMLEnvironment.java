// Stand-in for Forge 47: the side that is running, set by the host before mods load.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist;
}
