// Stand-in for net.minecraft.world.entity.projectile.Projectile: written from how PriviTra calls it.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** An entity thrown or fired by an owner. */
public class Projectile extends Entity {
    @Nullable private Entity owner;
    @Nullable private UUID ownerUUID;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    /** getOwner */
    @Nullable
    public Entity m_19749_() { return owner; }

    @Nullable
    public UUID getOwnerUUID() { return ownerUUID; }

    /** shoot: velocity along (x, y, z) normalised, times velocity. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len == 0) return;
        m_20334_(x / len * velocity, y / len * velocity, z / len * velocity);
    }
}
