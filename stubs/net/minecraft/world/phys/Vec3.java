// Stand-in for Minecraft 1.20.1: a vector; f_82480_ is y.
package net.minecraft.world.phys;

public class Vec3 {
    public final double x, f_82480_, z;

    public Vec3(double x, double y, double z) { this.x = x; this.f_82480_ = y; this.z = z; }
    @Override public String toString() { return "(" + x + ", " + f_82480_ + ", " + z + ")"; }
}
