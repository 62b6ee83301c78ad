// Stand-in for Minecraft 1.20.1: a sound's category.
package net.minecraft.sounds;

public enum SoundSource { NEUTRAL }
