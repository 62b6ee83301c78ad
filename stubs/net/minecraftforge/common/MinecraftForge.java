// Stand-in for Forge 47: Forge's event bus (a host may put a fresh one in place).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();
}
