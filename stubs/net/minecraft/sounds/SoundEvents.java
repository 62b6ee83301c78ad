// Stand-in for Minecraft 1.20.1: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12008_ = new SoundEvent("player_hurt");
    public static final SoundEvent f_12009_ = new SoundEvent("iron_ingot_heal");
    public static final SoundEvent f_11996_ = new SoundEvent("block_placed");
}
