// Stand-in for Minecraft 1.20.1: keeps block states, entities, and the sounds and level events played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> played = new ArrayList<>();

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    /**
     * The flags are ignored and the state is always stored, unlike Minecraft, whose setBlock uses
     * them for neighbour updates and client syncing and returns a boolean.
     */
    public void m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); }
    public void m_46796_(int type, BlockPos pos, int data) { played.add("event " + type + " " + pos + " " + data); }
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        played.add(sound + " " + pos);
    }

    /** Posts EntityJoinLevelEvent and keeps the entity unless a handler cancelled it. */
    public void addFreshEntity(Entity entity) {
        entity.level = this;
        if (!MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity))) entities.add(entity);
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) if (entity instanceof Mob mob) mob.tick();
    }
}
