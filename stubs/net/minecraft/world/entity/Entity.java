// Stand-in for Minecraft 1.20.1: an entity that keeps its position, motion and data; no physics.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final CompoundTag persistentData = new CompoundTag();
    public Level level;
    private double x, y, z;
    private Vec3 motion = new Vec3(0, 0, 0);
    public float f_19789_;
    public int f_19797_;
    public float pitch, f_19860_;

    public CompoundTag getPersistentData() { return persistentData; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
    public void m_6021_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public Vec3 m_20184_() { return motion; }
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public float m_146909_() { return pitch; }
    /**
     * Gives the bare class name; Minecraft's Entity also prints name, level and position.
     */
    @Override public String toString() { return getClass().getSimpleName(); }
}
