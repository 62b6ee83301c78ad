// Stand-in for Minecraft 1.20.1: remembers where the mob was last sent (null once stopped); no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    public Object destination;
    public double speed;

    public void m_26573_() { destination = null; }
    public void m_5624_(Entity entity, double speed) { destination = entity; this.speed = speed; }
    public void m_26519_(double x, double y, double z, double speed) { destination = new Vec3(x, y, z); this.speed = speed; }
}
