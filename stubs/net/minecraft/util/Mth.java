// Stand-in for Minecraft 1.20.1: m_14189_ lerps an angle the short way round, m_14179_ lerps a value.
package net.minecraft.util;

public class Mth {
    public static float m_14189_(float t, float from, float to) {
        float delta = (to - from) % 360;
        if (delta >= 180) delta -= 360;
        if (delta < -180) delta += 360;
        return from + t * delta;
    }

    public static float m_14179_(float t, float from, float to) { return from + t * (to - from); }
}
