// Stand-in for Minecraft 1.20.1: a vector; only its y (f_82480_) is kept.
package net.minecraft.world.phys;

public class Vec3 {
    public final double f_82480_;

    public Vec3(double x, double y, double z) { this.f_82480_ = y; }
}
