// Stand-in for Minecraft 1.20.1: f_50016_ is air, f_50493_ dirt.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
    public static final Block f_50493_ = new Block();
}
