// Stand-in for net.minecraft.world.entity.Mob: written from how PriviTra calls it.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

/**
 * A mob: goal selectors filled by registerGoals (m_8099_) at construction on the server side,
 * a target, per-slot drop chances (default 0.085) and finalizeSpawn.
 */
public class Mob extends LivingEntity {
    /** goalSelector */
    public final GoalSelector f_21345_ = new GoalSelector();
    /** targetSelector */
    public final GoalSelector f_21346_ = new GoalSelector();
    private final float[] handDropChances = { 0.085f, 0.085f };
    private final float[] armorDropChances = { 0.085f, 0.085f, 0.085f, 0.085f };
    @Nullable private LivingEntity target;
    @Nullable public MobSpawnType spawnType;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    /** registerGoals */
    protected void m_8099_() {}

    /** setDropChance */
    public void m_21409_(EquipmentSlot slot, float chance) {
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) handDropChances[slot.m_20749_()] = chance;
        else armorDropChances[slot.m_20749_()] = chance;
    }
    /** getEquipmentDropChance */
    public float m_21519_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handDropChances[slot.m_20749_()] : armorDropChances[slot.m_20749_()];
    }

    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    /** doHurtTarget: hits with the attack damage attribute. */
    public boolean m_7327_(Entity target) {
        // Only the attack damage is dealt here; vanilla Mob's doHurtTarget also applies knockback
        // and enchantment effects and can set the target on fire.
        float damage = m_21051_(Attributes.f_22281_) != null ? (float) m_21133_(Attributes.f_22281_) : 0f;
        return target.m_6469_(new DamageSources().mobAttack(this), damage);
    }

    /**
     * finalizeSpawn: records the spawn type and hands the group data back. The level is the
     * ServerLevel the mob spawns in; difficulty is whatever the level's m_6436_ returned.
     */
    @Nullable
    public SpawnGroupData m_6518_(Level level, Object difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        this.spawnType = spawnType;
        return spawnData;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_6084_() && level != null && !level.f_46443_) {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
        }
        if (m_21224_() && deathTime >= 20) m_146870_();
    }
}
