/*
 * Forge entry point for the mod: the constructor registers ModEvents' static handlers on the Forge
 * bus on every side, and a ClientModEvents instance only on the client.
 */
package com.galrefen.irongolemplayer;

import com.galrefen.irongolemplayer.client.ClientModEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("irongolemplayer")
public class IronGolemPlayer {
    public IronGolemPlayer() {
        MinecraftForge.EVENT_BUS.register(ModEvents.class);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.register(new ClientModEvents());
        }
    }
}
