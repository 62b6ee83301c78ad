// Stand-in for Minecraft 1.20.1: builds a model part for a layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class EntityModelSet {
    public ModelPart m_171103_(ResourceLocation layer) { return new ModelPart(); }
}
