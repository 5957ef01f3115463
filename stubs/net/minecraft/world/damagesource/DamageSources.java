// Stand-in for net.minecraft.world.damagesource.DamageSources: written from how PriviTra calls it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

/** Level.m_269111_() returns one of these; each call makes a source of the named kind. */
public class DamageSources {
    /** freeze */
    public DamageSource m_269109_() { return new DamageSource("freeze"); }
    /** onFire */
    public DamageSource m_269549_() { return new DamageSource("onFire"); }

    /**
     * New source each call; the game reuses one.
     */
    public DamageSource fall() { return new DamageSource("fall"); }
    public DamageSource fellOutOfWorld() { return new DamageSource("outOfWorld"); }
    public DamageSource generic() { return new DamageSource("generic"); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
}
