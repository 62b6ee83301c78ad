// Stand-in for Minecraft 1.20.1: an axis that turns degrees into a JOML rotation; f_252436_ is +Y.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis f_252436_ = degrees -> new Quaternionf().rotationY((float) Math.toRadians(degrees));

    Quaternionf m_252977_(float degrees);
}
