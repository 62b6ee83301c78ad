// Stand-in for Minecraft 1.20.1: f_118083_ is no overlay.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 0;
}
