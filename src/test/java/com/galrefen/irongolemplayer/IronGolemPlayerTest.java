/*
 * Pins down the mod's behaviour by posting Forge events and ticking a level. JUnit makes a new
 * instance per test, whose constructor installs a fresh event bus, loads the mod for the client
 * and puts a player holding two iron ingots at x 0.5. Mobs join on the same z 0.5 line, and tests
 * tick the level and assert on health, positions, targets, pathing speed and dirt blocks.
 */
package com.galrefen.irongolemplayer;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.Test;

class IronGolemPlayerTest {
    static class Zombie extends Mob implements Enemy {}
    static class Skeleton extends Mob implements RangedAttackMob {}
    static class Evoker extends SpellcasterIllager {}
    static class Cow extends Animal {}

    final Level level = new Level();
    final Player player = new Player();
    final ItemStack ingots = new ItemStack(Items.f_42416_, 2);

    IronGolemPlayerTest() {
        load(Dist.CLIENT);
        add(player, 0.5);
        player.hands.put(InteractionHand.MAIN_HAND, ingots);
    }

    void load(Dist dist) {
        // A new bus drops handlers from earlier loads, so the server load in one test leaves no
        // client handlers.
        MinecraftForge.EVENT_BUS = new EventBus();
        FMLEnvironment.dist = dist;
        new IronGolemPlayer();
    }

