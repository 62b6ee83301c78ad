// Stand-in for Minecraft 1.20.1: a mob's AI goal, run by GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP }

    public EnumSet<Flag> flags;

    public void m_7021_(EnumSet<Flag> flags) { this.flags = flags; }
    public abstract boolean m_8036_();
    public boolean m_8045_() { return m_8036_(); }
    public void m_8056_() {}
    public void m_8041_() {}
    public boolean m_183429_() { return false; }
    public void m_8037_() {}
}
