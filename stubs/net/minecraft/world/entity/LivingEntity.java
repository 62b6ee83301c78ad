// Stand-in for Minecraft 1.20.1: a living entity with health, hands and the mob that last hurt it.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    public final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    /**
     * Fixed at 20, where Minecraft reads the max-health attribute.
     */
    private final float maxHealth = 20;
    private float health = maxHealth;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }
    public float m_21223_() { return health; }
    public float m_21233_() { return maxHealth; }
    public void m_5634_(float amount) { health = Math.min(health + amount, maxHealth); }
    public boolean m_6084_() { return health > 0; }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, new ItemStack(null, 0)); }

    /** Posts LivingHurtEvent, then takes the damage and remembers the mob that caused it and when. */
    public void hurt(DamageSource source, float amount) {
        // Takes the full amount: no armour, no invulnerable ticks and no LivingAttackEvent, unlike
        // Minecraft.
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source))) return;
        health = Math.max(0, health - amount);
        if (source.m_7639_() instanceof LivingEntity cause) {
            lastHurtByMob = cause;
            lastHurtByMobTimestamp = f_19797_;
        }
    }
}
