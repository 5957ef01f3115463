// Stand-in for net.minecraft.network.protocol.game.ClientboundAddEntityPacket: written from how PriviTra calls it.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

/** What the client needs to make its copy of an entity: id, UUID, type, position, rotation, velocity and an int of data. */
public record ClientboundAddEntityPacket(int id, UUID uuid, EntityType<?> type, double x, double y, double z,
                                         float xRot, float yRot, Vec3 velocity, int data)
        implements Packet<ClientGamePacketListener> {
    public ClientboundAddEntityPacket(Entity entity) {
        this(entity, 0);
    }

    public ClientboundAddEntityPacket(Entity entity, int data) {
        // Unlike the real packet, rotation and velocity keep full precision here.
        this(entity.m_19879_(), entity.m_20148_(), entity.m_6095_(), entity.m_20185_(), entity.m_20186_(),
                entity.m_20189_(), entity.m_146909_(), entity.m_146908_(), entity.m_20184_(), data);
    }
}
