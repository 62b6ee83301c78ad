// Stand-in for Minecraft 1.20.1: the iron golem model; drawing hands the buffer its pose, head angles, light and overlay.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import org.joml.Matrix4f;

public class IronGolemModel<T extends Entity> {
    private final ModelPart head = new ModelPart();
    public boolean f_102610_;

    /**
     * Ignores root; Minecraft's model takes its head and limbs from it.
     */
    public IronGolemModel(ModelPart root) {}

    public RenderType m_103119_(ResourceLocation texture) { return new RenderType(texture); }

    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        consumer.pose = new Matrix4f(poseStack.pose());
        consumer.headYaw = head.f_104204_;
        consumer.headPitch = head.f_104203_;
        consumer.light = light;
        consumer.overlay = overlay;
    }
}
