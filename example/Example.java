// Plays the host's part through the stand-in in stubs/: picks the client side, creates the mod as Forge
// does, sets a small scene and prints what the mod did. Mob kinds are the host's, so they are declared here.
import com.galrefen.irongolemplayer.IronGolemPlayer;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class Example {
    /**
     * These kinds differ only in the class they extend or the marker interface they add, so
     * instanceof on those types is all that sets them apart.
     */
    static class Zombie extends Mob implements Enemy {}
    static class Skeleton extends Mob implements RangedAttackMob {}
    static class Evoker extends SpellcasterIllager {}
    static class Cow extends Animal {}

    static final Level level = new Level();

    public static void main(String[] args) {
        // Set before constructing the mod, because its constructor reads dist once to choose
        // whether to register the client handlers.
        FMLEnvironment.dist = Dist.CLIENT;
        new IronGolemPlayer();

        System.out.println("1. A player and four mobs join the level");
        // All stand at y 64; from the player the zombie is 1 block along x, the skeleton 8 along
        // z, the evoker 8 along x and the cow 6 along each.
        Player player = add(new Player(), 0.5, 0.5);
        Zombie zombie = add(new Zombie(), 1.5, 0.5);
        Skeleton skeleton = add(new Skeleton(), 0.5, 8.5);
        Evoker evoker = add(new Evoker(), -7.5, 0.5);
        Cow cow = add(new Cow(), 6.5, 6.5);
        // Any goals listed were added as the mob joined, since a new GoalSelector starts empty.
        for (Entity e : level.entities) System.out.println("   " + e + (e instanceof Mob m ? " goals " + m.f_21345_.goals.keySet() : ""));

        System.out.println("2. The zombie targets the player, in reach");
        zombie.m_6710_(player);
        ticks(80);
        show("zombie", zombie);
        System.out.println("   player health " + player.m_21223_() + "; played: " + level.played);

        System.out.println("3. The zombie is pushed down; then the player hurts it from beyond 6 blocks, then within 6");
        // Back on the ground at y 64, as if knocked off its pillar.
        zombie.m_6021_(1.5, 64, 0.5);
        ticks(1);
        show("zombie", zombie);
        // At x 10.5 the player is 9 blocks along x from the zombie; the later move to 2.5 leaves
        // 1.
        player.m_6021_(10.5, 64, 0.5);
        // The player is direct entity and root cause, so unless a handler cancels the hurt event
        // the zombie records the player as its last attacker.
        zombie.hurt(new DamageSource(player, player), 1);
        ticks(1);
        show("zombie", zombie);
        player.m_6021_(2.5, 64, 0.5);
        zombie.hurt(new DamageSource(player, player), 1);
        ticks(1);
        show("zombie", zombie);

        System.out.println("4. The skeleton's arrow hurts the player");
        level.played.clear();
        skeleton.m_6710_(player);
        // The skeleton, as root cause behind the arrow, becomes the player's last attacker; health
        // cannot drop below 0.
        player.hurt(new DamageSource(new Projectile(skeleton), skeleton), 12);
        System.out.println("   player health " + player.m_21223_() + "; played: " + level.played);
        ticks(70);
        show("skeleton", skeleton);

        System.out.println("5. The evoker targets the player");
        evoker.m_6710_(player);
        ticks(70);
        show("evoker", evoker);

        System.out.println("6. The player hits the cow");
        cow.hurt(new DamageSource(player, player), 1);
        ticks(70);
        show("cow after 70 ticks", cow);
        ticks(40);
        show("cow after 110 ticks", cow);

        System.out.println("7. The player right-clicks three iron ingots, one at a time");
        // Every click reads and shrinks this one stack.
        player.hands.put(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42416_, 3));
        for (int i = 0; i < 3; i++) {
            // A fresh event per click, since a posted event keeps the cancelled state a handler
            // set on it.
            var click = new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND);
            MinecraftForge.EVENT_BUS.post(click);
            System.out.println("   health " + player.m_21223_() + ", ingots " + player.m_21120_(InteractionHand.MAIN_HAND).count
                    + ", cancelled " + click.isCanceled());
        }

        System.out.println("8. The player is drawn, body turned 25 degrees, head 55, looking 10 down");
        // Mth's lerps at partial tick 0.5 turn body yaw 20 to 30 into 25, head yaw 50 to 60 into
        // 55 and pitch 5 to 15 into 10.
        player.f_20884_ = 20; player.f_20883_ = 30; player.f_20886_ = 50; player.f_20885_ = 60; player.f_19860_ = 5; player.pitch = 15;
        MultiBufferSource buffers = new MultiBufferSource();
        var render = new RenderPlayerEvent.Pre(player, 0.5F, new PoseStack(), buffers, 240);
        MinecraftForge.EVENT_BUS.post(render);
        // A buffer exists only once requested, so this prints one line per render type drawn and
        // nothing if none was.
        buffers.buffers.forEach((type, drawn) -> System.out.println("   cancelled " + render.isCanceled() + "; drawn with " + type.texture()
                + ": head yaw " + drawn.headYaw + " rad, pitch " + drawn.headPitch + " rad, light " + drawn.light + ", pose" + drawn.pose));
    }

    static <T extends Entity> T add(T entity, double x, double z) {
        entity.m_6021_(x, 64, z);
        level.addFreshEntity(entity);
        return entity;
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    static void show(String name, Mob mob) {
        StringBuilder dirt = new StringBuilder();
        BlockPos at = mob.m_20183_();
        // Column of the mob's block position: the zombie at x 1.5, z 0.5 gives x 1, z 0; each dirt
        // height from y 60 to 69 is listed.
        for (int y = 60; y < 70; y++) if (level.m_8055_(new BlockPos(at.x(), y, at.z())).m_60713_(Blocks.f_50493_)) dirt.append(" ").append(y);
        System.out.println("   " + name + " at (" + mob.m_20185_() + ", " + mob.m_20186_() + ", " + mob.m_20189_() + "), target "
                + mob.m_5448_() + "; dirt below at y" + dirt);
    }
}
