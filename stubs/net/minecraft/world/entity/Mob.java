// Stand-in for Minecraft 1.20.1: a mob with goals, a target, navigation and look control.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private final LookControl lookControl = new LookControl();
    private LivingEntity target;
    /**
     * Fixed damage; Minecraft reads the attack-damage attribute.
     */
    public float attackDamage = 3;

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }
    public void m_7327_(Entity target) {
        if (target instanceof LivingEntity living) living.hurt(new DamageSource(this, this), attackDamage);
    }

    /** Posts LivingTickEvent, counts the tick, then runs the goals. */
    public void tick() {
        // Runs on when the event is cancelled; Forge's living tick returns there.
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        f_19797_++;
        f_21345_.tick();
    }
}
