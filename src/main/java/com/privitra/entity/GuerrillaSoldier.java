package com.privitra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Hostile soldier that guards guerrilla bases: it hunts players and strikes back at whatever hurts
 * it. Nothing equips it: it fights bare-handed, and the deep-mob gear handler skips it.
 */
public class GuerrillaSoldier extends Monster {

    public GuerrillaSoldier(EntityType<? extends GuerrillaSoldier> type, Level level) {
        super(type, level);
    }

    /**
     * Tougher and slightly faster than a zombie, with a wide follow range.
     */
    public static AttributeSupplier.Builder createAttributes() {
        // 30 health is 15 hearts; 0.28 speed is a little above a zombie's 0.23.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0)   // max health
                .m_22268_(Attributes.f_22281_, 5.0)    // attack damage
                .m_22268_(Attributes.f_22279_, 0.28)   // movement speed
                .m_22268_(Attributes.f_22277_, 32.0);  // follow range
    }

    @Override
    protected void m_8099_() {
        // Lower numbers run first: staying afloat beats fighting, fighting beats wandering.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Speed multiplier 1.0; false means it does not keep chasing a target it has lost sight
        // of.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false));
        // Strolls at 0.8 of base speed and keeps out of water.
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        // Watches players within 8 blocks when nothing higher-priority runs.
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        // Target goals have their own priorities: being hurt (1) wins over hunting (2), so any
        // attacker replaces a player target.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // true: a player must be in line of sight to be picked.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