    <T extends Entity> T add(T entity, double x) {
        // The x column is the floor of x: 1.5 gives 1, -5.5 gives -6.
        entity.m_6021_(x, 64, 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    boolean dirt(int x, int y) { return level.m_8055_(new BlockPos(x, y, 0)).m_60713_(Blocks.f_50493_); }

    /**
     * A mob on top of this pillar stands at y 67.
     */
    boolean pillar(int x) { return dirt(x, 64) && dirt(x, 65) && dirt(x, 66); }

    void hurtBy(Mob mob, Player by) { mob.hurt(new DamageSource(by, by), 1); }

    /**
     * Tests built on this assume 80 ticks are enough for the zombie to hit once and stand on a
     * full pillar.
     */
    Zombie zombieOnItsPillar() {
        Zombie zombie = add(new Zombie(), 1.5);
        zombie.m_6710_(player);
        ticks(80);
        return zombie;
    }

    RenderPlayerEvent.Pre draw(MultiBufferSource buffers) {
        var event = new RenderPlayerEvent.Pre(player, 0.5F, new PoseStack(), buffers, 240);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    PlayerInteractEvent.RightClickItem rightClick() {
        var event = new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void loadingRegistersTheHandlersAndTheRendererOnlyOnTheClient() {
        // The pre-render event comes back cancelled only with the client handler loaded; after a
        // server-only load nothing cancels it, yet a zombie still gets one goal.
        assertTrue(draw(new MultiBufferSource()).isCanceled());
        load(Dist.DEDICATED_SERVER);
        assertFalse(draw(new MultiBufferSource()).isCanceled());
        assertEquals(1, add(new Zombie(), 1.5).f_21345_.goals.size());
    }

    @Test
    void everyMobThatJoinsGetsItsOwnGoal() {
        for (Mob mob : new Mob[] {add(new Zombie(), 1.5), add(new Cow(), 3.5)}) {
            assertInstanceOf(PillarBuildGoal.class, mob.f_21345_.goals.keySet().iterator().next());
        }
    }

    @Test
    void meleeEnemyHitsOnceThenBuildsAndStandsOnTopWithoutTarget() {
        Zombie zombie = add(new Zombie(), 1.5);
        zombie.m_6710_(player);
        hurtBy(zombie, player);
        // No hit through tick 19 with the player in reach; by tick 81 one hit of 3 (20 to 17), a
        // pillar at x 1, the zombie at y 67 and its target cleared.
        ticks(19);
        assertEquals(20, player.m_21223_());
        ticks(62);
        assertEquals(17, player.m_21223_());
        assertTrue(pillar(1));
        assertEquals(67, zombie.m_20186_());
        assertNull(zombie.m_5448_());
    }

    @Test
    void rangedMobBuildsAfterItsShotHurtsAPlayerAndCasterWhenTargetingOne() {
        Skeleton skeleton = add(new Skeleton(), 5.5);
        Evoker evoker = add(new Evoker(), -5.5);
        skeleton.m_6710_(player);
        // Targeting alone builds nothing in 60 ticks; 65 ticks after the arrow hurts the player,
        // both mobs have pillars and keep their target.
        ticks(60);
        assertFalse(dirt(5, 64));
        player.hurt(new DamageSource(new Projectile(skeleton), skeleton), 2);
        evoker.m_6710_(player);
        ticks(65);
        assertTrue(pillar(5) && pillar(-6));
        assertSame(player, skeleton.m_5448_());
        assertSame(player, evoker.m_5448_());
    }

    @Test
    void friendlyMobHitByAPlayerFleesWaitsThenBuilds() {
        Cow cow = add(new Cow(), 5.5);
        hurtBy(cow, player);
        ticks(1);
        // Within a tick the cow paths at speed 1.2; no dirt by tick 70, a pillar by tick 100.
        assertEquals(1.2, cow.m_21573_().speed);
        ticks(69);
        assertFalse(dirt(5, 64));
        ticks(30);
        assertTrue(pillar(5));
    }

    @Test
    void mobOnItsPillarIsHeldOnTopUntilANearPlayerHurtsItAndTearsItDown() {
        Zombie zombie = zombieOnItsPillar();
        zombie.m_6021_(1.5, 64, 0.5);
        zombie.m_6710_(player);
        ticks(1);
        // Knocking down and retargeting are undone in a tick; a hit from 1 block clears the dirt
        // and the zombie keeps the player as target.
        assertEquals(67, zombie.m_20186_());
        assertNull(zombie.m_5448_());
        hurtBy(zombie, player);
        ticks(1);
        assertFalse(dirt(1, 64) || dirt(1, 65) || dirt(1, 66));
        assertSame(player, zombie.m_5448_());
    }

    @Test
    void tearDownNeedsAPlayerWithinSixBlocksRemovesDirtOnlyAndThePillarIsNeverRebuilt() {
        Zombie zombie = zombieOnItsPillar();
        Block stone = new Block();
        level.m_7731_(new BlockPos(1, 65, 0), stone.m_49966_(), 3);
        // 7 blocks is past 6, so the pillar stays; within 1 block it goes next tick without a new
        // hit, the stone stays, and 100 ticks bring no second hit or dirt.
        player.m_6021_(7.5, 64, 0.5);
        hurtBy(zombie, player);
        ticks(1);
        assertTrue(dirt(1, 64));
        player.m_6021_(0.5, 64, 0.5);
        ticks(1);
        assertFalse(dirt(1, 64));
        assertTrue(level.m_8055_(new BlockPos(1, 65, 0)).m_60713_(stone));
        zombie.m_6021_(1.5, 64, 0.5);
        ticks(100);
        assertEquals(17, player.m_21223_());
        assertFalse(dirt(1, 64));
    }

    @Test
    void mobKnockedOffMidBuildFleesAndRebuildsOnANewBase() {
        Zombie zombie = add(new Zombie(), 1.5);
        zombie.m_6710_(player);
        // Moved 3 blocks mid-build, the zombie paths at 1.2 and within 120 ticks stands at y 67 on
        // a new pillar at x 4.
        ticks(60);
        assertTrue(dirt(1, 64));
        zombie.m_6021_(4.5, 64, 0.5);
        ticks(1);
        assertEquals(1.2, zombie.m_21573_().speed);
        ticks(120);
        assertTrue(pillar(4));
        assertEquals(67, zombie.m_20186_());
    }

    @Test
    void leavingReachResetsTheMeleeWait() {
        Zombie zombie = add(new Zombie(), 1.5);
        zombie.m_6710_(player);
        ticks(15);
        // The hit comes 20 ticks after returning, not at tick 20 overall, so leaving reach
        // restarts the wait.
        zombie.m_6021_(5.5, 64, 0.5);
        ticks(1);
        zombie.m_6021_(1.5, 64, 0.5);
        ticks(19);
        assertEquals(20, player.m_21223_());
        ticks(1);
        assertEquals(17, player.m_21223_());
    }

    @Test
    void hurtPlayerHearsItAndAnIronIngotHealsTenAndIsUsed() {
        // The click heals 10, from 5 to 15, uses one of two ingots and cancels with SUCCESS.
        player.hurt(new DamageSource(null, null), 15);
        assertTrue(level.played.contains("player_hurt " + player.m_20183_()));
        var click = rightClick();
        assertEquals(15, player.m_21223_());
        assertEquals(1, ingots.count);
        assertTrue(click.isCanceled());
        assertEquals(InteractionResult.SUCCESS, click.getCancellationResult());
    }

    @Test
    void ironIngotAtFullHealthLeavesTheEventAloneAndInCreativeIsNotUsed() {
        assertFalse(rightClick().isCanceled());
        // In creative, 5 damage leaves 15; the click heals to the cap of 20 and uses no ingot.
        player.m_150110_().f_35937_ = true;
        player.hurt(new DamageSource(null, null), 5);
        rightClick();
        assertEquals(20, player.m_21223_());
        assertEquals(2, ingots.count);
    }

    @Test
    void playerIsDrawnAsAnIronGolemWithTheHeadTurnedAsItLooks() {
        player.f_20884_ = 20;
        player.f_20883_ = 30;
        player.f_20886_ = 50;
        player.f_20885_ = 60;
        player.f_19860_ = 5;
        player.pitch = 15;
        MultiBufferSource buffers = new MultiBufferSource();
        assertTrue(draw(buffers).isCanceled());
        // Head yaw is relative to the body: head 55 minus body 25 at partial tick 0.5 gives 30
        // degrees; pitch 5 to 15 gives 10.
        VertexConsumer drawn = buffers.buffers.get(new RenderType(new ResourceLocation("minecraft:textures/entity/iron_golem/iron_golem.png")));
        assertEquals(Math.toRadians(30), drawn.headYaw, 1e-5);
        assertEquals(Math.toRadians(10), drawn.headPitch, 1e-5);
        assertEquals(240, drawn.light);
    }
}
