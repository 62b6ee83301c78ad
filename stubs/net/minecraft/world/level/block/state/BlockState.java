// Stand-in for Minecraft 1.20.1: a block's state; only air can be replaced.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }
    public boolean m_60713_(Block block) { return this.block == block; }
    public boolean m_247087_() { return block == Blocks.f_50016_; }
}
