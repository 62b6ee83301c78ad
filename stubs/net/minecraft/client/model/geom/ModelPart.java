// Stand-in for Minecraft 1.20.1: a model part's pitch (f_104203_) and yaw (f_104204_) in radians.
package net.minecraft.client.model.geom;

public class ModelPart {
    public float f_104203_, f_104204_;
}
