// Stand-in for Minecraft 1.20.1: a marker for a kind of mob.
package net.minecraft.world.entity.monster;

public interface Enemy {}
