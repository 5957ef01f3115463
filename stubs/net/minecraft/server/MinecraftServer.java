// Stand-in for net.minecraft.server.MinecraftServer: the integrated server that owns and ticks the levels.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * startIntegrated(seed) makes one overworld ServerLevel (overworld-flagged DimensionType, -64 /
 * 384 before any mixin) with a NoiseBasedChunkGenerator. tickServer() runs one game tick:
 * block-entity tickers, scheduled block ticks, for each player PlayerTickEvent START, the player's
 * own tick (m_8119_), onArmorTick for worn armour, onUseTick for an item in use, PlayerTickEvent
 * END; then the other entities' ticks; then the
 * client part (ClientTickEvent START, LocalPlayer sync, ClientTickEvent END).
 */
public class MinecraftServer {
    private final long seed;
    private final Map<ResourceLocation, ServerLevel> levels = new LinkedHashMap<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private final StructureTemplateManager structureTemplates = new StructureTemplateManager();
    private ServerLevel overworld;
    private ClientLevel clientLevel;
    private LocalPlayer localPlayer;
    private ServerPlayer clientPlayer;
    private int tickCount;
    private final List<Runnable> pendingTasks = new ArrayList<>();

    public MinecraftServer(long seed) {
        this.seed = seed;
    }

    public static MinecraftServer startIntegrated(long seed) {
        MinecraftServer server = new MinecraftServer(seed);
        ServerLevel overworld = new ServerLevel(server, Level.f_46428_, DimensionType.overworld(),
                new NoiseBasedChunkGenerator(), seed);
        server.addLevel(overworld);
        return server;
    }

    /** Adds a level under its dimension key; the first one added is the overworld. */
    public void addLevel(ServerLevel level) {
        levels.put(level.m_46472_().m_135782_(), level);
        // The real server returns the level under the overworld key; this stub treats the first
        // level added as overworld.
        if (overworld == null) overworld = level;
    }

    /** overworld */
    public ServerLevel m_129783_() { return overworld; }

    /** getLevel(dimension): null when no such level */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return dimension == null ? null : levels.get(dimension.m_135782_());
    }

    /** getRecipeManager: one per server, filled by the host */
    public RecipeManager m_129894_() { return recipeManager; }

    /** getStructureManager (structure templates) */
    public StructureTemplateManager m_236738_() { return structureTemplates; }

    /**
     * Creates a ServerPlayer in the overworld. The first player added is the client's: the
     * Minecraft singleton gets a ClientLevel over the same chunks (f_91073_) and a LocalPlayer tied
     * to this player (f_91074_).
     */
    public ServerPlayer addPlayer(String name) {
        ServerPlayer player = new ServerPlayer(this, overworld, name);
        players.add(player);
        overworld.m_8834_(player);
        if (clientPlayer == null) {
            clientPlayer = player;
            clientLevel = new ClientLevel(overworld);
            localPlayer = new LocalPlayer(clientLevel, player);
            clientLevel.addPlayer(localPlayer);
            Minecraft mc = Minecraft.m_91087_();
            mc.f_91073_ = clientLevel;
            mc.f_91074_ = localPlayer;
            mc.f_91072_ = new MultiPlayerGameMode(mc);
        }
        return player;
    }

    private void runPendingTasks() {
        List<Runnable> tasks;
        synchronized (pendingTasks) {
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) task.run();
    }

    /** Runs one game tick, server then client. */
    public void tickServer() {
        tickCount++;
        runPendingTasks();
        for (ServerLevel level : levels.values()) {
            level.advanceTime();
            level.tickBlockEntities();
            level.tickScheduled();
            for (ServerPlayer player : new ArrayList<>(level.m_6907_())) {
                tickPlayer(level, player);
            }
            level.tickEntities();
        }
        // The real server never posts client ticks; Minecraft's own client loop does, on its own
        // thread.
        tickClient();
    }

    private void tickPlayer(ServerLevel level, ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        player.m_8119_();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() != EquipmentSlot.Type.ARMOR) continue;
            ItemStack stack = player.m_6844_(slot);
            if (!stack.m_41619_()) stack.m_41720_().onArmorTick(stack, level, player);
        }
        // onUseTick (m_5929_) of the item in use, with the remaining use ticks
        player.tickUsingItem();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    private void tickClient() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (localPlayer != null) localPlayer.syncFromServer();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
