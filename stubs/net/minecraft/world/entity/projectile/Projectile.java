// Stand-in for net.minecraft.world.entity.projectile.Projectile: written from how PriviTra calls it.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * An entity with an owner: its add-entity packet carries the owner's id (0 when none), from which
 * the client's copy finds the owner in the client's level; the owner is saved by UUID under "Owner".
 */
public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;
    @Nullable
    private UUID ownerUUID;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    /** getOwner: an owner known only by its saved UUID is looked up in the server level. */
    @Nullable
    public Entity m_19749_() {
        if (owner == null && ownerUUID != null && level instanceof ServerLevel server) {
            for (Entity e : server.allEntities()) if (ownerUUID.equals(e.m_20148_())) owner = e;
        }
        return owner;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only the owner is saved here; the game also saves the LeftOwner and HasBeenShot flags.
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            ownerUUID = tag.m_128342_("Owner");
            owner = null;
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        Entity o = m_19749_();
        return new ClientboundAddEntityPacket(this, o == null ? 0 : o.m_19879_());
    }

    /** On the client: the owner is the entity of the client's level with the id the packet carries. */
    @Override
    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        Entity o = level.m_6815_(packet.data());
        if (o != null) m_5602_(o);
    }
}
