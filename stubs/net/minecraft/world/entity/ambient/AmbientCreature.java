// Stand-in for Minecraft 1.20.1: a kind of mob.
package net.minecraft.world.entity.ambient;

import net.minecraft.world.entity.Mob;

public class AmbientCreature extends Mob {}
