// Stand-in for Minecraft 1.20.1: keeps a mob's goals and runs them each tick.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    public final Map<Goal, Integer> goals = new LinkedHashMap<>();
    public final Set<Goal> running = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.put(goal, priority); }

    /** Stops the running goals that can't continue, starts those that can be used, ticks the running ones. */
    public void tick() {
        running.removeIf(goal -> {
            if (goal.m_8045_()) return false;
            goal.m_8041_();
            return true;
        });
        for (Goal goal : goals.keySet()) {
            if (!running.contains(goal) && goal.m_8036_()) {
                goal.m_8056_();
                running.add(goal);
            }
        }
        running.forEach(Goal::m_8037_);
    }
}
