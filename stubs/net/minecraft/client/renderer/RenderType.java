// Stand-in for Minecraft 1.20.1: how a model is drawn, here only its texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(ResourceLocation texture) {}
