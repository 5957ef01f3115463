// Stand-in for net.minecraft.client.multiplayer.ClientLevel: the client's view of the server's world.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * A client-side Level (f_46443_ true) over the very same chunks as the ServerLevel it mirrors:
 * block reads and writes go to the shared chunk storage. It sees the server's entities plus its
 * own players (the LocalPlayer) and entities added on the client.
 */
public class ClientLevel extends Level {
    private final ServerLevel server;
    private final List<Player> players = new ArrayList<>();
    private final List<Entity> clientEntities = new ArrayList<>();
    private final DamageSources damageSources;

    public ClientLevel(ServerLevel server) {
        super(true, server.m_46472_(), server.m_6042_(), server.m_46467_() ^ 0x5DEECE66DL);
        this.server = server;
        this.damageSources = new DamageSources();
    }

    @Override
    public LevelChunk m_6325_(int chunkX, int chunkZ) {
        return server.m_6325_(chunkX, chunkZ);
    }

    @Override
    public boolean m_7232_(int chunkX, int chunkZ) {
        return server.m_7232_(chunkX, chunkZ);
    }

    @Override
    public List<LevelChunk> loadedChunks() {
        return server.loadedChunks();
    }

    /**
     * Game time is read live from the server, while Minecraft's client level keeps its own copy
     * updated by time packets.
     */
    @Override
    public long m_46467_() { return server.m_46467_(); }

    @Override
    public RecipeManager m_7465_() { return server.m_7465_(); }

    @Override
    public DamageSources m_269111_() { return damageSources; }

    @Override
    public Object m_9598_() { return server.m_9598_(); }

    @Override
    public List<Entity> allEntities() {
        List<Entity> all = new ArrayList<>(players);
        all.addAll(server.entities());
        all.addAll(clientEntities);
        return all;
    }

    /** players */
    @Override
    public List<Player> m_6907_() { return players; }

    /** Adds a client player (the LocalPlayer). */
    public void addPlayer(Player player) {
        if (!players.contains(player)) players.add(player);
    }

    /** addFreshEntity on the client: kept in this level's own list */
    @Override
    public boolean m_7967_(Entity entity) {
        if (entity instanceof Player p) {
            addPlayer(p);
            return true;
        }
        if (clientEntities.contains(entity)) return false;
        return clientEntities.add(entity);
    }

    /**
     * What the client does when an add-entity packet arrives: makes its own entity of the packet's
     * type in this level, recreates it from the packet (m_141965_) and adds it; returns it.
     */
    public Entity handleAddEntity(ClientboundAddEntityPacket packet) {
        Entity entity = packet.type().m_20615_(this);
        entity.m_141965_(packet);
        m_7967_(entity);
        return entity;
    }
}
