// Stand-in for net.minecraft.world.damagesource.DamageSource: written from how PriviTra calls it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

/** A kind of damage (its message id) with the entities behind it, if any. */
public class DamageSource {
    private final String msgId;
    @Nullable private final Entity causingEntity;
    @Nullable private final Entity directEntity;

    /**
     * Unlike the game's, this takes a string, not a damage type.
     */
    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(String msgId) {
        this(msgId, null, null);
    }

    /** getMsgId: e.g. "freeze", "onFire". */
    public String m_19385_() { return msgId; }
    /** getEntity: who caused the damage. */
    @Nullable public Entity m_7639_() { return causingEntity; }

    @Override
    public String toString() { return "DamageSource (" + msgId + ")"; }
}
