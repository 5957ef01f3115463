// Stand-in for net.minecraft.server.level.ServerPlayer: written from how PriviTra calls it.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

/** The server's player, made by the host: new ServerPlayer(server, level, name). */
public class ServerPlayer extends Player {
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    public MinecraftServer m_20194_() { return server; }
}
