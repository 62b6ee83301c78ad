// Stand-in for Minecraft 1.20.1: a kind of animal.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.animal.Animal;

public class AbstractHorse extends Animal {}
