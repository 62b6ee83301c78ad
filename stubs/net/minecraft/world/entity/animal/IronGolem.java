// Stand-in for Minecraft 1.20.1: a kind of mob.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Mob;

public class IronGolem extends Mob {}
