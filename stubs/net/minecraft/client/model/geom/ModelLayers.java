// Stand-in for Minecraft 1.20.1: f_171192_ is the iron golem's model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ResourceLocation f_171192_ = new ResourceLocation("minecraft:iron_golem");
}
