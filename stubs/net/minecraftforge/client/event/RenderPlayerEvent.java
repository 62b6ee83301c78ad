// Stand-in for Forge 47: posted when a player is drawn; Pre comes before the normal drawing.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class RenderPlayerEvent extends Event {
    public static class Pre extends RenderPlayerEvent {
        private final Player player;
        private final float partialTick;
        private final PoseStack poseStack;
        private final MultiBufferSource bufferSource;
        private final int packedLight;

        /**
         * Takes no renderer, unlike Forge, whose Pre also carries the PlayerRenderer drawing the
         * player and returns it from getRenderer.
         */
        public Pre(Player player, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
            this.player = player;
            this.partialTick = partialTick;
            this.poseStack = poseStack;
            this.bufferSource = bufferSource;
            this.packedLight = packedLight;
        }

        public Player getEntity() { return player; }
        public float getPartialTick() { return partialTick; }
        public PoseStack getPoseStack() { return poseStack; }
        public MultiBufferSource getMultiBufferSource() { return bufferSource; }
        public int getPackedLight() { return packedLight; }
    }
}
