// Stand-in for Minecraft 1.20.1: a buffer that keeps what a model was drawn with; no real drawing.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class VertexConsumer {
    public Matrix4f pose;
    public float headYaw, headPitch;
    public int light, overlay;
}
