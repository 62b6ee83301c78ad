// Stand-in for Minecraft 1.20.1: a "namespace:path" id.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    @Override public String toString() { return id; }
}
