/*
 * A Goal state machine that has a mob raise a three-block column under itself and stand on top of
 * it, at most once per mob. m_8036_ picks the entry state: Enemy mobs with a living player target
 * strike once and back off, ranged mobs wait for the ranged-hit flag from ModEvents, spellcasters
 * start once they target a player, and any mob with the flee flag flees first and then retries.
 * m_8037_ dispatches per state; building places one block every 10 ticks and lifts the mob onto
 * it, and finishBuilding records the pillar and igp_completed_once in persistent data, after which
 * ModEvents pins the mob there and m_8036_ returns false for good.
 */
package com.galrefen.irongolemplayer;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PillarBuildGoal extends Goal {
    /**
     * Normal path: ATTACK_ONCE or MOVING_AWAY, then BUILDING, then COMPLETED; FLEEING leads to
     * RETRYING and back to BUILDING; IDLE and COMPLETED both end the running goal.
     */
    private enum State {
        IDLE, ATTACK_ONCE, MOVING_AWAY, BUILDING, COMPLETED, FLEEING, RETRYING
    }

    private final Mob mob;
    private final boolean isRanged;
    private final boolean isSpellCaster;
    private State state = State.IDLE;
    private int buildProgress;
    /**
     * Reused as a tick counter: 30 ticks of backing off in MOVING_AWAY, then 10 ticks between
     * blocks in BUILDING.
     */
    private int cooldown;
    private int attackTimer;
    /**
     * Set from the mob's position when building starts; blocks go at offsets 1 to 3 above it.
     */
    private BlockPos pillarBase;
    private int fleeTimer;
    private int retryDelay;

    public PillarBuildGoal(Mob mob) {
        this.mob = mob;
        this.isRanged = mob instanceof RangedAttackMob;
        this.isSpellCaster = mob instanceof SpellcasterIllager;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    public static void triggerFlee(Mob mob) {
        // Both flags are one-shot: m_8036_ resets them to false when it acts on them.
        mob.getPersistentData().m_128379_("igp_trigger_flee", true);
    }

    public static void triggerRangedHit(Mob mob) {
        mob.getPersistentData().m_128379_("igp_ranged_hit", true);
    }

    @Override
    public boolean m_8036_() {
        CompoundTag data = mob.getPersistentData();
        // Checked before the flee flag, so a mob that has finished its pillar ignores later flee
        // triggers and the flag stays set.
        if (data.m_128471_("igp_completed_once")) return false;

        if (state == State.COMPLETED || state == State.FLEEING || state == State.BUILDING || state == State.RETRYING) {
            return true;
        }

        if (data.m_128471_("igp_trigger_flee")) {
            data.m_128379_("igp_trigger_flee", false);
            state = State.FLEEING;
            // 40 ticks for a flee from a player's hit, against 60 when knocked off during
            // building.
            fleeTimer = 40;
            buildProgress = 0;
            runAway();
            return true;
        }

        // Ranged mobs only start after one of their shots hit a player
        if (isRanged) {
            if (data.m_128471_("igp_ranged_hit")) {
                data.m_128379_("igp_ranged_hit", false);
                state = State.MOVING_AWAY;
                cooldown = 0;
                return true;
            }
            return false;
        }

        // Reached only by mobs that are not RangedAttackMob, so a mob that is both goes through
        // the ranged branch.
        if (isSpellCaster) {
            LivingEntity target = mob.m_5448_();
            if (target instanceof Player && target.m_6084_()) {
                state = State.MOVING_AWAY;
                cooldown = 0;
                return true;
            }
            return false;
        }

        // Mobs that are not ranged, spellcaster or Enemy can enter only through the flee flag
        // above.
        if (mob instanceof Enemy) {
            LivingEntity target = mob.m_5448_();
            if (target instanceof Player && target.m_6084_()) {
                state = State.ATTACK_ONCE;
                attackTimer = 0;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        // Reaching COMPLETED ends the run, and so does tickAttackOnce falling back to IDLE when
        // its target is lost.
        if (state == State.COMPLETED) return false;
        return state != State.IDLE;
    }

    @Override
    public void m_8056_() {}

    @Override
    public void m_8041_() {
        if (state == State.COMPLETED) {
            // Melee mobs drop their target after completing, while ranged and spellcaster mobs
            // re-take a living player they remember.
            if (!isRanged && !isSpellCaster) {
                mob.m_6710_(null);
            } else {
                LivingEntity remembered = mob.m_21188_();
                if (remembered instanceof Player && remembered.m_6084_()) {
                    mob.m_6710_(remembered);
                }
            }
        }
        // An interrupted run discards progress and returns to IDLE, so the next start goes through
        // the entry conditions again; pillarBase is always reset before it is used.
        if (state != State.COMPLETED) buildProgress = 0;
        if (state != State.COMPLETED && state != State.IDLE) {
            state = State.IDLE;
        }
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        switch (state) {
            case ATTACK_ONCE -> tickAttackOnce();
            case MOVING_AWAY -> tickMovingAway();
            case BUILDING -> tickBuilding();
            case COMPLETED -> tickCompleted();
            case FLEEING -> tickFleeing();
            case RETRYING -> tickRetrying();
            default -> {}
        }
    }

    private void tickAttackOnce() {
        LivingEntity target = mob.m_5448_();
        if (target == null || !target.m_6084_()) {
            state = State.IDLE;
            return;
        }
        double distSqr = mob.m_20280_(target);
        mob.m_21563_().m_24960_(target, 30, 30);
        // The 3.0 check has to hold for 20 ticks in a row; moving out of it sets attackTimer back
        // to 0, so the strike comes only after a full second uninterrupted.
        if (distSqr <= 3.0) {
            attackTimer++;
            if (attackTimer >= 20) {
                mob.m_7327_(target);
                state = State.MOVING_AWAY;
                cooldown = 0;
            }
        } else {
            mob.m_21573_().m_5624_(target, 1.0);
            attackTimer = 0;
        }
    }

    private void tickMovingAway() {
        mob.m_21573_().m_26573_();
        cooldown++;
        LivingEntity target = mob.m_5448_();
        if (target != null) {
            double dx = mob.m_20185_() - target.m_20185_();
            double dz = mob.m_20189_() - target.m_20189_();
            double len = Math.sqrt(dx * dx + dz * dz);
            // Guards the division when mob and target share x and z; no destination is set then,
            // but cooldown still counts, so building starts after 30 ticks anyway.
            if (len > 0.01) {
                // The point lies 4 blocks further along the line from target to mob, e.g. mob x 10
                // and target x 6 give x 14; the int cast truncates toward zero, so -3.7 becomes
                // -3.
                BlockPos away = new BlockPos((int)(mob.m_20185_() + dx / len * 4), (int)mob.m_20186_(), (int)(mob.m_20189_() + dz / len * 4));
                mob.m_21573_().m_26519_(away.m_123341_(), away.m_123342_(), away.m_123343_(), 1.0);
            }
        }
        if (cooldown >= 30) {
            startBuilding();
        }
    }

    private void startBuilding() {
        state = State.BUILDING;
        buildProgress = 0;
        cooldown = 0;
        pillarBase = mob.m_20183_().m_7495_();
        mob.m_21573_().m_26573_();
    }

    private void tickBuilding() {
        mob.m_21573_().m_26573_();
        cooldown++;

        // Knocked off the pillar while building: flee and retry later
        if (buildProgress > 0) {
            // The mob's Y must stay within 1.5 of base + 2 + buildProgress; e.g. base 64 with two
            // blocks placed gives 68, so any Y below 66.5 or above 69.5 counts as knocked off.
            int expectedY = pillarBase.m_123342_() + 2 + buildProgress;
            if (Math.abs(mob.m_20186_() - expectedY) > 1.5) {
                state = State.FLEEING;
                fleeTimer = 60;
                buildProgress = 0;
                runAway();
                return;
            }
        }

        // With 10 ticks per block, three placements take at least 30 ticks of BUILDING.
        if (cooldown >= 10 && buildProgress < 3) {
            cooldown = 0;
            BlockPos placePos = pillarBase.m_6630_(buildProgress + 1);
            BlockState dirtState = Blocks.f_50493_.m_49966_();
            // An occupied position is not replaced, yet the mob is still moved up and progress
            // still counts it as one of the three levels.
            if (mob.m_9236_().m_8055_(placePos).m_247087_()) {
                mob.m_9236_().m_7731_(placePos, dirtState, 3);
                mob.m_9236_().m_46796_(2001, placePos, Block.m_49956_(dirtState));
            }
            mob.m_6021_(placePos.m_123341_() + 0.5, placePos.m_123342_() + 1.0, placePos.m_123343_() + 0.5);
            mob.m_9236_().m_5594_(null, placePos, SoundEvents.f_11996_, mob.m_5720_(), 1.0F, 1.0F);
            buildProgress++;
            if (buildProgress >= 3) {
                finishBuilding();
            }
        }
    }

    private void finishBuilding() {
        state = State.COMPLETED;
        CompoundTag data = mob.getPersistentData();
        data.m_128379_("igp_completed_once", true);
        // ModEvents pins the mob to this top Y and subtracts 4 from it to find the blocks to
        // remove; pillar_time lets it ignore hurts recorded before completion.
        data.m_128405_("igp_pillar_top_y", pillarBase.m_123342_() + 4);
        data.m_128405_("igp_pillar_x", pillarBase.m_123341_());
        data.m_128405_("igp_pillar_z", pillarBase.m_123343_());
        data.m_128405_("igp_pillar_time", mob.f_19797_);
        if (!isRanged && !isSpellCaster) {
            mob.m_6710_(null);
        }
        mob.m_21573_().m_26573_();
    }

    private void tickCompleted() {
        // Covers ranged and spellcaster mobs whose target was cleared, restoring a living player
        // that last hurt them.
        if ((isRanged || isSpellCaster) && mob.m_5448_() == null) {
            LivingEntity lastHurt = mob.m_21188_();
            if (lastHurt instanceof Player && lastHurt.m_6084_()) {
                mob.m_6710_(lastHurt);
            }
        }
    }

    private void tickFleeing() {
        // runAway set the flee path only once, so this state just waits out the timer, then
        // RETRYING waits another 30 ticks before building again.
        fleeTimer--;
        if (fleeTimer <= 0) {
            state = State.RETRYING;
            retryDelay = 30;
        }
    }

    private void runAway() {
        LivingEntity threat = mob.m_21188_();
        // Falls back to the current target; with neither, or with no horizontal separation, no
        // path is set and the flee is only a timed wait.
        if (threat == null) threat = mob.m_5448_();
        if (threat != null) {
            double dx = mob.m_20185_() - threat.m_20185_();
            double dz = mob.m_20189_() - threat.m_20189_();
            double len = Math.sqrt(dx * dx + dz * dz);
            if (len > 0.01) {
                // Goes 8 blocks away at speed 1.2, twice the distance MOVING_AWAY uses at 1.0.
                BlockPos fleePos = new BlockPos((int)(mob.m_20185_() + dx / len * 8), (int)mob.m_20186_(), (int)(mob.m_20189_() + dz / len * 8));
                mob.m_21573_().m_26519_(fleePos.m_123341_(), fleePos.m_123342_(), fleePos.m_123343_(), 1.2);
            }
        }
    }

    private void tickRetrying() {
        mob.m_21573_().m_26573_();
        retryDelay--;
        if (retryDelay <= 0) {
            state = State.BUILDING;
            buildProgress = 0;
            cooldown = 0;
            // The base is taken from where the mob stands now, so a retry can start a new column
            // elsewhere while blocks from the abandoned attempt stay in place.
            pillarBase = mob.m_20183_().m_7495_();
        }
    }
}
