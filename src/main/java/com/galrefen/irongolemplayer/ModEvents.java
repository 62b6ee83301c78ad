/*
 * Forge event handlers that attach a PillarBuildGoal to each joining Mob that is not a Player,
 * then keep any mob with a recorded pillar pinned to it, using the ints the goal stores in the
 * mob's persistent data. The hurt handler links damage to the goal through one-shot boolean flags
 * in that same data: a player hit by a RangedAttackMob sets the ranged-hit flag, and a player
 * hitting a type listed in isFriendlyMob sets the flee flag; the goal reads and clears both. The
 * right-click handler does not touch the pillar logic and reacts to one item kind.
 */
package com.galrefen.irongolemplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModEvents {
    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (event.getEntity() instanceof Player) return;
            // A new goal instance is built on every join, so its in-memory state starts over each
            // time, while completion and pillar coordinates persist only through the persistent
            // data keys.
            mob.f_21345_.m_25352_(0, new PillarBuildGoal(mob));
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            // Returns early when the level's f_46443_ flag is set, so the teardown and pinning
            // below run only while it is clear.
            if (mob.m_9236_().f_46443_) return;

            CompoundTag data = mob.getPersistentData();
            int pillarTopY = data.m_128451_("igp_pillar_top_y");

            // 0 means the mob is not standing on a finished pillar
            if (pillarTopY == 0) return;

            int pillarX = data.m_128451_("igp_pillar_x");
            int pillarZ = data.m_128451_("igp_pillar_z");
            boolean isRangedOrCaster = mob instanceof RangedAttackMob || mob instanceof SpellcasterIllager;

            // A nearby player who hurt the mob since the pillar was finished tears it down and
            // becomes its target
            LivingEntity lastHurtBy = mob.m_21188_();
            if (lastHurtBy instanceof Player player && lastHurtBy.m_6084_() && player.m_20280_(mob) < 36.0
                    && mob.m_21213_() >= data.m_128451_("igp_pillar_time")) {
                // finishBuilding stores base Y + 4 as the top, so subtracting 4 recovers the base
                // and i = 1..3 visits exactly the three positions tickBuilding used; e.g. top 68
                // gives base 64 and clears Y 65, 66 and 67.
                int baseY = pillarTopY - 4;
                BlockPos base = new BlockPos(pillarX, baseY, pillarZ);
                for (int i = 1; i <= 3; i++) {
                    BlockPos pos = base.m_6630_(i);
                    // Only blocks of the same type the goal places are swapped for
                    // Blocks.f_50016_, so a position that already held something else when
                    // building was skipped keeps its block.
                    if (mob.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50493_)) {
                        mob.m_9236_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
                // Zeroing the top makes later ticks stop at the guard above, while
                // igp_completed_once stays set, so the goal never starts again for this mob and it
                // is left free to chase the player.
                data.m_128405_("igp_pillar_top_y", 0);
                data.m_128405_("igp_pillar_x", 0);
                data.m_128405_("igp_pillar_z", 0);
                mob.m_6710_(player);
                return;
            }

            // Keep the mob on top of its pillar
            if (mob.m_20186_() < pillarTopY - 0.5) {
                mob.m_6021_(pillarX + 0.5, pillarTopY, pillarZ + 0.5);
                mob.m_20334_(0, 0, 0);
                mob.f_19789_ = 0;
            }
            // These run on every tick while a pillar is recorded, not only after a snap-back, and
            // only the middle component of m_20184_ is carried into m_20334_.
            mob.m_21573_().m_26573_();
            mob.m_20334_(0, mob.m_20184_().f_82480_, 0);
            // Only mobs that are neither RangedAttackMob nor SpellcasterIllager lose their target
            // each tick, the same split finishBuilding and the goal's stop method make.
            if (!isRangedOrCaster) {
                mob.m_6710_(null);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12008_, player.m_5720_(), 1.0F, 1.0F);
        }
        if (event.getEntity() instanceof Player) {
            Entity directCause = event.getSource().m_7640_();
            Entity rootCause = event.getSource().m_7639_();

            if (directCause instanceof Projectile projectile) {
                // The owner must be both a RangedAttackMob and a Mob because triggerRangedHit
                // stores the flag on a Mob's persistent data.
                if (projectile.m_19749_() instanceof RangedAttackMob rangedMob && rangedMob instanceof Mob mob) {
                    PillarBuildGoal.triggerRangedHit(mob);
                }
            }
            if (rootCause instanceof RangedAttackMob rangedMob && rangedMob instanceof Mob mob) {
                // Projectile hits are already handled above through the projectile's owner, so
                // this path only covers damage whose direct cause is not a Projectile.
                if (!(directCause instanceof Projectile)) {
                    PillarBuildGoal.triggerRangedHit(mob);
                }
            }
        }
        if (event.getEntity() instanceof Mob mob) {
            Entity attacker = event.getSource().m_7639_();
            // The flee flag is consumed only in the goal's m_8036_, and only while the mob has not
            // finished a pillar.
            if (attacker instanceof Player && isFriendlyMob(mob)) {
                PillarBuildGoal.triggerFlee(mob);
            }
        }
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack heldItem = player.m_21120_(event.getHand());

        if (heldItem.m_150930_(Items.f_42416_)) {
            // When this check fails, the event is neither cancelled nor given a result, and the
            // item is not consumed.
            if (player.m_21223_() < player.m_21233_()) {
                player.m_5634_(10.0F);

                if (!player.m_150110_().f_35937_) {
                    heldItem.m_41774_(1);
                }

                player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12009_, player.m_5720_(), 1.0F, 1.0F);

                // Cancelling with SUCCESS ends the right-click here, so the held item's own use
                // does not also run.
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        }
    }

    /**
     * Any single match counts; these are the types whose hurt by a player starts the flee and
     * rebuild path.
     */
    private static boolean isFriendlyMob(Mob mob) {
        return mob instanceof Animal || mob instanceof AbstractVillager ||
                mob instanceof AmbientCreature || mob instanceof WaterAnimal ||
                mob instanceof AbstractHorse || mob instanceof IronGolem;
    }
}
