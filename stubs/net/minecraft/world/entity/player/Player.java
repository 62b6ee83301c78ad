// Stand-in for Minecraft 1.20.1: a player with abilities.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();

    public Abilities m_150110_() { return abilities; }
}
