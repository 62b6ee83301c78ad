/*
 * Draws an adult iron golem model in place of every player. A Forge render event handler cancels
 * the normal player drawing and orients the pose stack from the player's interpolated body yaw. It
 * copies the player's head yaw, relative to the body, and the pitch into the golem's head part
 * through a reflected field. It then draws the model with the vanilla iron golem texture. The
 * model is built once and reused, so head angles set on one frame carry into the next.
 */
package com.galrefen.irongolemplayer.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class ClientModEvents {
    private static final ResourceLocation IRON_GOLEM_TEXTURE =
            new ResourceLocation("minecraft:textures/entity/iron_golem/iron_golem.png");
    /**
     * Null until the first player render, when getIronGolemModel builds it.
     */
    private IronGolemModel<IronGolem> ironGolemModel;

    // Кэшируем поле head для доступа
    private static Field headField;

    static {
        // Looks for a field named head on the model class, then on its direct superclass; if
        // neither has it, headField stays null and head rotation is skipped.
        try {
            // Пробуем получить поле head из IronGolemModel
            headField = IronGolemModel.class.getDeclaredField("head");
            headField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // Если не нашли, пробуем в классе-родителе
            try {
                headField = IronGolemModel.class.getSuperclass().getDeclaredField("head");
                headField.setAccessible(true);
            } catch (Exception ex) {
                headField = null;
            }
        }
    }

    private IronGolemModel<IronGolem> getIronGolemModel() {
        // Built once from the client's golem layer; later calls return this same instance for
        // every player.
        if (ironGolemModel == null) {
            EntityModelSet entityModels = Minecraft.m_91087_().m_167973_();
            ironGolemModel = new IronGolemModel<>(entityModels.m_171103_(ModelLayers.f_171192_));
        }
        return ironGolemModel;
    }

    @SubscribeEvent
    public void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();

        // Cancelling the pre event keeps the normal player model from being drawn, so only the
        // golem appears.
        event.setCanceled(true);

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource bufferSource = event.getMultiBufferSource();
        int packedLight = event.getPackedLight();
        float partialTick = event.getPartialTick();

        poseStack.m_85836_();

        // Используем углы тела игрока
        float bodyYaw = Mth.m_14189_(partialTick, player.f_20884_, player.f_20883_);
        // Body yaw blends the previous and current values by partialTick, so the 180 minus yaw
        // turn follows the body smoothly between ticks.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f - bodyYaw));

        // Flips X and Y, then shifts by 1.501 units, because entity models are laid out with Y
        // pointing down.
        poseStack.m_85841_(-1.0f, -1.0f, 1.0f);
        poseStack.m_85837_(0.0, -1.501, 0.0);

        IronGolemModel<IronGolem> model = getIronGolemModel();

        // Рисуем модель взрослого голема
        model.f_102610_ = false;

        // Получаем угол поворота головы игрока
        float headYaw = Mth.m_14189_(partialTick, player.f_20886_, player.f_20885_);

        // Вычисляем относительный угол поворота головы относительно тела
        float netHeadYaw = headYaw - bodyYaw;

        // Используем pitch игрока
        float headPitch = Mth.m_14179_(partialTick, player.f_19860_, player.m_146909_());

        // Пытаемся установить угол поворота головы
        setHeadRotation(model, netHeadYaw, headPitch);

        VertexConsumer vertexConsumer = bufferSource.m_6299_(model.m_103119_(IRON_GOLEM_TEXTURE));
        model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);

        poseStack.m_85849_();
    }

    /**
     * Устанавливает угол поворота головы
     */
    private void setHeadRotation(IronGolemModel<IronGolem> model, float netHeadYaw, float headPitch) {
        if (headField == null) return;

        try {
            ModelPart head = (ModelPart) headField.get(model);
            // Конвертируем градусы в радианы
            head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
            head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        } catch (Exception e) {
            // Игнорируем
        }
    }
}
